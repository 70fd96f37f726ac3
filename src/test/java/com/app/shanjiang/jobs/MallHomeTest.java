/*
 * Drives the home screen's brand tab, where MallHomeFragment hosts child MallTemplateFragments
 * that each show a RecyclerView of templates, and checks the text the server supplies and where
 * banner and tile taps lead. Lookups walk fragments and view trees: page finds the resumed
 * template fragment, items counts its list, and find and tappable locate a view by its exact text.
 * hotCategoryTile scrolls the list row by row to find a three-tile row. mallTab waits until the
 * page has more than two items before a test uses it. The tested activity is kept in shown so that
 * @After can stop the banner timers even when an assertion fails.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;
import com.app.shanjiang.mall.fragment.MallHomeFragment;
import com.app.shanjiang.mall.fragment.MallTemplateFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Brand tab loads getMallHome (banners, templates, brands, goods) and a banner tap jumps through CommJumpPage. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {

    @BeforeClass
    public static void backend() throws ReflectiveOperationException {
        // Called only for its effect; the returned server is not kept here.
        AppRun.backend();
    }

    /**
     * Null when a test fails before getting an activity; stopBanners then does nothing.
     */
    private HomeActivity shown;

    /** The banners' auto-advance timers outlive the screen; stop them so later tests in this host do not spin. */
    @After
    public void stopBanners() {
        if (shown != null) {
            // Starting from the decor view reaches galleries inside every fragment of the window.
            stopGalleries(shown.getWindow().getDecorView());
        }
    }

    static void stopGalleries(View view) {
        // The MyAdGallery check comes before the ViewGroup branch, so the walk stops at a gallery
        // and does not descend into its children.
        if (view instanceof MyAdGallery) {
            ((MyAdGallery) view).stopTimer();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopGalleries(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Only a resumed template fragment counts, so a child fragment that is attached but not
     * resumed is skipped; the first match wins, and null means none is ready yet, which mallTab's
     * polling tolerates.
     */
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
        // Returns 0 while the list or its adapter is missing, so the polling condition never
        // throws during loading.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A view showing the text, or the nearest ancestor of it that takes a tap (null if none shows it). */
    static View tappable(View root, String text) {
        View v = find(root, text);
        // Climbs parents until one has an OnClickListener; the walk ends with null once the parent
        // is no longer a View, which happens at the top of the window.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    private static View find(View v, String text) {
        // Only an exact match of the full text counts, not a substring.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Tile i of the 热门分类 row (the second template: three image tiles), scrolled into view as a user scrolls to it. */
    static View hotCategoryTile(HomeActivity activity, int i) {
        // page(activity) must not be null here, or this line throws NullPointerException.
        RecyclerView list = page(activity).getView().findViewById(R.id.mall_recyler);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // RecyclerView only binds rows near the visible area, so each position is scrolled to
            // and given 100 ms before its holder is asked for; an unbound row gives null.
            list.scrollToPosition(p);
            AppRun.settle(100);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            // A row is recognised by shape: a ViewGroup with exactly three children whose child i
            // is clickable; the first such row wins, and i outside 0..2 makes getChildAt return
            // null and throws.
            if (h != null && h.itemView instanceof ViewGroup && ((ViewGroup) h.itemView).getChildCount() == 3
                    && ((ViewGroup) h.itemView).getChildAt(i).hasOnClickListeners()) {
                return ((ViewGroup) h.itemView).getChildAt(i);
            }
        }
        // Null when no row in the whole adapter matched.
        return null;
    }

    /** The app from its launcher, on the 商城 tab (its 全部 page) with the templates loaded. */
    static HomeActivity mallTab() {
        HomeActivity activity = (HomeActivity) AppRun.startApp();
        activity.findViewById(R.id.layout_brand).performClick();
        // Waits up to 8000 ms for a resumed page with a view and more than two items, then settles
        // 1000 ms more so the rows finish binding.
        assertTrue(AppRun.waitUntil(() -> page(activity) != null && page(activity).getView() != null
                && items(page(activity)) > 2, 8000));
        AppRun.settle(1000);
        return activity;
    }

    @Test
    public void mallTabShowsTemplatesAndBannersAndTilesJump() {
        HomeActivity activity = mallTab();
        // Stored before any assertion, so @After stops the banner timers even if an assertion
        // below fails.
        shown = activity;
        String screen = AppRun.screenText(activity);
        assertTrue(screen, screen.contains("品牌特卖") && screen.contains("素禾"));
        Gallery banner = page(activity).getView().findViewById(R.id.mall_banner);
        assertNotNull(banner);
        // Intents started while the app launched are cleared, so the next one read is the
        // banner's.
        shadowOf(activity).clearNextStartedActivities();
        // The position argument picks the banner (0 here, 2 below); the first child view is passed
        // in both calls.
        banner.performItemClick(banner.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("SpecialGoodsActivity_gsId"));

        // banner 3 is a web page the stand-in serves
        banner.performItemClick(banner.getChildAt(0), 2, 2);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL is the backend's base url with the page path appended, so the banner
        // link must be resolved against the server.
        assertEquals(AppRun.backend().url() + "page/suhe", next.getStringExtra("PromotionDetailActivity_activeUrl"));

        // a 热门分类 tile opens the category page, for all goods on this tab
        hotCategoryTile(activity, 1).performClick(); // 夹克
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallClassifyActivity.class.getName(), next.getComponent().getClassName());
        // The category page is opened with the sex id for ALL, matching the page shown on this
        // tab.
        assertEquals(UserDialogFragment.Sex.ALL.getId(), next.getStringExtra("sex"));
    }
}
