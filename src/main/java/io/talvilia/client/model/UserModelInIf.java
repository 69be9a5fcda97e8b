/*
 * Composite model in which each field holds another model or a list of them. Its toString
 * therefore relies on the toString of OrganizationModel, LocksModel and the other models to print
 * nested data.
 */
package io.talvilia.client.model;

import java.util.List;

/**
 * Bundle of the user, organisation, spaces, locks, members and a talvilia profile.
 */
public class UserModelInIf extends BaseModel {
    public UserModel user;
    public OrganizationModel organization;
    public List<SpacesModel> spaces;
    public List <LocksModel> locks;
    public List<UserModel> organization_members;
    public TalviliaBean talvilia;

    /**
     * The talvilia field is not printed.
     */
    @Override
    public String toString() {
        return "UserModelInIf{" +
                "user=" + user +
                ", organization=" + organization +
                ", spaces=" + spaces +
                ", locks="+ locks +
                ", organization_members=" + organization_members +
                '}';
    }

    /**
     * Holds a name, a title, an avatar and a yunxin_id string for that profile.
     */
    public static class TalviliaBean extends BaseModel {
        public String name;
        public String title;
        public String avatar;
        public String yunxin_id;
    }
}
