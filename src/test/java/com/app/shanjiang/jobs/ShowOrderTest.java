package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MySingleActivity;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.main.SelectSingleActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.IntSupplier;

/**
 * Show-orders of a goods (like), my show-orders and likes (delete, a like that fails), posting one with a photo
 * from the Me tab, a camera photo over rotations, and none for an unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowOrderTest {

    @BeforeClass
    public static void backend() {
        LoginTest.backend();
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
    public void showOrders() throws Exception {
        State.User other = AppRun.backend().state.register("13900000131", "123456");
        JSONObject theirs = show(other, "料子很舒服", System.currentTimeMillis() / 1000);
        State.User u = ReturnsTest.login("13900000031");
        initSdk();
        JSONObject mine = show(u, "尺码正好", System.currentTimeMillis() / 1000 - 60).fluentPut("pictures", 2);

        MySingleActivity home = AppRun.launch(MySingleActivity.class, AppRun.intent(MySingleActivity.class));
        BaskSingleActivity.start(home, BaskSingleTypeEnum.CURRENT_GOODS, "3", 0, 0);
        BaskSingleActivity bask = (BaskSingleActivity) AppRun.follow(home);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(bask).contains("料子很舒服"), 5000));
        RecyclerView rows = bask.findViewById(R.id.bask_single_recyler);
        // a row is as tall as its post (the next one follows it on the screen), and shows the post's photos
        assertTrue(rows.getChildAt(0).getHeight() < rows.getHeight());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.grid_view1).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.grid_view1).getVisibility());
        rows.getChildAt(0).findViewById(R.id.layout_like).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("likedShows").contains(theirs.getString("boId")), 5000));

        MySingleActivity my = AppRun.launch(MySingleActivity.class, AppRun.intent(MySingleActivity.class));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(my).contains("尺码正好") && AppRun.screenText(my).contains("139****0131"), 5000));
        assertTrue(AppRun.screenText(my).contains("纯棉圆领T恤"));
        // a like the server never gets is taken back: the icon and the remembered state
        AppRun.whileDown("api/userLike", () -> {
            View likeMine = OrdersTest.find(my.getWindow().getDecorView(), R.id.layout_like);
            likeMine.performClick();
            assertEquals(1, MainApp.mShard.getInt("state" + mine.getString("boId"), 0));
            assertTrue(AppRun.waitUntil(() -> MainApp.mShard.getInt("state" + mine.getString("boId"), 0) == 0, 5000));
            assertEquals(R.drawable.photograph_like, shadowOf(((ImageView) likeMine.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        });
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

    /**
     * From the Me tab (我的晒单) a user with a received order posts a show-order with a photo: the goods picker
     * opens, the post keeps its photo at the stand-in, and the goods detail shows the post.
     */
    @Test
    public void postFromTheMeTabWithAPhoto() throws Exception {
        LoginTest.smsLogin(LoginTest.openLogin(), "13900000231");
        State.User u = AppRun.backend().state.userByPhone("13900000231");
        // bought, paid, shipped and received: operator steps (the stand-in takes no payment)
        JSONObject o = ReturnsTest.unpaidOrder(u);
        o.put("orderState", "10");
        o.getJSONArray("goods").getJSONObject(0).fluentPut("color", "白色").fluentPut("skuSize", "M").fluentPut("imgUrl", "img/goods_3.png");
        HomeActivity home = BrandsFashionTest.home();
        home.findViewById(R.id.layout_me).performClick();
        assertTrue(AppRun.waitUntil(() -> home.findViewById(R.id.user_bask) != null, 5000));
        home.findViewById(R.id.user_bask).performClick();
        BaskSingleActivity bask = (BaskSingleActivity) AppRun.follow(home);
        assertTrue(AppRun.waitUntil(() -> MainApp.mShard.getBoolean("loginHasShowOrder", false), 5000));
        assertEquals(1, MainApp.getAppInstance().getAvailableCount());

        bask.findViewById(R.id.bask_single_layout).performClick();
        ReleaseSingleActivity post = (ReleaseSingleActivity) AppRun.follow(bask);
        assertTrue(AppRun.waitUntil(() -> post.findViewById(R.id.layout_top).getVisibility() == View.VISIBLE, 5000));
        post.findViewById(R.id.layout_top).performClick();
        Intent pick = shadowOf(post).peekNextStartedActivityForResult().intent;
        SelectSingleActivity goods = (SelectSingleActivity) AppRun.follow(post);
        ListView rows = goods.findViewById(R.id.listView1);
        assertTrue(AppRun.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 5000));
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, shadowOf(goods).getResultIntent());

        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo());
        post.onActivityResult(0, Activity.RESULT_OK, new Intent().putStringArrayListExtra("photo_bundle", photos));
        ViewGroup impress = post.findViewById(R.id.impress_flowlayout);
        assertTrue(AppRun.waitUntil(() -> impress.getChildCount() > 0 && MainApp.getAppInstance().getPhotoNum() == 1, 5000));
        impress.getChildAt(0).performClick();
        ((TextView) post.findViewById(R.id.editText1)).setText("很合身");
        post.findViewById(R.id.btn_publish).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("shows").size() == 1, 10000));
        String boId = u.list("shows").getJSONObject(0).getString("boId");
        // the photo is kept: the post's picture answers with the uploaded JPEG, not a placeholder PNG
        try (InputStream in = new URL(APIManager.HOST + "img/bask_" + boId + "_1.png").openStream()) {
            assertEquals((byte) 0xD8, in.readAllBytes()[1]);
        }

        GoodsDetailActivity detail = AppRun.launch(GoodsDetailActivity.class, AppRun.intent(GoodsDetailActivity.class).putExtra("GoodsDetailActivity_gsId", "3"));
        assertTrue(AppRun.waitUntil(() -> detail.findViewById(R.id.ll_hot_remark).getVisibility() == View.VISIBLE, 8000));
        assertEquals("很合身", ((TextView) detail.findViewById(R.id.tv_hot_remark)).getText().toString());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.order_image_layout)).getChildCount());
    }

    /** A photo taken with the camera is added once, however often the screen is rebuilt (rotated) while the camera is open. */
    @Test
    public void cameraPhotoAddedOnceOverRotations() throws Exception {
        State.User u = ReturnsTest.login("13900000033");
        JSONObject o = ReturnsTest.unpaidOrder(u);
        initSdk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ReleaseSingleActivity> post = Robolectric.buildActivity(ReleaseSingleActivity.class, AppRun.intent(ReleaseSingleActivity.class)
                .putExtra("gsId", 3).putExtra("specId", "300").putExtra("orderNo", o.getString("orderNo")).putExtra("isBask", 1)).setup();
        ((GridView) post.get().findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Uri out = shadowOf(post.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo into the file it was handed
        try (FileOutputStream w = new FileOutputStream(new File(post.get().getExternalFilesDir(null), out.getPath().replace("/external_files/", "")))) {
            Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, w);
        }
        // the photo and the add button, after one rotation and after another
        IntSupplier cells = () -> ((GridView) post.get().findViewById(R.id.gridView)).getAdapter().getCount();
        post.recreate();
        assertTrue(AppRun.waitUntil(() -> cells.getAsInt() == 2, 5000));
        post.recreate();
        assertTrue(AppRun.waitUntil(() -> cells.getAsInt() >= 2, 5000));
        AppRun.settle(500);
        assertEquals(2, cells.getAsInt());
    }

    /** A photo as the gallery picker hands it over (wider than the 640 px the post asks for). */
    static String photo() throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void unpaidOrderHasNothingToShow() {
        State.User u = ReturnsTest.login("13900000032");
        JSONObject o = ReturnsTest.unpaidOrder(u);
        initSdk();
        ReleaseSingleActivity post = AppRun.launch(ReleaseSingleActivity.class, AppRun.intent(ReleaseSingleActivity.class)
                .putExtra("gsId", 3).putExtra("specId", "300").putExtra("orderNo", o.getString("orderNo")).putExtra("isBask", 1));
        View top = post.findViewById(R.id.layout_top);
        assertTrue(AppRun.waitUntil(() -> top.getVisibility() == View.GONE, 5000));
        assertTrue(u.list("shows").isEmpty());
    }
}
