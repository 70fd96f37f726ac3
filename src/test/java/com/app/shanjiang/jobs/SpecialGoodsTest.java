/*
 * Exercises the foreground-tag list and the special goods screen against a backend started once
 * for the class. goodsGrid finds the goods grid inside the fragment hosted at R.id.fragment
 * through a depth-first search, and first reads the goods id of its top item. Because the fragment
 * view and its data arrive later, every test waits on the grid's count before it compares ids. The
 * tests cover opening a special from the tag list, a follow that detours through phone login and
 * passes its result back by hand, surviving recreation, and re-sorting through the popup sort
 * menu.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.R;
import com.app.shanjiang.main.ForegroundActivity;
import com.app.shanjiang.main.ForegroundFragment;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The specials of a foreground tag (as a "type 12" jump opens it), then a special's goods list. */
@RunWith(RobolectricTestRunner.class)
public class SpecialGoodsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    private static GridView goodsGrid(Activity a) {
        // Returns null while the fragment's view is not yet created, which is why the wait
        // conditions check for null before reading the count.
        android.view.View v = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        return v == null ? null : find(v);
    }

    /**
     * Depth-first, children in index order: returns the root itself if it is a GridView, otherwise
     * the first one found below it, or null when the tree holds none.
     */
    private static GridView find(android.view.View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = find(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    @Test
    public void foregroundSpecialsThenTheGoodsOfOne() {
        Activity fg = AppRun.launch(ForegroundActivity.class, AppRun.intent(ForegroundActivity.class).putExtra("tag", "new").putExtra("title", "新品"));
        ForegroundFragment list = (ForegroundFragment) ((FragmentActivity) fg).getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The tag has two specials in the backend data; the adapter count reaches 2 once the
        // request answers.
        assertTrue(AppRun.waitUntil(() -> list.imagerLoaderAdapter.getCount() == 2, 5000));
        String text = AppRun.screenText(fg);
        assertTrue(text, text.contains("新品") && text.contains("冬季上新") && text.contains("运动出行"));

        // Header rows take up grid positions, so data item 1 (the second special) sits after
        // headerCount times numColumns cells; for example, one header row in two columns gives
        // position 1 + 2 = 3.
        list.gridView.performItemClick(null, 1 + list.gridView.getHeaderViewCount() * list.gridView.getNumColumns(), 1);
        Activity sp = AppRun.follow(fg);
        assertTrue(sp instanceof SpecialGoodsActivity);
        // The special opened here has four goods.
        assertTrue(AppRun.waitUntil(() -> goodsGrid(sp) != null && goodsGrid(sp).getCount() == 4, 5000));
        AppRun.settle(500); // the grid asks for no page after the last
        // Checked again after the pause: a fifth item would mean a further page was appended.
        assertEquals(4, goodsGrid(sp).getCount());
        text = AppRun.screenText(sp);
        assertTrue(text, text.contains("运动出行") && text.contains("¥259") && text.contains("¥99"));
        // Goods id of the top item in the default order, compared with the sorted order in
        // sortMenuSortsByPrice.
        assertEquals("13", first(sp));
    }

    /** Logged out, following the brand asks for a login first; back logged in, the brand is followed. */
    @Test
    public void brandSpecialOffersShareAndFollowAfterLogin() {
        Activity sp = AppRun.launch(SpecialGoodsActivity.class, AppRun.intent(SpecialGoodsActivity.class)
                .putExtra("SpecialGoodsActivity_gsId", "2").putExtra("fromType", "专题"));
        // The like button becomes visible only after the special's data has loaded, so the test
        // polls for it.
        assertTrue(AppRun.waitUntil(() -> sp.findViewById(R.id.btn_like_brand).getVisibility() == android.view.View.VISIBLE, 5000));
        assertEquals(android.view.View.VISIBLE, sp.findViewById(R.id.btn_share).getVisibility());
        sp.findViewById(R.id.btn_like_brand).performClick();
        Activity login = AppRun.follow(sp);
        assertTrue(login instanceof PhoneLoginActivity);
        ((CheckBox) login.findViewById(R.id.service_protocol_cb)).setChecked(true);
        LoginTest.type(login, R.id.phone_tv, "13800000012");
        login.findViewById(R.id.reset_code_tv).performClick();
        State state = AppRun.backend().state;
        // The SMS code is read from the backend's smsCodes map once the code request has reached
        // it.
        assertTrue(AppRun.waitUntil(() -> state.smsCodes.containsKey("13800000012"), 5000));
        LoginTest.type(login, R.id.sms_code_tv, state.smsCodes.get("13800000012"));
        login.findViewById(R.id.sms_login_btn).performClick();
        assertTrue(AppRun.waitUntil(() -> Util.getLoginStatus(login), 5000));
        // Robolectric does not deliver the result between the two activities by itself, so the
        // login screen's result code and intent are handed to the special screen by hand; the
        // brand follow must then reach the backend.
        shadowOf(sp).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Matches the quoted id "1" in the serialized list, so an id such as "10" would not count.
        assertTrue(AppRun.waitUntil(() -> state.userByPhone("13800000012").list("likeBrands").toJSONString().contains("\"1\""), 5000));
    }

    /** Turned (the activity recreated), the special still lists its own goods, and its like button still asks for a login. */
    @Test
    public void recreatedSpecialKeepsItsGoodsAndButtons() {
        ActivityController<SpecialGoodsActivity> c = Robolectric.buildActivity(SpecialGoodsActivity.class, AppRun.intent(SpecialGoodsActivity.class)
                .putExtra("SpecialGoodsActivity_gsId", "2").putExtra("fromType", "专题")).setup();
        // Waits for the first load before recreating, so the later wait checks the rebuilt
        // activity rather than one still loading.
        assertTrue(AppRun.waitUntil(() -> goodsGrid(c.get()) != null && goodsGrid(c.get()).getCount() == 4, 5000));
        c.recreate();
        // After recreate, c.get() returns the new instance, and the lambda below captures that
        // one.
        Activity sp = c.get();
        assertTrue(AppRun.waitUntil(() -> goodsGrid(sp) != null && goodsGrid(sp).getCount() == 4
                && sp.findViewById(R.id.btn_like_brand).getVisibility() == android.view.View.VISIBLE, 5000));
        // No login happens in this test, so the click must lead to PhoneLoginActivity, as in the
        // logged-out case above.
        sp.findViewById(R.id.btn_like_brand).performClick();
        assertTrue(AppRun.follow(sp) instanceof PhoneLoginActivity);
    }

    @Test
    public void sortMenuSortsByPrice() {
        Activity sp = AppRun.launch(SpecialGoodsActivity.class, AppRun.intent(SpecialGoodsActivity.class)
                .putExtra("SpecialGoodsActivity_gsId", "3").putExtra("fromType", "推送"));
        assertTrue(AppRun.waitUntil(() -> goodsGrid(sp) != null && goodsGrid(sp).getCount() == 4, 5000));
        // Matched by its exact visible text, arrow included; the click opens the sort choices in a
        // popup window.
        find(sp.getWindow().getDecorView(), "综合排序 ▼").performClick();
        // The application shadow's latest popup window holds the price options, searched by their
        // exact text.
        find(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格从低到高").performClick();
        assertTrue(AppRun.waitUntil(() -> "12".equals(first(sp)), 5000)); // 99, the cheapest
    }

    private static String first(Activity a) {
        GridView g = goodsGrid(a);
        // Null for an empty grid; otherwise the top item is cast to the response's goods entry
        // type.
        return g.getCount() == 0 ? null : ((SpecialGoodsResponce.GoodData) g.getItemAtPosition(0)).getGoodsId();
    }

    /**
     * Same depth-first order as find(View), but matches a TextView whose whole text equals the
     * argument.
     */
    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
