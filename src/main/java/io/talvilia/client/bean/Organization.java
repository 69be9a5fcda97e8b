package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

import java.util.List;

/**
 * An organization of the space as the list shows it: name, logo, description and tags.
 */
public class Organization extends BaseModel {
    private String name;
    private String logo;
    private String description;
    private List<String> tags;

    /**
     * Exposes the id inherited from BaseModel, used to open the organization.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself; changes to it reach this organization.
     */
    public List<String> getTags() {
        return tags;
    }
}
