package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.mall.activity.MallSaleTopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sales top list, opened from the title row of the category page a 商城 tile opens, and a category picked in its drop-down. */
@RunWith(RobolectricTestRunner.class)
public class SaleTopTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /** The goods grid of the page now shown. */
    private static RecyclerView page(ViewPager pager) {
        View v = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return v == null ? null : v.findViewById(R.id.goods_recycler);
    }

    /** The name and place shown in the first row of the page now shown. */
    private static String firstRow(ViewPager pager) {
        RecyclerView grid = page(pager);
        if (grid == null || grid.getChildCount() == 0) {
            return "";
        }
        View row = grid.getChildAt(0);
        return ((TextView) row.findViewById(R.id.ranking_tv)).getText() + " " + ((TextView) row.findViewById(R.id.goods_name_tv)).getText();
    }

    @Test
    public void bestSellersOfTheCategoryThenAnother() {
        Activity cats = CategoriesTest.openCategories(); // from the 商城 tab's 全部 page
        RecyclerView rows = cats.findViewById(R.id.classify_recyler);
        rows.getChildAt(0).performClick(); // the category's title row
        Activity a = AppRun.follow(cats);
        assertTrue(a instanceof MallSaleTopActivity);
        ViewPager pager = a.findViewById(R.id.sale_top_view_pager);
        assertTrue(AppRun.waitUntil(() -> "1 纯棉圆领T恤".equals(firstRow(pager)), 5000));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(6, page(pager).getAdapter().getItemCount());

        a.findViewById(R.id.spread_btn).performClick();
        GridView chips = a.findViewById(R.id.cart_flowlayout);
        assertEquals(View.VISIBLE, chips.getVisibility());
        chips.performItemClick(null, 3, 3);
        assertEquals(View.GONE, chips.getVisibility());
        assertTrue(AppRun.waitUntil(() -> "1 棒球帽".equals(firstRow(pager)), 5000));
    }
}
