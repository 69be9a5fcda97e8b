/*
 * Location record that can fill a picker wheel from the bigkoo pickerview library, which shows
 * each entry by its name field.
 */
package io.talvilia.client.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class LocationModel extends BaseModel implements IPickerViewData {
    public String image;
    public String name;
    public String space_name;
    public String name_pinyin;
    public String space_full_name;
    public int space_id;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
