/*
 * Commits orders from the bag page reached by BagTest.buyNow and checks what the server records:
 * order count, state, total, payment id and coupon use. post sends a form, with the user's id and
 * token appended, straight to the backend. addAddress uses it to give each user a default address
 * before the bag opens, so the bag can show the consignee and commit. Several tests wait for both
 * the new order and the 支付取消 toast before reading the order, so the payment reply has come back
 * first.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PayWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The bag page commits the order with the default address and Alipay; the pay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @BeforeClass
    public static void backend() {
        // Shares BagTest's backend, which also sets BagTest.server for post.
        BagTest.backend();
    }

    /** Posts a form to the stand-in as the logged-in user (the token travels as the app sends it). */
    static String post(State.User u, String path, String form) throws Exception {
        // A POST with the form as its body and user_id and token appended, so callers pass the
        // form without a leading &. The reply body comes back as UTF-8 text, and an error status
        // makes getInputStream throw, failing the test.
        HttpURLConnection c = (HttpURLConnection) new URL(BagTest.server.url() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write((form + "&user_id=" + u.id + "&token=" + u.token).getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void addAddress(State.User u) throws Exception {
        // The Chinese values are URL-encoded as UTF-8. default=1 makes this the address the bag
        // picks up.
        post(u, "api/addAddress", "consignee=" + URLEncoder.encode("张三", "UTF-8") + "&address=" + URLEncoder.encode("建国路1号", "UTF-8")
                + "&mobile=13800001700&province=110000&city=110100&district=110105&default=1");
    }

    @Test
    public void commitOrderStaysUnpaid() throws Exception {
        State.User u = BagTest.login("13800001701");
        addAddress(u);
        Activity bag = BagTest.buyNow();
        // The consignee name shows once the default address has loaded, which the commit needs.
        assertTrue(AppRun.screenText(bag), AppRun.waitUntil(() -> AppRun.screenText(bag).contains("张三"), 8000));
        // ¥129 is the total for the one piece bought, the same total the order then records.
        assertTrue(AppRun.screenText(bag).contains("实付款：¥129"));
        bag.findViewById(R.id.tv_now_pay).performClick();
        // The wait ends only when the order exists and the latest toast is the cancelled-pay text.
        // orderState "0" then shows the order stayed unpaid.
        assertTrue(AppRun.waitUntil(() -> u.list("orders").size() == 1 && "支付取消".equals(ShadowToast.getTextOfLatestToast()), 8000));
        JSONObject order = u.list("orders").getJSONObject(0);
        assertEquals("0", order.getString("orderState"));
        assertEquals("129", order.getString("totalPrice"));
        // The app's own order list stays empty after the cancelled payment.
        assertTrue(MainApp.getAppInstance().getOrderList().isEmpty());
    }

    @Test
    public void weChatMissingLeavesSubmitForAnotherPayWay() throws Exception {
        State.User u = BagTest.login("13800001702");
        addAddress(u);
        Activity bag = BagTest.buyNow();
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(bag).contains("张三"), 8000));
        ViewGroup payments = bag.findViewById(R.id.payment_layout);
        View submit = bag.findViewById(R.id.tv_now_pay);
        // Child 1 of the payment layout is the WeChat way. Without WeChat the submit must create
        // no order and leave submit clickable, so another way can still be chosen.
        payments.getChildAt(1).performClick();
        submit.performClick();
        AppRun.settle(300);
        assertTrue(u.list("orders").isEmpty());
        assertTrue("submit stays usable", submit.isClickable());
        // Child 0 then commits the order.
        payments.getChildAt(0).performClick();
        submit.performClick();
        // the pay stand-in's answer ends the payment before the next test's process starts
        assertTrue(AppRun.waitUntil(() -> u.list("orders").size() == 1 && "支付取消".equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    /** A coupon the user received: the bag offers it, its picker page hands its code back, the cart and the order take it off. */
    @Test
    public void couponPickedInTheBagLowersTheOrder() throws Exception {
        State.User u = BagTest.login("13800001703");
        addAddress(u);
        // Receiving coupon C10 on the server is what makes the bag show one usable coupon.
        post(u, "api/receiveCoupon", "coupon_id=C10");
        Activity bag = BagTest.buyNow();
        assertTrue(AppRun.screenText(bag), AppRun.waitUntil(() -> AppRun.screenText(bag).contains("1张可用"), 8000));
        ((ViewGroup) bag.findViewById(R.id.layout_promotion2)).getChildAt(0).performClick();
        Intent pick = shadowOf(bag).peekNextStartedActivityForResult().intent;
        Activity picker = AppRun.follow(bag);
        android.webkit.WebView web = WebPageTest.web(picker.getWindow().getDecorView());
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"(youpin://coupon[^\"]*)\"").matcher(page);
        assertTrue(page, link.find());
        // Passing that link to the page's WebViewClient makes the picker set its result intent,
        // which is then handed back to the bag as RESULT_OK.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        shadowOf(bag).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // ¥119 is ¥10 off the ¥129 total. The coupon row must then carry this order's number,
        // showing the coupon was used on it.
        assertTrue(AppRun.screenText(bag), AppRun.waitUntil(() -> AppRun.screenText(bag).contains("实付款：¥119"), 8000));
        bag.findViewById(R.id.tv_now_pay).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("orders").size() == 1 && "支付取消".equals(ShadowToast.getTextOfLatestToast()), 8000));
        JSONObject order = u.list("orders").getJSONObject(0);
        assertEquals("119", order.getString("totalPrice"));
        assertEquals(order.getString("orderNo"), u.list("coupons").getJSONObject(0).getString("orderNo"));
    }

    @Test
    public void webPayOpensThePayPageAndTheOrderStaysUnpaid() throws Exception {
        State.User u = BagTest.login("13800001704");
        addAddress(u);
        Activity bag = BagTest.buyNow();
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(bag).contains("张三"), 8000));
        assertTrue(AppRun.screenText(bag), AppRun.screenText(bag).contains("网银支付"));
        ((ViewGroup) bag.findViewById(R.id.payment_layout)).getChildAt(2).performClick();
        bag.findViewById(R.id.tv_now_pay).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("orders").size() == 1, 8000));
        // Gives the pay page time to start after the order reply, before follow looks for it.
        AppRun.settle(300);
        Activity web = AppRun.follow(bag);
        assertTrue(String.valueOf(web), web instanceof PayWebViewActivity);
        JSONObject order = u.list("orders").getJSONObject(0);
        assertEquals("2", order.getString("paymentId"));
        assertEquals("0", order.getString("orderState"));
    }
}
