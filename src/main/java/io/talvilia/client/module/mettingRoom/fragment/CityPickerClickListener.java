package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import io.talvilia.client.R;

/**
 * Builds the city and location picker; it is shown only when both lists have data.
 */
class CityPickerClickListener implements View.OnClickListener {
    final MeetingRoomReserveFragment fragment;

    CityPickerClickListener(MeetingRoomReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The picker opens on the current selection indices, with both option lists given
        // together.
        com.bigkoo.pickerview.a_2 pickerView = (new com.bigkoo.pickerview.a_2.a_3(this.fragment.getContext(), new CityPickerOptionsListener(this))).a("选择分店").g(20).h(-16777216).a(this.fragment.cityIndex, this.fragment.locationIndex).d(-1).e(this.fragment.getResources().getColor(R.color.default_bg_color)).f(this.fragment.getResources().getColor(R.color.text_black)).b(this.fragment.getResources().getColor(R.color.text_black)).a(this.fragment.getResources().getColor(R.color.blue_pay)).i(this.fragment.getResources().getColor(R.color.text_black)).a(false).a("", "", "").c(1711276032).a();
        // Without loaded cities or locations the picker is built but never shown.
        if (this.fragment.cityList.size() > 0 && this.fragment.locationLists.size() > 0) {
            pickerView.a(this.fragment.cityList, this.fragment.locationLists);
            pickerView.e();
        }

    }
}
