package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * Whether a networked lock has taken the card key: its message.
 */
public class BindCardResponse extends BaseModel {
    /**
     * The lock's answer text, read directly since there is no getter.
     */
    public String message;
}
