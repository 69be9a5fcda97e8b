/*
 * Employee data exposed through getters alone. Nothing in this class sets the four fields, so they
 * hold whatever the object was filled with.
 */
package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * An organization's employee: name, title, avatar and IM account.
 */
public class Employer extends BaseModel {
    private String name;
    private String title;
    private String avatar;
    private String accid;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAccid() {
        return accid;
    }
}
