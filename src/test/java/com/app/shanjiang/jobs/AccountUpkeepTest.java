/*
 * Drives the account screens under Robolectric against BackendServer and judges each outcome by
 * the user record in the backend's state, not only by what the screen shows. Users are registered
 * straight into that state, and login() also signs them into the app through UserHolder, so
 * screens that need a session open without going through the login flow. Each test types into
 * fields, clicks, then polls with AppRun.waitUntil, because replies arrive asynchronously.
 * AppRun.backend() starts the server only once, so its state carries over between tests, and each
 * test uses a phone number of its own.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.ForgetPwdActivity;
import com.app.shanjiang.main.GetbackPwdActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ModiPwdActivity;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.activity.BindingUserActivity;
import com.app.shanjiang.user.activity.ReferrerActivity;
import com.app.shanjiang.user.common.UserHolder;
import com.app.shanjiang.user.common.UserInfoCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Find a lost password by SMS code, change the password, name a referrer. */
@RunWith(RobolectricTestRunner.class)
public class AccountUpkeepTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        // AppRun.backend() also points the app's host setting at this server, so it has to run
        // before any activity is launched.
        server = AppRun.backend();
    }

    /**
     * Registers the user with the password "secret1" and stores a LoginResponce carrying the
     * backend's own id and token, so the app's later requests carry a token the backend knows; the
     * returned record is what tests assert on.
     */
    static State.User login(String phone) {
        State.User u = AppRun.backend().state.register(phone, "secret1");
        LoginResponce r = new LoginResponce();
        r.setUserId(u.id);
        r.setUserName(phone);
        r.setMobile(phone);
        r.setToken(u.token);
        UserHolder.lginUser(RuntimeEnvironment.getApplication(), 1, phone, r);
        return u;
    }

    /**
     * Sets the text directly rather than through key events; the view must be a TextView or the
     * cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void lostPasswordIsResetWithTheSmsCode() {
        State.User u = server.state.register("13800000023", "secret1");
        Activity login = LoginTest.openLogin();
        login.findViewById(R.id.password_login_tv).performClick();
        AppRun.settle(300);
        // The "find password" link is clicked only after the switch to password login has had time
        // to show it.
        login.findViewById(R.id.findBy_password_tv).performClick();
        Activity getback = AppRun.follow(login);
        assertTrue(getback instanceof GetbackPwdActivity);
        type(getback, R.id.editText1, "13800000023");
        getback.findViewById(R.id.button1).performClick();
        // Waits for both the next started activity and the SMS code the backend recorded; peek
        // leaves the intent in place so follow() can still take it.
        assertTrue(AppRun.waitUntil(() -> shadowOf(getback).peekNextStartedActivity() != null
                && server.state.smsCodes.containsKey("13800000023"), 5000));
        Activity forget = AppRun.follow(getback);
        assertTrue(forget instanceof ForgetPwdActivity);
        // The code typed is the one the backend stored for this phone, so the reset only succeeds
        // if the app sent the same number.
        type(forget, R.id.editText2, server.state.smsCodes.get("13800000023"));
        type(forget, R.id.editText3, "newpass1");
        type(forget, R.id.editText4, "newpass1");
        forget.findViewById(R.id.button1).performClick();
        assertTrue(AppRun.waitUntil(() -> "newpass1".equals(u.password), 5000));
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        // The record starts with "secret1" as its password, which the second attempt below relies
        // on.
        State.User u = login("13800000123");
        Activity modi = AppRun.launch(ModiPwdActivity.class, AppRun.intent(ModiPwdActivity.class));
        type(modi, R.id.editText1, "wrongold");
        type(modi, R.id.editText2, "newpass2");
        modi.findViewById(R.id.button_reg).performClick();
        // A fixed wait, since a rejected change leaves nothing to poll for; the password must
        // still be the original.
        AppRun.settle(1500);
        assertEquals("secret1", u.password);
        // editText2 still holds "newpass2", so only the old password is corrected here.
        type(modi, R.id.editText1, "secret1");
        modi.findViewById(R.id.button_reg).performClick();
        assertTrue(AppRun.waitUntil(() -> "newpass2".equals(u.password), 5000));
    }

    @Test
    public void referrerIsStoredAfterConfirming() {
        // The referrer is only registered, never logged in; the backend must know the number for
        // the confirmation to be stored.
        server.state.register("13800000223", "secret1");
        State.User u = login("13800000323");
        Activity referrer = AppRun.launch(ReferrerActivity.class, AppRun.intent(ReferrerActivity.class));
        type(referrer, R.id.referrer_et, "13800000223");
        referrer.findViewById(R.id.confir_add_tv).performClick();
        AppRun.settle(200);
        // settle(200) gives the confirm dialog time to appear; without it getLatestDialog() may be
        // null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitUntil(() -> "13800000223".equals(u.data.getString("referrer")), 5000));
        assertTrue(AppRun.waitUntil(referrer::isFinishing, 2000));
    }

    @Test
    public void accountWithoutAPhoneIsAskedToBindOneAtStart() {
        // An account with no phone and no password, named "wx_" plus its id.
        State.User u = server.state.register(null, null);
        LoginResponce r = new LoginResponce();
        r.setUserId(u.id);
        r.setUserName("wx_" + u.id);
        r.setToken(u.token);
        UserHolder.lginUser(RuntimeEnvironment.getApplication(), 1, r.getUserName(), r);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.allen.library.utils.SPUtils.put("POPINFO", true); // privacy agreed on an earlier run
        Activity home = AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        // Any other activity started first is consumed with getNextStartedActivity so the next
        // poll sees the one behind it; BindingUserActivity is left in place so follow(home) can
        // launch it.
        boolean found = (AppRun.waitUntil(() -> {
            android.content.Intent next = shadowOf(home).peekNextStartedActivity();
            if (next != null && !BindingUserActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(home).getNextStartedActivity();
            }
            return next != null && BindingUserActivity.class.getName().equals(next.getComponent().getClassName());
        }, 8000));
        assertTrue(found);
        Activity bind = AppRun.follow(home);
        type(bind, R.id.edit_phone, "13800000423");
        bind.findViewById(R.id.get_code_tv).performClick();
        assertTrue(AppRun.waitUntil(() -> server.state.smsCodes.containsKey("13800000423"), 5000));
        type(bind, R.id.edit_code, server.state.smsCodes.get("13800000423"));
        type(bind, R.id.password, "secret4");
        bind.findViewById(R.id.binding_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> "13800000423".equals(u.phone), 5000));
        // Binding must leave the same token in the app's user cache and in MainApp, both equal to
        // the backend's record.
        assertTrue(AppRun.waitUntil(() -> u.token.equals(UserInfoCache.getInstance().getToken(bind)), 5000));
        assertEquals(u.token, MainApp.getAppInstance().getToken());
    }
}
