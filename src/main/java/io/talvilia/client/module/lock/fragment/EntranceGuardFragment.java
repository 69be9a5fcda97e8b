/*
 * Runs the lock screen. On creation it registers for lock-state events, requests the lock list and
 * opens a two-second scan window; during that window each event copies the lock manager's active
 * locks, sorted with LocksNameComparator, into one shared list and, once locks exist and no open
 * is underway, shows them in the gallery pager. A lock picked there comes back through
 * onLocksLoaded and is opened by BluetoothLockManager, whose Opening, Success and
 * ErrorFailedToOpen events switch the central button between spinner, success and failure. A
 * ten-second open timer reports failure if no result arrives. The event handler and both timers
 * share the scanning and operationDone flags.
 */
package io.talvilia.client.module.lock.fragment;

import com.zhy.adapter.recyclerview.CommonAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.CustomerBaseFragment;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.event.LockEvents;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.listener.LocksListener;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.session.LockManager;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.WSCircleRotate;
import io.talvilia.client.view.recycle.GalleryRecyclerView;
import io.talvilia.client.view.recycle.InkPageIndicatorRecycler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EntranceGuardFragment extends CustomerBaseFragment implements LocksListener {
    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    @BindView(R.id.tv_lock_name)
    TextView tv_lock_name;
    @BindView(R.id.tvICLockName)
    TextView tvICLockName;
    @BindView(R.id.iv_btn_bg)
    ImageView iv_btn_bg;
    @BindView(R.id.lock_view_pager)
    GalleryRecyclerView lockViewPager;
    @BindView(R.id.indicator)
    InkPageIndicatorRecycler indicator;
    @BindView(R.id.rlTtemClickLock)
    RelativeLayout rlTtemClickLock;
    @BindView(R.id.rlBindLock)
    RelativeLayout rlBindLock;
    @BindView(R.id.toggle_button)
    ToggleButton toggle_button;
    @BindView(R.id.circle_rotate)
    WSCircleRotate circleRotate;

    /**
     * Both timers are null when not running; the cancel methods null them, so openTimer == null is
     * how the code tells that no open is in progress.
     */
    private ScanCountDownTimer scanTimer;
    private OpenCountDownTimer openTimer;

    /**
     * True from the construction of a ScanCountDownTimer until it finishes or is cancelled;
     * lock-state events refresh the lock list only while it is set.
     */
    private boolean scanning;
    /**
     * Set once an open attempt or a scan has a final outcome; the open timer reads it to stop
     * early.
     */
    private boolean operationDone;
    SharedPreferences sharedPreferences;
    /**
     * Boxed value read from the "entrance_guard" preferences; the toggle shows its inverse.
     */
    private Boolean isChecked;

    private ArrayList<LocksModel> locks;
    private CommonAdapter adapter;

    /**
     * Milliseconds an open must have run before the open timer may hide the spinner for a finished
     * operation.
     */
    private final int timeout = 3000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because the view can be recreated while this instance is still
        // registered, and EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        View v = inflater.inflate(R.layout.fragment_entrance_guard, null);
        ButterKnife.bind(this, v);
        sharedPreferences = getActivity().getSharedPreferences("entrance_guard", Context.MODE_PRIVATE);
        isChecked = sharedPreferences.getBoolean("isChecked", false);
        // initViews uses the bound views and isChecked, so it must follow both lines above.
        initViews();
        MainUtil.setStatusBarColor(getActivity(), R.color.red);
        updateBindCardVisibility();
        MainUtil.loadLocks();
        // Started last because constructing the timer sets scanning and swaps in the scanning
        // view; events that arrive before this do not fill the list.
        startScanTimer();
        return v;
    }

    public void initViews() {
        setTitleWithRightText(mToolBar, CustomerApplication.getStringById(R.string.menjin), CustomerApplication.getStringById(R.string.refresh));
        toggle_button.setChecked(!isChecked);
        toggle_button.setOnClickListener(new ToggleCheckListener(this));
        mToolBar.setBackgroundColor(getResources().getColor(R.color.red));
        // Scanning matches none of the state branches, so this call only refreshes the lock list
        // when a scan window is already running.
        onScanStateChanged(LockEvents.LockState.Scanning);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning and the paused auto-open setting hold only while the fragment is resumed;
        // onPause reverses both and hides the spinner.
        BluetoothLockManager.getInstance().startScan();
        BluetoothLockManager.getInstance().setAutoOpenPaused(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        showLoading(false);
        BluetoothLockManager.getInstance().stopScan();
        BluetoothLockManager.getInstance().setAutoOpenPaused(false);
    }

    @Override
    public void onTitleBarClick(View view) {
        super.onTitleBarClick(view);
        // The scan window restarts before the reload, so locks reported by the reload arrive
        // inside the new window.
        startScanTimer();
        MainUtil.loadLocks();
    }

    @Subscribe
    public void scanEvent(LockEvents.LockState state){
        onScanStateChanged(state);
    }

    //界面中锁的状态信息
    private void onScanStateChanged(LockEvents.LockState state) {
        // Outside a scan window, events change only the button state below, not the list.
        if (scanning) {
            List<LocksModel> active = LockManager.getInstance().getActiveLocks();
            if (active != null && active.size() > 0) Collections.sort(active, new LocksNameComparator(this));
            // The list is cleared and refilled instead of replaced because LocksAdapter was given
            // this same list object, so notifyDataSetChanged sees the new contents.
            if (locks == null) {
                locks = new ArrayList<>();
            } else {
                locks.clear();
            }
            if (active != null && active.size() > 0) locks.addAll(active);
            updateBindHint();

            // if we got locks from scan, show them and cancel the scan timer
            if (locks != null && locks.size() > 0 && openTimer == null) {
                // An open in progress, with openTimer set, keeps the pager from covering the
                // opening view.
                setupLockPager(locks);
                setLockViewsVisible(true);
                // Cancelling the scan timer also clears scanning, so later events stop touching
                // the list until the next scan window.
                cancelScanTimer();
                operationDone = false;
                LogUtil.logInfo("EntranceGuardFragment", "刷新页面");
            }
        }

        //开门中
        if (state == LockEvents.LockState.Opening) {
            setLockViewsVisible(false);
            showLoading(true);
            iv_btn_bg.setBackgroundResource(R.drawable.bounding_00000);
            tv_lock_name.setText(CustomerApplication.getStringById(R.string.open_no_ellipsis));
            operationDone = false;

            // Restarting the open timer cancels any earlier one, so only the latest open attempt
            // can time out.
            startOpenTimer();
            //开门成功
        }else if (state == LockEvents.LockState.Success) {
            showLoading(false);
            iv_btn_bg.setBackgroundResource(R.mipmap.ic_open_success);
            tv_lock_name.setText("");
            operationDone = true;

            // Cancelling here keeps the open timer from later reporting a failure for an open that
            // succeeded.
            cancelOpenTimer();
            //开门失败
        }else if (state == LockEvents.LockState.ErrorFailedToOpen) {
            setLockViewsVisible(false);
            showLoading(false);
            iv_btn_bg.setBackgroundResource(R.mipmap.ic_circle_white);
            tv_lock_name.setText(CustomerApplication.getStringById(R.string.open_error));
            // The open timer keeps running; with operationDone set it stops itself on its first
            // tick past three seconds instead of timing out.
            operationDone = true;
        }
    }

    private void showLoading(boolean show) {
        if (show) {
            circleRotate.setVisibility(View.VISIBLE);
            iv_btn_bg.setVisibility(View.GONE);
            circleRotate.startRotate();
        } else {
            circleRotate.setVisibility(View.GONE);
            iv_btn_bg.setVisibility(View.VISIBLE);
            circleRotate.stopRotate();
        }
    }

    @OnClick(R.id.rlBindLock)
    public void onClickBindCard() {
        // The current locks go to the bind-card screen as a Gson JSON string; with no locks a
        // toast is shown instead.
        if (locks != null && locks.size() > 0) {
            String string = null;
            if (locks != null && locks.size() > 0) {
                string = new Gson().toJson(locks);
            }
            ActivityLauncher.openBindCardLocklists(getActivity(), string);
        }else {
            ToastUtils.showInfo(getActivity(), CustomerApplication.getStringById(R.string.ic_bind_no_lock));
        }
    }

    //进入开门相关记录界面
    @OnClick(R.id.rlHistoryList)
    public void onClickHistoryList(){
        MobclickManager.doorAccess(getActivity());
        FragmentContainerActivity.startWithArguments(getActivity(), OpenDoorRecordFragment.class, null);
    }

    @OnClick(R.id.rlCommonProblems)
    public void onClicProbilems(){
        ActivityLauncher.openCommonProblems(getActivity());
    }

    //给界面RecycleView设置定义的Adapter和数据列表
    private void setupLockPager(ArrayList<LocksModel> pager) {
        // The adapter is built once around the given list; later calls only notify, relying on
        // that list being the same locks object that was cleared and refilled.
        if (adapter == null) {
            adapter = new LocksAdapter(this,getActivity(),R.layout.item_click_lock_wrap_parent, pager);
            lockViewPager.setCanAlpha(false);
            lockViewPager.setCanScale(false);
            lockViewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        //可以用来左右滑动的小点
        indicator.setViewPager(lockViewPager);
    }

    //设置ICCard标志显示或隐藏
    private void updateBindHint() {
        if (locks != null && locks.size() > 0) {
            tvICLockName.setVisibility(View.VISIBLE);
            tvICLockName.setText(CustomerApplication.getStringById(R.string.begin_bind_card));
        } else {
            tvICLockName.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLocksLoaded(LocksModel model) {
        // Reached through the LocksListener this fragment passes to LocksAdapter; the chosen lock
        // is opened in manual mode.
        MobclickManager.manualOpenDoor(getActivity());
        BluetoothLockManager.getInstance().openLock(model, BluetoothLockManager.OpenMode.Manual);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    private void setLockViewsVisible(boolean visible) {
            // The pager with its indicator and the single click-lock view are shown alternately;
            // true shows the pager and hides the click-lock view, which also stops the spinner.
            setLockPagerVisible(visible);
            setClickLockVisible(!visible);
    }

    private void updateBindCardVisibility() {
        SpacesModel.LocationModel location = CustomerApplication.getCurrentLocation();
        // A null location or lock_setting hides the bind-card entry, as does a setting that
        // forbids binding.
        if (location != null && location.lock_setting != null && location.lock_setting.isCan_binding_card()) {
           rlBindLock.setVisibility(View.VISIBLE);
        } else {
            rlBindLock.setVisibility(View.GONE);
        }
    }

    private void setLockPagerVisible(boolean visible) {
        if (visible) {
            lockViewPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
        } else {
            lockViewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
        }
    }

    private void setClickLockVisible(boolean visible) {
        if (visible) {
            rlTtemClickLock.setVisibility(View.VISIBLE);
        } else {
            rlTtemClickLock.setVisibility(View.GONE);
            showLoading(false);
        }
    }

    private void startOpenTimer() {
        cancelOpenTimer();
        // Ten seconds with a tick every 500 ms, so about 20 ticks check for an early finish.
        openTimer = new OpenCountDownTimer(10000, 500);
        openTimer.start();
    }

    private void cancelOpenTimer() {
        if (openTimer != null) {
            openTimer.cancel();
            openTimer = null;
        }
    }

    private void startScanTimer() {
        cancelScanTimer();
        // Two-second window; onTick does nothing, so the interval has no effect on this screen.
        scanTimer = new ScanCountDownTimer(2000, 200);
        scanTimer.start();
    }

    private void cancelScanTimer() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
            scanning = false;
        }
    }

    class ScanCountDownTimer extends CountDownTimer {
        public ScanCountDownTimer(long millisInFuture, long countDownInterval) {
            // The constructor, not start, switches to the scanning view and sets scanning, so
            // creating the timer alone changes the screen.
            super(millisInFuture, countDownInterval);
            scanning = true;
            setLockViewsVisible(false);
            showLoading(true);
            iv_btn_bg.setBackgroundResource(R.drawable.bounding_00000);
            tv_lock_name.setText(CustomerApplication.getStringById(R.string.scaning_enter));
            operationDone = false;
        }
        @Override
        public void onTick(long millisUntilFinished) {
        }
        @Override
        public void onFinish() {
            scanning = false;
            // With no locks the screen shows the no-locks message and any open timer stops; with
            // locks, the pager appears unless an open is in progress.
            if (locks == null || locks.size() < 1) {
                setLockViewsVisible(false);
                showLoading(false);
                cancelOpenTimer();
                iv_btn_bg.setBackgroundResource(R.mipmap.ic_circle_white);
                tv_lock_name.setText(CustomerApplication.getStringById(R.string.scan_no_locks));
                operationDone = true;
            } else if (openTimer == null) {
                setupLockPager(locks);
                setLockViewsVisible(true);
                operationDone = false;
            }
        }
    }

    private class OpenCountDownTimer extends CountDownTimer {

        private long totalMillis;

        public OpenCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            totalMillis = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: a total of 10000 with 6500 left gives 3500 elapsed, above 3000, so if
            // operationDone is set the spinner hides and the timer stops before onFinish can
            // report failure.
            if (((totalMillis - millisUntilFinished) > timeout) && operationDone) {
                showLoading(false);
                cancelOpenTimer();
            }
        }

        @Override
        public void onFinish() {
            // A timeout is reported through the same handler as a failed-open event, after the
            // timer reference is cleared.
            cancelOpenTimer();
            onScanStateChanged(LockEvents.LockState.ErrorFailedToOpen);
        }
    }
}
