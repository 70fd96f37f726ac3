/*
 * Covers bargains in four steps: starting one through the share dialog, seeing it in
 * MyBargainActivity, buying it at its cut price, and keeping each tab's list when the activity is
 * recreated. Each test logs in its own phone number and checks the server user's lists that the
 * backend fills, such as bargains and orders. get() fetches the goods reply for id 20 over HTTP
 * and the app's own parser turns it into the DataGoods the share dialog needs. Helpers from other
 * job classes (ReturnsTest.login, BagTest.login, CheckoutTest.post and addAddress) set up users,
 * addresses and bargains directly on the server.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.main.MyBargainActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A bargain started from the goods detail's share dialog, then listed in My bargains, and shared from its row. */
@RunWith(RobolectricTestRunner.class)
public class BargainTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /**
     * Reads the backend's reply to a GET path as UTF-8 text, building the URL from
     * AppRun.backend()'s url. The try-with-resources closes the stream even when reading fails.
     */
    static String get(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(AppRun.backend().url() + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void bargainStartedSharedAndListed() throws Exception {
        State.User u = ReturnsTest.login("13900000021");
        // Launched first so the share dialog has a live host; it is launched again later to list
        // the new bargain.
        MyBargainActivity my = AppRun.launch(MyBargainActivity.class, AppRun.intent(MyBargainActivity.class));
        // GoodsDetailActivity's buy on a sale-type-4 goods: the bargain share dialog for the chosen spec
        DataGoods dg = ParseJsonData.parseDataGoodsItem(new JSONObject(get("api/getGoodsInfo?goods_id=20")).getJSONObject("data"));
        // Spec 2000 and count 1 are the choices the detail page would set. The server's bargain
        // row must then carry specId 2000.
        dg.cBargainSpecId = 2000;
        dg.cBargainGoodsNum = 1;
        // The test relies on the constructor showing the dialog, since ShadowDialog's latest
        // dialog is read right after.
        new ShareDialog(my, false, 0, null, dg, null, 0, null, true, ShareDialog.ShareSource.GOODS_DETAILST_DISCOUNT_BUY);
        Dialog share = ShadowDialog.getLatestDialog();
        GridView grid = share.findViewById(R.id.gridView);
        // Clicking the first share cell starts the bargain. dg.bargain turns true once the reply
        // is handled, and the server then holds exactly one bargain for this user.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(AppRun.waitUntil(() -> dg.bargain, 5000));
        assertEquals(1, u.list("bargains").size());
        assertEquals(2000, u.list("bargains").getJSONObject(0).getIntValue("specId"));

        // Relaunched so the list loads after the bargain exists. shown is an effectively final
        // copy for the lambda, because my is reassigned.
        my = AppRun.launch(MyBargainActivity.class, AppRun.intent(MyBargainActivity.class));
        MyBargainActivity shown = my;
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(shown).contains("格纹流苏围巾"), 5000));
        assertTrue(AppRun.screenText(my).contains("已砍1刀"));
        RecyclerView list = my.findViewById(R.id.bargain_list);
        // The share mark on row 0 must open a new dialog, not the first share dialog, and that
        // dialog must be showing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bargain_share_tv).performClick();
        AppRun.settle(200);
        assertNotSame(share, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 立即购买 on a bargain row after its first cut: the bag and the order take the bargain's price (¥79 less ¥3.95). */
    @Test
    public void boughtBargainIsChargedItsCutPrice() throws Exception {
        // Calling BagTest.backend sets BagTest.server, which CheckoutTest.post needs for its URL.
        BagTest.backend();
        State.User u = BagTest.login("13900000121");
        CheckoutTest.addAddress(u);
        // Creates the bargain by a direct post with the same goods, spec and count instead of
        // going through the share dialog.
        CheckoutTest.post(u, "api/bargain", "goods_id=20&spec_id=2000&num=1");
        MyBargainActivity my = AppRun.launch(MyBargainActivity.class, AppRun.intent(MyBargainActivity.class));
        RecyclerView list = my.findViewById(R.id.bargain_list);
        // Row 0's holder exists only once the list has loaded and laid out, so this wait guards
        // the click below.
        assertTrue(AppRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bargain_buy_tv).performClick();
        android.app.Activity bag = AppRun.follow(my);
        // ¥75.05 is ¥79 less the ¥3.95 first cut. 张三 is the consignee addAddress stored, so the
        // default address has loaded and the order can be committed.
        assertTrue(AppRun.screenText(bag), AppRun.waitUntil(() -> AppRun.screenText(bag).contains("实付款：¥75.05") && AppRun.screenText(bag).contains("张三"), 8000));
        bag.findViewById(R.id.tv_now_pay).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("orders").size() == 1, 8000));
        // The order records the same cut price, so the server charged the bargain price and not
        // the full goods price.
        assertEquals("75.05", u.list("orders").getJSONObject(0).getString("totalPrice"));
    }

    /** Turned (the activity recreated), each tab still asks for its own bargains: the one in progress is not listed as complete. */
    @Test
    public void recreatedTabsKeepTheirOwnBargains() throws Exception {
        BagTest.backend();
        State.User u = ReturnsTest.login("13900000221");
        CheckoutTest.post(u, "api/bargain", "goods_id=20&spec_id=2000&num=1");
        // Built with a controller instead of AppRun.launch so the same activity can be recreated,
        // as on a rotation.
        ActivityController<MyBargainActivity> c = Robolectric.buildActivity(MyBargainActivity.class, AppRun.intent(MyBargainActivity.class)).setup();
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(c.get()).contains("格纹流苏围巾"), 5000));
        c.recreate();
        MyBargainActivity my = c.get();
        // After recreate both texts must show: the goods in the in-progress tab and the empty text
        // in the complete tab. If the tabs swapped or shared one list, one of the two would be
        // missing.
        assertTrue(AppRun.screenText(my), AppRun.waitUntil(() -> AppRun.screenText(my).contains("格纹流苏围巾") && AppRun.screenText(my).contains("暂无砍价商品"), 5000));
    }
}
