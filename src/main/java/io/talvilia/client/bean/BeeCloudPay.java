package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * What an online payment of an invoice needs: the fee in cents, the bill number and its title.
 */
public class BeeCloudPay extends BaseModel {
    /**
     * In cents, so 1500 stands for 15.00 in the main currency unit.
     */
    private int total_fee;
    private String bill_no;
    private String title;

    public int getTotal_fee() {
        return total_fee;
    }

    public String getBill_no() {
        return bill_no;
    }

    public String getTitle() {
        return title;
    }
}
