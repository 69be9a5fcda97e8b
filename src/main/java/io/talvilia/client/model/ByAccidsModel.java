package io.talvilia.client.model;

/**
 * A member found by IM account: its id, account, name and avatar.
 */
public class ByAccidsModel extends BaseModel {
    /**
     * The IM account this member was looked up by.
     */
    public String accid;
    public String name;
    public String avatar;
}
