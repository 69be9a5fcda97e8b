/*
 * Organisation record with names, their pinyin forms, a logo and a description.
 */
package io.talvilia.client.model;

public class OrganizationModel extends BaseModel {
    public String name;
    public String name_pinyin;
    public String full_name;
    public String full_name_pinyin;
    public String logo;
    public String description;

    @Override
    public String toString() {
        // description is left out of the printed string; the other five fields are included.
        return "OrganizationModel{" +
                "name='" + name + '\'' +
                ", name_pinyin='" + name_pinyin + '\'' +
                ", full_name='" + full_name + '\'' +
                ", full_name_pinyin='" + full_name_pinyin + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
