/*
 * Drives the goods detail's buy flow under Robolectric against the backend that AppRun.backend()
 * starts, then checks three things: the bag page (OrderNewActivity), the local CbdCart rows and
 * the server user's cart list. buyNow is the shared path: it opens goods 1, picks a spec and
 * follows the activity the detail page starts. Tests log in first, so the cart rows are stored
 * under that user's id. The server handle lives in a static field that other job classes read, so
 * backend() must have run before login, buyNow or any of those readers. Each test uses its own
 * phone number, so users and their carts do not mix.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.dao.CbdCart;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Buy now from the goods detail puts the picked spec in the bag (CbdCart) and the bag page shows it. */
@RunWith(RobolectricTestRunner.class)
public class BagTest {
    /**
     * Set by backend(); CheckoutTest.post builds its request URLs from it, so it stays null until
     * this class's backend() has been called.
     */
    static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    /** Registers a user with the stand-in and stores the log-in the way the app does after a log-in reply. */
    static State.User login(String phone) {
        // Delegates to ReturnsTest.login, so this class and its callers register and store users
        // the same way ReturnsTest does.
        return ReturnsTest.login(phone);
    }

    /** Opens goods 1, taps buy, picks the first colour and size in the spec popup and confirms: returns the bag page. */
    static Activity buyNow() {
        // The goods id travels in the extra GoodsDetailActivity reads. Waiting for the goods name
        // shows the detail reply has loaded before buy is tapped.
        GoodsDetailActivity gda = AppRun.launch(GoodsDetailActivity.class,
                AppRun.intent(GoodsDetailActivity.class).putExtra("GoodsDetailActivity_gsId", "1"));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(gda).contains("碎花雪纺连衣裙"), 8000));
        gda.findViewById(R.id.buy_layout).performClick();
        AppRun.settle(200);
        // The settle gives the buy tap time to build gda.oiv; without it the popup lookups below
        // could run too early.
        assertNotNull("spec popup", gda.oiv);
        // Children 1 and 3 of the popup view are the rows whose first chip gets tapped, which
        // picks the first colour and the first size. The indexes follow the popup's layout, so a
        // layout change moves the picks.
        ViewGroup chips = (ViewGroup) gda.oiv.view;
        ((ViewGroup) chips.getChildAt(1)).getChildAt(0).performClick();
        ((ViewGroup) chips.getChildAt(3)).getChildAt(0).performClick();
        // textView1 in the popup's root confirms the picks. AppRun.follow then launches the
        // activity the detail page asked for.
        chips.getRootView().findViewById(R.id.textView1).performClick();
        Activity bag = AppRun.follow(gda);
        assertNotNull("bag page opened", bag);
        return bag;
    }

    @Test
    public void buyNowFillsTheBag() {
        State.User u = login("13800001601");
        Activity bag = buyNow();
        assertTrue(bag instanceof OrderNewActivity);
        assertTrue(AppRun.screenText(bag), AppRun.waitUntil(() -> AppRun.screenText(bag).contains("碎花雪纺连衣裙"), 8000));
        // findByCarts(u.id) reads only this user's rows, so exactly one row with goods id "1"
        // means buy now stored the goods once.
        List<CbdCart> rows = MainApp.getDaoSession(bag).getCbdCartDao().findByCarts(u.id);
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).getGoodsId());
        // The picked colour's text must reach the bag page, not only the goods name.
        assertTrue(AppRun.screenText(bag), AppRun.screenText(bag).contains("米白"));
    }

    /** A bag row's delete asks first; confirming takes the goods out of the bag. */
    @Test
    public void deletingARowAsksFirst() {
        State.User u = login("13800001604");
        Activity bag = buyNow();
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(bag).contains("碎花雪纺连衣裙"), 8000));
        // After one buy now there is a single row, so the first btn_del found is that row's. The
        // tap must open a confirm dialog rather than delete at once.
        bag.findViewById(R.id.btn_del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该商品吗？", ((TextView) ask.findViewById(R.id.txt_content)).getText().toString());
        ask.findViewById(R.id.btn_sure).performClick();
        // The local row is gone right after the confirm tap, and with the bag now empty the page
        // must finish within three seconds.
        assertTrue(MainApp.getDaoSession(bag).getCbdCartDao().findByCarts(u.id).isEmpty());
        assertTrue(AppRun.waitUntil(bag::isFinishing, 3000));
    }

    @Test
    public void plusOnARowStoresTheCountAndRepricesTheBag() {
        State.User u = login("13800001602");
        Activity bag = buyNow();
        // The count text must show 1 before the plus tap, so the change is measured from a known
        // start.
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(bag).contains("共1件"), 8000));
        // button2 is the row's plus. It must move the count from 1 to 2 in the screen text, the
        // local CbdCart row and the server's cart list.
        bag.findViewById(R.id.button2).performClick();
        assertTrue(AppRun.screenText(bag), AppRun.waitUntil(() -> AppRun.screenText(bag).contains("共2件"), 8000));
        assertEquals(Integer.valueOf(2), MainApp.getDaoSession(bag).getCbdCartDao().findByCarts(u.id).get(0).getNum());
        assertEquals(2, u.list("cart").getJSONObject(0).getIntValue("num"));
    }

    @Test
    public void emptyBagSuggestsGoods() {
        // No buy here, so this user's bag is empty. The fromPage extra opens the bag as if from
        // the cart icon.
        login("13800001603");
        Activity bag = AppRun.launch(OrderNewActivity.class, AppRun.intent(OrderNewActivity.class).putExtra("fromPage", "购物车图标"));
        // The wait passes once any goods name seeded in the server's state appears inside
        // cart_empty_layout, the suggestions an empty bag shows. If it never does, the screen text
        // is the failure message.
        assertTrue(AppRun.screenText(bag), AppRun.waitUntil(() -> {
            String text = AppRun.tree(bag.findViewById(R.id.cart_empty_layout));
            for (Object g : server.state.seedList("goods")) {
                if (text.contains(((com.alibaba.fastjson.JSONObject) g).getString("goodsName"))) {
                    return true;
                }
            }
            return false;
        }, 8000));
    }
}
