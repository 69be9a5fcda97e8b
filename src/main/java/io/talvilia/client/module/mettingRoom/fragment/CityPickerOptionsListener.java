/*
 * Applies a city and branch choice from the picker to the reserve fragment. It writes the names
 * into both pairs of city and branch text views, records the branch id and the picked indices,
 * then reloads meeting rooms for that branch. cityOption indexes cityList and the matching inner
 * list of locations, while locationOption indexes within that inner list.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import com.bigkoo.pickerview.OptionsPickerView;
import android.view.View;

import io.talvilia.client.model.CitiesModel;
import io.talvilia.client.model.LocationModel;

import java.util.List;

class CityPickerOptionsListener implements OptionsPickerView.OnOptionsSelectListener {
    final CityPickerClickListener clickListener;

    CityPickerOptionsListener(CityPickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onOptionsSelect(int cityOption, int locationOption, int thirdOption, View view) {
        String selectedName = ((CitiesModel)this.clickListener.fragment.cityList.get(cityOption)).getName() + ((LocationModel)((List)this.clickListener.fragment.locations.get(cityOption)).get(locationOption)).name;
        this.clickListener.fragment.cities.setText(((CitiesModel)this.clickListener.fragment.cityList.get(cityOption)).getName());
        this.clickListener.fragment.locationsName.setText(((LocationModel)((List)this.clickListener.fragment.locations.get(cityOption)).get(locationOption)).name);
        this.clickListener.fragment.cityView.setText(((CitiesModel)this.clickListener.fragment.cityList.get(cityOption)).getName());
        this.clickListener.fragment.locationView.setText(((LocationModel)((List)this.clickListener.fragment.locations.get(cityOption)).get(locationOption)).name);
        this.clickListener.fragment.locationId = ((LocationModel)((List)this.clickListener.fragment.locations.get(cityOption)).get(locationOption)).id;
        // Saving the indices makes the next picker open on this choice.
        this.clickListener.fragment.cityIndex = cityOption;
        this.clickListener.fragment.locationIndex = locationOption;
        // Runs last, after locationId is assigned, so the load uses the newly chosen branch.
        this.clickListener.fragment.loadMeetingRooms(this.clickListener.fragment.locationId);
    }
}
