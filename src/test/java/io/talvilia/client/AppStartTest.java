/*
 * Checks under Robolectric that a launch with nobody signed in passes through the welcome screen
 * straight to the login screen, and that the login screen shows the phone field and its three
 * buttons. The button texts are compared with the English strings.
 */
package io.talvilia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.talvilia.client.module.main.activity.UserLoginActivity;
import io.talvilia.client.module.main.activity.WelcomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherWithNobodySignedInReachesTheLoginScreen() {
        // The intent the launcher sends, so the welcome screen starts the way it does on a device.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class, launch).setup().get();
        // The welcome screen isn't left on screen: the test reads the activity it started next.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is started with that very intent.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
        EditText phone = (EditText) login.findViewById(R.id.phone_num);
        assertNotNull(phone);
        assertEquals("Get code", ((Button) login.findViewById(R.id.gain_sms_code)).getText().toString());
        assertEquals("Sign in", ((Button) login.findViewById(R.id.login_button)).getText().toString());
        assertEquals("Get the code by voice call", ((TextView) login.findViewById(R.id.voice_call_button)).getText().toString());
    }
}
