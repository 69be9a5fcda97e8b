/*
 * Mutable bean describing a credit balance for a space. It holds the space id and name, a resource
 * type, a customer type, a numeric balance and an organization name. Static string constants give
 * the values for resource type and customer type. toString lists every field for logging.
 */
package io.talvilia.client.bean;

public class Credit {
    private String space_id;

    /**
     * The three static getters return the matching CREDIT_TYPE_* constants, so callers can use
     * either the getter or the constant.
     */
    public static String getCreditTypeDesk() {
        return CREDIT_TYPE_DESK;
    }

    public static String getCreditTypeBooking() {
        return CREDIT_TYPE_BOOKING;
    }

    public static String getCreditTypePrint() {
        return CREDIT_TYPE_PRINT;
    }

    private String space_name;
    //desk // booking // printing
    private String resource_type;
    public static final String CREDIT_TYPE_DESK = "desk";
    public static final String CREDIT_TYPE_BOOKING = "booking";
    public static final String CREDIT_TYPE_PRINT = "printing";
    //org   // user
    private String customer_type;
    /**
     * Values for customer_type; the setter does not check them, so any string can be stored.
     */
    public static final String CREDIT_CUSTOMER_ORG = "org";
    public static final String CREDIT_CUSTOMER_USER = "user";

    /**
     * Stored as double, so getBalance returns a double even when an int was set.
     */
    private double balance;
    private String organization_name;

    public Credit() {
    }

    public String getSpace_id() {
        return space_id;
    }

    public void setSpace_id(String space_id) {
        this.space_id = space_id;
    }

    public String getSpace_name() {
        return space_name;
    }

    public void setSpace_name(String space_name) {
        this.space_name = space_name;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * The int argument is widened to double on assignment.
     */
    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    @Override
    public String toString() {
        return "Credit{" +
                "space_id='" + space_id + '\'' +
                ", space_name='" + space_name + '\'' +
                ", resource_type='" + resource_type + '\'' +
                ", customer_type='" + customer_type + '\'' +
                ", balance=" + balance +
                ", organization_name='" + organization_name + '\'' +
                '}';
    }
}
