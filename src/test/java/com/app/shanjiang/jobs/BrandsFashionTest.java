/*
 * Follows and unfollows a brand from the home screen's fashion tab, and checks the followed brand
 * on the 聚赞 page, using the server user's likeBrands list as the record. login and home prepare a
 * logged-in user and a home screen past the privacy dialog. brandPage and follow then walk the
 * fashion tab to a brand page, and tapRow finds list rows by their text. backend() sets the server
 * handle, which is then passed to login explicitly. Each test uses its own phone number, so a
 * follow made in one test cannot show in the other.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.Manifest;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.backend.BackendServer;
import com.app.shanjiang.backend.State;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.JuZanFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MyLikeBrandActivity;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.common.UserHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class BrandsFashionTest {
    /**
     * Set by backend() before any test; login reads its state to find or register users.
     */
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = AppRun.backend();
    }


    /** Registers a user at the stand-in and stores the login the way the app does after a login reply. */
    static State.User login(BackendServer server, String phone) {
        // Reuses the user when the phone is already registered, so repeated logins in one run keep
        // the same id and token. A new user is registered with the password 123456.
        State.User u = server.state.userByPhone(phone);
        if (u == null) {
            u = server.state.register(phone, "123456");
        }
        // Builds the log-in reply JSON by hand from the user's id and token and parses it into
        // LoginResponce, the type UserHolder.lginUser takes.
        LoginResponce resp = JSON.parseObject("{\"result\":\"1\",\"userId\":\"" + u.id + "\",\"token\":\"" + u.token
                + "\",\"userName\":\"" + phone + "\",\"mobile\":\"" + phone + "\"}", LoginResponce.class);
        UserHolder.lginUser(RuntimeEnvironment.getApplication(), 1, phone, resp);
        // MainApp sets up its SDK parts (Glide's tag, the cache) on a background thread at start
        AppRun.waitUntil(() -> MainApp.getAppInstance().mCache != null, 5000);
        // The cache wait's result is ignored, so after five seconds login returns even if mCache
        // is still null.
        return u;
    }

    /** The home screen after the first-run privacy dialog is agreed to, as a user does. */
    static HomeActivity home() {
        // Granted before the launch, so the permissions already hold when HomeActivity starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        // The privacy dialog may not show. In that case the three-second wait simply runs out and
        // the agree steps are skipped, which does not fail the test.
        AppRun.waitUntil(() -> privacy(home) != null, 3000);
        DialogFragment dialog = privacy(home);
        if (dialog != null) {
            // Works in the dialog's decor view: checks cb_privacy, then taps the sure button.
            View root = dialog.getDialog().getWindow().getDecorView();
            ((CheckBox) root.findViewById(R.id.cb_privacy)).setChecked(true);
            root.findViewById(R.id.common_pop_dialog_sure_btn).performClick();
        }
        // The splash container turning GONE marks the home screen ready, and the two-second settle
        // lets the tabs load. Neither wait fails the test on timeout.
        AppRun.waitUntil(() -> home.findViewById(R.id.splash_container).getVisibility() == View.GONE, 5000);
        AppRun.settle(2000);
        return home;
    }

    /**
     * Returns the first attached DialogFragment that has a live dialog, or null when there is
     * none.
     */
    private static DialogFragment privacy(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text. */
    static boolean tapRow(View root, String text) {
        // On a TextView whose whole text equals the given text, climbs the parents to the view
        // whose parent is a RecyclerView (the row) and clicks it. If no RecyclerView lies above,
        // it returns false.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView && v.performClick();
        }
        // Otherwise searches the children depth-first and stops at the first row tapped. A
        // matching text outside any list returns false, and the search goes on with the next
        // sibling.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapRow(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The fashion tab's row of the brand, tapped: the brand page, once it shows the goods. */
    static Activity brandPage(HomeActivity home, String brand, String goods) {
        // layout_fashion_shop opens the fashion tab. The brand's text must show before its row is
        // searched for.
        home.findViewById(R.id.layout_fashion_shop).performClick();
        assertTrue(AppRun.screenText(home), AppRun.waitUntil(() -> AppRun.screenText(home).contains(brand), 5000));
        assertTrue(tapRow(home.getWindow().getDecorView(), brand));
        // Follows the activity the row tap started. Seeing the goods text means the brand's goods
        // list has loaded.
        Activity page = AppRun.follow(home);
        assertTrue(String.valueOf(page), page instanceof BrandGoodsListActivity);
        assertTrue(AppRun.screenText(page), AppRun.waitUntil(() -> AppRun.screenText(page).contains(goods), 5000));
        return page;
    }

    /** Follows 素禾 on its brand page, reached from the fashion tab. */
    static void follow(HomeActivity home, State.User u) {
        Activity brand = brandPage(home, "素禾", "碎花雪纺连衣裙");
        // btn_action is tapped to follow. The wait looks for the quoted id "1" in the JSON text of
        // the user's likeBrands list.
        brand.findViewById(R.id.btn_action).performClick();
        assertTrue(AppRun.waitUntil(() -> u.list("likeBrands").toJSONString().contains("\"1\""), 5000));
        // Finished so that later taps in the caller go to the home screen again.
        brand.finish();
    }

    @Test
    public void fashionTabBrandFollowAndFollowedList() {
        State.User u = login(server, "13800000013");
        HomeActivity home = home();
        follow(home, u);

        // the mall's brand group ends with a tile for more brands, which opens the 聚赞 page
        home.findViewById(R.id.layout_brand).performClick();
        // Each try taps the more-brands row if it is laid out. Otherwise it scrolls the mall list
        // by half its height so the row can come into view on a later try, for up to eight
        // seconds.
        assertTrue(AppRun.waitUntil(() -> {
            if (tapRow(home.getWindow().getDecorView(), "查看更多品牌")) {
                return true;
            }
            RecyclerView mall = home.findViewById(R.id.mall_recyler);
            if (mall != null) {
                mall.scrollBy(0, mall.getHeight() / 2);
            }
            return false;
        }, 8000));
        Activity juZan = AppRun.follow(home);
        // JuZanFragment is launched here as an activity. Tapping my_ju_zan_tv brings up the
        // followed-brands fragment that followed() reads.
        assertTrue(String.valueOf(juZan), juZan instanceof JuZanFragment);
        juZan.findViewById(R.id.my_ju_zan_tv).performClick();
        assertTrue(AppRun.waitUntil(() -> followed((JuZanFragment) juZan).contains("素禾"), 5000));
    }

    /** 编辑 on the fashion tab's 关注品牌 page: a row's delete mark asks, and the brand is unfollowed. */
    @Test
    public void unfollowingOnTheFashionTab() {
        State.User u = login(server, "13800000113");
        HomeActivity home = home();
        follow(home, u);
        // Taps the 关注品牌 text through CollocationShopTest.tapText, which shows the followed-brands
        // list on the fashion tab.
        assertTrue(CollocationShopTest.tapText(home.getWindow().getDecorView(), "关注品牌"));
        RecyclerView rows = home.findViewById(R.id.fashion_fav_rv);
        ((BGARefreshLayout) rows.getParent()).beginRefreshing();
        assertTrue(AppRun.waitUntil(() -> AppRun.tree(rows).contains("素禾"), 5000));
        // text_action switches to editing, after which the rows show their img_delete marks. The
        // first mark found belongs to 素禾, the only followed brand.
        home.findViewById(R.id.text_action).performClick();
        AppRun.settle(100);
        View mark = rows.findViewById(R.id.img_delete);
        assertTrue(mark.isShown());
        mark.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定取消关注该品牌吗？", ((TextView) ask.findViewById(R.id.txt_content)).getText().toString());
        ask.findViewById(R.id.btn_sure).performClick();
        // The confirm tap must leave the server's likeBrands list empty.
        assertTrue(AppRun.waitUntil(() -> u.list("likeBrands").isEmpty(), 5000));
    }

    /** The texts of the followed-brands page. */
    private static String followed(JuZanFragment juZan) {
        // Returns the text tree of the first MyLikeBrandActivity fragment that has a view. While
        // none exists it returns an empty string, so the caller's wait keeps polling.
        for (Fragment f : juZan.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyLikeBrandActivity && f.getView() != null) {
                return AppRun.tree(f.getView());
            }
        }
        return "";
    }
}
