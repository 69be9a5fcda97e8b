package io.talvilia.client.model;

/**
 * Equipment of a meeting room: its name, icon and drawable resource.
 */
public class DeviceModel extends BaseModel {
    public String name;
    public String icon;
    /**
     * Holds a drawable resource id, unlike icon, which is a string.
     */
    public int resources;
    public boolean isSelected;
}
