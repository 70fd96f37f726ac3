/*
 * Tests the order pages for a user whose unpaid orders are made through the backend's commitOrder
 * API, then checks cancelling, the detail page and web payment. unpaidOrder adds an address and
 * posts an order; openWaitPay launches the order page on its to-pay tab and waits until the order
 * row with its cancel button is shown. waitPayPage finds that tab's fragment by its orderQueryType
 * argument, and find looks up only views that are currently shown. The server's order list is the
 * source of truth for each outcome, so assertions read u.list("orders") after the UI acts.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.PayWebViewActivity;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The to-pay tab lists the user's unpaid order; cancelling it (after the confirm dialog) closes it on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @BeforeClass
    public static void backend() {
        // Reuses BagTest's setup, so the BagTest.login calls below run against the same backend.
        BagTest.backend();
    }

    /** The page of the to-pay tab (the tab the intent picked). */
    static View waitPayPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The argument is compared by identity, which works because enum constants are
            // singletons.
            if (f.getArguments() != null && f.getArguments().get("orderQueryType") == OrderQueryType.WAITPAY) {
                return f.getView();
            }
        }
        // Throws an assertion error instead of returning null, so a missing tab fails with a clear
        // message.
        throw new AssertionError("no to-pay page");
    }

    static View find(View v, int id) {
        // isShown requires the view and all its ancestors to be visible, so buttons on hidden rows
        // or tabs are skipped; the first match in depth-first order wins.
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** A new unpaid order of goods 1 for the user, made on the stand-in: its order number. */
    static String unpaidOrder(State.User u) throws Exception {
        return unpaidOrder(u, 1);
    }

    static String unpaidOrder(State.User u, int payment) throws Exception {
        // An address is added on every call, and index 0 of the address list is used, which is the
        // new one for a fresh user.
        CheckoutTest.addAddress(u);
        String address = u.list("addresses").getJSONObject(0).getString("addressId");
        // The order is committed with quantity 1 of goods 1, spec 100, paid with the given payment
        // id.
        CheckoutTest.post(u, "api/commitOrder", "address_id=" + address + "&goods_id=1,&spec_id=100,&num=1,&payment_id=" + payment);
        // Index 0 is read, which is the new order for a user whose order list was empty.
        return u.list("orders").getJSONObject(0).getString("orderNo");
    }

    /** The order page on its to-pay tab, as the Me tab opens it, once the order row shows. */
    static Activity openWaitPay() {
        // The extras mimic the Me tab's launch: the to-pay query type and its page label.
        Activity orders = AppRun.launch(OrderActivity.class, AppRun.intent(OrderActivity.class)
                .putExtra("queryType", OrderQueryType.WAITPAY).putExtra("fromPage", "我的"));
        View page = waitPayPage((FragmentActivity) orders);
        // Waits up to 8000 ms until the goods name shows and a visible cancel button exists; the
        // failure message is the screen text.
        assertTrue(AppRun.screenText(orders), AppRun.waitUntil(() -> AppRun.screenText(orders).contains("碎花雪纺连衣裙")
                && find(page, R.id.cancel_order_btn) != null, 8000));
        return orders;
    }

    @Test
    public void cancelUnpaidOrder() throws Exception {
        State.User u = BagTest.login("13800001801");
        String orderNo = unpaidOrder(u);

        Activity orders = openWaitPay();
        View page = waitPayPage((FragmentActivity) orders);
        assertEquals("取消订单", ((TextView) find(page, R.id.cancel_order_btn)).getText().toString());
        assertEquals("去付款", ((TextView) find(page, R.id.pay_btn)).getText().toString());
        find(page, R.id.cancel_order_btn).performClick();
        // Cancelling asks for confirmation; btn_sure in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The server must move the order to state "21" within 8000 ms, and the order number must
        // be unchanged.
        assertTrue(AppRun.waitUntil(() -> "21".equals(u.list("orders").getJSONObject(0).getString("orderState")), 8000));
        assertEquals(orderNo, u.list("orders").getJSONObject(0).getString("orderNo"));
        // Once refreshed, the cancelled order no longer shows a cancel button on the to-pay page.
        assertTrue(AppRun.waitUntil(() -> find(page, R.id.cancel_order_btn) == null, 5000));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailShowsTheOrder() throws Exception {
        State.User u = BagTest.login("13800001802");
        String orderNo = unpaidOrder(u);
        // The detail page gets the order number, an empty goods name and a pay amount of "129" as
        // extras.
        Activity detail = AppRun.launch(UserOrderDetailActivity.class, AppRun.intent(UserOrderDetailActivity.class)
                .putExtra("order_no", orderNo).putExtra("goods_name", "").putExtra("payamount", "129"));
        // The detail must show the order number, the goods name and the consignee name from the
        // address added by unpaidOrder.
        assertTrue(AppRun.screenText(detail), AppRun.waitUntil(() -> AppRun.screenText(detail).contains(orderNo)
                && AppRun.screenText(detail).contains("碎花雪纺连衣裙") && AppRun.screenText(detail).contains("张三"), 8000));
    }

    @Test
    public void payByWebOpensThePayPageAndTheOrderStaysUnpaid() throws Exception {
        State.User u = BagTest.login("13800001803");
        // Payment id 2 is the one for which the pay button leads to PayWebViewActivity.
        String orderNo = unpaidOrder(u, 2);
        Activity orders = openWaitPay();
        find(waitPayPage((FragmentActivity) orders), R.id.pay_btn).performClick();
        Activity web = AppRun.follow(orders);
        assertTrue(String.valueOf(web), web instanceof PayWebViewActivity);
        // The pay page's url extra must carry the order number.
        assertTrue(web.getIntent().getStringExtra("url").contains(orderNo));
        AppRun.settle(1000);
        // After one second on the pay page the server still holds the order in state "0", as
        // nothing was paid.
        assertEquals("0", u.list("orders").getJSONObject(0).getString("orderState"));
    }
}
