/*
 * Button that runs a seconds countdown. start() disables it, sets the remaining count to the
 * configured total and schedules a CountDownTask each second on a java.util.Timer. reset()
 * re-enables it, restores the idle text and colour, cancels the timer and notifies the listener.
 * The idle text, the total and the countdown format come from XML attributes.
 */
package io.talvilia.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;

import io.talvilia.client.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownButton extends Button {
    int remainingSeconds;
    private String idleText;
    private int totalSeconds = 60;
    String countdownText;
    boolean running = false;
    Handler handler = new CountDownHandler(this);
    private Timer timer;
    private TimerTask countdownTask;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    //复位时回调的接口
    private CountDownListener countDownListener;

    public interface CountDownListener {
        void onCountDownFinished();
    }

    public void setCountDownInterface(CountDownListener countDownInterface) {
        countDownListener = countDownInterface;
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton);
            // Styleable indices: 0 is the idle text, 1 the total seconds (default 60), 2 the
            // countdown format, which replaces the %d default only when non-empty.
            totalSeconds = a.getInt(1, 60);
            idleText = a.getString(0);
            this.setText(idleText);
            countdownText = "%d后重新获取";

            if(a.getString(2) != null && !a.getString(2).isEmpty()){
                countdownText = a.getString(2);
            }

            a.recycle();
        }
        this.setOnClickListener(new CountDownClickListener(this));
    }

    public void reset() {
        this.setEnabled(true);
        this.setText(idleText);
        this.setTextColor(getResources().getColor(R.color.popup_bg_color_35));

        // Both are nulled after cancelling, so the next start() builds a fresh Timer; a cancelled
        // Timer cannot take new tasks.
        if (timer != null && countdownTask != null) {
            countdownTask.cancel();
            timer.cancel();
            countdownTask = null;
            timer = null;
        }
        running = false;
        // The listener fires on every reset, even if no countdown was running.
        if (countDownListener != null) {
            countDownListener.onCountDownFinished();
        }
    }

    public void start() {
        this.setEnabled(false);

        remainingSeconds = totalSeconds;
        timer = new Timer();
        countdownTask = new CountDownTask(this);
        // Delay 0 runs the first tick at once; ticks execute on the Timer's own background thread,
        // not the UI thread.
        timer.schedule(countdownTask, 0, 1000);
        running = true;
    }
}
