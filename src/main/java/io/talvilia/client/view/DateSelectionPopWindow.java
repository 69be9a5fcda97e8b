/*
 * Bottom date-picker popup that dims its activity while it is open. Calendar clicks store year,
 * month and day in the package-visible fields, confirm hands them to the caller's listener, and
 * cancel or any dismissal restores the activity's opacity. year and day stay 0 until a day is
 * clicked, and that is how confirm tells that nothing was picked.
 */
package io.talvilia.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.talvilia.client.R;
import io.talvilia.client.view.calendar.month.MonthCalendarView;

public class DateSelectionPopWindow extends PopupWindow {

    private View contentView;

    TextView monthText;
    /**
     * Number shown in the month label: it starts as initialMonth as given, then becomes the
     * calendar's zero-based month plus one after each click.
     */
    int month;
    int year;
    int day;

    public DateSelectionPopWindow(Activity context, int initialMonth, OnDateSelectedListener listener) {
        super(context);
        month = initialMonth;
        initView(context, listener);
    }

    private void initView(final Activity activity, final OnDateSelectedListener listener) {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.date_selection_popwindow, null);

        MonthCalendarView calendarView = (MonthCalendarView)contentView.findViewById(R.id.mcvCalendar);
        monthText = (TextView)contentView.findViewById(R.id.month);
        TextView cancel = (TextView)contentView.findViewById(R.id.cancel);
        TextView determine = (TextView)contentView.findViewById(R.id.determine);

        monthText.setText(month + "月");

        cancel.setOnClickListener(new CancelClickListener(this, activity));

        determine.setOnClickListener(new ConfirmClickListener(this, listener, activity));

        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopwindowAnimation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Dims the activity as soon as the popup is built, before it is shown; the dismiss
        // listener set below undoes this.
        setBackgroundAlpha(activity, 0.5f);

        this.setOnDismissListener(new PopupDismissListener(this, activity));

        calendarView.setOnCalendarClickListener(new CalendarClickListener(this));
    }

    /**
     * Applies bgAlpha to the whole activity window; the params from getAttributes are edited in
     * place and only take effect once passed back to setAttributes.
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
