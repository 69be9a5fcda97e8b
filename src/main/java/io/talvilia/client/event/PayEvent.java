/*
 * Event carrying a payment state and an order number. The state has a getter and a setter. The
 * order number can only be set, and it is read back only through toString.
 */
package io.talvilia.client.event;

public class PayEvent {
    private PayState payState;
    private String orderNumber;



    public PayState getPayState() {
        return payState;
    }

    public void setPayState(PayState payState) {
        this.payState = payState;
    }



    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        return "PayEvent{" +
                "payState=" + payState +
                ", orderNumber='" + orderNumber + '\'' +
                '}';
    }

    /**
     * The three payment outcomes an event can report.
     */
    public enum PayState{
        SUCCESS(),
        FAIL(),
        CANCLE();
    }
}
