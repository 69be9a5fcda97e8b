package io.talvilia.client.model;

/**
 * The member's booking quota: whether a monthly and a daily limit apply, and the hours left.
 */
public class ReservationUsageModel extends BaseModel {
    public Usage reservation_usage;

    /**
     * The remaining amounts are doubles, so partial hours such as 1.5 can be held.
     */
    public static class Usage {
        public boolean monthly_limit;
        public boolean daily_limit;
        public double this_month_remain;
        public double today_remain;
    }
}
