/*
 * Runs the home screen. It fills an announcement banner and two app grids for the current space
 * and location, and fills the navigation drawer header from the logged-in user. It also drives the
 * door-open button from lock-state events delivered by EventBus. Bluetooth scanning and shake
 * detection run only between onResume and onPause. An Opening event shows a blurred overlay that a
 * 10-second countdown closes once a result has arrived. QR results come back through
 * onActivityResult and lead to a lock open, a meeting page or a web page. onCreate must call
 * initViews before setListeners, and initViews must run before the first onResume, because both
 * later steps use views and preferences created there.
 */
package io.talvilia.client.module.main.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.youth.banner.Banner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.base.ImageOptions;
import io.talvilia.client.bean.CircleTransform;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.listener.ActionCallback;
import io.talvilia.client.dialog.LogoutDialog;
import io.talvilia.client.event.LockEvents;
import io.talvilia.client.model.AnnouncementsModel;
import io.talvilia.client.model.AppModulesModel;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.VersionModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.main.adapter.AppModulesAdapter;
import io.talvilia.client.module.main.fragment.AboutFragment;
import io.talvilia.client.module.main.fragment.ChangePasswordFragment;
import io.talvilia.client.module.main.fragment.FeedbackFragment;
import io.talvilia.client.recevier.BluetoothReceiver;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.session.LockManager;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.AppUpdater;
import io.talvilia.client.util.DensityUtil;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.util.UriUtils;
import io.talvilia.client.analytics.MixpanelTracker;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.view.BlurringView;
import io.talvilia.client.view.NoScrollGridView;
import io.talvilia.client.view.WSCircleRotate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callbacks: drawer menu clicks, shake detection through hearShake, the logout
 * confirmation through onAction, and the update outcome through onUpdateSkipped and
 * onDownloadComplete.
 */
public class MainActivity extends BaseCompatActivity implements NavigationView.OnNavigationItemSelectedListener, com.squareup.seismic.ShakeDetector.Listener, ActionCallback, AppUpdater.UpdateListener {

  /**
   * The simple class name, used as the log tag for the scan and load messages below.
   */
  final String tag = this.getClass().getSimpleName();

