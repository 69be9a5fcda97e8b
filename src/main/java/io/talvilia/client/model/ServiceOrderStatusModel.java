/*
 * Pairs a display name with a status value; the constructor takes name first, then status.
 */
package io.talvilia.client.model;

public class ServiceOrderStatusModel extends BaseModel {
    public String status;
    public String name;

    public ServiceOrderStatusModel(String name, String status) {
        this.status = status;
        this.name = name;
    }
}
