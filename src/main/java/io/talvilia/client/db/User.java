package io.talvilia.client.db;

import org.litepal.crud.DataSupport;

/**
 * A member of the organization as kept on the device, found by user_id or by IM account.
 */
public class User extends DataSupport {
    /**
     * Stored as LitePal columns; lookups go by user_id or accid.
     */
    private String user_id;
    private String accid;
    private String user_name;
    private String avatar;

    public String getName() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * LitePal needs this no-argument constructor to build rows it reads back.
     */
    public User() {
    }

    public User(String userId, String accid, String userName, String avatar) {
        this.user_id = userId;
        this.accid = accid;
        this.user_name = userName;
        this.avatar = avatar;
    }
}
