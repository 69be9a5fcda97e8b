/*
 * Opens a two-column city and branch picker when its view is tapped. The picker starts on the
 * fragment's current cityIndex and locationIndex and hands the choice to
 * CityPickerOptionsListener.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import io.talvilia.client.R;

class CityPickerClickListener implements View.OnClickListener {
    final MeetingRoomReserveFragment fragment;

    CityPickerClickListener(MeetingRoomReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Built anew on every tap, so the starting selection reflects the latest indices; all
        // column labels are empty strings.
        OptionsPickerView pickerView = (new OptionsPickerView.Builder(this.fragment.getContext(), new CityPickerOptionsListener(this))).setTitleText("选择分店").setContentTextSize(20).setDividerColor(-16777216).setSelectOptions(this.fragment.cityIndex, this.fragment.locationIndex).setBgColor(-1).setTitleBgColor(this.fragment.getResources().getColor(R.color.default_bg_color)).setTitleColor(this.fragment.getResources().getColor(R.color.text_black)).setCancelColor(this.fragment.getResources().getColor(R.color.text_black)).setSubmitColor(this.fragment.getResources().getColor(R.color.blue_pay)).setTextColorCenter(this.fragment.getResources().getColor(R.color.text_black)).isCenterLabel(false).setLabels("", "", "").setBackgroundId(1711276032).build();
        // Shown only once both cities and their branch lists have loaded; before that a tap builds
        // the picker but nothing appears.
        if (this.fragment.cityList.size() > 0 && this.fragment.locations.size() > 0) {
            pickerView.setPicker(this.fragment.cityList, this.fragment.locations);
            pickerView.show();
        }

    }
}
