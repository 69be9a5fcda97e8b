package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * A location's payment setting: whether members may pay online.
 */
public class PaySetting extends BaseModel {
    /**
     * Defaults to false, so online payment stays off unless the server sets it.
     */
    private boolean enabled;

    public boolean is_enabled() {
        return enabled;
    }
}
