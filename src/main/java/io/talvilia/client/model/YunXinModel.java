package io.talvilia.client.model;

/**
 * A member's IM account and its token.
 */
public class YunXinModel extends BaseModel {
    /**
     * The IM account id, which PostChatClickListener also uses to name the one-to-one chat
     * session.
     */
    public String accid;
    public String token;
}
