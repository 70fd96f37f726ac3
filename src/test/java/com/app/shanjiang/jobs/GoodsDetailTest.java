/*
 * Robolectric tests cover goods 1 in GoodsDetailActivity: like and unlike, the spec popup opened
 * by add-to-bag, a tap on the image pager that opens ImagesActivity, and the sale-price and coupon
 * rows. Each test logs in a distinct phone and checks the backend user's favourites or coupons
 * lists after the clicks. withText searches the view tree depth first and returns the first
 * TextView whose whole text equals the target, or null.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.ImagesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    @Test
    public void detailFavouriteSpecsAndImages() throws Exception {
        State.User u = BrandsFashionTest.login(server, "13800000014");
        GoodsDetailActivity gda = AppRun.launch(GoodsDetailActivity.class,
                AppRun.intent(GoodsDetailActivity.class).putExtra("GoodsDetailActivity_gsId", "1"));
        assertTrue(AppRun.screenText(gda), AppRun.waitUntil(() -> AppRun.screenText(gda).contains("碎花雪纺连衣裙"), 5000));

        gda.findViewById(R.id.layout_like).performClick();
        // The favourite is matched on the list's serialized JSON, with goodsId stored as the
        // string "1".
        assertTrue(AppRun.waitUntil(() -> u.list("favorites").toJSONString().contains("\"goodsId\":\"1\""), 5000));
        // This lets the first toggle settle before the second click, so the second click is an
        // unlike.
        AppRun.settle(300);
        gda.findViewById(R.id.layout_like).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("favorites").isEmpty(), 5000));
        assertTrue(AppRun.waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()), 3000));

        gda.findViewById(R.id.tv_add_bag).performClick();
        AppRun.settle(300);
        // The popup lives outside the activity's view tree, so it is read from the private field
        // and must be showing.
        java.lang.reflect.Field f = GoodsDetailActivity.class.getDeclaredField("mSpecPopWindow");
        f.setAccessible(true);
        PopupWindow pop = (PopupWindow) f.get(gda);
        assertTrue(pop != null && pop.isShowing());
        String specs = AppRun.tree(pop.getContentView());
        assertTrue(specs, specs.contains("米白") && specs.contains("M"));

        View pager = gda.findViewById(R.id.viewpager);
        // Down and up happen at the same point, 50 ms apart, and share downTime t, so they form a
        // tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Activity images = AppRun.follow(gda);
        assertTrue(String.valueOf(images), images instanceof ImagesActivity);
        assertEquals("1", images.getIntent().getStringExtra("ImagesActivity_gsId"));
    }

    /** The sale-price block of goods in a special, and the coupon row whose dialog lets the user receive a coupon. */
    @Test
    public void salePriceAndCouponRow() {
        State.User u = BrandsFashionTest.login(server, "13800000114");
        GoodsDetailActivity gda = AppRun.launch(GoodsDetailActivity.class,
                AppRun.intent(GoodsDetailActivity.class).putExtra("GoodsDetailActivity_gsId", "1"));
        assertTrue(AppRun.screenText(gda), AppRun.waitUntil(() -> AppRun.screenText(gda).contains("满100减10，满200减30"), 5000));
        assertEquals("¥129", ((android.widget.TextView) gda.findViewById(R.id.reality_money)).getText().toString());
        ((android.view.ViewGroup) gda.findViewById(R.id.promotions_layout)).getChildAt(0).performClick();
        // The dialog has its own window, so its decor view is searched. If the text is absent,
        // withText returns null and the click throws, which fails the test.
        withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "○ 满100减10  点击领取").performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("coupons").toJSONString().contains("\"couponId\":\"C10\""), 5000));
    }

    private static View withText(View v, String text) {
        // Unlike the other files' tap helpers, this one does no visibility check and compares with
        // equals on the text's string form.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
