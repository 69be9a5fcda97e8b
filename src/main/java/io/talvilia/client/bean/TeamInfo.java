package io.talvilia.client.bean;

/**
 * A taken range of slots on the time chooser, from startIndex to endIndex inclusive: another
 * booking, with the organization that made it, or (with no organization) the slots already past.
 */
public class TeamInfo {
    public final String orgName;
    public final String orgId;
    /**
     * Both indices are inclusive: 2 to 4 covers three slots.
     */
    public final int startIndex;
    public final int endIndex;
    /**
     * The only mutable field, set after construction. orgName and orgId are null for the
     * already-past range.
     */
    public String orderId;

    public TeamInfo(String orgName, String orgId, int startIndex, int endIndex) {
        this.orgName = orgName;
        this.orgId = orgId;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
