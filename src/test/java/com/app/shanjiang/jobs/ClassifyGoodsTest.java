/*
 * Checks two goods grids by the item count of goods_recycler and by screen text: the category grid
 * ClassifyGoodsItemsActivity and the web channel's grid. The category grid is reached either from
 * a type cell or by launching it with sex, cat_id and title extras. Sort order is read from the
 * first goods in the data-bound view model. The filter goes through GoodsFilterDialog, whose
 * fields are found by hint or text with the depth-first find helper.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityClassifyGoodsBinding;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsWebActivity;
import com.app.shanjiang.mall.dialog.GoodsFilterDialog;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The category goods grid (from a type cell of the category page a 商城 tile opens) and the web-channel grid, with sort and filter. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyGoodsTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    /** The first goods of the grid, as its view model holds it. */
    private static MallGoodsInfoBean first(Activity a) {
        // The content view's first child carries the binding. first returns null while the view
        // model has no items, so waits can poll it safely.
        ActivityClassifyGoodsBinding b = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        return b.getViewModel().getItems().isEmpty() ? null : b.getViewModel().getItems().get(0);
    }

    @Test
    public void categoryGridSortsAndFilters() {
        Activity cats = CategoriesTest.openCategories(); // from the 商城 tab's 全部 page
        MallHomeTest.tappable(cats.getWindow().getDecorView(), "T恤").performClick();
        Activity a = AppRun.follow(cats);
        RecyclerView grid = a.findViewById(R.id.goods_recycler);
        // Category T恤 shows two goods before any sort or filter.
        assertTrue(AppRun.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, 5000));
        String text = AppRun.screenText(a);
        assertTrue(text, text.contains("T恤") && text.contains("纯棉圆领T恤"));

        // sort: price from high to low
        a.findViewById(R.id.chooseType).performClick();
        ListView menu = a.findViewById(R.id.item_data_list);
        // Menu position 2 is the high-to-low price sort. The first goods must change and the sort
        // label 价格降序 must show.
        menu.performItemClick(null, 2, 2);
        assertTrue(AppRun.waitUntil(() -> first(a) != null && "字母印花短袖T恤".equals(first(a).getGoodsName()), 5000));
        assertTrue(AppRun.screenText(a).contains("价格降序"));

        // filter: highest price 50
        a.findViewById(R.id.sort_choose_btn).performClick();
        GoodsFilterDialog dialog = (GoodsFilterDialog) ShadowDialog.getLatestDialog();
        // Finds the highest-price field by its hint and the done button by its text. A highest
        // price of 50 must leave one goods in the grid.
        EditText max = (EditText) findByHint(dialog.getWindow().getDecorView(), "最高价");
        max.setText("50");
        findByText(dialog.getWindow().getDecorView(), "完成").performClick();
        assertTrue(AppRun.waitUntil(() -> grid.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void stockToggleAndEmptyCategory() {
        Activity a = AppRun.launch(ClassifyGoodsItemsActivity.class, AppRun.intent(ClassifyGoodsItemsActivity.class)
                .putExtra("sex", "1").putExtra("cat_id", "103").putExtra("title", "半身裙"));
        RecyclerView grid = a.findViewById(R.id.goods_recycler);
        // Category 103 shows one goods at first; show_stock_tv adds the sold-out one, making two.
        assertTrue(AppRun.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1, 5000));
        a.findViewById(R.id.show_stock_tv).performClick(); // sold-out goods too
        assertTrue(AppRun.waitUntil(() -> grid.getAdapter().getItemCount() == 2, 5000));

        // Category 2 has no goods, so the empty view and 暂无商品 must show.
        Activity none = AppRun.launch(ClassifyGoodsItemsActivity.class, AppRun.intent(ClassifyGoodsItemsActivity.class)
                .putExtra("sex", "1").putExtra("cat_id", "2").putExtra("title", "男装"));
        assertTrue(AppRun.waitUntil(() -> none.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE, 5000));
        assertTrue(AppRun.screenText(none).contains("暂无商品"));
    }

    @Test
    public void webChannelGridShowsTheCategory() {
        Intent intent = AppRun.intent(ClassifyGoodsItemsWebActivity.class).putExtra("title", "鞋包").putExtra("cat_id", "3");
        Activity a = AppRun.launch(ClassifyGoodsItemsWebActivity.class, intent);
        RecyclerView grid = a.findViewById(R.id.goods_recycler);
        // The web channel's grid for category 3 must list four goods, including 透气网面跑鞋.
        assertTrue(AppRun.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4, 5000));
        String text = AppRun.screenText(a);
        assertTrue(text, text.contains("鞋包") && text.contains("透气网面跑鞋"));
    }

    private static android.view.View findByHint(android.view.View v, String hint) {
        // String.valueOf turns a missing hint into the text null, so the comparison does not
        // throw.
        return find(v, x -> x instanceof EditText && hint.equals(String.valueOf(((EditText) x).getHint())));
    }

    private static android.view.View findByText(android.view.View v, String text) {
        // The whole text must equal the given text; containing it is not enough.
        return find(v, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    /**
     * Searches depth-first, testing a parent before its children. Returns the first view the
     * predicate accepts, or null when none in the tree does.
     */
    private static android.view.View find(android.view.View v, java.util.function.Predicate<android.view.View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
