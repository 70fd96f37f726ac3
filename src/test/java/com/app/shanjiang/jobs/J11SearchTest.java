package com.app.shanjiang.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.activity.MallSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J11: search from a goods grid's search button: hot words, guessed goods, suggestions, results, history. */
@RunWith(RobolectricTestRunner.class)
public class J11SearchTest {

    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static MallSearchActivity openSearch() {
        Activity grid = AppRun.launch(ClassifyGoodsItemsActivity.class, AppRun.intent(ClassifyGoodsItemsActivity.class)
                .putExtra("sex", "1").putExtra("cat_id", "1").putExtra("title", "女装"));
        grid.findViewById(R.id.btn_action).performClick();
        return (MallSearchActivity) AppRun.follow(grid);
    }

    @Test
    public void hotWordsSuggestionsResultsAndHistory() {
        MallSearchActivity a = openSearch();
        RecyclerView guess = a.findViewById(R.id.guess_goods_recycler);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(a).contains("双肩包") && count(guess) > 0, 5000));
        assertTrue(!AppRun.screenText(a).contains("夹克")); // a hot word with no goods for this sex is left out

        EditText box = a.findViewById(R.id.search_complete_tv);
        box.setText("连衣");
        RecyclerView suggestions = a.findViewById(R.id.guess_key_recycler);
        assertTrue(AppRun.waitUntil(() -> count(suggestions) > 0 && AppRun.screenText(a).contains("连衣裙"), 5000));

        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = a.findViewById(R.id.goods_specail_recycler);
        assertTrue(AppRun.waitUntil(() -> count(results) == 2 && AppRun.screenText(a).contains("法式收腰连衣裙"), 5000));

        MallSearchActivity again = openSearch();
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(again).contains("历史搜索"), 5000));
        assertTrue(AppRun.screenText(again), AppRun.screenText(again).contains("连衣\n"));
    }
}
