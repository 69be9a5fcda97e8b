/*
 * Receives the city list for the reserve screen and appends it to the fragment's cityList. It
 * builds a parallel locations list so that entry i holds city i's branches. It then preselects the
 * city and branch that match the fragment's current location by setting cityIndex and
 * locationIndex, which the picker uses as its starting selection.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.model.CitiesModel;
import io.talvilia.client.model.LocationModel;

import java.util.Iterator;
import java.util.List;

class CitiesCallback extends rx.Subscriber<List<CitiesModel>> {
    final MeetingRoomReserveFragment fragment;

    CitiesCallback(MeetingRoomReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<CitiesModel> cities) {
        int index;
        if (cities != null) {
            this.fragment.cityList.addAll(cities);
            // Walks the whole cityList after the append, so locations stays index-aligned with it
            // as long as both were empty before this call.
            Iterator iterator = this.fragment.cityList.iterator();

            while(iterator.hasNext()) {
                CitiesModel city = (CitiesModel)iterator.next();
                this.fragment.locations.add(city.locations);
            }
        }

        // preselect the city and location of the current location
        for(index = 0; index < this.fragment.cityList.size(); ++index) {
            // The last matching name wins, and with no match cityIndex keeps its previous value.
            if (((CitiesModel)this.fragment.cityList.get(index)).name.equals(this.fragment.location.city_name)) {
                this.fragment.cityIndex = index;
            }
        }

        // Searches only the chosen city's branches; e.g. cityIndex 2 with the current branch name
        // at entry 3 of that list gives locationIndex 3.
        for(index = 0; index < ((List)this.fragment.locations.get(this.fragment.cityIndex)).size(); ++index) {
            if (((LocationModel)((List)this.fragment.locations.get(this.fragment.cityIndex)).get(index)).name.equals(this.fragment.location.name)) {
                this.fragment.locationIndex = index;
            }
        }

    }
}
