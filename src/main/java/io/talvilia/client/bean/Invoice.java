package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * The invoice that comes with an order (a reservation or a points pack): its number, time and
 * amount.
 */
public class Invoice extends BaseModel {
    private String serial_number;
    private String created_at;
    private double total_amount;
    private String status;
    /**
     * Credits and points are public with no getters and are read directly.
     */
    public double total_credits;
    public double total_points;

    /**
     * Exposes the id inherited from BaseModel.
     */
    public String getId() {
        return id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    /**
     * Kept as the string received; it is not parsed here.
     */
    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }
    public double getTotal_amount() {
        return total_amount;
    }
}
