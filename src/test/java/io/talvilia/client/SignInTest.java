/*
 * Drives the sign-in screen under Robolectric against a test server: sending SMS and voice codes,
 * refusing a malformed number, a full sign-in, a member with no spaces, and a wrong code. Each
 * test builds its own AppRun, reads what the server got through run.server, and polls with
 * AppRun.waitUntil because requests answer asynchronously.
 */
package io.talvilia.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import io.talvilia.client.module.main.activity.ChooseSpacesActivity;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.main.activity.UserLoginActivity;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.view.CountDownButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void smsAndVoiceCodesAreSentAndTheButtonCountsDown() throws Exception {
        AppRun run = new AppRun();
        UserLoginActivity login = (UserLoginActivity) AppRun.next(AppRun.launch());
        ((TextView) login.findViewById(R.id.phone_num)).setText("13800000001");
        CountDownButton sms = (CountDownButton) login.findViewById(R.id.gain_sms_code);
        sms.performClick();
        // The code is sent once the server has one on record for this number.
        AppRun.waitUntil(() -> run.server.lastCode("13800000001") != null);
        // Each sent code's second entry is its channel, here "sms".
        assertEquals("sms", run.server.sentCodes.get(0)[1]);
        assertFalse(sms.isEnabled());
        // Digits at the start of the text show the countdown is running.
        AppRun.waitUntil(() -> sms.getText().toString().matches("\\d+.*"));
        // The voice button stays off while the SMS countdown runs.
        assertFalse(login.findViewById(R.id.voice_call_button).isEnabled());

        // Resets the countdown, since the voice button was just shown disabled while it ran.
        sms.reset();
        login.findViewById(R.id.voice_call_button).performClick();
        AppRun.waitUntil(() -> run.server.sentCodes.size() == 2);
        // The second request went by voice call.
        assertEquals("voice", run.server.sentCodes.get(1)[1]);
        sms.reset();
    }

    @Test
    public void aPhoneNumberOfTheWrongShapeIsRefusedOnScreen() throws Exception {
        AppRun run = new AppRun();
        UserLoginActivity login = (UserLoginActivity) AppRun.next(AppRun.launch());
        ((TextView) login.findViewById(R.id.phone_num)).setText("12345");
        login.findViewById(R.id.gain_sms_code).performClick();
        // Five digits is refused on screen with a toast, before anything is sent.
        assertEquals("Please enter a valid phone number", AppRun.toast());
        assertTrue(login.findViewById(R.id.gain_sms_code).isEnabled());
        // The server got no code request at all.
        assertTrue(run.server.sentCodes.isEmpty());
    }

    @Test
    public void signingInStoresTheMemberRegistersTheDeviceAndSignsInToChat() throws Exception {
        AppRun run = new AppRun();
        // A full sign-in with this number lands on the main screen.
        Activity home = run.signIn("13800000001");
        assertTrue(home instanceof MainActivity);
        // The session holds the server's member for this number.
        assertEquals("u1", UserSession.getUserId());
        // The device is registered once, with its owner and the Android device type.
        AppRun.waitUntil(() -> run.server.table("device_tokens").size() == 1);
        JsonElement device = run.server.table("device_tokens").get(0);
        assertEquals("u1", device.getAsJsonObject().get("user_id").getAsString());
        assertEquals("android", device.getAsJsonObject().get("device_type").getAsString());
        AppRun.waitUntil(() -> NIMClient.getService(AuthService.class).getCurrent() != null);
        // The chat sign-in uses the member's chat account.
        assertEquals("acc_u1", NIMClient.getService(AuthService.class).getCurrent().getAccount());
        // The member's space and location become the current ones.
        assertEquals("s1", io.talvilia.client.base.CustomerApplication.getCurrentSpace().id);
        assertEquals("l1", io.talvilia.client.base.CustomerApplication.getCurrentLocation().id);
    }

    @Test
    public void aMemberWithoutSpacesGoesToTheSpaceChooser() throws Exception {
        AppRun run = new AppRun();
        // This number's member has no spaces, so sign-in leads to the space chooser instead.
        Activity next = run.signIn("13900000003");
        assertTrue(next instanceof ChooseSpacesActivity);
        // The chooser fills its message after loading, hence the wait.
        AppRun.waitUntil(() -> ((TextView) next.findViewById(R.id.nospaceTextView)).getText().length() > 0);
        assertEquals("You are not a member of any space yet", ((TextView) next.findViewById(R.id.nospaceTextView)).getText().toString());
    }

    @Test
    public void aWrongCodeShowsTheServersError() throws Exception {
        AppRun run = new AppRun();
        UserLoginActivity login = (UserLoginActivity) AppRun.next(AppRun.launch());
        ((TextView) login.findViewById(R.id.phone_num)).setText("13800000001");
        login.findViewById(R.id.gain_sms_code).performClick();
        AppRun.waitUntil(() -> run.server.lastCode("13800000001") != null);
        ((TextView) login.findViewById(R.id.sms_code)).setText("000000".equals(run.server.lastCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.login_button).performClick();
        // The server's error text is shown as a toast.
        AppRun.waitUntil(() -> "The verification code is wrong".equals(AppRun.toast()));
        // No token is stored, and the login screen stays open.
        assertNull(UserSession.getToken());
        assertFalse(login.isFinishing());
        ((CountDownButton) login.findViewById(R.id.gain_sms_code)).reset();
    }
}
