/*
 * Describes a service provider with its contact details, location, the services it offers and the
 * cities it serves.
 */
package io.talvilia.client.model;

import java.util.List;

public class ServiceProviderModel extends BaseModel {
    public String name;
    public String full_name;
    public String logo;
    public String contact_name;
    public String contact_phone;
    public String contact_email;
    public String contact_qq;
    public String contact_wechat;
    public String oneliner;
    public String city;
    public String address;
    public String description;
    public String notes;
    public int created_by;
    public String website;
    public List<ServicesModel> services;
    public List<CitiesModel> cities;

    public static class ServicesModel extends BaseModel {
        public int service_provider_id;
        public int service_category_id;
        /**
         * Both prices are kept as strings, not numbers.
         */
        public String list_price;
        public String member_price;
        public String name;
        public String description;
        public String conditions;
        public String parent_category_name;
        public int created_by;
        public boolean is_enabled;
        public ServiceCategory service_category;

        /**
         * ServiceCategory is a non-static inner class, so creating one directly in code needs an
         * enclosing ServicesModel instance; OrderModel also refers to this type.
         */
        public class ServiceCategory extends BaseModel {
            public String name;
        }
    }
}
