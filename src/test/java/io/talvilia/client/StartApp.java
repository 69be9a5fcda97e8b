package io.talvilia.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the backend stand-in, then the launcher activity under
 * CustomerApplication, follows the screens it opens, and prints the texts of the screen it reaches.
 * With -Dphone=NUMBER it then signs that member in on the login screen with the code the stand-in's
 * SMS gateway sent, and prints the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity activity = follow(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        String phone = System.getProperty("phone");
        // Sign-in is attempted only when -Dphone is given and the screen reached has a phone
        // field. Otherwise the first screen's print is all there is.
        if (phone != null && activity.findViewById(R.id.phone_num) != null) {
            ((TextView) activity.findViewById(R.id.phone_num)).setText(phone);
            activity.findViewById(R.id.gain_sms_code).performClick();
            // Polls the server for the code for up to 5 seconds, idling the main looper every 50
            // ms so the send request can run. The loop also ends when the time runs out with no
            // code.
            for (long end = System.currentTimeMillis() + 5000; server.lastCode(phone) == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            ((TextView) activity.findViewById(R.id.sms_code)).setText(server.lastCode(phone));
            activity.findViewById(R.id.login_button).performClick();
            // The screens are followed from the one the login click opens.
            follow(next(activity));
        }
    }

    /** Starts the intent and each screen it leads to; prints the texts of the last one. */
    private static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            // The class comes from the intent's component. The launch intent and every intent from
            // next() name one.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = next(activity);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static Intent next(Activity activity) throws Exception {
        // Waits up to 5 seconds for the activity to start another one. Returning null ends
        // follow's loop, so the last screen always costs those 5 seconds.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    private static void print(View view) {
        // Views that are invisible or gone are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets. A view with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : (text.getHint() == null ? "" : "[" + text.getHint() + "]");
            if (!shown.isEmpty()) {
                System.out.println(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
