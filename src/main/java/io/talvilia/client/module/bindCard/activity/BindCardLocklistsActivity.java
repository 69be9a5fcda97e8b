/*
 * Lets the user choose a lock to bind a card to. Locks arrive as a JSON array in the "locks"
 * intent extra and are shown in a ViewPager. Swiping updates selectedLock through
 * LockPageChangeListener, and the bind button opens the reminder step with that lock. The refresh
 * title button starts a two-second ScanTimer that sets scanning, hides the list and shows a
 * blurred overlay with a spinner. While scanning, each lock state event from EventBus refills the
 * list from LockManager's active locks and dismisses the overlay. Bluetooth scanning runs only
 * between onResume and onPause, and automatic and shake opening stay paused during that time.
 */
package io.talvilia.client.module.bindCard.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.event.LockEvents;
import io.talvilia.client.fragment.CustPagerTransformer;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.module.bindCard.adapter.BindLocksAdapter;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.session.LockManager;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.util.ViewLayoutUtil;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.BlurringView;
import io.talvilia.client.view.WSCircleRotate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BindCardLocklistsActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.vp_locks)
    ViewPager vpLocks;
    @BindView(R.id.tv_bind_btn)
    TextView tvBindBtn;

    @BindView(R.id.ll_bind_page)
    LinearLayout ll_bind_page;
    @BindView(R.id.blurring_view)
    BlurringView blurring_view;

    @BindView(R.id.cr_anim)
    WSCircleRotate cr_anim;
    @BindView(R.id.tv_anim_content)
    TextView tv_anim_content;
    @BindView(R.id.rl_open_dialog)
    RelativeLayout rl_open_dialog;

    @BindView(R.id.iv_no_locks)
    ImageView iv_no_locks;

    private BindLocksAdapter adapter;
    private ScanTimer scanTimer;
    /**
     * True only while a ScanTimer is running; lock state events that arrive outside that window
     * are ignored.
     */
    private boolean scanning;

    /**
     * Shared with LockPageChangeListener, which reads it to map a page position to selectedLock;
     * it stays null if the intent carries no locks.
     */
    List<LocksModel> locks;
    LocksModel selectedLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String json = getIntent().getStringExtra("locks");
        // With a missing or empty extra, locks stays null and the empty-state image is shown.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new LocksListType(this).getType();
            locks = gson.fromJson(json, type);
        }
        MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
        // Registered here and unregistered only in onDestroy, so lock events still reach the
        // activity while it is paused.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setContentView(R.layout.activity_bind_card_locklists);
        ButterKnife.bind(this);

        setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.bind_card_title), CustomerApplication.getStringById(R.string.refresh));
        setupPager(vpLocks);
        ViewLayoutUtil.setHeightByRatio(this,vpLocks,20.0,15.0);
        ViewLayoutUtil.setHeightByRatio(this,iv_no_locks,600.0,370.0);

        showLocks(locks);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothLockManager.getInstance().startScan();
        // Both pauses are lifted again in onPause, so they hold only while this screen is in
        // front.
        BluetoothLockManager.getInstance().setAutoOpenPaused(true);
        BluetoothLockManager.getInstance().setShakeOpenPaused(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any scan overlay so it is not left spinning in the background.
        setOpenDialogVisible(false);
        BluetoothLockManager.getInstance().stopScan();
        BluetoothLockManager.getInstance().setAutoOpenPaused(false);
        BluetoothLockManager.getInstance().setShakeOpenPaused(false);
    }

    @OnClick(R.id.tv_bind_btn)
    public void OnClickBindBtn() {
        if (selectedLock == null) {
            ToastUtils.showInfo(this, CustomerApplication.getStringById(R.string.please_choose_lock));
        } else {
            ActivityLauncher.openBindCardRemind(this, selectedLock);
        }
    }

    @Override
    public void onTitleTitleRightClick(View view) {
        super.onTitleTitleRightClick(view);
        startScanTimer();
    }

    private void setupPager(ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new LockPageChangeListener(this));
    }

    @Subscribe
    public void scanEvent(LockEvents.LockState lockState) {
        onScanResult(lockState);
    }


    private void onScanResult(LockEvents.LockState lockState) {
        if (scanning) {
            List<LocksModel> locksList = LockManager.getInstance().getActiveLocks();
            if (locks == null) {
                locks = new ArrayList<>();
            } else {
                // The same list instance is cleared and refilled, so the reference the pager
                // listener reads stays current.
                locks.clear();
            }
            if (locksList != null && locksList.size() > 0) {
                locks.addAll(locksList);
            } else {
                // Nothing was found, so no lock may remain selected for the bind button.
                selectedLock = null;
            }
            LogUtil.logError(tag, "===========================\n");
            showLocks(locks);
            refreshLockVisibility(true);
            setOpenDialogVisible(false);
        }
    }

    private void showLocks(List<LocksModel> locks) {

        if (locks != null && locks.size() > 0) {
            setLockListVisible(true);
            // The first page is preselected because ViewPager does not report onPageSelected for
            // its initial page.
            selectedLock = locks.get(0);
        } else {
            setLockListVisible(false);
            selectedLock = null;
        }

        // The adapter and page transformer are set up once; later calls only replace the adapter's
        // lock list.
        if (adapter == null) {
            adapter = new BindLocksAdapter(getSupportFragmentManager(), null);
            vpLocks.setPageTransformer(false, new CustPagerTransformer(this));
            vpLocks.setAdapter(adapter);
        }

        adapter.setLocks(locks);
    }

    private void refreshLockVisibility(boolean show) {
        setLockListVisible(show);
    }

    private void setLockListVisible(boolean visible) {
        if (visible) {
            vpLocks.setVisibility(View.VISIBLE);
            iv_no_locks.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the pager's space in the layout while the
            // empty-state image shows.
            vpLocks.setVisibility(View.INVISIBLE);
            iv_no_locks.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void setOpenDialogVisible(boolean visible) {
        if (visible) {
            rl_open_dialog.setVisibility(View.VISIBLE);
            // setAnimVisible(false) makes the spinner and its text visible.
            setAnimVisible(false);
            clearCache();
            cr_anim.startRotate();
            rl_open_dialog.setOnClickListener(null);
        } else {
            rl_open_dialog.setVisibility(View.GONE);
            cr_anim.stopRotate();
        }
    }

    private void setAnimVisible(boolean visible) {
        if (visible) {
            cr_anim.setVisibility(View.GONE);
            tv_anim_content.setVisibility(View.GONE);
        } else {
            cr_anim.setVisibility(View.VISIBLE);
            tv_anim_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Points the blur at the page layout and redraws it, so the overlay shows a blurred copy of
     * the current list.
     */
    private void clearCache() {
        blurring_view.setBlurredView(ll_bind_page);
        blurring_view.invalidate();
    }

    private void startScanTimer() {
        // Any running timer is cancelled first, so repeated refresh taps restart the two-second
        // window instead of stacking timers.
        cancelScanTimer();
        scanTimer = new ScanTimer(2000, 200);
        scanTimer.start();
    }

    private void cancelScanTimer() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
            scanning = false;
        }
    }

    /**
     * Counts down 2000 ms in 200 ms steps and does no work on each tick; the constructor itself
     * opens the scan window and the overlay, so creating one already changes the UI.
     */
    class ScanTimer extends CountDownTimer {

        public ScanTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            scanning = true;
            refreshLockVisibility(false);
            refreshLockVisibility(false);
            setOpenDialogVisible(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            scanning = false;
            // The overlay is dismissed here only when no locks exist; if events arrived during the
            // scan, onScanResult has already hidden it.
            if (locks == null || locks.size() < 1) {
                refreshLockVisibility(false);
                setOpenDialogVisible(false);
            }
        }
    }

}
