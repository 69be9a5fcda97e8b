/*
 * Sets up each test run. The constructor resets the shared backend to its seed data, empties the
 * app's cache and its current space and location, and clears static state left by earlier tests
 * through reflection, then reinstalls the foreground tracker on this test's application. The
 * static helpers drive Robolectric's main looper until a condition holds and follow the intents an
 * activity starts, so signIn can walk from the welcome screen through the login form to the screen
 * after it.
 */
package io.talvilia.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import com.dh.bluelock.pub.BlueLockPub;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.main.activity.UserLoginActivity;
import io.talvilia.client.module.main.activity.WelcomePageActivity;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.session.LockManager;
import io.talvilia.client.util.AppForegroundTracker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: the backend stand-in with its seed data, the app with nothing stored, and the ways
 * a person moves through the screens.
 */
public final class AppRun {
    public final BackendServer server;

    public AppRun() throws Exception {
        // One server object is shared by all tests, so the reset below is what gives each run
        // fresh data.
        server = BackendServer.shared();
        // a phone with its storage card in
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // and a speaker that plays any sound for a second
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        server.reset();
        CustomerApplication.getCache().clear();
        CustomerApplication.setCurrentSpace(null);
        CustomerApplication.setCurrentLocation(null);
        // the IM stand-in's services belong to the screens of an earlier test
        ((Map<?, ?>) getStatic(NIMClient.class, "services")).clear();
        MsgService.clearAll();
        // ButterKnife turns its click listeners back on with a runnable that an ended test never ran
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the app's and the lock device's singletons belong to the application of an earlier test
        setStatic(BluetoothLockManager.class, "instance", null);
        setStatic(LockManager.class, "instance", null);
        setStatic(BlueLockPub.class, "instance", null);
        ((Map<?, ?>) getStatic(BlueLockPub.class, "nearby")).clear();
        // The lock device's scripted results and card keys go back to their starting values for
        // every test.
        BlueLockPub.setOpenResult(0);
        BlueLockPub.setAddCardResult(0);
        BlueLockPub.cardKeys.clear();
        setStatic(AppForegroundTracker.class, "instance", null);
        // Installed after the old instance is cleared, so the tracker follows this test's
        // application.
        AppForegroundTracker.install(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a private static field by name; a wrong name throws NoSuchFieldException and fails the
     * constructor.
     */
    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper, its clock going on 100 ms a turn, until the condition holds, for at most ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // runs what is due first: a debounced button takes its next tap only after that
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            // The deadline is checked before each wait, so a condition still false after ten
            // seconds fails the test.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real pause gives work on other threads time to finish between looper turns.
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another screen, and returns its intent without starting it. */
    public static Intent nextIntent(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents without a component
        // are consumed and skipped while waiting.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    /** Waits for the activity to start an intent with this action. */
    public static Intent nextIntentWithAction(final Activity from, final String action) throws Exception {
        final Intent[] started = new Intent[1];
        // Intents with any other action are consumed and skipped in the same way.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && action.equals(started[0].getAction()));
        return started[0];
    }

    /** Waits for the activity to start another one (permission requests go to the system), then starts that one. */
    public static Activity next(final Activity from) throws Exception {
        return start(nextIntent(from));
    }

    public static Activity start(Intent intent) throws Exception {
        // The component's class must be an Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // on a device the screen in front has the window focus
        return controller.setup().windowFocusChanged(true).get();
    }

    public static Activity launch() throws Exception {
        // Starts at the welcome screen with a launcher intent, as tapping the app icon would.
        return start(new Intent(Intent.ACTION_MAIN).setClassName("io.talvilia.client", WelcomePageActivity.class.getName()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs a member in on the login screen with the code the server sends, and returns the screen that follows. */
    public Activity signIn(String phone) throws Exception {
        // With nothing stored, the screen after the welcome screen is expected to be the login
        // screen.
        UserLoginActivity screen = (UserLoginActivity) next(launch());
        ((TextView) screen.findViewById(R.id.phone_num)).setText(phone);
        screen.findViewById(R.id.gain_sms_code).performClick();
        // Waits until the server has issued a code for this number, then types that code.
        waitUntil(() -> server.lastCode(phone) != null);
        ((TextView) screen.findViewById(R.id.sms_code)).setText(server.lastCode(phone));
        screen.findViewById(R.id.login_button).performClick();
        Activity next = next(screen);
        // the countdown's timer would tick on into later tests
        ((io.talvilia.client.view.CountDownButton) screen.findViewById(R.id.gain_sms_code)).reset();
        return next;
    }

    public MainActivity signInToHome() throws Exception {
        // Signs in with the number the home-screen tests use and expects the home screen to
        // follow.
        return (MainActivity) signIn("13800000001");
    }
}
