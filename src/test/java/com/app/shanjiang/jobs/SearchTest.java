/*
 * Exercises the search screens against the backend's goods. openSearch reaches the mall search
 * from a women's goods grid, whose sex "1" limits the hot words shown, while the men's tab passes
 * sex "0". The tests follow the path from hot words and guessed goods, through suggestions while
 * typing and results on Enter, to a history that a later search screen shows. Other tests cover a
 * failed hot-word request, a keyword with no goods, SearchActivity and the result fragment. count
 * lets waits poll a list before its adapter has been set.
 */
package com.app.shanjiang.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.shanjiang.AppRun;
import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SearchActivity;
import com.app.shanjiang.main.SearchResultListFragment;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.activity.MallSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search (MallSearchActivity, SearchActivity, SearchResultListFragment); the mall search from a goods grid's search button: hot words, guessed goods, suggestions, results, history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs once, before any test of this class.
     */
    @BeforeClass
    public static void backend() {
        AppRun.backend();
    }

    private static int count(RecyclerView list) {
        // Counts 0 while the list has no adapter yet, so waits can poll before the list is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static MallSearchActivity openSearch() {
        // The grid's sex "1" and category 1 are carried into the search screen its search button
        // opens.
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
        // 夹克 is listed for the men's tab, as the men's-tab test shows, so it must not appear here
        // under sex "1".
        assertTrue(!AppRun.screenText(a).contains("夹克")); // a hot word with no goods for this sex is left out

        EditText box = a.findViewById(R.id.search_complete_tv);
        // Typing alone, with no submit, fills the suggestion list, which must offer 连衣裙.
        box.setText("连衣");
        RecyclerView suggestions = a.findViewById(R.id.guess_key_recycler);
        assertTrue(AppRun.waitUntil(() -> count(suggestions) > 0 && AppRun.screenText(a).contains("连衣裙"), 5000));

        // A single ACTION_DOWN of Enter submits the box's text; 连衣 must match exactly 2 goods.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = a.findViewById(R.id.goods_specail_recycler);
        assertTrue(AppRun.waitUntil(() -> count(results) == 2 && AppRun.screenText(a).contains("法式收腰连衣裙"), 5000));

        // A fresh search screen must list the submitted keyword under history.
        MallSearchActivity again = openSearch();
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(again).contains("历史搜索"), 5000));
        // The trailing newline matches 连衣 as a whole line of screen text, so a 连衣裙 suggestion
        // cannot satisfy it.
        assertTrue(AppRun.screenText(again), AppRun.screenText(again).contains("连衣\n"));
    }

    @Test
    public void failedHotWordsStillLoadGuessedGoods() throws Exception {
        // Inside the block the test runs with api/hotKeyword through AppRun.whileDown; guessed
        // goods must still load and the loading view must be hidden, rather than left showing.
        AppRun.whileDown("api/hotKeyword", () -> {
            MallSearchActivity a = openSearch();
            RecyclerView guess = a.findViewById(R.id.guess_goods_recycler);
            View loading = a.findViewById(R.id.data_layout).findViewById(R.id.loading);
            assertTrue(AppRun.waitUntil(() -> count(guess) > 0 && loading.getVisibility() == View.GONE, 5000));
        });
    }

    @Test
    public void searchFromTheMensTabAsksForMensGoods() {
        HomeActivity home = MallHomeTest.mallTab();
        ((ViewGroup) home.findViewById(R.id.mall_tab_page)).getChildAt(1).performClick(); // 男士
        AppRun.settle(300);
        home.findViewById(R.id.search_iv).performClick();
        MallSearchActivity a = (MallSearchActivity) AppRun.follow(home);
        // The home screen is left behind here, so its galleries are stopped before the search
        // screen is waited on.
        MallHomeTest.stopGalleries(home.getWindow().getDecorView());
        assertEquals("0", a.getIntent().getStringExtra("sex"));
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(a).contains("夹克"), 5000));
        assertTrue(!AppRun.screenText(a).contains("连衣裙"));
    }

    @Test
    public void keywordWithoutGoodsShowsNoData() {
        // Opened directly with sex "0", so both searches below run for that sex.
        MallSearchActivity a = AppRun.launch(MallSearchActivity.class, AppRun.intent(MallSearchActivity.class).putExtra("sex", "0"));
        EditText box = a.findViewById(R.id.search_complete_tv);
        box.setText("xyz");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppRun.waitUntil(() -> a.findViewById(R.id.search_no_data_layout).isShown(), 5000));
        // With no goods found, the result list is hidden behind the no-data layout.
        assertTrue(!a.findViewById(R.id.goods_specail_recycler).isShown());

        // no goods but a special of that name: the special is listed and opens its goods
        box.setText("专场");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = a.findViewById(R.id.goods_specail_recycler);
        // 专场 matches no goods, but it does match one special, so exactly one row is listed.
        assertTrue(AppRun.waitUntil(() -> results.isShown() && results.getChildCount() == 1 && AppRun.screenText(a).contains("配饰专场"), 5000));
        results.getChildAt(0).performClick();
        Activity special = AppRun.follow(a);
        assertTrue(special instanceof SpecialGoodsActivity);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(special).contains("¥39"), 5000)); // 棒球帽 of the special
    }

    @Test
    public void searchActivityFindsTypedKeyword() {
        // as a "type 10" jump (tool.CommJumpPage) opens it
        Activity a = AppRun.launch(SearchActivity.class, AppRun.intent(SearchActivity.class).putExtra("keyword", "T恤"));
        EditText box = a.findViewById(R.id.search_complete_tv);
        box.setText("T恤");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView results = a.findViewById(R.id.goods_specail_recycler);
        assertTrue(AppRun.waitUntil(() -> count(results) == 2 && AppRun.screenText(a).contains("字母印花短袖T恤"), 5000));
        // The submitted keyword is saved in the local keyword table, and T恤 must be the first
        // entry returned.
        assertEquals("T恤", MainApp.getDaoSession(a).getCbdKeywordDao().findByKeywords(10).get(0).getKeyword());
    }

    @Test
    public void resultListFragmentSearchesAndKeepsHistory() {
        // A bare FragmentActivity hosts the fragment; commitNow attaches it at once, so its view
        // can be used on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchResultListFragment f = new SearchResultListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ((EditText) f.view.findViewById(R.id.auto_complete_tv)).setText("围巾");
        f.view.findViewById(R.id.text_search).performClick();
        // Only waits for the nested result fragment to get a view; its outcome is not checked,
        // because the next assertion does the checking.
        AppRun.waitUntil(() -> f.sgFragment != null && f.sgFragment.getView() != null, 3000);
        assertTrue(AppRun.waitUntil(() -> AppRun.screenText(host).contains("¥129") && AppRun.screenText(host).contains("¥79"), 5000));

        SearchResultListFragment again = new SearchResultListFragment();
        // A fresh fragment in the same host shows the history saved by the search above: one
        // entry, 围巾.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        assertTrue(again.listView.getAdapter() != null && again.listView.getAdapter().getCount() == 1);
        assertEquals("围巾", again.hisArrays[0]);
    }
}
