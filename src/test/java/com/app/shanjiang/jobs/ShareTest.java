/*
 * Loads a promotion page and calls the JavaScript interface registered as "Android" directly
 * through reflection, passing a share message that lists two share types. The share dialog that
 * follows must offer one grid cell for each entry in shareConf.shareData. Choosing the first cell
 * must end in the exact toast text asserted at the end.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.net.APIManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A web page shares through the "Android" bridge to WeChat: the ShareSDK stand-in finds no client, the app says so. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void backend() {
        // Only started here; the returned server is not kept, because no assertion reads backend
        // state.
        AppRun.backend();
    }

    @Test
    public void sharePageToWechatWithoutClientTellsTheUser() throws Exception {
        Activity page = AppRun.launch(PromotionDetailActivity.class, AppRun.intent(PromotionDetailActivity.class)
                .putExtra("PromotionDetailActivity_activeUrl", APIManager.HOST + "h5/promo?id=5"));
        // WebPageTest.web finds the page's web view under the decor view, and its shadow hands
        // back the object registered under "Android".
        Object bridge = shadowOf(WebPageTest.web(page.getWindow().getDecorView())).getJavascriptInterface("Android");
        String msg = "{\"imgUrl\":\"" + APIManager.HOST + "img/a.png\",\"shareContent\":\"好物\",\"shareTitle\":\"活动\","
                + "\"activeUrl\":\"" + APIManager.HOST + "h5/promo\",\"showType\":\"0\","
                + "\"shareConf\":{\"shareData\":[{\"type\":\"1\"},{\"type\":\"2\"}]}}";
        // Called through reflection on the object's runtime class, with the message as its single
        // String argument.
        bridge.getClass().getMethod("share", String.class).invoke(bridge, msg);
        AppRun.settle(300);
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share);
        GridView grid = share.findViewById(R.id.gridView);
        // Two cells, one per shareData entry in the message.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The toast comes after the share attempt runs, so the test polls for up to 5000 ms until
        // any toast with that text shows, then checks the whole text.
        assertTrue(AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("微信"), 5000));
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
