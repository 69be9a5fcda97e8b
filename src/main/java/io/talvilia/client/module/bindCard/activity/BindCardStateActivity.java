/*
 * Performs the card binding for a lock chosen earlier. The "lock" extra is parsed as LocksModel
 * JSON. startBinding then asks the Bluetooth lock SDK to add a password and card key valid until
 * seven days after the lock's end date, with a spinner shown meanwhile. Outcomes arrive as
 * EventBus lock states. Errors, and successes on locks that are not networked, post delayed
 * messages to BindCardStateHandler. A success on a networked lock starts a 30-second BindTimer
 * that polls the server every second and opens the failure result screen if it runs out.
 */
package io.talvilia.client.module.bindCard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.Gson;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.event.LockEvents;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.PasswordUtil;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.WSCircleRotate;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;

public class BindCardStateActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_lock_name)
    TextView tv_lock_name;
    @BindView(R.id.circleRotate)
    WSCircleRotate circleRotate;
    @BindView(R.id.iv_btn_bg)
    ImageView iv_btn_bg;
    @BindView(R.id.tv_open_remind)
    TextView tv_open_remind;
    @BindView(R.id.ll_remind)
    LinearLayout ll_remind;


    private BindTimer bindTimer;
    private LocksModel lock;
    /**
     * Holds the raw JSON extra, not an id; status polling uses lock.id instead.
     */
    private String lockId;

    /**
     * Receives messages 1 and 2 from scanEvent after a two-second delay, and message 3 with the
     * remaining seconds on each BindTimer tick.
     */
    private Handler handler = new BindCardStateHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setContentView(R.layout.activity_bind_card_state);
        ButterKnife.bind(this);
        lockId = getIntent().getStringExtra("lock");

        lock = new Gson().fromJson(lockId, LocksModel.class);
        MainUtil.setStatusBarColor(this, R.color.red);
        toolbar.setBackgroundResource(R.color.red);
        setTitle(toolbar, "");
        if (lock != null) {
            startBinding(lock);
        } else {
            // A null parse result, as from a missing extra, ends the screen at once with
            // RESULT_OK, before the lock name is set.
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        tv_lock_name.setText(lock.name);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only hides the spinner; the bind timer keeps running until it finishes or the activity
        // is destroyed.
        setLoadingVisible(false);
    }


    private void startBinding(LocksModel lock) {
        setLoadingVisible(true);

        String password = PasswordUtil.getOpenPassword(lock.device_password);
        BlueLockPub lockPub = BluetoothLockManager.getInstance().getLockPub();
        String bindId = UserSession.getUserId();
        // the key stays valid until seven days after the lock's end date
        Calendar endDate=DateUtils.addDays(DateUtils.parseDateTime(lock.end_at),7);
        int year = endDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is passed as 0; the value goes to the SDK
        // unchanged.
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DATE);
        // The user id is left-padded with zeros to eight characters, so "1234" becomes "00001234";
        // ids of eight or more characters pass unchanged.
        if(!TextUtils.isEmpty(bindId)) {
            int length = bindId.length();
            if (bindId.length() < 8) {
                for (int i = 0; i < (8 - length); i++) {

                    bindId = "0" + bindId;
                }
            }
        }
        lockPub.oneKeyAddPaswdAndCardKey(lock.leDevice, lock.device_id, password, 3, bindId, "",year,month,day);

    }

    @Subscribe
    public void scanEvent(LockEvents.LockState lockState) {
        if (lockState == LockEvents.LockState.ErrorConnect) {
            // Both error states post the same message 2 after two seconds.
            handler.sendEmptyMessageDelayed(2, 2000);
        } else if (lockState == LockEvents.LockState.BindError) {
            handler.sendEmptyMessageDelayed(2, 2000);
        } else if (lockState == LockEvents.LockState.BindSuccess) {
            // Networked locks confirm the binding with the server through the timer's polling;
            // other locks post message 1 after two seconds.
            if (lock.networking) {
                clearCache();
            } else {
                handler.sendEmptyMessageDelayed(1, 2000);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // RESULT_OK for request code 1 closes this screen with RESULT_OK as well, passing
                // the result on to its caller.
                case 1:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            circleRotate.setVisibility(View.VISIBLE);
            iv_btn_bg.setVisibility(View.GONE);
            circleRotate.startRotate();
        } else {
            circleRotate.setVisibility(View.GONE);
            iv_btn_bg.setVisibility(View.VISIBLE);
            circleRotate.stopRotate();
        }
    }

    private void clearCache() {
        // Cancelling first keeps a repeated success event from leaving two timers polling at once.
        cancelBindTimer();
        bindTimer = new BindTimer(30000, 1000);
        bindTimer.start();
    }

    final void cancelBindTimer() {
        if (bindTimer != null) {
            bindTimer.cancel();
            bindTimer = null;
        }
    }

    private void loadLockStatus(String lockId) {
        getApiService().confirmAddCardStatus(lockId).enqueue(new BindCardStateCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        cancelBindTimer();
    }

    /**
     * Ticks once per second for 30 seconds; each tick reports the remaining seconds to the handler
     * and polls the server.
     */
    private class BindTimer extends CountDownTimer {
        private long interval;

        public BindTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            interval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts the remaining time into whole ticks, for example 28500 ms / 1000 = 28.
            long left = (int) (millisUntilFinished / interval);
            Message msg = new Message();
            msg.what = 3;
            Bundle bundle = new Bundle();
            bundle.putLong("event_time", left);
            msg.setData(bundle);
            handler.sendMessage(msg);
            loadLockStatus(lock.id);
        }

        @Override
        public void onFinish() {
            // Drops pending countdown messages before opening the result screen with failure.
            handler.removeMessages(3);
            ActivityLauncher.openBindCardResult(BindCardStateActivity.this, false);
        }
    }


}
