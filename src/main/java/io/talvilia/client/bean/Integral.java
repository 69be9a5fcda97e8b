/*
 * Mutable bean for one entry of an integral account. It holds an id, the int amounts balnce,
 * incomings and outgoings, a note, an invoice serial number and a creation date. Every field has a
 * plain getter and setter, and toString prints all of them.
 */
package io.talvilia.client.bean;

public class Integral {
    private String id;
    /**
     * balnce, incomings and outgoings are whole numbers; no setter checks their sign or how they
     * relate to one another.
     */
    private int balnce;
    private int incomings;
    private int outgoings;
    private String note;
    private String invoice_serial_number;
    private java.util.Date created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBalnce() {
        return balnce;
    }

    public void setBalnce(int balnce) {
        this.balnce = balnce;
    }

    public int getIncomings() {
        return incomings;
    }

    public void setIncomings(int incomings) {
        this.incomings = incomings;
    }

    public int getOutgoings() {
        return outgoings;
    }

    public void setOutgoings(int outgoings) {
        this.outgoings = outgoings;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getInvoice_serial_number() {
        return invoice_serial_number;
    }

    public void setInvoice_serial_number(String invoice_serial_number) {
        this.invoice_serial_number = invoice_serial_number;
    }

    public java.util.Date getCreated_at() {
        return created_at;
    }

    /**
     * The Date reference is stored and returned as is, so later changes a caller makes to that
     * Date object show up here.
     */
    public void setCreated_at(java.util.Date created_at) {
        this.created_at = created_at;
    }

    @Override
    public String toString() {
        return "Integral{" +
                "id='" + id + '\'' +
                ", balnce=" + balnce +
                ", incomings=" + incomings +
                ", outgoings=" + outgoings +
                ", note='" + note + '\'' +
                ", invoice_serial_numbre='" + invoice_serial_number + '\'' +
                ", created_ar=" + created_at +
                '}';
    }
}
