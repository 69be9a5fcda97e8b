package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * An industry an organization can be in; the wheel picker shows its name.
 */
public class Industry extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // The wheel picker shows toString, so this must return the name.
        return name;
    }
}