  @BindView(R.id.app_bar)
  View appBar;
  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.memberApps)
  NoScrollGridView memberApps;
  @BindView(R.id.orgApps)
  NoScrollGridView orgApps;
  @BindView(R.id.m_toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.ll_main)
  LinearLayout ll_main;
  @BindView(R.id.content_main) LinearLayout content_main;
  @BindView(R.id.tv_anim_content) TextView tv_anim_content;
  @BindView(R.id.open_success) ImageView openSuccess;
  @BindView(R.id.bluring_view) BlurringView blurring_view;

  /**
   * setupBanner starts the banner only when this list is non-null. setupBanner runs in onCreate
   * before loadLocation requests any announcements, so the list is still null at that point.
   */
  List<AnnouncementsModel> announcements;

  private SensorManager sensorManager;

  private com.squareup.seismic.ShakeDetector shakeDetector;

  private UserModelInIf userModel;

  /**
   * This list and orgAppModules are handed to the two grid adapters built in initViews.
   */
  List<AppModulesModel> memberAppModules = new ArrayList<>();

  List<AppModulesModel> orgAppModules = new ArrayList<>();
  private SpacesModel space;

  /**
   * Found inside the toolbar by setupToolbar. It is only assigned in this code.
   */
  TextView promptMessage;


  /**
   * These header views are looked up in initViews and filled from the user model on every
   * onResume.
   */
  private ImageView avatarView;

  private TextView nameText;

  private TextView positionText;

  private TextView companyText;

  private ImageView genderIcon;

  @BindView(R.id.rl_open_dialog) RelativeLayout rl_open_dialog;
  @BindView(R.id.circleRotate) WSCircleRotate circleRotate;

  @BindView(R.id.open_door_button) TextView openDoorButton;
  @BindView(R.id.open_door_name) TextView openDoorName;
  /**
   * Holds the closest lock most recently shown. It is only replaced when LockManager reports a
   * closest lock, so it keeps its old value while none is found.
   */
  LocksModel lock;
  private BluetoothAdapter bluetoothAdapter;

  /**
   * Opened in initViews from the private "entrance_guard" file. onResume reads its "isChecked"
   * flag into clickToOpen.
   */
  private SharedPreferences preferences;
  private BluetoothReceiver bluetoothReceiver;
  /**
   * When true, shakes are ignored and the label asks for a tap instead of a shake. It starts as
   * false and is only set from getBoolean, so it never unboxes a null here.
   */
  private Boolean clickToOpen = false;
  /**
   * Set to false when opening starts and set to true on Success, Error, ErrorNoLockPermissions and
   * ErrorFailedToOpen. OpenDoorCountDownTimer polls it to close the overlay early.
   */
  private boolean openFinished;

  AppModulesAdapter memberAppsAdapter;
  AppModulesAdapter orgAppsAdapter;


  /**
   * Attached only while a closest lock is shown. Every other state sets the button's listener to
   * null, so tapping does nothing.
   */
  private View.OnClickListener openDoorClickListener = new OpenDoorClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    // Registered here and unregistered in onDestroy. From this point scanEvent can receive
    // lock-state events.
    EventBus.getDefault().register(this);
    MainUtil.setStatusBarColor(this, R.color.calendar_bg_color);
    // Paired with unregisterReceiver in onDestroy.
    registerBluetoothReceiver();
    // Read before setupBanner, checkForUpdate and setupToolbar, which all depend on the current
    // space.
    space = CustomerApplication.getCurrentSpace();

    setupBanner();
    checkForUpdate();

    // The button starts in the scanning state with no click action until the first lock-state
    // event updates it.
    openDoorButton.setText(getResources().getString(R.string.scaning));
    openDoorButton.setOnClickListener(null);

    // initViews must come before setListeners, because the listeners attach to avatarView and
    // nameText, which initViews looks up from the drawer header.
    initViews();
    setListeners();
    MainUtil.startScreenMonitor(this);
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

    // Created here but only listening between onResume and onPause.
    shakeDetector = new com.squareup.seismic.ShakeDetector(this);

    // A launch bundle with is_jump set to true and type "posts" opens the post named by posts_id
    // straight away. Other types are ignored.
    Bundle bundle = getIntent().getBundleExtra("bundle");
    if (bundle != null && bundle.getBoolean("is_jump", false)) {
      if ("posts".equals(bundle.getString("type"))) {
        Intent intent = new Intent();
        ActivityLauncher.startPostsDetails(this, intent, bundle.getString("posts_id"));
      }
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Runs on every start with request code 100. The results arrive in onRequestPermissionsResult
    // and are passed to permissionListener.
    requestAppPermissions();
    if (banner != null) {
      banner.startAutoPlay();
    }
  }

  /**
   * Stops the banner's auto-play to match the start in onStart.
   */
  @Override protected void onStop() {
    if (banner != null) {
      banner.stopAutoPlay();
    }
    super.onStop();
  }

  private void requestAppPermissions() {
    AndPermission.with(this)
        .requestCode(100)
        .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        .send();
  }

  /**
   * Called from onResume. It restarts the BLE scan and clears both the auto-open and shake-open
   * pauses.
   */
  private void resetLockState() {
    BluetoothLockManager.getInstance().startScan();
    BluetoothLockManager.getInstance().setAutoOpenPaused(false);
    BluetoothLockManager.getInstance().setShakeOpenPaused(false);
  }

  private void stopScanning() {
    BluetoothLockManager.getInstance().stopScan();
  }

  /**
   * Has no thread mode, so EventBus calls it on the posting thread. The view updates below
   * therefore need events posted on the main thread.
   */
  @Subscribe public void scanEvent(LockEvents.LockState state) {
    updateOpenDoorState(state);
  }

  /**
   * With Bluetooth off, it shows a red "turn on Bluetooth" hint and a disabled button. Otherwise
   * it first shows the closest lock as a clickable button, then lets the event state override
   * that. For example, Scanning with a closest lock found skips the Scanning branch, so the button
   * stays clickable with the lock's name. The empty-lock-list check at the end applies in both
   * cases.
   */
  private void updateOpenDoorState(LockEvents.LockState state) {
    if (!bluetoothAdapter.isEnabled()) {
      resetOpenDoorViews();
      openDoorName.setText(CustomerApplication.getStringById(R.string.please_open_blue_tooth));
      openDoorName.setTextColor(getResources().getColor(R.color.red_blue_tooth));
      openDoorButton.setText(getResources().getString(R.string.can_not_opne_lock));
      openDoorButton.setOnClickListener(null);
      Drawable bluetoothRed = getResources().getDrawable(R.drawable.ic_bluetooth_red);
      // setCompoundDrawables needs explicit bounds, so the icon is sized to 20dp square first.
      bluetoothRed.setBounds(0, 0, DensityUtil.dp2px(MainActivity.this, 20), DensityUtil.dp2px(MainActivity.this, 20));
      openDoorName.setCompoundDrawables(bluetoothRed, null, null, null);
      openDoorName.setCompoundDrawablePadding(DensityUtil.dp2px(MainActivity.this, 0));
    } else {
      /**
       * show closest lock in the list
       */
      LocksModel model = LockManager.getInstance().getClosestLock();

      if (model != null) {
        lock = model;
        openDoorButton.setText(model.name);
        openDoorButton.setText(model.name);
        // The hint under the button follows the user's open mode: a shake icon and prompt for
        // shake mode, a tap prompt otherwise.
        if (!clickToOpen) {
          openDoorName.setText(getResources().getString(R.string.shake_open_dore));
          Drawable shakeEnable = getResources().getDrawable(R.drawable.ic_shake);
          shakeEnable.setBounds(0, 0, DensityUtil.dp2px(MainActivity.this, 20), DensityUtil.dp2px(MainActivity.this, 20));
          openDoorName.setCompoundDrawables(shakeEnable, null, null, null);
          openDoorName.setCompoundDrawablePadding(DensityUtil.dp2px(MainActivity.this, 5));
        } else {
          openDoorName.setText(getResources().getString(R.string.click_open_dore));
        }
        openDoorButton.setTextColor(getResources().getColor(R.color.white));
        openDoorButton.setOnClickListener(openDoorClickListener);
        openDoorButton.setBackgroundResource(R.drawable.bg_main_lock_btn);

        Drawable lockDrawable = getResources().getDrawable(R.drawable.ic_lock_white);
        lockDrawable.setBounds(0, 0, DensityUtil.dp2px(MainActivity.this, 15), DensityUtil.dp2px(MainActivity.this, 15));
        openDoorButton.setCompoundDrawables(lockDrawable, null, null, null);
        openDoorButton.setPadding(DensityUtil.dp2px(MainActivity.this, 15), DensityUtil.dp2px(MainActivity.this, 8),
            DensityUtil.dp2px(MainActivity.this, 15), DensityUtil.dp2px(MainActivity.this, 8));
        openDoorButton.setCompoundDrawablePadding(DensityUtil.dp2px(MainActivity.this, 5));
      }

      // Scanning falls back to the "scanning" text only while no closest lock is known.
      if (state == LockEvents.LockState.Scanning && model == null) {
        resetOpenDoorViews();
        openDoorButton.setText(getResources().getString(R.string.scaning));
        openDoorName.setText("");
        openDoorButton.setOnClickListener(null);
      } else if (state == LockEvents.LockState.Opening) {
        resetOpenDoorViews();
        openDoorButton.setText(getResources().getString(R.string.opening));
        openDoorButton.setOnClickListener(null);
        // Cleared before the timer starts so that the timer cannot close the overlay until a
        // result arrives.
        openFinished = false;
        startOpenTimer();
        tv_anim_content.setText(CustomerApplication.getStringById(R.string.open_no_ellipsis));
      } else if (state == LockEvents.LockState.Success) {
        resetOpenDoorViews();
        openFinished = true;
        ToastUtils.showInfo(this, getResources().getString(R.string.open_sucess_luck));
        showOpenSuccess(true);
        openDoorButton.setText(getResources().getString(R.string.open_success));
        openDoorButton.setOnClickListener(null);
      } else if (state == LockEvents.LockState.ErrorNoLockPermissions) {
        resetOpenDoorViews();
        openFinished = true;
        openDoorButton.setText(getResources().getString(R.string.dont_have_any_door));
        openDoorName.setText("");
        openDoorButton.setOnClickListener(null);
      } else if (state == LockEvents.LockState.Error) {
        resetOpenDoorViews();
        openFinished = true;
        openDoorButton.setText(getResources().getString(R.string.dont_have_any_door));
        openDoorName.setText("");
        openDoorButton.setOnClickListener(null);
      } else if (state == LockEvents.LockState.ErrorFailedToOpen) {
        openFinished = true;
        ToastUtils.showInfo(this, getResources().getString(R.string.can_not_opne_lock));
      } else if (state == LockEvents.LockState.ErrorConnect) {
        ToastUtils.showInfo(this, CustomerApplication.getStringById(R.string.connetion_out_time), true);
      }
    }

    // Runs last whatever Bluetooth's state, so an empty lock list always ends with red "no locks"
    // text.
    if (LockManager.getInstance().getLocks().size() < 1) {
      openDoorButton.setTextColor(getResources().getColor(R.color.red));
      openDoorButton.setText(getResources().getString(R.string.no_locks));
    }
  }

  /**
   * Returns both views to plain black text on white with no icons or padding. Each state branch
   * calls this first and then sets its own text.
   */
  private void resetOpenDoorViews() {
    openDoorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    openDoorButton.setPadding(0, 0, 0, 0);
    openDoorButton.setCompoundDrawablePadding(0);
    openDoorButton.setTextColor(getResources().getColor(R.color.black));
    openDoorButton.setBackgroundColor(getResources().getColor(R.color.white));
    openDoorName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    openDoorName.setTextColor(getResources().getColor(R.color.black));
  }

  private void setupBanner() {
    banner.setImageLoader(new AnnouncementImageLoader(this));
    banner.setOnBannerClickListener(new BannerClickListener(this));
    // Each announcement stays on screen for 3000 ms before the banner moves on.
    banner.setDelayTime(3000);
    if (announcements != null) {
      banner.setImages(announcements);
      banner.start();
    }
  }

  /**
   * Scanning, contact loading and shake listening start before the user check. When there is no
   * user, the activity finishes and opens login, and onPause then stops what was started.
   */
  @Override protected void onResume() {
    resetLockState();
    loadRecentContacts();
    userModel = UserSession.getUserModel();
    shakeDetector.start(sensorManager);
    if (this.userModel == null) {
      finish();
      ActivityLauncher.startUserLogin(this, new Intent(), null);
    } else {
      clickToOpen = preferences.getBoolean("isChecked", false);
      Glide.with(this)
          .load(userModel.user.getAvatar(ImageOptions.ImageSize.THUMBNAIL))
          .error(R.drawable.head)
          .transform(new CircleTransform(this))
          .into(avatarView);
      nameText.setText(userModel.user.name);
      if (!TextUtils.isEmpty(userModel.user.organization_title)) {
        positionText.setVisibility(View.VISIBLE);
        positionText.setText(userModel.user.organization_title);
      } else {
        positionText.setVisibility(View.GONE);
      }
      if (userModel.organization != null) {
        companyText.setText(userModel.organization.name);
      }
      // The comparison ignores case. Any other value, including null, gets the boy icon.
      if ("female".equalsIgnoreCase(userModel.user.gender)) {
        genderIcon.setBackgroundResource(R.drawable.icon_girl);
      } else {
        genderIcon.setBackgroundResource(R.drawable.icon_boy);
      }
    }
    super.onResume();
  }

  /**
   * Undoes onResume by stopping shake detection and the BLE scan.
   */
  @Override protected void onPause() {
    shakeDetector.stop();
    stopScanning();
    super.onPause();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is passed to the share SDK first, whatever the request code.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 3://扫一扫二维码
        // Only request code 3 together with result code 3 is handled.
        if (resultCode == 3) {
          handleScanResult(data);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Routes on the scanned text's path, checking "locks" before "meetings". A path containing
   * "locks" needs an id parameter to open that lock. A path containing "meetings" needs both
   * loc_id and id. Any other path, or text with no path, opens as a web page. For example, a lock
   * path without id only shows the code-error toast. A path holding both words goes to the lock
   * branch.
   */
  private void handleScanResult(Intent data) {
    String result = data.getStringExtra("ScanResult");
    if (!TextUtils.isEmpty(result)) {
      LogUtil.logInfo(tag, "二维码：" + result);
      String path = UriUtils.getPath2(result);
      if (!TextUtils.isEmpty(path)) {
        if (path.contains("locks")) {
          String lockId = UriUtils.getQueryParameter2(result, "id");
          if (!TextUtils.isEmpty(lockId)) {
            MainUtil.openLock(this, lockId);
          } else {
            ToastUtils.showInfo(this, getResources().getString(R.string.pr_code_error), true);
          }
        } else if (path.contains("meetings")) {
          String spaceId = UriUtils.getQueryParameter2(result, "loc_id");
          String meetingId = UriUtils.getQueryParameter2(result, "id");
          if (!TextUtils.isEmpty(meetingId) && !TextUtils.isEmpty(spaceId)) {
            ActivityLauncher.openMeetingDetails(MainActivity.this, spaceId, meetingId);
          } else {
            ToastUtils.showInfo(this, getResources().getString(R.string.pr_code_error), true);
          }
        } else {
          ActivityLauncher.openWeb(this, result, "");
        }
      } else {
        ActivityLauncher.openWeb(this, result, "");
      }
    } else {
      ToastUtils.showInfo(this, getResources().getString(R.string.pr_code_invaid), true);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 监听返回键
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
      if (drawer.isDrawerOpen(GravityCompat.START)) {
        // With the drawer open, the key goes to default handling, which leads to onBackPressed
        // closing the drawer.
        return super.onKeyDown(keyCode, event);
      }
      // super is skipped here, so default back handling does not start. Leaving the app is handled
      // by the double-back logic.
      MainUtil.exitOnDoubleBack(this);
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Releases what onCreate and initViews registered. Passing false to observeReceiveMessage
   * removes the same observer instance added in observeMessages.
   */
  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    unregisterReceiver(bluetoothReceiver);
    NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    LogoutDialog.dismiss();
    MainUtil.stopScreenMonitor();
    super.onDestroy();
  }

  private void initViews() {
    adjustBannerSize();
    loadLocation();
    loadSpaceData();
    // bluetoothAdapter and preferences are set here, and later code uses both without null checks.
    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    preferences = getSharedPreferences("entrance_guard", Context.MODE_PRIVATE);
    observeMessages();
    memberAppsAdapter = new AppModulesAdapter(this, memberAppModules);
    memberApps.setAdapter(memberAppsAdapter);
    orgAppsAdapter = new AppModulesAdapter(this, orgAppModules);
    orgApps.setAdapter(orgAppsAdapter);
    setupToolbar();
    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    View headView = navigationView.getHeaderView(0);
    avatarView = (ImageView) headView.findViewById(R.id.imageView);
    nameText = (TextView) headView.findViewById(R.id.name_text);
    positionText = (TextView) headView.findViewById(R.id.position);
    genderIcon = (ImageView) headView.findViewById(R.id.gender);
    companyText = (TextView) headView.findViewById(R.id.company_name);
    navigationView.setNavigationItemSelectedListener(this);
  }

  /**
   * Makes the banner full screen width and half as tall. For example, a 1080px-wide screen gives a
   * 1080 × 540 banner at a 2:1 ratio.
   */
  private void adjustBannerSize() {
    LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
    bannerLayoutParams.height = DensityUtil.getScreenWidth(this) / 2;
    bannerLayoutParams.width = DensityUtil.getScreenWidth(this);
    banner.setLayoutParams(bannerLayoutParams);
  }

  private void setListeners() {
    avatarView.setOnTouchListener(new DrawerTouchListener(this));
    nameText.setOnClickListener(new EmptyClickListener(this));
    orgApps.setOnItemClickListener(new OrganizationAppClickListener(this));
    memberApps.setOnItemClickListener(new MemberAppClickListener(this));
  }

  /**
   * With a current space, the title shows the space logo and the left icon gets 15dp padding on
   * each side. Without a space, an empty image path is passed.
   */
  private void setupToolbar() {
    if (space != null) {
      setTitleWithImage(toolbar, space.logo);
      titleLeftIcon.setPadding(
          DensityUtil.dp2px(this, 15),
          DensityUtil.dp2px(this, 15),
          DensityUtil.dp2px(this, 15),
          DensityUtil.dp2px(this, 15));
    } else {
      setTitleWithImage(toolbar, "");
    }
    promptMessage = (TextView) toolbar.findViewById(R.id.prompt_message);
  }

  @Override public void onTitleTitleRightClick(View v) {
    super.onTitleTitleRightClick(v);
    MainUtil.openChatList(this);
  }

  /**
   * The left title icon opens the navigation drawer from the start edge.
   */
  @Override public void onTitleTitleLeftClick(View v) {
    super.onTitleTitleLeftClick(v);
    ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
  }

  /**
   * Pressing back first closes an open drawer. Only a closed drawer lets the default back action
   * run.
   */
  @Override public void onBackPressed() {
    DrawerLayout drawer = (DrawerLayout) this.findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * 查询最近联系人列表数据
   */
  private void loadRecentContacts() {
    // Runs on every onResume. The result is handled by RecentContactCallback.
    NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentContactCallback(this));
  }

  /**
   * The drawer closes after every item except logout. Logout shows a dialog with this activity as
   * its ActionCallback, whose onAction logs out. Returning true marks the item as handled.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    boolean needClose = false;
    // Handle navigation view item clicks here.
    int id = item.getItemId();

    if (id == R.id.nav_camera) {
      ActivityLauncher.openMyPage(this);
    } else if (id == R.id.nav_team) {
      ActivityLauncher.startFragment(this, "io.talvilia.client.module.myTeam.fragment.MyTeamFragment", null);
    } else if (id == R.id.nav_gallery) {
      Bundle arguments = new Bundle();
      arguments.putInt("source", 0);
      FragmentContainerActivity.startWithArguments(this, ChangePasswordFragment.class, arguments);
    } else if (id == R.id.nav_slideshow) {
      FragmentContainerActivity.startWithArguments(this, FeedbackFragment.class, null);
    }else if (id == R.id.nav_manage) {
      FragmentContainerActivity.start(this, AboutFragment.class);
    } else if (id == R.id.login) {
      needClose = true;
      LogoutDialog.show(this, this);
    }
    if (!needClose) {
      DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
      drawer.closeDrawer(GravityCompat.START);
    }
    return true;
  }

  /**
   * Kept in a field so that onDestroy can unregister the same instance.
   */
  private IMMessageObserver messageObserver;

  public void observeMessages() {
    messageObserver = new IMMessageObserver(this);
    NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
  }

  /**
   * Ignores shakes in tap mode, when the app is in the background or when the screen is off.
   * Otherwise it only sets BluetoothLockManager's static shakeRequested flag and records
   * analytics; the activity does not open a lock itself.
   */
  @Override
  public void hearShake() {
    com.orhanobut.logger.Logger.d("ShakeDetector OnShake");
    if (!clickToOpen && MainUtil.isAppForeground() && MainUtil.isScreenOn()) {
      MobclickManager.shakeOpenDoor(this);
      BluetoothLockManager.shakeRequested = true;
      MixpanelTracker.getInstance(this).trackShake();
    }
  }

  /**
   * Skipping the offered update closes this screen.
   */
  @Override public void onUpdateSkipped() {
    finish();
  }

  /**
   * Opens the downloaded talvilia.apk from the root of external storage with the package-archive
   * MIME type, so the system installer handles it.
   */
  @Override public void onDownloadComplete() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "talvilia.apk")),
        "application/vnd.android.package-archive");
    startActivity(intent);
  }

  /**
   * 加载当前分店的公告信息
   */
  private void loadLocation() {
    // Without a current location, it only logs and sends no request, so the banner gets no
    // announcements.
    SpacesModel.LocationModel location = CustomerApplication.getCurrentLocation();
    if (location == null) {
      Log.e(tag, "没有当前分店！");
    } else {
      getApiService().getAnnouncements(location.id).enqueue(new AnnouncementsCallback(this));
    }
  }

  /**
   * 加载空间数据
   * 加载当前空间中的应用
   */
  public void loadSpaceData() {
    // Without a current space, it only logs, and both app grids keep their initial empty lists.
    SpacesModel spacesModel = CustomerApplication.getCurrentSpace();
    if (spacesModel == null) {
      Log.e(tag, "没有当前的空间！");
    } else {
      getApiService().getAppModules(spacesModel.id).enqueue(new AppModulesCallback(this));
    }
  }

  /**
   * Asks the server for the newest version of the current space's app; AppUpdater offers it and
   * reports the download here.
   */
  private void checkForUpdate() {
    // Failed calls and unsuccessful responses are ignored, so no update is offered in those cases.
    if (space != null) {
      getApiService().getVersion(space.id).enqueue(new retrofit2.Callback<VersionModel>() {
        @Override public void onResponse(retrofit2.Call<VersionModel> call, retrofit2.Response<VersionModel> response) {
          if (response.isSuccessful()) {
            new AppUpdater(MainActivity.this, response.body()).setListener(MainActivity.this);
          }
        }

        @Override public void onFailure(retrofit2.Call<VersionModel> call, Throwable t) {
        }
      });
    }
  }

  /**
   * Listens only for Bluetooth adapter state changes.
   */
  public void registerBluetoothReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    bluetoothReceiver = new BluetoothReceiver();
    registerReceiver(bluetoothReceiver, filter);
  }

  /**
   * Passes results to AndPermission, which reports through permissionListener. That field is set
   * when the activity is constructed, before any result can arrive.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
  }

  private PermissionListener permissionListener = new MainPermissionCallback(this);

  /**
   * The logout confirmation lands here and calls logout2 with false.
   */
  @Override public void onAction() {
    logout2(false);
  }

  /**
   * The constructor shows the overlay straight away, before start is called. With the 10000 ms and
   * 500 ms values used by startOpenTimer, ticks come about every half second. If a result arrives
   * 1 s in, the first tick past 3000 ms elapsed, around 3500 ms, closes the overlay. Without a
   * result, onFinish closes it at 10 s.
   */
  private class OpenDoorCountDownTimer extends CountDownTimer {
    private long startMillis;

    public OpenDoorCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      startMillis = millisInFuture;
      showOpenDialog(true);
    }

    @Override public void onTick(long millisUntilFinished) {
      // close the dialog once the lock reported a result and at least 3 seconds have passed
      if ((startMillis - millisUntilFinished) > 3000 && openFinished) {
        showOpenDialog(false);
        cancel();
      }
    }

    @Override public void onFinish() {
      showOpenDialog(false);
    }
  }

  private OpenDoorCountDownTimer openDoorTimer;

  /**
   * Showing resets the overlay to the spinner and text, blurs the content behind it and starts the
   * rotation. Passing null to setOnClickListener still makes the overlay clickable on Android, so
   * taps do not reach the views underneath.
   */
  private void showOpenDialog(boolean show) {
    if (show) {
      rl_open_dialog.setVisibility(View.VISIBLE);
      showOpenSuccess(false);
      blurBackground();
      circleRotate.startRotate();
      rl_open_dialog.setOnClickListener(null);
    } else {
      rl_open_dialog.setVisibility(View.GONE);
      circleRotate.stopRotate();
    }
  }

  /**
   * Switches the overlay between the spinner with its text and the success image.
   */
  private void showOpenSuccess(boolean show) {
    if (show) {
      circleRotate.setVisibility(View.GONE);
      tv_anim_content.setVisibility(View.GONE);
      openSuccess.setVisibility(View.VISIBLE);
    } else {
      circleRotate.setVisibility(View.VISIBLE);
      tv_anim_content.setVisibility(View.VISIBLE);
      openSuccess.setVisibility(View.GONE);
    }
  }

  /**
   * Blurs the main content view behind the overlay.
   */
  private void blurBackground() {
    blurring_view.setBlurredView(content_main);
    blurring_view.invalidate();
  }

  /**
   * Cancels any running timer, so a repeated Opening event restarts the 10-second window instead
   * of leaving two timers to close the overlay.
   */
  private void startOpenTimer() {
    if (openDoorTimer != null) {
      openDoorTimer.cancel();
      openDoorTimer = null;
    }
    openDoorTimer = new OpenDoorCountDownTimer(10000, 500);

    openDoorTimer.start();
  }
}
