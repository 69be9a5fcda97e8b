/*
 * Holds one organization's profile as plain fields read through getters, some of which can also be
 * replaced through setters; it adds no behaviour of its own beyond what BaseModel gives.
 */
package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;
import io.talvilia.client.model.SpacesModel;

import java.util.List;

/**
 * An organization's profile: names, logo, introduction (notes), description, industry, tags,
 * place and contacts, and its employees.
 */
public class Company extends BaseModel {
    private String name;
    private String full_name;
    /**
     * logo, industry, employers, location, website and contacts_phone have getters only, so code
     * outside the class can read them but not replace them.
     */
    private String logo;
    private String notes;
    private String description;
    private Industry industry;
    /**
     * Tags and employers are handed out as the same list reference that is stored, so changes a
     * caller makes to a returned list show in this object.
     */
    private List<String> tag_list;
    private List<Employer> employers;
    private SpacesModel.LocationModel location;
    private String website;
    private String contacts_phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Industry getIndustry() {
        return industry;
    }

    public List<String> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<String> tag_list) {
        this.tag_list = tag_list;
    }

    public List<Employer> getEmployers() {
        return employers;
    }

    public SpacesModel.LocationModel getLocation() {
        return location;
    }

    public String getWebsite() {
        return website;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }
}
