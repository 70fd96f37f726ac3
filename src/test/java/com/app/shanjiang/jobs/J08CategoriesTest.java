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
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.ClassifyFragment;
import com.app.shanjiang.main.SearchClassifyFragment;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.MallClassifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the mall category screen (tabs per category, hot types) and a home category's special list. */
@RunWith(RobolectricTestRunner.class)
public class J08CategoriesTest {

    @BeforeClass
    public static void backend() throws ReflectiveOperationException {
        AppRun.backend();
    }

    @Test
    public void mallClassifyShowsCategoryTabsAndTypes() {
        Intent intent = AppRun.intent(MallClassifyActivity.class)
                .putExtra("from_type", JumpPageData.FromType.MALL).putExtra("sex", "2");
        MallClassifyActivity activity = AppRun.launch(MallClassifyActivity.class, intent);
        assertTrue(AppRun.screenText(activity), AppRun.waitUntil(() -> AppRun.screenText(activity).contains("连衣裙"), 8000));
        String screen = AppRun.screenText(activity);
        assertTrue(screen, screen.contains("女装") && screen.contains("男装"));
    }

    @Test
    public void classifyActivityListsSpecialsOfTheCategory() {
        Intent intent = AppRun.intent(ClassifyActivity.class)
                .putExtra("ClassifyActivity_cartId", "3").putExtra("ClassifyActivity_title", "鞋包");
        ClassifyActivity activity = AppRun.launch(ClassifyActivity.class, intent);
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
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchClassifyFragment()).commitNow();
        ListView left = host.findViewById(R.id.classify_filter_classify_lv);
        ListView right = host.findViewById(R.id.classify_filter_classify_result_lv);
        assertTrue(AppRun.waitUntil(() -> left.getAdapter() != null && left.getAdapter().getCount() == 4, 8000));
        left.performItemClick(null, 1, 1);
        assertEquals(3, right.getAdapter().getCount());
        right.performItemClick(null, 1, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SpecialGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("SpecialGoodsActivityCatId"));
    }
}
