/*
 * Drives the settings screen the way a user reaches it, from the home screen's Me tab, and checks
 * each row against both the app state and the shared test backend. The class setup stores the
 * backend in FavorTest.server, which the assertions read for its URL, its seeded pages and its
 * user records. FavorTest.login runs before open(), so the settings screen opens for a logged-in
 * user. The first test works through the rows in a fixed order and dismisses each dialog before
 * the next click. It ends with logout, after the account is already gone from the backend.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.main.AboutusActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Settings opened from the Me tab: version, cache, about (the stand-in's page), delete account, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void backend() {
        // Kept in FavorTest's static field, which the assertions below read for the backend's URL,
        // seeded pages and user records.
        FavorTest.server = AppRun.backend();
    }

    /** Me tab, then 设置, as a user does. */
    private static Activity open() {
        Activity home = AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        home.findViewById(R.id.layout_me).performClick();
        // Lets the tab switch finish before the settings entry on the Me page is clicked.
        AppRun.settle(300);
        home.findViewById(R.id.modiinfo).performClick();
        // Returns the activity started by the click, not the home screen.
        return AppRun.follow(home);
    }

    @Test
    public void settingsRowsWorkAndDeleteAccountThenLogOut() throws Exception {
        String phone = "13800002801";
        FavorTest.login(phone);
        Activity setting = open();
        String text = AppRun.screenText(setting);
        // The version row must show the same version name that Util reports for this build; the
        // full screen text is the failure message.
        assertTrue(text, text.contains(Util.getVersionName(setting)));

        setting.findViewById(R.id.cell_cache).performClick();
        assertEquals(setting.getString(R.string.cache_clean), ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.cell_version).performClick();
        AppRun.settle(100);
        assertTrue(AppRun.screenText(setting).contains(setting.getString(R.string.now_version)));
        // Dismissed so that the delete-account confirmation opened later is the latest dialog
        // ShadowDialog hands back.
        ShadowDialog.getLatestDialog().dismiss();

        setting.findViewById(R.id.cell_aboutus).performClick();
        AboutusActivity about = (AboutusActivity) AppRun.follow(setting);
        assertTrue(AppRun.screenText(about).contains(setting.getString(R.string.us_about)));
        // The about page holds its web view as the first child of its webview container, and the
        // shadow records the last URL the view was told to load.
        String url = shadowOf((android.webkit.WebView) about.webview.getChildAt(0)).getLastLoadedUrl();
        assertEquals(FavorTest.server.url() + "page/about", url);
        // Fetches that URL over the network so the body the backend serves can be compared with
        // the seeded about text.
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains(FavorTest.server.state.seed.getJSONObject("pages").getString("about")));

        setting.findViewById(R.id.cell_userOff).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        // Deletion completes asynchronously, so the test polls for up to 5000 ms for the toast
        // before checking that the backend no longer has the user.
        assertTrue(AppRun.waitUntil(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(FavorTest.server.state.userByPhone(phone));

        setting.findViewById(R.id.layout_logout).performClick();
        assertFalse(Util.getLoginStatus(setting));
        assertTrue(setting.isFinishing());
        // Logout leaves an empty string as the token, not null.
        assertEquals("", MainApp.getAppInstance().getToken());
    }

    /** Logging out empties the bag that the user filled. */
    @Test
    public void logOutEmptiesTheBag() throws Exception {
        FavorTest.login("13800002802");
        BagTest.buyNow();
        // Exactly one entry after buying now, so the empty check after logout shows that logout
        // itself cleared the list.
        assertEquals(1, MainApp.getAppInstance().getOrderList().size());
        Activity setting = open();
        setting.findViewById(R.id.layout_logout).performClick();
        assertTrue(MainApp.getAppInstance().getOrderList().isEmpty());
    }
}
