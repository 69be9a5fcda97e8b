/*
 * Holds one room reservation with its host, attendees, price, space, location, invoice data and
 * progress, and formats its times for display. The helper methods read only start_at and end_at,
 * through SimpleDateFormat or Calendar in the device time zone. MeetingRoomModel calls
 * isReservedTimeValue to test a clock time against each reservation.
 */
package io.talvilia.client.model;

import io.talvilia.client.R;
import io.talvilia.client.bean.Invoice;
import io.talvilia.client.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReservationModel extends BaseModel {
    public static final String STATE_CANCELLED = "CANCELLED";
    public static final String STATE_ACTIVE = "active";

    public List<UserModel> attendees;
    public UserModel host;
    public double listing_price;
    public double duration_in_hours;
    public Date start_at;
    public Date end_at;
    public Date start_time;
    public Date end_time;
    public SpacesModel space;
    public String organization_id;
    public String organization_name;
    public int location_id;

    public LocationModel location;
    public List<DeviceModel> devices;
    public int created_by;
    public Date created_at;
    public String state;
    public double price;
    public Progress progress;
    public String contacts_id;
    public String contacts_name;
    public String contacts_phone;
    public String invoice_id;
    public List<InvoiceModel.LineItemModel> line_items;
    public Invoice invoice;
    public String area_name;
    public String area_id;

    // EVENT TIME SLOT
    public String getTimeSlot() {
        // Yields a range such as "09:00 - 10:30", ignoring the date part of both instants.
        SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
        String start_at_time = timeSdf.format(start_at);
        String end_at_time = timeSdf.format(end_at);
        return start_at_time + " - " + end_at_time;
    }

    public boolean isReservedTimeValue(String time) {
        SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
        String start_at_time = timeSdf.format(start_at);
        String end_at_time = timeSdf.format(end_at);
        // Zero-padded HH:mm strings sort in the same order as times, so string comparison works:
        // the start minute counts as reserved and the end minute does not.
        if (time.compareTo(start_at_time) >= 0 && time.compareTo(end_at_time) < 0) {
            return true;
        } else {
            return false;
        }
    }

    // 预约日期
    public String getDateWeekString() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start_at);
        // Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives 0 to 6 for
        // getWeekdayName; MONTH is zero-based, which is why one is added.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String weekStr = CommonUtils.getWeekdayName(dayOfWeek);
        return String.format("%s月%s日 周%s", month, day, weekStr);
    }

    // 预约时长
    public String getHourCountString() {
        Calendar starctCalendar = Calendar.getInstance();
        starctCalendar.setTime(start_at);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(end_at);
        int hours = endCalendar.get(Calendar.HOUR_OF_DAY) - starctCalendar.get(Calendar.HOUR_OF_DAY);
        String result = "共" + hours + "小时";
        int endMinutes = endCalendar.get(Calendar.MINUTE);
        int startMinutes = starctCalendar.get(Calendar.MINUTE);
        // Any minute difference shows as half an hour. 09:00 to 10:30 gives "共1.5小时". 09:30 to
        // 11:00 gives 2 hours with negative minutes, so 2 - 1 also becomes "共1.5小时". 09:15 to
        // 10:15 stays "共1小时".
        if (endMinutes - startMinutes > 0) {
            result = "共" + hours + ".5小时";
        } else if (endMinutes - startMinutes < 0) {
            result = "共" + (hours - 1) + ".5小时";
        }
        return result;
    }

    /**
     * Unlike the invoice Status, the third value here is a colour resource id from R.color, which
     * must be resolved through resources before it is used as a colour.
     */
    public enum Progress {
        ended("已结束", R.drawable.bg_gray, R.color.progress_white),
        proceeding("进行中", R.drawable.border_bg_red, R.color.progress_red),
        upcoming("已预订", R.drawable.border_bg_blue, R.color.progress_blue);

        public String name;
        public int bgRes;
        public int colorRes;

        Progress(String name, int bgRes, int colorRes) {
            this.name = name;
            this.bgRes = bgRes;
            this.colorRes = colorRes;
        }
    }

}
