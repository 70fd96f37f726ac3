/*
 * Checks the category screens: MallClassifyActivity reached from a hot category tile on the mall
 * tab, ClassifyActivity opened with a category id and title, and SearchClassifyFragment hosted in
 * a bare FragmentActivity. Each test checks what the screen lists. Where a tap starts another
 * activity, it reads the started intent's class and category extra instead of launching it.
 * ClassifyGoodsTest also uses openCategories to reach the category grid.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.ClassifyFragment;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.SearchClassifyFragment;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall category screen (tabs per category, hot types) from a 商城 tile, and a home category's special list. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @BeforeClass
    public static void backend() throws ReflectiveOperationException {
        // Only starts the backend; this class keeps no handle to it.
        AppRun.backend();
    }

    /** The category page as a user opens it: the launcher, the 商城 tab's 全部 page, a 热门分类 tile. */
    static MallClassifyActivity openCategories() {
        HomeActivity home = MallHomeTest.mallTab();
        MallHomeTest.stopGalleries(home.getWindow().getDecorView());
        MallHomeTest.hotCategoryTile(home, 0).performClick(); // 连衣裙
        MallClassifyActivity activity = (MallClassifyActivity) AppRun.follow(home);
        // The T恤 cell must show before returning, because callers tap it next.
        assertTrue(AppRun.screenText(activity), AppRun.waitUntil(() -> AppRun.screenText(activity).contains("T恤"), 8000));
        return activity;
    }

    @Test
    public void mallClassifyShowsCategoryTabsAndTypesAndATypeOpensItsGoods() {
        MallClassifyActivity activity = openCategories();
        String screen = AppRun.screenText(activity);
        assertTrue(screen, screen.contains("女装") && screen.contains("男装") && screen.contains("连衣裙"));
        // The T恤 cell must start ClassifyGoodsItemsActivity with cat_id 102. The intent is read
        // from the shadow's next started activity and is not launched.
        MallHomeTest.tappable(activity.getWindow().getDecorView(), "T恤").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassifyGoodsItemsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("cat_id"));
    }

    @Test
    public void classifyActivityListsSpecialsOfTheCategory() {
        // Category id 3 and title 鞋包 go in the extras ClassifyActivity reads, and the title must
        // then show on screen.
        Intent intent = AppRun.intent(ClassifyActivity.class)
                .putExtra("ClassifyActivity_cartId", "3").putExtra("ClassifyActivity_title", "鞋包");
        ClassifyActivity activity = AppRun.launch(ClassifyActivity.class, intent);
        // Polls the first ClassifyFragment until its adapter exists and holds at least one
        // special. The adapter stays null until the fragment has loaded.
        assertTrue(AppRun.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ClassifyFragment && ((ClassifyFragment) f).imagerLoaderAdapter != null) {
                    return ((ClassifyFragment) f).imagerLoaderAdapter.getCount() > 0;
                }
            }
            return false;
        }, 8000));
        assertTrue(AppRun.screenText(activity).contains("鞋包"));
    }

    /** SearchClassifyFragment has no host in the app; a bare activity hosts it here. */
    @Test
    public void searchClassifyListsTypesAndOpensTheGoodsOfOne() {
        FragmentActivity host = AppRun.launch(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment at once, so its list views can be looked up straight
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchClassifyFragment()).commitNow();
        ListView left = host.findViewById(R.id.classify_filter_classify_lv);
        ListView right = host.findViewById(R.id.classify_filter_classify_result_lv);
        // The left list is filled only after the reply arrives, and four types are expected in it.
        assertTrue(AppRun.waitUntil(() -> left.getAdapter() != null && left.getAdapter().getCount() == 4, 8000));
        // Clicking left position 1 must fill the right list with three entries. Clicking right
        // position 1 must then start SpecialGoodsActivity with cat id 202.
        left.performItemClick(null, 1, 1);
        assertEquals(3, right.getAdapter().getCount());
        right.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SpecialGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("SpecialGoodsActivityCatId"));
    }
}
