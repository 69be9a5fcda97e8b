package io.talvilia.client.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.AppModulesModel;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.session.fragment.ChatUserListFragment;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.session.LockManager;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.AppForegroundTracker;
import io.talvilia.client.util.ToastUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen's helpers: the status bar, leaving the app, the screen state, and the ways from
 * the home screen to the modules, the chats and the locks.
 */
public class MainUtil {
    /**
     * Prefix of the app's own module links; whatever follows it is the key looked up in
     * MODULE_SCREENS.
     */
    private static final String SERVER_URL = "talvilia://server/";
    /** The screen each talvilia://server/kind entry opens: an activity, or a fragment hosted in FragmentContainerActivity. */
    private static final Map<String, String> MODULE_SCREENS = new HashMap<>();

    static {
        MODULE_SCREENS.put("community", "io.talvilia.client.module.posts.activity.PostsListActivity");
        MODULE_SCREENS.put("repair", "io.talvilia.client.fragment.TaskListFragment");
        MODULE_SCREENS.put("bill", "io.talvilia.client.fragment.InvoiceListFragment");
        MODULE_SCREENS.put("meetingRoom", "io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity");
        MODULE_SCREENS.put("employers", "io.talvilia.client.module.serviceProvider.activity.ServiceProviderActivity");
        MODULE_SCREENS.put("doorControl", "io.talvilia.client.module.lock.fragment.EntranceGuardFragment");
    }

    /**
     * Time of the last back press that asked for a second one; it is static, so every activity
     * that calls exitOnDoubleBack shares it.
     */
    private static long lastBackPress;
    /**
     * Starts true and changes only when a screen broadcast arrives after startScreenMonitor has
     * run.
     */
    private static boolean screenOn = true;
    private static BroadcastReceiver screenReceiver;
    private static Context screenContext;

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists only from Android 5.0, so older devices keep their
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }

    /** The first back press asks for a second; a second within two seconds leaves the app. */
    public static void exitOnDoubleBack(Activity activity) {
        long now = System.currentTimeMillis();
        // For example, presses at 1000 ms and 2500 ms are 1500 ms apart, so the second finishes
        // the activity; a press at 3500 ms after one at 1000 ms only shows the hint and restarts
        // the wait.
        if (now - lastBackPress < 2000) {
            activity.finish();
        } else {
            lastBackPress = now;
            ToastUtils.showInfo(activity, activity.getString(R.string.press_again_exit));
        }
    }

    public static void startScreenMonitor(Activity activity) {
        // Only one receiver is ever registered; later calls keep the first one until
        // stopScreenMonitor clears it.
        if (screenReceiver != null) {
            return;
        }
        // The application context outlives the activity, so the receiver does not hold on to the
        // activity after it ends.
        screenContext = activity.getApplicationContext();
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any action other than screen on, which with this filter can only be screen off,
                // sets the flag to false.
                screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenContext.registerReceiver(screenReceiver, filter);
    }

    public static void stopScreenMonitor() {
        if (screenReceiver != null) {
            screenContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    public static boolean isAppForeground() {
        AppForegroundTracker tracker = AppForegroundTracker.getInstance();
        return tracker != null && tracker.isForeground();
    }

    public static boolean isScreenOn() {
        return screenOn;
    }

    /** Opens the lock with this id, if it is one of the member's locks. */
    public static void openLock(Activity activity, String lockId) {
        Map<String, LocksModel> locks = LockManager.getInstance().getLocks();
        if (locks != null) {
            for (LocksModel lock : locks.values()) {
                // Locks are matched by their own id field, not by the map key, and a lock with no
                // id never matches.
                if (lock.id != null && lock.id.equals(lockId)) {
                    BluetoothLockManager.getInstance().openLock(lock, BluetoothLockManager.OpenMode.Manual);
                    return;
                }
            }
        }
        // Reached both when no lock has this id and when the lock manager holds no locks.
        ToastUtils.showInfo(activity, activity.getString(R.string.pr_code_error), true);
    }

    public static void openChatList(Activity activity) {
        FragmentContainerActivity.start(activity, ChatUserListFragment.class);
    }

    /** Opens the screen that a module's entry_url names; an http(s) entry opens the web page. */
    public static void openModuleEntry(Activity activity, AppModulesModel module) {
        String url = module.entry_url;
        if (url == null) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            ActivityLauncher.openWeb(activity, url, module.title);
            return;
        }
        String screen = MODULE_SCREENS.get(url.substring(SERVER_URL.length()));
        // Class names ending in Fragment need a host activity, so they go through
        // ActivityLauncher.startFragment; the rest are started as activities by name.
        if (screen.endsWith("Fragment")) {
            ActivityLauncher.startFragment(activity, screen, null);
        } else {
            activity.startActivity(new Intent().setClassName(activity, screen));
        }
    }

    /** Whether the home screen shows a module: a web page, or a talvilia://server/ kind that the app has a screen for. */
    public static boolean isSupportedTalviliaUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith(SERVER_URL)) {
            return MODULE_SCREENS.containsKey(url.substring(SERVER_URL.length()));
        }
        // A url with no scheme gives a null scheme and is rejected; the comparison is case
        // sensitive, so a scheme written as HTTP is rejected too.
        String scheme = Uri.parse(url).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /** The device's ANDROID_ID, or Build.SERIAL on a device that has none. */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(CustomerApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : Build.SERIAL;
    }

    /** Fetches the member's locks from the server into the stored user and the lock manager. */
    public static void loadLocks() {
        ApiClient.createService(ApiService.class).getLocks().enqueue(new Callback<List<LocksModel>>() {
            @Override
            public void onResponse(Call<List<LocksModel>> call, Response<List<LocksModel>> response) {
                UserModelInIf user = UserSession.getUserModel();
                if (response.isSuccessful() && user != null) {
                    // A missing body is stored as an empty list, so this path never sets the
                    // user's locks to null.
                    user.locks = response.body() == null ? new ArrayList<LocksModel>() : response.body();
                    // The updated user is written to the cache under user_model before the lock
                    // manager is told to reload.
                    CustomerApplication.getCache().put("user_model", user);
                    LockManager.getInstance().loadLocks();
                }
            }

            @Override
            public void onFailure(Call<List<LocksModel>> call, Throwable t) {
            }
        });
    }
}
