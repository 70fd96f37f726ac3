/*
 * Drives the home screen under Robolectric and checks which fragment MainActivity's static
 * currentFragment holds after each bottom-tab view is clicked. The first test walks the tabs, then
 * taps the bag, which logs no one in here, and expects the next started activity to be a login
 * screen. The second registers a user on the backend, logs in through its HTTP login endpoint,
 * hands the response to UserHolder, adds one cart line of quantity 3 and reads the bag badge.
 * Every click goes through tap, which waits 300 ms so the switch can run before the assertion.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.fashionshop.fragment.FashionShopFragment;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.mall.fragment.MallHomeFragment;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.common.UserHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The bottom tabs, the bag asking for login when logged out, and the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Runs once before the tests; the second test also reads this backend's state and url.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /**
     * Clicks the view with this id on the given screen, then settles for 300 ms so work started by
     * the click runs before the caller asserts.
     */
    private static void tap(Activity home, int id) {
        home.findViewById(id).performClick();
        AppRun.settle(300);
    }

    @Test
    public void tabsSwitchAndBagAsksForLogin() {
        Activity home = AppRun.startApp();
        tap(home, R.id.layout_brand);
        assertTrue(MainActivity.currentFragment instanceof MallHomeFragment);
        tap(home, R.id.layout_fashion_shop);
        assertTrue(MainActivity.currentFragment instanceof FashionShopFragment);
        tap(home, R.id.layout_me);
        assertTrue(MainActivity.currentFragment instanceof MeFragment);
        // Leaving the fashion tab must take its pressed icon off; the shadow reports the resource
        // id the shown drawable was created from.
        assertNotEquals(R.drawable.fashion_icon_press, shadowOf(((ImageView) home.findViewById(R.id.iv_fashion_shop)).getDrawable()).getCreatedFromResId());
        tap(home, R.id.layout_home);
        assertTrue(MainActivity.currentFragment instanceof GoodsFragment);

        // With no user logged in, the bag does not switch fragment but starts another activity,
        // read from the shadow's queue of started intents.
        tap(home, R.id.layout_bag);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        // The class name doubles as the failure message.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }

    @Test
    public void badgeShowsTheCartCountOfTheLoggedInUser() throws Exception {
        Activity home = AppRun.startApp();
        // The account must exist on the backend before the login request, or the POST below would
        // get no usable login.
        AppRun.backend().state.register("13800000002", "abc123");
        // The JSON body is parsed by fastjson into the app's LoginResponce.
        LoginResponce login = JSON.parseObject(post("api/login", "user_name=13800000002&password=abc123"), LoginResponce.class);
        UserHolder.lginUser(home, 0, "13800000002", login);
        OrderItem item = new OrderItem();
        item.gsId = "1";
        item.specId = 100;
        item.num = 3;
        // One line of quantity 3: the expected badge "3" is the quantity, where a count of lines
        // would read 1.
        MainApp.getAppInstance().addOrderList(item, false);
        // The badge is read only after a tab click and settle.
        tap(home, R.id.layout_home);
        TextView badge = home.findViewById(R.id.tv_bag_nums);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }

    /**
     * Posts form as an application/x-www-form-urlencoded body to the backend's url plus path and
     * returns the response body as UTF-8 text. Setting doOutput makes HttpURLConnection send a
     * POST.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppRun.backend().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed request fails the test rather
        // than returning an error body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
