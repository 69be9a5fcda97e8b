package io.talvilia.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.concurrent.Callable;

import backend.BackendServer;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.main.activity.UserLoginActivity;
import io.talvilia.client.module.main.activity.WelcomePageActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: the backend stand-in with its seed data, the app with nothing stored, and the ways
 * a person moves through the screens.
 */
public final class AppRun {
    public final BackendServer server;

    public AppRun() throws Exception {
        server = BackendServer.shared();
        server.reset();
        CustomerApplication.getCache().clear();
        CustomerApplication.setCurrentSpace(null);
        CustomerApplication.setCurrentLocation(null);
        NIMClient.getService(AuthService.class).logout();
        // ButterKnife turns its click listeners back on with a runnable that an ended test never ran
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another one, then starts that one. */
    public static Activity next(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        // permission requests go to the system, not to a screen of the app
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return start(started[0]);
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    public static Activity launch() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN).setClassName("io.talvilia.client", WelcomePageActivity.class.getName()));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs a member in on the login screen with the code the server sends, and returns the screen that follows. */
    public Activity signIn(String phone) throws Exception {
        UserLoginActivity screen = (UserLoginActivity) next(launch());
        ((TextView) screen.findViewById(R.id.phone_num)).setText(phone);
        screen.findViewById(R.id.gain_sms_code).performClick();
        waitUntil(() -> server.lastCode(phone) != null);
        ((TextView) screen.findViewById(R.id.sms_code)).setText(server.lastCode(phone));
        screen.findViewById(R.id.login_button).performClick();
        return next(screen);
    }

    public MainActivity signInToHome() throws Exception {
        return (MainActivity) signIn("13800000001");
    }
}
