/*
 * Wraps the organizations list. The getter returns the held list itself, which is null until
 * filled.
 */
package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

import java.util.List;

/**
 * A page of the space's organizations.
 */
public class OrganizationResponse extends BaseModel {
    private List<Organization> organizations;

    public List<Organization> getOrganizations() {
        return organizations;
    }
}
