package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.R;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.NoticeDialog;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The home tab loads banners, category tabs, brands, specials page by page, notice and red packet; pull to refresh reloads. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }


    private HomeActivity shown;

    /** The banners' auto-advance timers outlive the screen; stop them so later tests in this host do not spin. */
    @After
    public void stopBanners() {
        if (shown != null) {
            MallHomeTest.stopGalleries(shown.getWindow().getDecorView());
        }
    }


    static GoodsFragment home(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsFragment) {
                return (GoodsFragment) f;
            }
        }
        return null;
    }

    /** The app from its launcher, on the home tab with the first page of specials (three a page). */
    private GoodsFragment startOnHome() {
        shown = (HomeActivity) AppRun.startApp();
        assertTrue(AppRun.waitUntil(() -> home(shown) != null && home(shown).imagerLoaderAdapter != null
                && home(shown).imagerLoaderAdapter.getCount() == 3, 8000));
        AppRun.settle(1000);
        return home(shown);
    }

    /** A finger drag up the whole grid, as a user scrolls down. */
    private static void dragUp(GridView grid) {
        int x = grid.getWidth() / 2;
        int bottom = grid.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, bottom - i * (bottom - 10) / 10, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 10, 0));
        AppRun.settle(500);
    }

    @Test
    public void homeShowsSpecialsPagesToTheEndAndRefreshes() {
        GoodsFragment home = startOnHome();
        HomeActivity activity = shown;
        String screen = AppRun.screenText(activity);
        assertTrue(screen, screen.contains("新用户注册即可领取优惠券"));
        assertTrue(screen, screen.contains("¥10"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        View row = home.imagerLoaderAdapter.getView(0, null, new FrameLayout(activity));
        String rowText = AppRun.tree(row);
        assertTrue(rowText, rowText.contains("冬季上新") || rowText.contains("新品8折"));
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        assertNotNull(((TextView) tabs.getChildAt(1).findViewById(R.id.foot_txt)).getCompoundDrawables()[0]); // the category's icon
        assertFalse(home.gvIndexTv.isShown() || home.gvtotalTv.isShown()); // the position counter hides with its frame at the top

        home.onHeaderRefresh(home.mPullToRefreshView);
        AppRun.settle(1500);
        assertEquals(3, home.imagerLoaderAdapter.getCount());
        assertEquals(0, home.headOrFoot);

        // scrolled to the end, the next page of specials comes and the grid's footer says there are no more
        dragUp(home.gridView);
        assertTrue(AppRun.waitUntil(() -> home.imagerLoaderAdapter.getCount() == 4, 5000));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(activity).contains("没有更多了"), 3000));

        // the red packet, shown while the list rests, opens its page
        View packet = activity.findViewById(R.id.red_packet_layout);
        assertTrue(packet.isShown());
        packet.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "page/red_packet", page.getStringExtra("PromotionDetailActivity_activeUrl"));

        tabs.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ClassifyActivity_cartId"));
    }

    /** A login under the Me tab refreshes the home for the new user, whose screen is not shown then. */
    @Test
    public void loginUnderTheMeTabRefreshesTheHome() {
        GoodsFragment home = startOnHome();
        HomeActivity activity = shown;
        MallHomeTest.stopGalleries(activity.getWindow().getDecorView());
        activity.findViewById(R.id.layout_me).performClick();
        AppRun.settle(1000);
        activity.findViewById(R.id.login_register_tv).performClick();
        Activity login = AppRun.follow(activity);
        ((CheckBox) login.findViewById(R.id.service_protocol_cb)).setChecked(true);
        LoginTest.type(login, R.id.phone_tv, "13800000016");
        login.findViewById(R.id.reset_code_tv).performClick();
        assertTrue(AppRun.waitUntil(() -> server.state.smsCodes.containsKey("13800000016"), 5000));
        LoginTest.type(login, R.id.sms_code_tv, server.state.smsCodes.get("13800000016"));
        login.findViewById(R.id.sms_login_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> Util.getLoginStatus(login), 5000));
        AppRun.settle(2000);
        assertEquals(3, home.imagerLoaderAdapter.getCount()); // cleared for the refresh and filled again
    }
}
