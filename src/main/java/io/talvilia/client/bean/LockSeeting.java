package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * A location's lock setting: whether members may bind an access card to its locks.
 */
public class LockSeeting extends BaseModel {
    /**
     * Defaults to false, so binding is off unless the server sets it.
     */
    private boolean can_binding_card;

    public boolean isCan_binding_card() {
        return can_binding_card;
    }
}
