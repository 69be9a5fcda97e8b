package io.talvilia.client.bean;

import io.talvilia.client.model.BaseModel;

/**
 * The order a points pack makes, with its invoice.
 */
public class BuyIntegralRes extends BaseModel {
    private Invoice invoice;

    /**
     * Returns the invoice made for the points order, with its serial number and amount.
     */
    public Invoice getInvoice() {
        return invoice;
    }
}
