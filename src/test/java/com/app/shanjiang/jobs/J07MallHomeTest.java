package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.AppRun;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.fragment.MallHomeFragment;
import com.app.shanjiang.mall.fragment.MallTemplateFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7: the Brand tab loads getMallHome (banners, templates, brands, goods) and a banner tap jumps through CommJumpPage. */
@RunWith(RobolectricTestRunner.class)
public class J07MallHomeTest {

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

    static MallTemplateFragment page(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallHomeFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof MallTemplateFragment && c.isResumed()) {
                        return (MallTemplateFragment) c;
                    }
                }
            }
        }
        return null;
    }

    static int items(MallTemplateFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.mall_recyler);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void mallTabShowsTemplatesAndBannerJumps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtils.put("POPINFO", true);
        HomeActivity activity = AppRun.launch(HomeActivity.class, AppRun.intent(HomeActivity.class));
        shown = activity;
        AppRun.settle(1500);
        activity.findViewById(R.id.layout_brand).performClick();
        assertTrue(AppRun.waitUntil(() -> page(activity) != null && page(activity).getView() != null
                && items(page(activity)) > 2, 8000));
        AppRun.settle(1000);
        String screen = AppRun.screenText(activity);
        assertTrue(screen, screen.contains("品牌特卖") && screen.contains("素禾"));
        Gallery banner = page(activity).getView().findViewById(R.id.mall_banner);
        assertNotNull(banner);
        shadowOf(activity).clearNextStartedActivities();
        banner.performItemClick(banner.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("SpecialGoodsActivity_gsId"));
    }
}
