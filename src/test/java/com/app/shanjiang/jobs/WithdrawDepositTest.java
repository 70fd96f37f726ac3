/*
 * Launches WithdrawDepositActivity directly with "withdraw_deposit" true for the pay-result screen
 * or false for the detail screen, and "pay_no" holding an order number, then checks its money
 * labels and dialogs. Users and orders come from helpers of other test classes, and the second
 * test makes an order paid by setting orderState in the backend's user record. dialogView finds
 * views inside the activity's DialogFragments, whose views sit in their own dialog windows rather
 * than the activity's tree. The first test also checks that a failing pull to refresh stops its
 * spinner.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay result and cash-back screen for an unpaid and a paid order, as Payment (pay result) and the order list (detail) open it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void unpaidOrderGetsNoCashBack() throws Exception {
        State.User u = ReturnsTest.login("13900000020");
        JSONObject o = ReturnsTest.unpaidOrder(u);
        WithdrawDepositActivity result = AppRun.launch(WithdrawDepositActivity.class, AppRun.intent(WithdrawDepositActivity.class)
                .putExtra("withdraw_deposit", true).putExtra("pay_no", o.getString("orderNo")));
        // A fixed wait, because the assertions below check for absence and there is nothing to
        // poll for.
        AppRun.settle(1500);
        // Any DialogFragment here would be a pay-success dialog for an order that was never paid.
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            assertTrue("no pay-success dialog for an unpaid order", !(f instanceof DialogFragment));
        }
        // For an unpaid order the amount label stays empty on both screens.
        assertEquals("", ((TextView) result.findViewById(R.id.withdraw_deposit_money_tv)).getText().toString());
        WithdrawDepositActivity detail = AppRun.launch(WithdrawDepositActivity.class, AppRun.intent(WithdrawDepositActivity.class)
                .putExtra("withdraw_deposit", false).putExtra("pay_no", o.getString("orderNo")));
        AppRun.settle(1500);
        assertEquals("", ((TextView) detail.findViewById(R.id.withdraw_deposit_detail_money)).getText().toString());
        assertTrue(AppRun.screenText(detail).contains("提现"));
        // a pull to refresh whose request fails stops its spinner
        AppRun.whileDown("api/getWithdrawDepositDetail", () -> {
            ((BGARefreshLayout) detail.findViewById(R.id.refresh_withdraw_deposit)).beginRefreshing();
            // Right after beginRefreshing the spinner must be animating, then lose its animation
            // within 5000 ms while the detail endpoint is down.
            View spinner = detail.findViewById(R.id.iv_loading_circle);
            assertNotNull(spinner.getAnimation());
            assertTrue(AppRun.waitUntil(() -> spinner.getAnimation() == null, 5000));
        });
    }

    /** A paid order (the operator's step): its row offers the cash back, the detail shows it, and it is taken once from the pay result. */
    @Test
    public void paidOrderCashBackShownAndTakenOnce() throws Exception {
        BagTest.backend();
        State.User u = BagTest.login("13900000120");
        String orderNo = OrdersTest.unpaidOrder(u);
        // orderState "1" is written straight into the first order of the user's backend list, so
        // the order counts as paid without going through payment.
        u.list("orders").getJSONObject(0).put("orderState", "1");
        Activity orders = AppRun.launch(OrderActivity.class, AppRun.intent(OrderActivity.class).putExtra("queryType", OrderQueryType.WAITSEND));
        // Up to 8000 ms for the row's cash-back label, with the screen text as the failure
        // message.
        assertTrue(AppRun.screenText(orders), AppRun.waitUntil(() -> AppRun.screenText(orders).contains("返现¥12.9，去提现"), 8000));
        OrdersTest.find(orders.getWindow().getDecorView(), R.id.help_layout).performClick();
        Activity detail = AppRun.follow(orders);
        assertTrue(String.valueOf(detail), detail instanceof WithdrawDepositActivity);
        assertTrue(AppRun.waitUntil(() -> ((TextView) detail.findViewById(R.id.withdraw_deposit_detail_money)).getText().toString().equals("提现金额¥12.9"), 5000));

        WithdrawDepositActivity result = AppRun.launch(WithdrawDepositActivity.class, AppRun.intent(WithdrawDepositActivity.class)
                .putExtra("withdraw_deposit", true).putExtra("pay_no", orderNo));
        // The pay-success dialog is a DialogFragment, so its button is found through dialogView,
        // not findViewById.
        assertTrue(AppRun.waitUntil(() -> dialogView(result, R.id.pay_success_mine_account_btn) != null, 5000));
        dialogView(result, R.id.pay_success_mine_account_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> ((TextView) result.findViewById(R.id.withdraw_deposit_money_tv)).getText().toString().equals("当前可提现¥12.9"), 5000));
        // A second request for the same order's cash back must be refused with "本单返现已领取", which
        // shows the amount was taken once.
        assertEquals("本单返现已领取", JSON.parseObject(CheckoutTest.post(u, "api/createWithdrawDeposit", "order_no=" + orderNo)).getString("message"));
    }

    /**
     * Returns the view with this id from the first DialogFragment whose view exists and contains
     * it, or null; the null checks skip dialog fragments whose view is not created yet.
     */
    private static android.view.View dialogView(WithdrawDepositActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }
}
