/*
 * Tests buying and renewing a membership in the member centre, where the payment step always
 * returns cancelled, and then checks the server-side records. The purchase test picks the year
 * option, submits, waits for the amount summary, presses buy and expects the cancel toast, then
 * asserts that one unpaid order exists and the member type did not change. The renewal test seeds
 * the user as an existing member so the centre shows RenewalsFragment, reads its buttons through
 * dialogView, and pays through MemberPayDialog. Both compare the server's memberOrders list and
 * user data rather than trusting the screen alone.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.user.activity.MemberCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying a membership in the member centre: the order is made, the Alipay stand-in cancels, it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @BeforeClass
    public static void backend() {
        // The backend goes into FavorTest.server, the static field that the FavorTest helpers
        // called below belong with, rather than into a field of this class.
        FavorTest.server = AppRun.backend();
    }

    @Test
    public void membershipPurchaseStaysUnpaid() throws Exception {
        State.User u = FavorTest.login("13800003001");
        Activity centre = AppRun.launch(MemberCenterActivity.class, AppRun.intent(MemberCenterActivity.class));
        // When the wait fails, the assertion message is AppRun.tree's dump of the window's view
        // hierarchy.
        assertTrue(AppRun.tree(centre.getWindow().getDecorView()),
                AppRun.waitUntil(() -> AppRun.screenText(centre).contains("年卡会员"), 5000));
        assertEquals("立即开通", ((android.widget.TextView) centre.findViewById(R.id.submit_btn)).getText().toString());

        ViewGroup types = centre.findViewById(R.id.member_type_layout);
        // The year item is looked up inside member_type_layout.
        types.findViewById(R.id.item_year_layout).performClick();
        centre.findViewById(R.id.submit_btn).performClick();
        // Submitting is expected to bring up a summary showing the amount 99 before the buy button
        // is used.
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(centre).contains("需支付 ¥99"), 5000));

        centre.findViewById(R.id.buy_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Exactly one order must exist, so a second request from the buy flow would fail here.
        assertEquals(1, u.list("memberOrders").size());
        JSONObject order = u.list("memberOrders").getJSONObject(0);
        assertEquals("0", order.getString("state"));
        assertEquals("99", order.getString("amount"));
        // memberType stays 0, so the cancelled payment did not grant membership.
        assertEquals(0, u.data.getIntValue("memberType"));
    }

    /** A member (as an earlier membership left the account) is offered renewals; renewing goes through MemberPayDialog and stays unpaid. */
    @Test
    public void renewalThroughPayDialogStaysUnpaid() throws Exception {
        State.User u = FavorTest.login("13800003002");
        // Setting memberType and a validity date on the server record is what makes the centre
        // offer renewals instead of a first purchase.
        u.data.put("memberType", 2);
        u.data.put("memberValidity", "2027-01-01");
        Activity centre = AppRun.launch(MemberCenterActivity.class, AppRun.intent(MemberCenterActivity.class));
        // Polled because RenewalsFragment may not have a view yet; dialogView returns null until
        // it does.
        assertTrue(AppRun.waitUntil(() -> dialogView(centre, R.id.btn_vip) != null, 5000));
        assertEquals("续费年卡会员 ¥99", ((android.widget.TextView) dialogView(centre, R.id.btn_vip)).getText().toString());
        assertEquals("续费季卡会员 ¥39", ((android.widget.TextView) dialogView(centre, R.id.btn_svip)).getText().toString());
        // The explanation text must include the seeded validity date.
        assertTrue(((android.widget.TextView) dialogView(centre, R.id.tv_explain)).getText().toString().contains("2027-01-01"));
        dialogView(centre, R.id.btn_vip).performClick();
        AppRun.settle(200);

        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog after tapping the renewal button must be MemberPayDialog.
        assertTrue(pay instanceof com.app.shanjiang.ui.MemberPayDialog);
        assertTrue(AppRun.screenText(centre).contains("99"));
        // A payment method is chosen with rel_zfb before the buy button is pressed.
        pay.findViewById(R.id.rel_zfb).performClick();
        pay.findViewById(R.id.buy_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Index 0 is the renewal order, since this user starts with none.
        JSONObject order = u.list("memberOrders").getJSONObject(0);
        assertEquals("1", order.getString("activityType"));
        assertEquals("0", order.getString("state"));
        // The validity date is unchanged because the payment was cancelled.
        assertEquals("2027-01-01", u.data.getString("memberValidity"));
    }

    /**
     * Only the activity's top-level support fragments are searched; returns null when no
     * RenewalsFragment has a view yet.
     */
    private static android.view.View dialogView(Activity activity, int id) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.shanjiang.ui.RenewalsFragment && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }
}
