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

/** J30: buying a membership in the member centre: the order is made, the Alipay stand-in cancels, it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class J30MemberTest {

    @BeforeClass
    public static void backend() {
        J26FavorTest.server = AppRun.backend();
    }

    @Test
    public void membershipPurchaseStaysUnpaid() throws Exception {
        State.User u = J26FavorTest.login("13800003001");
        Activity centre = AppRun.launch(MemberCenterActivity.class, AppRun.intent(MemberCenterActivity.class));
        assertTrue(AppRun.tree(centre.getWindow().getDecorView()),
                AppRun.waitUntil(() -> AppRun.screenText(centre).contains("年卡会员"), 5000));

        ViewGroup types = centre.findViewById(R.id.member_type_layout);
        types.findViewById(R.id.item_year_layout).performClick();
        centre.findViewById(R.id.submit_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(centre).contains("需支付 ¥99"), 5000));

        centre.findViewById(R.id.buy_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, u.list("memberOrders").size());
        JSONObject order = u.list("memberOrders").getJSONObject(0);
        assertEquals("0", order.getString("state"));
        assertEquals("99", order.getString("amount"));
        assertEquals(0, u.data.getIntValue("memberType"));
    }
}
