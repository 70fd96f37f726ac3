/*
 * Tests the user centre on the Me tab for a logged-in user whose server record is seeded directly,
 * then checks what the centre shows or sends. The first test adds one order record and likes a
 * goods item through its detail page, then reads the badge and counter views once the tab's views
 * exist. The second walks the avatar change: the gallery pick intent, a faked pick result, the
 * crop intent, a file written where the crop is expected, and finally the server recording a head
 * icon. Each step depends on the one before, since each result intent only exists after the
 * previous result has been delivered.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** A logged-in user taps the Me tab; the user centre shows the counts the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    @Test
    public void meTabShowsOrderAndFavouriteCounts() {
        // The helper returns the server-side user, whose lists are edited directly below.
        State.User u = AccountUpkeepTest.login("13800000024");
        JSONObject order = new JSONObject();
        order.put("orderNo", "J24-1");
        order.put("orderState", "1");
        // The order is added straight to the user's list on the server, bypassing checkout; its
        // state "1" is what the assertions below expect to show in the wait-send badge while the
        // wait-pay badge stays hidden.
        u.list("orders").add(order);
        HomeActivity home = BrandsFashionTest.home();
        // Opening the goods detail is also what the history counter asserted at the end counts.
        GoodsDetailActivity goods = FavorTest.viewGoods(home, u);
        goods.findViewById(R.id.layout_like).performClick();
        // The like must reach the server before the Me tab loads, or the favourites count would
        // read 0.
        assertTrue(AppRun.waitUntil(() -> !u.list("favorites").isEmpty(), 5000));
        goods.finish();
        home.findViewById(R.id.layout_me).performClick();
        // tv_waitsend_nums may not exist until the Me page has been inflated, so the null check
        // sits inside the polling condition.
        assertTrue(AppRun.waitUntil(() -> home.findViewById(R.id.tv_waitsend_nums) != null
                && home.findViewById(R.id.tv_waitsend_nums).getVisibility() == View.VISIBLE, 8000));
        TextView waitSend = home.findViewById(R.id.tv_waitsend_nums);
        assertEquals("1", waitSend.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tv_waitpay_nums).getVisibility());
        assertEquals("1", ((TextView) home.findViewById(R.id.user_like)).getText().toString());
        // 浏览足迹: the goods the user looked at
        assertEquals("1", ((TextView) home.findViewById(R.id.user_history)).getText().toString());
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        State.User u = AccountUpkeepTest.login("13800000124");
        // The storage permissions are granted on the application shadow before the avatar is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        home.findViewById(R.id.layout_me).performClick();
        AppRun.settle(500);
        home.findViewById(R.id.head_iv).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // List item 0 is the choice expected to start a gallery PICK intent.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent pick = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.PICK", pick.getAction());
        // A real 4x4 PNG is written to the cache directory so the Uri returned as the pick result
        // points to a decodable image.
        File picked = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick result is delivered by hand, with the file's Uri as data.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppRun.settle(200);
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output Uri; the test writes the cropped image there itself,
        // since no crop activity runs under Robolectric.
        Uri cut = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(cut.getPath()))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK arrives with an empty intent, so the image has to be read from the output Uri
        // written above.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload counts as done once the server user has a headIcon value.
        assertTrue(AppRun.waitUntil(() -> u.data.getString("headIcon") != null, 5000));
    }
}
