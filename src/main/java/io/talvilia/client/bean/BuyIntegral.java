package io.talvilia.client.bean;

/**
 * A pack of points for sale: how many, its price and its label, and whether it is chosen.
 */
public class BuyIntegral {
    /**
     * Count, price and label are fixed at construction.
     */
    private final int integral;
    private final double amount;
    private final String content;
    /**
     * The only mutable state: the list marks the chosen pack with it, starting false.
     */
    private boolean selected;

    public BuyIntegral(int integral, double amount, String content) {
        this.integral = integral;
        this.amount = amount;
        this.content = content;
    }

    public int getIntegral() {
        return integral;
    }

    public double getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
