/*
 * Exercises the app's login screens under Robolectric against an in-process backend, checking both
 * what the app reports (Util.getLoginStatus, stored settings, whether a screen finishes) and what
 * the server recorded in server.state. openLogin starts the login flow from a bare
 * FragmentActivity and follows the intent it fires to the phone-login screen. smsLogin then fills
 * that screen, waits for the server to hold a code for the phone, reads the code back and submits
 * it. Requests run asynchronously, so each outcome is awaited with AppRun.waitUntil under a time
 * limit or given a fixed AppRun.settle. Every test uses its own phone number, so accounts kept in
 * the shared server state never collide.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.main.LoginActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ModiPwdActivity;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.SharedSetting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** One-tap login is not available, so the phone-login screen opens; SMS-code login, then password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    static PhoneLoginActivity openLogin() {
        // Crash catching is installed before any activity is built, so a crash during the login
        // launch is caught as well.
        AppRun.catchCrashes();
        // A plain FragmentActivity is enough as the caller, because LoginHolder only needs an
        // activity to start the login screen from.
        Activity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginHolder.newInstance(caller).startLoginActivity();
        // AppRun.follow returns the activity the caller started; the cast throws
        // ClassCastException if that is not the phone-login screen.
        return (PhoneLoginActivity) AppRun.follow(caller);
    }

    /**
     * Text is set directly rather than typed key by key; the cast works for EditText fields
     * because EditText extends TextView.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logs in by SMS code through the phone-login screen, as a user does; returns the screen. */
    static PhoneLoginActivity smsLogin(PhoneLoginActivity login, String phone) {
        ((CheckBox) login.findViewById(R.id.service_protocol_cb)).setChecked(true);
        type(login, R.id.phone_tv, phone);
        // The code request goes to the server; the code only becomes visible to the test once the
        // server has stored it in smsCodes.
        login.findViewById(R.id.reset_code_tv).performClick();
        // Polls for up to 5000 ms; if the code never arrives, assertTrue fails here instead of a
        // later step failing on a null code.
        assertTrue(AppRun.waitUntil(() -> server.state.smsCodes.containsKey(phone), 5000));
        // The code is read back from the server, so the test never needs to know how codes are
        // generated.
        type(login, R.id.sms_code_tv, server.state.smsCodes.get(phone));
        login.findViewById(R.id.sms_login_btn).performClick();
        // Success is judged by the app's own login flag, read through the activity as context.
        assertTrue(AppRun.waitUntil(() -> Util.getLoginStatus(login), 5000));
        return login;
    }

    @Test
    public void smsCodeLoginRegistersAndStoresTheUser() {
        PhoneLoginActivity login = smsLogin(openLogin(), "13800000022");
        // The default is empty, so if no id was stored, users.get("") yields null and the next
        // line fails with NullPointerException, not with an assertion message.
        String id = SharedSetting.getUser_id(login, "");
        assertEquals("13800000022", server.state.users.get(id).phone);
        // The token the server issued to this user must be the one the app keeps in memory.
        assertEquals(server.state.users.get(id).token, MainApp.getAppInstance().getToken());
        // The server drops the code once it has been used, so a second login with the same phone
        // would need a new code.
        assertFalse(server.state.smsCodes.containsKey("13800000022"));
    }

    /** From the bag tab without a login: the phone-login screen ends with RESULT_OK, and the bag opens. */
    @Test
    public void loginFromTheBagTabOpensTheBag() {
        Activity home = AppRun.startApp();
        PushTest.leave(home.getWindow().getDecorView());
        home.findViewById(R.id.layout_bag).performClick();
        // The pending request is only peeked, so it stays queued for AppRun.follow below; it is
        // kept so the result can later be delivered with its original request code.
        ShadowActivity.IntentForResult started = shadowOf(home).peekNextStartedActivityForResult();
        PhoneLoginActivity login = smsLogin((PhoneLoginActivity) AppRun.follow(home), "13800000322");
        // The login screen finishes itself after success; up to 2000 ms are allowed.
        assertTrue(AppRun.waitUntil(login::isFinishing, 2000));
        // Robolectric does not pass results between activities by itself, so the login's result
        // code and data are handed back to the home screen by hand, which triggers its
        // onActivityResult.
        shadowOf(home).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(AppRun.follow(home) instanceof OrderNewActivity);
    }

    @Test
    public void passwordLoginWithAWrongPasswordStaysLoggedOut() {
        // The account is created directly in server state, so no registration UI is needed to get
        // a password user.
        server.state.register("13800000122", "secret1");
        PhoneLoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.service_protocol_cb)).setChecked(true);
        login.findViewById(R.id.password_login_tv).performClick();
        // The password form uses different fields (phone_ev, password_ev) from the SMS form; the
        // 300 ms settle lets the switch finish before they are filled.
        AppRun.settle(300);
        type(login, R.id.phone_ev, "13800000122");
        type(login, R.id.password_ev, "wrong99");
        login.findViewById(R.id.password_login_btn).performClick();
        // A fixed wait rather than waitUntil, because the expected outcome is that nothing
        // changes; 1500 ms give the rejected request time to come back.
        AppRun.settle(1500);
        assertFalse(Util.getLoginStatus(login));
        // Only the password is retyped; the phone field keeps the number typed earlier.
        type(login, R.id.password_ev, "secret1");
        login.findViewById(R.id.password_login_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> Util.getLoginStatus(login), 5000));
        assertEquals("13800000122", SharedSetting.getUser_name(login, ""));
    }

    @Test
    public void passwordLoginOnTheLoginScreenAfterAPasswordChange() {
        ReturnsTest.login("13800000422");
        // editText1 and editText2 receive "123456" and the new password; the login further down
        // only succeeds if that change reached the server.
        Activity modi = AppRun.launch(ModiPwdActivity.class, AppRun.intent(ModiPwdActivity.class));
        type(modi, R.id.editText1, "123456");
        type(modi, R.id.editText2, "secret3");
        modi.findViewById(R.id.button_reg).performClick();
        assertTrue(AppRun.waitUntil(modi::isFinishing, 5000));
        // The password page is expected to have started the older LoginActivity as it closed, so
        // follow must return that screen.
        Activity login = AppRun.follow(modi);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.editText1, "13800000422");
        type(login, R.id.editText2, "secret3");
        // button1 is searched for only under the view with id content, so the first match comes
        // from that subtree.
        login.findViewById(R.id.content).findViewById(R.id.button1).performClick();
        assertTrue(AppRun.waitUntil(() -> Util.getLoginStatus(login), 5000));
        assertTrue(AppRun.waitUntil(login::isFinishing, 2000));
    }

    @Test
    public void registerOnTheLoginScreenAfterAPasswordChange() {
        // The screen is launched with the type extra set to 1; button2 then brings up the form
        // with edit_hone, check_code and edit_password that is filled below.
        Activity login = AppRun.launch(LoginActivity.class, AppRun.intent(LoginActivity.class).putExtra("type", 1));
        login.findViewById(R.id.button2).performClick();
        AppRun.settle(300);
        type(login, R.id.edit_hone, "13800000222");
        login.findViewById(R.id.text_reset).performClick();
        assertTrue(AppRun.waitUntil(() -> server.state.smsCodes.containsKey("13800000222"), 5000));
        type(login, R.id.check_code, server.state.smsCodes.get("13800000222"));
        type(login, R.id.edit_password, "secret2");
        login.findViewById(R.id.button_reg).performClick();
        assertTrue(AppRun.waitUntil(() -> Util.getLoginStatus(login), 5000));
        // The server's user record for this phone must hold the password chosen on the form.
        assertEquals("secret2", server.state.userByPhone("13800000222").password);
        // Checked right after the login wait, with no wait of its own, so the screen must already
        // be finishing when the login flag turns true.
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartyLoginIsUnavailableAndStaysLoggedOut() {
        PhoneLoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.service_protocol_cb)).setChecked(true);
        login.findViewById(R.id.weixin_login).performClick();
        // A fixed 1000 ms settle, since the expected result is that no login happens and the
        // screen stays open.
        AppRun.settle(1000);
        assertFalse(Util.getLoginStatus(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theLoginScreenLeavesVolumeKeysToTheSystem() {
        PhoneLoginActivity login = openLogin();
        // onKeyDown returning false means the screen did not consume the volume key, so the system
        // still handles it.
        assertFalse(login.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
