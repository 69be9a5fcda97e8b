package io.talvilia.client.model;

import java.util.List;

/**
 * A page of invoices.
 */
public class InvoiceResult extends BaseModel {
    /**
     * The invoices of this page; the page's own id comes from BaseModel.
     */
    public List<InvoiceModel> invoices;
}
