/*
 * Service category that nests its own sub-categories, forming a tree.
 */
package io.talvilia.client.model;

import java.util.List;

public class ServiceCategoryModel extends BaseModel {
    public String name;
    public List<ServiceCategoryModel> sub_categories;
}
