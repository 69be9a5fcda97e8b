/*
 * Stateless static helpers shared across the client. They cover date formatting and same-day
 * checks in the default time zone, string joining, and inflating one device_item TextView per
 * DeviceModel into a linear or flow container. They also cover blocking bitmap download, phone
 * number and token checks, and an installed-package lookup. The only shared state is the weekday
 * list, which the static initializer fills once; every other method works only on its arguments.
 */
package io.talvilia.client.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import io.talvilia.client.R;
import io.talvilia.client.model.DeviceModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class CommonUtils {


    /**
     * The static block below fills this list with seven entries, and getWeekdayName indexes it
     * directly, so insertion order decides which index maps to which entry.
     */
    public static List<String> WEEKDAY_NAMES = new ArrayList<>();

    static {
        WEEKDAY_NAMES.add("日");
        WEEKDAY_NAMES.add("一");
        WEEKDAY_NAMES.add("二");
        WEEKDAY_NAMES.add("三");
        WEEKDAY_NAMES.add("四");
        WEEKDAY_NAMES.add("五");
        WEEKDAY_NAMES.add("六");
    }

    /**
     * Compares the year-month-day text of both dates in the default time zone, so any two times on
     * the same calendar day match. A new formatter is built per call because SimpleDateFormat is
     * not thread-safe.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date1).equals(simpleDateFormat.format(date2));
    }

    /**
     * Null elements add nothing but still get separators, so [a, null, c] with ',' yields "a,,c".
     * An empty list yields an empty string.
     */
    public static String joinWithSeparator(List<String> v, char sep) {
        Object[] arrObj = v.toArray();
        String string = null;
        if (arrObj != null) {
            int len = arrObj.length;
            int lenSep = 1;
            int cap = 0;
            if (len != 0) {
                // Capacity is only a hint estimated from the first element, or 16 if that element
                // is null. Three elements with a first of length 4 reserve 3 * (4 + 1) = 15 chars.
                int firstLength = arrObj[0] == null ? 16 : arrObj[0].toString().length();
                cap = len * (firstLength + lenSep);
            }
            StringBuffer buf = new StringBuffer(cap);
            for (int i = 0; i < len; i++) {
                if (i > 0)
                    buf.append(sep);
                if (arrObj[i] != null)
                    buf.append(arrObj[i]);
            }
            string = buf.toString();
        }
        return string;
    }

    public static String formatDateTime(Date dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        return simpleDateFormat.format(dateTime);
    }

    /**
     * month is zero-based as in Calendar, and time needs an "H:mm" form with a colon. A missing
     * colon throws ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException. For
     * month 0, day 5 and "9:30", the result ends in "-01-05T09:30". Seconds kept from the current
     * time are dropped by the formatter.
     */
    public static String buildDateTimeString(int year, int month, int day, String time) {
        Calendar calendar = Calendar.getInstance();
        String[] timeStrArray = time.split(":");
        calendar.set(year, month, day, Integer.valueOf(timeStrArray[0]), Integer.valueOf(timeStrArray[1]));
        return formatDateTime(calendar.getTime());
    }

    public static void addDeviceViews(LinearLayout container, List<DeviceModel> allDevices, Context context) {
        // Clears earlier rows first, so repeated calls replace the rows rather than append to
        // them. A null or empty list leaves the container empty.
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (allDevices != null && allDevices.size() > 0) {
            for (DeviceModel d : allDevices) {
                // Inflating with attachToRoot false gives the row the container's layout params
                // without attaching it, so addView below adds each row exactly once.
                TextView item = (TextView) inflater.inflate(R.layout.device_item, container, false);
                item.setText(d.name);
                container.addView(item);
            }
        }
    }

    public static void addDeviceFlowViews(FlowLayout container, List<DeviceModel> allDevices, Context context) {
        // Unlike addDeviceViews, this method has no null check, so a null list throws
        // NullPointerException after the container has been cleared.
        container.removeAllViews();
        for (DeviceModel d : allDevices) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.device_item, container, false);
            item.setText(d.name);
            // The cast requires the container to hand out margin-capable layout params. The right
            // and bottom margins are in pixels and space the items apart.
            ViewGroup.MarginLayoutParams laytout = (ViewGroup.MarginLayoutParams) item.getLayoutParams();
            laytout.setMargins(0, 0, 18, 20);
            item.requestLayout();
            container.addView(item);
        }
    }

    /**
     * weekday must be 0 to 6; any other value throws IndexOutOfBoundsException.
     */
    public static String getWeekdayName(int weekday) {
        return WEEKDAY_NAMES.get(weekday);
    }


    /**
     * Blocks on network I/O, so callers must stay off the main thread. Returns null for a
     * malformed URL, an I/O failure, or data that BitmapFactory cannot decode.
     */
    public static Bitmap loadBitmapFromUrl(String urlString) {

        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static boolean isValidPhoneNumber(String phoneNumber){
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else {
            // The whole string must be 11 digits, starting with 1, with a second digit of 3, 4, 5,
            // 7 or 8. "13812345678" passes, while "12812345678" fails on the second digit.
            Pattern p = Pattern.compile("[1][37584]\\d{9}");
            Matcher m = p.matcher(phoneNumber);
            return m.matches();
        }
    }

    /**
     * 是否包含这个app
     */
    public static boolean isWeChatInstalled(Context context) {
        // Scans every installed package for an exact name match with the literal below.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null)
        {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.mm"))
                    return true;
            }
        }
        return false;
    }

    /**
     * token未过期时返回true
     */
    public static boolean isJwtValid(String jwtToken) {
        try {
            JWT jwt = new JWT(jwtToken);
            // Allows 60 seconds of leeway on the expiry check. A token that fails to decode is
            // logged and treated as invalid.
            if (jwt.isExpired(60L)) {
                return false;
            } else {
                return true;
            }
        } catch (DecodeException e) {
            Log.e("Utils", "Failed to decode JWT: " + e);
        }
        return false;
    }
}
