/*
 * ListView adapter that shows time items as check boxes, each labelled with its time and checked
 * by the item's selected flag. Cells earlier than the current half hour are disabled through
 * isPastTime. Taps go through TimeClickListener to the IntListener with the cell's position.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import io.talvilia.client.R;
import io.talvilia.client.bean.TimeItemBean;
import io.talvilia.client.listener.IntListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSlotAdapter extends BaseAdapter {
    private Activity activity;
    private List<TimeItemBean> timeItems = new ArrayList<>();
    private CheckHolder holder;
    IntListener listener;

    class CheckHolder {
        CheckBox checkBox;

    }

    public TimeSlotAdapter(Activity activity, List<TimeItemBean> timeItems, IntListener listener) {
        this.activity = activity;
        this.timeItems = timeItems;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // At most 20 cells are shown; items past the twentieth are never displayed.
        return timeItems.size() <= 20 ? timeItems.size() : 20;
    }

    @Override
    public Object getItem(int position) {
        return getTimeItem(position);
    }

    public TimeItemBean getTimeItem(int position) {
        return timeItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view  =  null;

        if (convertView  ==  null) {
            holder = new CheckHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_time, null, false);
            // The inflated root is cast directly, so item_time must have a CheckBox root.
            holder.checkBox  =  (CheckBox)view;
            view.setTag(holder);
        } else {
            holder = (CheckHolder) convertView.getTag();
            view = convertView;
        }
        TimeItemBean timeItem  =  getTimeItem(position);

        // Enabled when isPastTime returns true, that is when the cell is not earlier than the
        // current slot.
        if(isPastTime(timeItem.getTimeStr())){
            holder.checkBox.setEnabled(true);
        }else{
            holder.checkBox.setEnabled(false);
        }

        holder.checkBox.setText(timeItem.getTimeStr());
        holder.checkBox.setChecked(timeItem.isSelected());
        // A new listener on each bind makes a recycled view report its current position.
        holder.checkBox.setOnClickListener(new TimeClickListener(this, position));
        return view;
    }

    //当前时间所在半小时段的起点, 如 9:30
    private static  String currentSlotTime(){
        long currentTime  =  System.currentTimeMillis();
        Calendar calendar  =  Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int currentHour   =  calendar.get(Calendar.HOUR_OF_DAY);
        int currentMunite  =  calendar.get(Calendar.MINUTE);
        String minute = "00";
        // A minute of 0 also gives "00" through the default. The hour is not zero-padded: 9:45
        // gives "9:30".
        if (currentMunite > 0 && currentMunite < 30) {
            minute = "00";
        }
        else if(currentMunite >= 30 && currentMunite < 60){
            minute = "30";
        }

        return currentHour + ":" + minute;
    }

    // 时间段未早于当前时间段时返回true, 即条目可点击
    public static boolean isPastTime(String apartTime){
        boolean isDisable  =  true;
        SimpleDateFormat format  =  new SimpleDateFormat("HH:mm");
        Date date_apart  =  null;
        Date date_current  =  null;
        try {
            date_apart   =  format.parse(apartTime);
            date_current  =  format.parse(currentSlotTime());
            long diff  =   date_current.getTime() - date_apart.getTime();
            if (diff > 0 ) {
                isDisable   =  false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  isDisable ;
    }
}
