package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.R;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.ui.NoticeDialog;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** J6: the home tab loads banners, category tabs, brands, specials, notice and red packet; pull to refresh reloads. */
@RunWith(RobolectricTestRunner.class)
public class J06HomeFeedTest {

    @BeforeClass
    public static void backend() throws ReflectiveOperationException {
        AppRun.backend();
    }


    private HomeActivity shown;

    /** The banners' auto-advance timers outlive the screen; stop them so later tests in this host do not spin. */
    @After
    public void stopBanners() {
        if (shown != null) {
            stopGalleries(shown.getWindow().getDecorView());
        }
    }

    static void stopGalleries(View view) {
        if (view instanceof MyAdGallery) {
            ((MyAdGallery) view).stopTimer();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopGalleries(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static GoodsFragment home(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsFragment) {
                return (GoodsFragment) f;
            }
        }
        return null;
    }

    @Test
    public void homeShowsSpecialsAndRefreshes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtils.put("POPINFO", true);
        HomeActivity activity = AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        shown = activity;
        assertTrue(AppRun.waitUntil(() -> home(activity) != null && home(activity).imagerLoaderAdapter != null
                && home(activity).imagerLoaderAdapter.getCount() == 4, 8000));
        GoodsFragment home = home(activity);
        AppRun.settle(1000);
        String screen = AppRun.screenText(activity);
        assertTrue(screen, screen.contains("新用户注册即可领取优惠券"));
        assertTrue(screen, screen.contains("¥10"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        View row = home.imagerLoaderAdapter.getView(0, null, new FrameLayout(activity));
        String rowText = AppRun.tree(row);
        assertTrue(rowText, rowText.contains("冬季上新") || rowText.contains("新品8折"));
        home.onHeaderRefresh(home.mPullToRefreshView);
        AppRun.settle(1500);
        assertEquals(4, home.imagerLoaderAdapter.getCount());
        assertEquals(0, home.headOrFoot);
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        tabs.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("ClassifyActivity_cartId"));
    }
}
