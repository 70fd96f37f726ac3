/*
 * Covers the return and complaint screens for one logged-in user. login registers a user in the
 * backend state and stores its id and token through UserHolder, so screens make their requests as
 * that user without any login screen. unpaidOrder then places an order on that user's orders list.
 * The first test asks for a return on that order and expects it refused with nothing recorded,
 * then checks the empty returns tab, a detail for an unknown return, and a filed complaint. The
 * second marks another order paid and follows its 申请退货 button into the return form.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.AskForReturnActivity;
import com.app.shanjiang.main.FeedbackAngryActivity;
import com.app.shanjiang.main.RejectDetailActivity;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.user.common.UserHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A return asked for an unpaid order (refused by the stand-in), the returns tab, a return's detail, a complaint. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /**
     * Skips the login screen: the registered user's id and token go into a LoginResponce that
     * UserHolder.lginUser stores for the app.
     */
    static State.User login(String phone) {
        State.User u = AppRun.backend().state.register(phone, "123456");
        LoginResponce r = new LoginResponce();
        r.setUserId(u.id);
        r.setToken(u.token);
        r.setMobile(phone);
        r.setUserName(phone);
        UserHolder.lginUser(RuntimeEnvironment.getApplication(), 1, phone, r);
        return u;
    }

    /** An unpaid order of one goods line, as api/commitOrder keeps it. */
    static JSONObject unpaidOrder(State.User u) {
        // Order times are in seconds, and payDeadline is 1800 s (30 minutes) after now; the id and
        // number come from the user id, so each user's order is distinct.
        long now = System.currentTimeMillis() / 1000;
        JSONObject o = JSON.parseObject("{\"orderId\":\"" + u.id + "\",\"orderNo\":\"O" + u.id + "\",\"orderName\":\"纯棉圆领T恤\","
                + "\"orderState\":\"0\",\"orderTime\":\"" + now + "\",\"payDeadline\":" + (now + 1800) + ",\"num\":2,\"totalPrice\":\"98.00\","
                + "\"paymentId\":\"1\",\"goods\":[{\"goodsId\":\"3\",\"specId\":\"300\",\"goodsName\":\"纯棉圆领T恤\",\"num\":2,\"price\":\"49.00\"}]}");
        // Appending to the user's orders list is what lets the backend find this order by its
        // orderNo.
        u.list("orders").add(o);
        return o;
    }

    @Test
    public void returnOfUnpaidOrderIsRefused() throws Exception {
        State.User u = login("13900000019");
        JSONObject o = unpaidOrder(u);
        // The extras mirror the order's only goods line: goods 3, spec 300, 49.00 each, 2 pieces,
        // so 98.00 in total.
        Intent it = AppRun.intent(AskForReturnActivity.class).putExtra("goodsId", "3").putExtra("specId", "300")
                .putExtra("returnPrice", "49.00").putExtra("returnTotalPrice", "98.00").putExtra("returnNum", "2")
                .putExtra("orderNo", o.getString("orderNo"));
        AskForReturnActivity ask = AppRun.launch(AskForReturnActivity.class, it);
        Spinner spinner = ask.findViewById(R.id.spinner);
        // The reason list fills asynchronously; more than one entry is needed so that position 1
        // exists to be picked.
        assertTrue(AppRun.waitUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1, 5000));
        spinner.setSelection(1);
        AppRun.settle(200);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(ShowOrderTest.photo());
        // Calling onActivityResult directly acts as if the photo picker had returned one photo in
        // photo_bundle.
        ask.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photo_bundle", photos));
        ((EditText) ask.findViewById(R.id.return_introduce_et)).setText("坏了，要退");
        ask.findViewById(R.id.commit_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> "订单未支付，不能申请退换货".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The refusal must leave the user's returns list empty.
        assertTrue(u.list("returns").isEmpty());

        // The REJECT query type opens the returns tab, which has nothing to list for this user.
        OrderActivity orders = AppRun.launch(OrderActivity.class, AppRun.intent(OrderActivity.class).putExtra("queryType", OrderQueryType.REJECT));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(orders).contains("暂无退货记录"), 5000));

        // R1 is a return number this user never made, so the detail screen reports that the return
        // does not exist.
        RejectDetailActivity detail = AppRun.launch(RejectDetailActivity.class,
                AppRun.intent(RejectDetailActivity.class).putExtra("RejectDetailActivity_returnNo", "R1").putExtra("fromPage", "AskForReturnPage"));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(detail).contains("退货单不存在"), 5000));

        FeedbackAngryActivity angry = AppRun.launch(FeedbackAngryActivity.class,
                AppRun.intent(FeedbackAngryActivity.class).putExtra("orderNo", o.getString("orderNo")));
        GridView types = angry.findViewById(R.id.angry_type_layout);
        types.performItemClick(types.getChildAt(0), 0, 0);
        ((EditText) angry.findViewById(R.id.edt_text)).setText("发货太慢");
        angry.findViewById(R.id.button_submit).performClick();
        assertTrue(AppRun.waitUntil(() -> "您的投诉已受理".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The complaint is stored on the order object itself, under complaints, with the typed
        // text as its content.
        assertEquals("发货太慢", o.getJSONArray("complaints").getJSONObject(0).getString("content"));
    }

    /** A paid order (the operator's step) offers 申请退货 on its detail; the return form gets the line's price and number. */
    @Test
    public void paidOrderDetailOffersReturn() throws Exception {
        // Switches to BagTest's backend setup and login for this test, so the order comes from
        // OrdersTest.unpaidOrder.
        BagTest.backend();
        State.User u = BagTest.login("13900000119");
        String orderNo = OrdersTest.unpaidOrder(u);
        // Setting orderState to "1" on the first order marks it paid directly, with no payment
        // flow.
        u.list("orders").getJSONObject(0).put("orderState", "1");
        UserOrderDetailActivity detail = AppRun.launch(UserOrderDetailActivity.class, AppRun.intent(UserOrderDetailActivity.class)
                .putExtra("order_no", orderNo).putExtra("goods_name", ""));
        // The detail screen's text is the failure message, and the wait covers the button being
        // added and then shown.
        assertTrue(AppRun.screenText(detail), AppRun.waitUntil(() -> detail.findViewById(R.id.tv_return) != null && detail.findViewById(R.id.tv_return).isShown(), 8000));
        assertEquals("申请退货", ((TextView) detail.findViewById(R.id.tv_return)).getText().toString());
        detail.findViewById(R.id.tv_return).performClick();
        Activity ask = AppRun.follow(detail);
        assertTrue(String.valueOf(ask), ask instanceof AskForReturnActivity);
        // Spec 100, 1 piece and 129 come from the goods line of OrdersTest's order and are passed
        // on to the return form.
        assertEquals("100", ask.getIntent().getStringExtra("specId"));
        assertEquals("1", ask.getIntent().getStringExtra("returnNum"));
        assertEquals("129", ask.getIntent().getStringExtra("returnTotalPrice"));
    }
}
