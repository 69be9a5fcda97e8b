/*
 * Holds one invoice with its line items, location, customer, amounts and due date, plus display
 * metadata for each status. The Status enum pairs every status with a Chinese label, a background
 * drawable and a text colour already parsed to an ARGB int, so a view can style a badge straight
 * from the field. Helper methods derive the unpaid amount, whether the due date is still running,
 * and a year-month heading from due_date.
 */
package io.talvilia.client.model;

import android.graphics.Color;

import io.talvilia.client.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class InvoiceModel extends BaseModel {
    /**
     * The colours are parsed once, when the enum loads; Color.parseColor throws
     * IllegalArgumentException on a malformed string, and that would fail class initialization.
     */
    public enum Status implements Serializable {
        unpaid("待支付", R.drawable.border_bg_blue, Color.parseColor("#4a90e2")),
        partially_paid("部分支付", R.drawable.border_bg_red, Color.parseColor("#ff5a60")),
        paid("已支付", R.drawable.border_bg_grey, Color.parseColor("#9B9B9B")),
        overdue("逾期", R.drawable.border_bg_red, Color.parseColor("#ff5a60")),
        refunding("退款中", R.drawable.border_bg_orange, Color.parseColor("#F5A623")),
        cancelled("已取消", R.drawable.border_bg_orange, Color.parseColor("#F5A623"));

        public String name;
        public int bgRes;
        public int textColor;

        Status(String name, int bgRes, int textColor) {
            this.name = name;
            this.bgRes = bgRes;
            this.textColor = textColor;
        }
    }
    public static final String invoice_type_out_time = "reservation";
    public int space_id;
    public int organization_id;
    public String serial_number;
    public boolean given_invoice;
    public float paid_amount;
    public Status status;
    public List<LineItemModel> line_items;
    public LocationModel location;
    public SalesCustomerModel sales_customer;
    public int location_id;
    public List<?> payments;
    public float total_amount;
    public Date created_at;
    public Object last_reminder;
    public String due_date;
    public String invoice_type;
    public List<?> reminded_dates;
    public String payment_type;
    public String note;
    public Object last_paid_at;
    public String pay_url;
    public String sending_status;
    public String invoice_schedule;
    private double total_points;
    private double total_credits;

    public static class SalesCustomerModel extends BaseModel {
        public int foreign_id;
        public String foreign_type;
        public String name;
        public String full_name;
        public int balance;
    }

    public static class LocationModel extends BaseModel {
        public String name;
        public String physical_address;
        public Object telephone;
    }

    public static class LineItemModel extends BaseModel {
        public int sales_subscription_id;
        public float units;
        public float unit_price;
        public float total_amount;
        public Object start_date;
        public Object end_date;
        public String description;
        public String image;
        public double total_points;
        public double total_credits;
        public Object sales_subscription_serial;
        public Object created_by;

    }
    /**
     * This is a plain difference that is not clamped: a total of 100 with 40 paid gives 60, while
     * an overpaid invoice gives a negative value.
     */
    public float getUnpaidAmount(){
        return total_amount - paid_amount;
    }
    //截止日当天结束之前返回true
    public boolean isExpiry () {
        boolean isExpiry=false;
        // due_date is read as a yyyy-MM-dd day and extended to its last second, in the
        // Asia/Shanghai zone whatever the device zone is.
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Date dueDate = sdf.parse(due_date + " 23:59:59");
            Date currDate = new Date(System.currentTimeMillis());
            // The result is true only when the deadline is strictly after now; equal instants
            // return false.
            if(dueDate.compareTo(currDate) >0){
                isExpiry=true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isExpiry;
    }
    public String getMonthSection() {
        try {
            // Unlike isExpiry, this parse uses the device default time zone; on a parse failure
            // the method returns an empty string.
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
            Date invoiceDate = sdf.parse(due_date);
            return new SimpleDateFormat("yyyy年MM月").format(invoiceDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
