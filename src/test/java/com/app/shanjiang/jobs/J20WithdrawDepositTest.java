package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: the pay result and cash-back screen for an unpaid order, as Payment (pay result) and the order list (detail) open it. */
@RunWith(RobolectricTestRunner.class)
public class J20WithdrawDepositTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void unpaidOrderGetsNoCashBack() {
        State.User u = J19ReturnsTest.login("13900000020");
        JSONObject o = J19ReturnsTest.unpaidOrder(u);
        WithdrawDepositActivity result = AppRun.launch(WithdrawDepositActivity.class, AppRun.intent(WithdrawDepositActivity.class)
                .putExtra("withdraw_deposit", true).putExtra("pay_no", o.getString("orderNo")));
        AppRun.settle(1500);
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            assertTrue("no pay-success dialog for an unpaid order", !(f instanceof DialogFragment));
        }
        assertEquals("", ((TextView) result.findViewById(R.id.withdraw_deposit_money_tv)).getText().toString());
        WithdrawDepositActivity detail = AppRun.launch(WithdrawDepositActivity.class, AppRun.intent(WithdrawDepositActivity.class)
                .putExtra("withdraw_deposit", false).putExtra("pay_no", o.getString("orderNo")));
        AppRun.settle(1500);
        assertEquals("", ((TextView) detail.findViewById(R.id.withdraw_deposit_detail_money)).getText().toString());
        assertTrue(AppRun.screenText(detail).contains("提现"));
    }
}
