/*
 * Data holder for one app module entry, with display fields, identifiers, flags and an int
 * resources value. It can be built empty or from a title, a URL and a resources value.
 */
package io.talvilia.client.model;

public class AppModulesModel extends BaseModel {
    public String title;
    public String icon;
    public String description;
    public String app_type;
    public String user_token;
    public String entry_url;
    public String module_id;
    public boolean system;
    public String category;
    public String position;
    public boolean enabled;
    public String app_id;
    public int resources;

    /**
     * Sets only title, entry_url and resources; every other field keeps its Java default of null,
     * false or 0.
     */
    public AppModulesModel(String title, String url,int resources) {
        this.title=title;
        this.resources=resources;
        this.entry_url=url;
    }

    public AppModulesModel() {

    }

    @Override
    public String toString() {
        // Prints ten fields and leaves out user_token, app_id and resources.
        return "AppModulesModel{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", app_type='" + app_type + '\'' +
                ", entry_url='" + entry_url + '\'' +
                ", module_id='" + module_id + '\'' +
                ", system=" + system +
                ", category='" + category + '\'' +
                ", position='" + position + '\'' +
                ", enabled=" + enabled +
                '}';
    }
}
