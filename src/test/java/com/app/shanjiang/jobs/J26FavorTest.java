package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.common.UserHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J26: favourite goods, followed brands and the browsing history in FavorActivity. */
@RunWith(RobolectricTestRunner.class)
public class J26FavorTest {

    static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }

    /** Registers the phone at the stand-in and logs in through its login call, stored as UserHolder stores a login. */
    static State.User login(String phone) throws Exception {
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
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Activity open(FavorViewModel.FavorTypeEnume type) {
        Intent intent = AppRun.intent(FavorActivity.class).putExtra("favor_type", type);
        return AppRun.launch(FavorActivity.class, intent);
    }

    @Test
    public void favouriteGoodsAndHistoryShowWhatTheUserKept() throws Exception {
        State.User u = login("13800002601");
        com.alibaba.fastjson.JSONObject f = new com.alibaba.fastjson.JSONObject();
        f.put("collectId", "9001");
        f.put("goodsId", "1");
        f.put("specId", 0);
        f.put("time", "1700000000");
        u.list("favorites").add(f);
        com.alibaba.fastjson.JSONObject h = new com.alibaba.fastjson.JSONObject();
        h.put("goodsId", "2");
        u.list("history").add(h);

        Activity goods = open(FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        boolean shown = AppRun.waitUntil(() -> AppRun.screenText(goods).contains("碎花雪纺连衣裙"), 5000);
        assertTrue(AppRun.tree(goods.getWindow().getDecorView()), shown);

        Activity history = open(FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
        String name = server.state.seedList("goods").getJSONObject(1).getString("goodsName");
        shown = AppRun.waitUntil(() -> AppRun.screenText(history).contains(name), 5000);
        assertTrue(AppRun.tree(history.getWindow().getDecorView()), shown);
        com.alibaba.fastjson.JSONObject b = new com.alibaba.fastjson.JSONObject();
        b.put("brandId", "1");
        u.list("likeBrands").add(b);
        Activity brands = open(FavorViewModel.FavorTypeEnume.FAVOR_BRAND);
        shown = AppRun.waitUntil(() -> AppRun.screenText(brands).contains("素禾"), 5000);
        assertTrue(AppRun.tree(brands.getWindow().getDecorView()), shown);
        assertEquals(1, u.list("favorites").size());
    }

    /** Delete mode: the row's remove control and the confirmation take the goods off the user's favourites. */
    @Test
    public void removingAFavouriteInDeleteMode() throws Exception {
        State.User u = login("13800002602");
        post("api/favoritesAdd", "goods_id=3&spec_id=0&token=" + u.token);
        Activity goods = open(FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        String name = server.state.seedList("goods").getJSONObject(2).getString("goodsName");
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(goods).contains(name), 5000));

        goods.findViewById(com.app.shanjiang.R.id.btn_action).performClick();
        AppRun.settle(100);
        goods.findViewById(com.app.shanjiang.R.id.img_delete).performClick();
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
        u.list("history").add(h);
        Activity history = open(FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
        android.view.View clear = history.findViewById(com.app.shanjiang.R.id.text_action);
        assertTrue(AppRun.waitUntil(() -> clear.getVisibility() == android.view.View.VISIBLE, 5000));
        clear.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.shanjiang.R.id.btn_sure).performClick();
        assertTrue(AppRun.waitUntil(() -> "最近浏览清除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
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
        marks.removeIf(v -> !v.isShown());
        assertTrue(AppRun.tree(brands.getWindow().getDecorView()), !marks.isEmpty());
        marks.get(0).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("likeBrands").isEmpty(), 5000));
    }
}
