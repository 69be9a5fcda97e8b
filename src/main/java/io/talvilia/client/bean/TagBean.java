package io.talvilia.client.bean;

import java.io.Serializable;

/**
 * One label a member or organization can pick.
 */
public class TagBean implements Serializable {
    private String tag;

    public TagBean(String tag) {
        this.tag = tag;
    }
}
