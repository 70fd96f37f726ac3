/*
 * Robolectric tests cover FavorActivity's favourite goods, followed brands and history tabs. Each
 * test checks the backend user's in-memory lists directly. login registers the phone if it is
 * unknown, posts to api/login and stores the parsed reply through UserHolder, so later screens see
 * a logged-in user. post is the raw form client for login and for seeding favourites and brands.
 * One test builds its data through the UI (home, brand page, goods detail). The others seed the
 * backend, open FavorActivity straight on a tab with open, and then use delete mode or the clear
 * action.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.FavorBrandFragment;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.LookHistoryFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.common.UserHolder;
import com.app.shanjiang.user.fragment.FavoriteGoodsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Favourite goods, followed brands and the browsing history in FavorActivity. */
@RunWith(RobolectricTestRunner.class)
public class FavorTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    /** Registers the phone at the stand-in and logs in through its login call, stored as UserHolder stores a login. */
    static State.User login(String phone) throws Exception {
        // An existing user is reused, so a phone that is already registered is not registered
        // again. The fixed password here must match the one posted below.
        State.User u = server.state.userByPhone(phone);
        if (u == null) {
            u = server.state.register(phone, "secret1");
        }
        LoginResponce resp = JSON.parseObject(post("api/login", "user_name=" + phone + "&password=secret1"), LoginResponce.class);
        UserHolder.lginUser(MainApp.getAppInstance(), 1, phone, resp);
        return u;
    }

    /** A form post to the stand-in, its reply as text. */
    static String post(String path, String form) throws Exception {
        // The path has no leading slash, so this join relies on url() ending in one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Writing to the output stream makes HttpURLConnection send a POST instead of a GET.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, so a failed call fails the test instead of
        // returning error text.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Activity open(FavorViewModel.FavorTypeEnume type) {
        // The enum goes in as a Serializable extra under "favor_type", and the tests use it to
        // pick the tab that opens.
        Intent intent = AppRun.intent(FavorActivity.class).putExtra("favor_type", type);
        return AppRun.launch(FavorActivity.class, intent);
    }

    /** 碎花雪纺连衣裙's goods detail, opened as a user does: fashion tab, 素禾's brand page (followed there), the goods. */
    static GoodsDetailActivity viewGoods(HomeActivity home, State.User u) {
        Activity brand = BrandsFashionTest.brandPage(home, "素禾", "碎花雪纺连衣裙");
        // The follow request is asynchronous, so the user's likeBrands list is polled before the
        // test leaves the brand page.
        brand.findViewById(R.id.btn_action).performClick();
        assertTrue(AppRun.waitUntil(() -> !u.list("likeBrands").isEmpty(), 5000));
        assertTrue(BrandsFashionTest.tapRow(brand.getWindow().getDecorView(), "碎花雪纺连衣裙"));
        Activity goods = AppRun.follow(brand);
        assertTrue(String.valueOf(goods), goods instanceof GoodsDetailActivity);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(goods).contains("碎花雪纺连衣裙"), 5000));
        // The brand page is finished once the goods screen is open, so only home remains beneath
        // it.
        brand.finish();
        return (GoodsDetailActivity) goods;
    }

    /** Taps the shown text as a finger does: the nearest view that takes clicks gets it. */
    static boolean tap(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches case-insensitively on containment, so the exact check below
        // drops longer texts that merely include the target.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text.contentEquals(((TextView) v).getText())) {
                // The loop climbs to the nearest clickable ancestor, as a touch on a row whose
                // label has no listener would. It stops at the root if no ancestor takes clicks.
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                return v.performClick();
            }
        }
        return false;
    }

    /** The texts of the FavorActivity tab of this fragment class. */
    static String tab(Activity favor, Class<?> fragment) {
        for (Fragment f : ((FragmentActivity) favor).getSupportFragmentManager().getFragments()) {
            // Fragments whose view is not yet created are skipped. If none match, "" comes back
            // and the waitUntil around the call keeps polling.
            if (fragment.isInstance(f) && f.getView() != null) {
                return AppRun.tree(f.getView());
            }
        }
        return "";
    }

    /** The user views a goods, likes it and follows its brand; the Me tab's 我的收藏 shows them, the history too. */
    @Test
    public void favouriteGoodsAndHistoryShowWhatTheUserKept() throws Exception {
        // Each test uses its own phone, so favourites, brands and history do not carry over
        // between tests that share the backend.
        State.User u = login("13800002601");
        HomeActivity home = BrandsFashionTest.home();
        GoodsDetailActivity goods = viewGoods(home, u);
        goods.findViewById(R.id.layout_like).performClick();
        assertTrue(AppRun.waitUntil(() -> !u.list("favorites").isEmpty(), 5000));
        goods.finish();

        home.findViewById(R.id.layout_me).performClick();
        // The Me tab fills in asynchronously, so the tap is retried inside waitUntil until the
        // entry is there.
        assertTrue(AppRun.waitUntil(() -> tap(home.getWindow().getDecorView(), "我的收藏"), 8000));
        Activity favor = AppRun.follow(home);
        assertTrue(String.valueOf(favor), favor instanceof FavorActivity);
        assertTrue(AppRun.waitUntil(() -> tab(favor, FavoriteGoodsFragment.class).contains("碎花雪纺连衣裙"), 5000));
        assertTrue(tap(favor.getWindow().getDecorView(), "浏览记录"));
        assertTrue(tab(favor, LookHistoryFragment.class), AppRun.waitUntil(
                () -> tab(favor, LookHistoryFragment.class).contains("碎花雪纺连衣裙"), 5000));
        assertTrue(tap(favor.getWindow().getDecorView(), "品牌"));
        assertTrue(AppRun.waitUntil(() -> tab(favor, FavorBrandFragment.class).contains("素禾"), 5000));
    }

    /** Delete mode: the row's remove control and the confirmation take the goods off the user's favourites. */
    @Test
    public void removingAFavouriteInDeleteMode() throws Exception {
        State.User u = login("13800002602");
        // A favourite for goods 3 is seeded through the API. The expected name is read from index
        // 2 of the seeded goods list, which this test takes to be goods 3.
        post("api/favoritesAdd", "goods_id=3&spec_id=0&token=" + u.token);
        Activity goods = open(FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        String name = server.state.seedList("goods").getJSONObject(2).getString("goodsName");
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(goods).contains(name), 5000));

        // btn_action switches the list into delete mode. The settle lets the row's delete control
        // appear before it is clicked.
        goods.findViewById(com.app.shanjiang.R.id.btn_action).performClick();
        AppRun.settle(100);
        goods.findViewById(com.app.shanjiang.R.id.img_delete).performClick();
        // The removal only goes out after btn_sure in the confirmation dialog is clicked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.shanjiang.R.id.btn_sure).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("favorites").isEmpty(), 5000));
        assertTrue(AppRun.waitUntil(() -> !AppRun.screenText(goods).contains(name), 5000));
    }

    /** The history tab's clear action empties the history at the stand-in and shows the empty page. */
    @Test
    public void clearingTheHistory() throws Exception {
        State.User u = login("13800002603");
        com.alibaba.fastjson.JSONObject h = new com.alibaba.fastjson.JSONObject();
        h.put("goodsId", "1");
        // The history entry is added straight to the user's list, with no request.
        u.list("history").add(h);
        Activity history = open(FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
        android.view.View clear = history.findViewById(com.app.shanjiang.R.id.text_action);
        // The clear action becomes visible only once the history has loaded, so the test waits for
        // it before clicking.
        assertTrue(AppRun.waitUntil(() -> clear.getVisibility() == android.view.View.VISIBLE, 5000));
        clear.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.shanjiang.R.id.btn_sure).performClick();
        assertTrue(AppRun.waitUntil(() -> "最近浏览清除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        // The list is checked only after the toast, which the test takes as the sign that the
        // clear request is done.
        assertTrue(u.list("history").isEmpty());
        assertTrue(AppRun.waitUntil(() -> !AppRun.screenText(history).contains("碎花雪纺连衣裙"), 5000));
    }

    /** Delete mode on the brands tab: a brand's remove mark unfollows it at the stand-in. */
    @Test
    public void unfollowingABrand() throws Exception {
        State.User u = login("13800002604");
        post("api/brandAdd", "brand_id=1&token=" + u.token);
        Activity brands = open(FavorViewModel.FavorTypeEnume.FAVOR_BRAND);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(brands).contains("素禾"), 5000));
        brands.findViewById(com.app.shanjiang.R.id.btn_action).performClick();
        AppRun.settle(100);
        java.util.ArrayList<android.view.View> marks = new java.util.ArrayList<>();
        brands.getWindow().getDecorView().findViewsWithText(marks, "删除", android.view.View.FIND_VIEWS_WITH_TEXT);
        // Only shown marks are kept, because views with the same text may sit in hidden rows. One
        // brand was followed, so the first shown mark is its own.
        marks.removeIf(v -> !v.isShown());
        assertTrue(AppRun.tree(brands.getWindow().getDecorView()), !marks.isEmpty());
        marks.get(0).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("likeBrands").isEmpty(), 5000));
    }
}
