package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.retail.activity.RetailCreateActivity;
import com.app.shanjiang.user.common.MemberTypeEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only SVIP members may open a shop, and membership stays unpaid: a plain member is sent to buy SVIP. */
@RunWith(RobolectricTestRunner.class)
public class J32RetailShopTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    @Test
    public void plainMemberIsOfferedSvipInsteadOfAShop() {
        State.User u = J13BrandsFashionTest.login(server, "13800000032");
        RetailCreateActivity create = AppRun.launch(RetailCreateActivity.class, AppRun.intent(RetailCreateActivity.class)
                .putExtra("memberType", MemberTypeEnum.NON.getValue()));
        assertEquals(View.GONE, create.findViewById(R.id.btn_create).getVisibility());
        View svip = create.findViewById(R.id.btn_svip);
        assertEquals(View.VISIBLE, svip.getVisibility());
        assertTrue(AppRun.screenText(create).contains("开通SVIP"));

        svip.performClick();
        Activity member = AppRun.follow(create);
        assertTrue(String.valueOf(member), member instanceof MemberCenterActivity);
        assertTrue(create.isFinishing());
        assertNull(u.data.get("retailShop"));
    }
}
