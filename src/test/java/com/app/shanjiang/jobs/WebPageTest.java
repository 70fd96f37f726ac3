package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.user.activity.MessageListActivity;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.user.common.UserInfoCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A promotion page loads its URL with the app's parameters; its "Android" bridge and youpin:// links open goods. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @BeforeClass
    public static void backend() {
        // Reuses LoginTest's class setup, as two tests log in through LoginTest helpers.
        LoginTest.backend();
    }

    /**
     * Depth-first search: the view itself is checked before its children, and the first WebView in
     * child order is returned, or null when the tree holds none.
     */
    static WebView web(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void promotionPageBridgeAndLinksOpenGoods() throws Exception {
        String url = APIManager.HOST + "h5/promo?id=5";
        Intent intent = AppRun.intent(PromotionDetailActivity.class).putExtra("PromotionDetailActivity_activeUrl", url)
                .putExtra("PromotionDetailActivity_title", "活动");
        Activity page = AppRun.launch(PromotionDetailActivity.class, intent);
        WebView web = web(page.getWindow().getDecorView());
        assertNotNull(web);
        ShadowWebView shadow = shadowOf(web);
        // The loaded URL must begin with the given one, keeping id=5, and carry app_type=3 among
        // the parameters the page appends; the URL is the failure message.
        assertTrue(shadow.getLastLoadedUrl(), shadow.getLastLoadedUrl().startsWith(url) && shadow.getLastLoadedUrl().contains("app_type=3"));

        // The bridge's class is not visible to the test, so its public methods are looked up and
        // invoked by reflection.
        Object bridge = shadow.getJavascriptInterface("Android");
        assertEquals("android", bridge.getClass().getMethod("checkOS").invoke(bridge));
        bridge.getClass().getMethod("goods", String.class).invoke(bridge, "1");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("GoodsDetailActivity_gsId"));

        // True means the client handled the link itself instead of letting the WebView load it;
        // goodsId=2 must arrive as the gsId extra "2".
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "youpin://goods?goodsId=2"));
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("GoodsDetailActivity_gsId"));
    }

    /** Logged in, another server's page gets no user id or token; a page of the app's server still gets them. */
    @Test
    public void userTokenGoesOnlyToTheAppsServer() {
        LoginTest.smsLogin(LoginTest.openLogin(), "13800000235");
        String token = UserInfoCache.getInstance().getToken(RuntimeEnvironment.getApplication());
        // A null or empty token would make the final "token=" check pass without proving anything.
        assertTrue(token != null && !token.isEmpty());
        String other = loaded("http://shop.example.org/promo");
        assertTrue(other, other.startsWith("http://shop.example.org/promo") && !other.contains("token=") && !other.contains("user_id="));
        assertTrue(loaded(APIManager.HOST + "h5/promo").contains("token=" + token));
    }

    /**
     * Launches a fresh promotion page for url and returns what its WebView last loaded, including
     * any parameters the page added.
     */
    private static String loaded(String url) {
        Activity page = AppRun.launch(PromotionDetailActivity.class, AppRun.intent(PromotionDetailActivity.class)
                .putExtra("PromotionDetailActivity_activeUrl", url).putExtra("PromotionDetailActivity_title", "活动"));
        return shadowOf(web(page.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The message centre's notices (kind 0) open MessageListActivity on the page the stand-in serves. */
    @Test
    public void messageCentreNoticesOpenTheirPage() throws Exception {
        LoginTest.smsLogin(LoginTest.openLogin(), "13800000234");
        HomeActivity home = BrandsFashionTest.home();
        home.findViewById(R.id.layout_me).performClick();
        AppRun.settle(500);
        home.findViewById(R.id.message).performClick();
        Activity centre = AppRun.follow(home);
        RecyclerView kinds = centre.findViewById(R.id.message_type_recylerview);
        // Waits up to 5000 ms for the row text, since the kinds may appear after the centre opens.
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(centre).contains("活动消息"), 5000));
        BrandsFashionTest.tapRow(kinds, "活动消息");
        Activity notices = AppRun.follow(centre);
        assertTrue(notices instanceof MessageListActivity);
        String page = shadowOf(web(notices.getWindow().getDecorView())).getLastLoadedUrl();
        // Exact equality: this page gets no added query parameters, unlike the promotion page.
        assertEquals(APIManager.HOST + "page/messages", page);
        // The shadow WebView renders nothing, so the page's content is fetched from the backend
        // directly.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("品牌特卖的活动通知"));
        }
    }
}
