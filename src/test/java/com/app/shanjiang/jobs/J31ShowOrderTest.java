package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MySingleActivity;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J31: show-orders of a goods (like), my show-orders and likes (delete), and posting one for an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class J31ShowOrderTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /** A show-order the user posted earlier (posts need a paid order, which the stand-in never has). */
    static JSONObject show(State.User u, String comment, long time) {
        JSONObject s = JSON.parseObject("{\"boId\":\"" + AppRun.backend().state.nextId() + "\",\"userId\":\"" + u.id + "\",\"goodsId\":\"3\","
                + "\"specId\":\"300\",\"color\":\"白色\",\"skuSize\":\"M\",\"impressIds\":\"\",\"pictures\":0,\"time\":\"" + time + "\"}");
        s.put("comment", comment);
        u.list("shows").add(s);
        return s;
    }

    /** The part of MainApp's SDK start (HomeActivity runs it once) these screens need: its preferences. */
    static void initSdk() {
        MainApp.mShard = RuntimeEnvironment.getApplication().getSharedPreferences("mainappmkf", Context.MODE_PRIVATE);
    }

    @Test
    public void showOrders() {
        State.User other = AppRun.backend().state.register("13900000131", "123456");
        JSONObject theirs = show(other, "料子很舒服", System.currentTimeMillis() / 1000);
        State.User u = J19ReturnsTest.login("13900000031");
        initSdk();
        JSONObject mine = show(u, "尺码正好", System.currentTimeMillis() / 1000 - 60);

        MySingleActivity home = AppRun.launch(MySingleActivity.class, AppRun.intent(MySingleActivity.class));
        BaskSingleActivity.start(home, BaskSingleTypeEnum.CURRENT_GOODS, "3", 0, 0);
        BaskSingleActivity bask = (BaskSingleActivity) AppRun.follow(home);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(bask).contains("料子很舒服"), 5000));
        RecyclerView rows = bask.findViewById(R.id.bask_single_recyler);
        rows.getChildAt(0).findViewById(R.id.layout_like).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("likedShows").contains(theirs.getString("boId")), 5000));

        MySingleActivity my = AppRun.launch(MySingleActivity.class, AppRun.intent(MySingleActivity.class));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(my).contains("尺码正好") && AppRun.screenText(my).contains("139****0131"), 5000));
        assertTrue(AppRun.screenText(my).contains("纯棉圆领T恤"));
        View del = my.findViewById(R.id.img_del);
        ViewPager pager = my.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        my.findViewById(R.id.btn_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("shows").isEmpty(), 5000));
        assertTrue(AppRun.waitUntil(() -> !AppRun.screenText(my).contains("尺码正好"), 5000));
    }

    @Test
    public void unpaidOrderHasNothingToShow() {
        State.User u = J19ReturnsTest.login("13900000032");
        JSONObject o = J19ReturnsTest.unpaidOrder(u);
        initSdk();
        ReleaseSingleActivity post = AppRun.launch(ReleaseSingleActivity.class, AppRun.intent(ReleaseSingleActivity.class)
                .putExtra("gsId", 3).putExtra("specId", "300").putExtra("orderNo", o.getString("orderNo")).putExtra("isBask", 1));
        View top = post.findViewById(R.id.layout_top);
        assertTrue(AppRun.waitUntil(() -> top.getVisibility() == View.GONE, 5000));
        assertTrue(u.list("shows").isEmpty());
    }
}
