/*
 * A Robolectric test walks a logged-in user from goods 3's detail screen, through its
 * matched-goods buy button and spec popup, to CollocationActivity, and then through the shop
 * button to GoodsShopActivity. The order of steps matters. A colour and a size must be tapped in
 * the popup before its confirm view is clicked, and each AppRun.follow reads the screen that the
 * click before it started. tapText searches the view tree depth first for the text to tap.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.goods.activity.CollocationActivity;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.activity.GoodsShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollocationShopTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    /** Taps the first shown text view with exactly this text. */
    static boolean tapText(View root, String text) {
        // A hidden view cuts off its whole subtree, so text under an invisible parent is never
        // tapped, even when the child itself is VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The match is exact, so "L" does not match "XL". contentEquals compares against the
        // CharSequence, so styled text also matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // If a matching view has no click listener, performClick returns false, and the
                // search goes on to the next sibling.
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void matchedItemsAndShop() throws Exception {
        BrandsFashionTest.login(server, "13800000015");
        GoodsDetailActivity gda = AppRun.launch(GoodsDetailActivity.class,
                AppRun.intent(GoodsDetailActivity.class).putExtra("GoodsDetailActivity_gsId", "3"));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(gda).contains("纯棉圆领T恤"), 5000));

        View matched = gda.findViewById(R.id.collocation_layout);
        // On a timeout, the dump of the matched-goods layout becomes the failure message.
        assertTrue(AppRun.tree(matched), AppRun.waitUntil(() -> matched.getVisibility() == View.VISIBLE
                && matched.findViewById(R.id.buy_btn) != null, 3000));
        matched.findViewById(R.id.buy_btn).performClick();
        AppRun.settle(300);
        // The popup is not in the activity's view tree, so its content view is reached through the
        // private PopupWindow field.
        java.lang.reflect.Field f = GoodsDetailActivity.class.getDeclaredField("mSpecPopWindow");
        f.setAccessible(true);
        View pop = ((PopupWindow) f.get(gda)).getContentView();
        // The && stops early, so the size is not tried if the colour tap fails.
        assertTrue(AppRun.tree(pop), tapText(pop, "黑色") && tapText(pop, "L"));
        pop.findViewById(R.id.textView1).performClick();
        Activity collocation = AppRun.follow(gda);
        assertTrue(String.valueOf(collocation), collocation instanceof CollocationActivity);
        String text = AppRun.screenText(collocation);
        assertTrue(text, text.contains("纯棉圆领T恤") && text.contains("高腰A字半身裙") && text.contains("148"));
        // the matched goods' saving on its marked price: 239 - 99
        assertTrue(text, text.contains("已省¥140.00"));

        // The shop button is still on the detail screen, because the collocation screen was only
        // followed and not finished.
        gda.findViewById(R.id.btn_shop_detail).performClick();
        Activity shop = AppRun.follow(gda);
        assertTrue(String.valueOf(shop), shop instanceof GoodsShopActivity);
        assertTrue(AppRun.screenText(shop), AppRun.waitUntil(() -> AppRun.screenText(shop).contains("优选旗舰店")
                && AppRun.screenText(shop).contains("棒球帽"), 5000));
    }
}
