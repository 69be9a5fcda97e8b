package io.talvilia.client.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A city with the space's locations in it, as the location picker lists them.
 */
public class CitiesModel extends BaseModel implements IPickerViewData {
    public String name;
    public List<LocationModel> locations;

    public String getName() {
        return name;
    }

    /**
     * The picker shows the city's name, the same value that getName returns.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
