/*
 * Shows that an owner cannot ask to withdraw more than a balance with cents. A shop is opened
 * through RetailShopTest, and the balance is set to 168.6 on the shop object the backend keeps.
 * The test then walks from the owner page to the withdraw screen, which must show that balance. It
 * checks that 169 is refused at once with a toast, and that 168 gets past the balance check to the
 * bound-account check.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailWithDrawActivity;
import com.app.shanjiang.retail.activity.UserRetailInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The owner of a new shop opens the owner page and the withdraw screen, whose balance has cents. */
@RunWith(RobolectricTestRunner.class)
public class RetailOwnerTest {

    /**
     * Reuses RetailShopTest's class setup, so these tests run on the same chain of backend and
     * login setup.
     */
    @BeforeClass
    public static void backend() {
        RetailShopTest.backend();
    }

    @Test
    public void ownerWithdrawsWithinABalanceWithCents() {
        RetailActivity shop = RetailShopTest.openShop("13800000133");
        // Writes into the live shop object of the new user; the screens below read 168.6 back from
        // it, so the value must be set before the owner page is opened.
        JSONObject s = AppRun.backend().state.userByPhone("13800000133").data.getJSONObject("retailShop");
        // the shop's earnings from paid orders: an operator's step (nothing is paid here)
        s.put("balance", 168.6);
        // The owner page adds this button only after its data has loaded, so the click waits for
        // it.
        assertTrue(AppRun.waitUntil(() -> shop.findViewById(R.id.btn_usr_info) != null, 5000));
        shop.findViewById(R.id.btn_usr_info).performClick();
        UserRetailInfoActivity info = (UserRetailInfoActivity) RetailShopTest.next(shop);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(info).contains("168.6"), 5000));
        info.findViewById(R.id.btn_withdraw).performClick();
        RetailWithDrawActivity withdraw = (RetailWithDrawActivity) RetailShopTest.next(info);
        // The view tree dump is the failure message, to show what the withdraw screen held if
        // 168.6 never appears.
        assertTrue(AppRun.tree(withdraw.getWindow().getDecorView()), AppRun.waitUntil(() -> AppRun.screenText(withdraw).contains("168.6"), 5000));

        ((TextView) withdraw.findViewById(R.id.et_money)).setText("169");
        withdraw.findViewById(R.id.btn_request).performClick();
        // 169 is above 168.6, so the refusal toast is already there straight after the click, with
        // no wait needed.
        assertEquals("请输入余额内金额", ShadowToast.getTextOfLatestToast());
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("168");
        withdraw.findViewById(R.id.btn_request).performClick();
        // 168 fits within 168.6, so the request gets past the balance check and fails later, on
        // the missing payout account; that reply comes back asynchronously, hence the wait.
        assertTrue(AppRun.waitUntil(() -> "请先绑定收款账户".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
