package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailCreateActivity;
import com.app.shanjiang.retail.activity.RetailSelectProductActivity;
import com.app.shanjiang.retail.activity.UserRetailActionActivity;
import com.app.shanjiang.retail.activity.UserRetailShareActivity;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.common.MemberTypeEnum;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Only SVIP members may open a shop, and membership stays unpaid: a plain member is sent to buy SVIP. An SVIP
 * member opens one from the Me tab, fills it, picks its products and shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailShopTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        LoginTest.backend();
        server = AppRun.backend();
    }

    @Test
    public void plainMemberIsOfferedSvipInsteadOfAShop() {
        State.User u = BrandsFashionTest.login(server, "13800000032");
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

    /** The retail dialog in front (a DialogFragment) and a tap on its button. */
    static void tapDialog(FragmentActivity activity, int button) {
        assertTrue(AppRun.waitUntil(() -> dialog(activity) != null, 5000));
        dialog(activity).getDialog().findViewById(button).performClick();
        AppRun.settle(200);
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    static Activity next(Activity from) {
        assertTrue(AppRun.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000));
        return AppRun.follow(from);
    }

    /**
     * A member logged in on the phone-login screen opens a shop from the Me tab (我要开店), invited by another
     * member's shop. SVIP is set in the stand-in: membership cannot be paid for here.
     */
    static RetailActivity openShop(String phone) {
        LoginTest.smsLogin(LoginTest.openLogin(), phone);
        State.User u = server.state.userByPhone(phone);
        u.data.put("memberType", 3);
        State.User inviter = server.state.register("1" + phone.substring(1, 10) + "9", "123456");
        inviter.data.put("retailShop", JSON.parseObject("{\"shopId\":\"" + server.state.nextId() + "\",\"shopSn\":\"S" + inviter.id + "\",\"products\":[]}"));
        HomeActivity home = BrandsFashionTest.home();
        home.findViewById(R.id.layout_me).performClick();
        // the Me tab knows the member type once it shows the SVIP member code
        assertTrue(AppRun.waitUntil(() -> home.findViewById(R.id.retailcreate) != null && AppRun.screenText(home).contains("会员码"), 5000));
        home.findViewById(R.id.retailcreate).performClick();
        RetailCreateActivity create = (RetailCreateActivity) AppRun.follow(home);
        assertTrue(AppRun.waitUntil(() -> create.findViewById(R.id.et_code).getVisibility() == View.VISIBLE, 5000));
        ((CheckBox) create.findViewById(R.id.cb_btn)).setChecked(true);
        create.findViewById(R.id.btn_create).performClick();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.et_code)).setText("S" + inviter.id);
        create.findViewById(R.id.btn_create).performClick();
        return (RetailActivity) next(create);
    }

    /**
     * 一键加入 fills the new shop and says so; the picker lists the products (a tap unticks one, which leaves
     * the shop); the batch screen starts with nothing ticked; the shop's share image shows its code.
     */
    @Test
    public void svipMemberOpensAShopFillsItAndSharesIt() {
        RetailActivity shop = openShop("13800000132");
        JSONObject s = server.state.userByPhone("13800000132").data.getJSONObject("retailShop");
        // the stand-in answers at once, a network does not: the reply comes after the tapped dialog has closed
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> Schedulers.from(r -> new Handler(Looper.getMainLooper()).postDelayed(r, 100)));
        try {
            // the body is set to 14sp and keeps a visible colour
            assertTrue(AppRun.waitUntil(() -> dialog(shop) != null, 5000));
            TextView body = dialog(shop).getDialog().findViewById(R.id.common_pop_dialog_content);
            assertEquals(14 * body.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01f);
            assertEquals(0xff, body.getCurrentTextColor() >>> 24);
            tapDialog(shop, R.id.common_pop_dialog_sure_btn);
            assertTrue(AppRun.waitUntil(() -> dialog(shop) != null && ((TextView) dialog(shop).getDialog().findViewById(R.id.common_pop_dialog_content))
                    .getText().toString().startsWith("商品加入成功"), 5000));
        } finally {
            RxAndroidPlugins.reset();
        }
        int products = s.getJSONArray("products").size();
        assertTrue(products > 1);
        tapDialog(shop, R.id.common_pop_dialog_sure_btn);

        assertTrue(AppRun.waitUntil(() -> shop.findViewById(R.id.btn_select_product) != null, 5000));
        shop.findViewById(R.id.btn_select_product).performClick();
        RetailSelectProductActivity picker = (RetailSelectProductActivity) next(shop);
        RecyclerView grid = picker.findViewById(R.id.order_recyler);
        assertTrue(AppRun.waitUntil(() -> grid.getChildCount() > 0, 5000));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.tv_product_select).getVisibility());
        grid.getChildAt(0).performClick();
        AppRun.settle(200);
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.tv_product_select).getVisibility());
        picker.findViewById(R.id.btn_add_product).performClick();
        assertTrue(AppRun.waitUntil(() -> s.getJSONArray("products").size() == products - 1, 5000));

        shop.findViewById(R.id.btn_remove).performClick();
        UserRetailActionActivity batch = (UserRetailActionActivity) next(shop);
        RecyclerView ticks = batch.findViewById(R.id.recycler);
        assertTrue(AppRun.waitUntil(() -> ticks.getChildCount() > 0, 5000));
        assertFalse(AppRun.screenText(batch).contains("✓"));

        shop.findViewById(R.id.btn_share_shop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_create_image).performClick();
        UserRetailShareActivity share = (UserRetailShareActivity) next(shop);
        ImageView code = share.findViewById(R.id.iv_code);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    /** Without shop info (its request failed) the edit-name button does nothing. */
    @Test
    public void editingTheShopNameWithoutShopInfoDoesNothing() throws Exception {
        AppRun.whileDown("api/getRetailShopInfo", () -> {
            RetailActivity shop = openShop("13800000232");
            AppRun.settle(500);
            shop.getBinding().getViewModel().headRetailViewBinding.btnWriteShopName.performClick();
            AppRun.settle(300);
            assertNull(dialog(shop));
        });
    }
}
