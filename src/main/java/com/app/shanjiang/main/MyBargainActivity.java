/*
 * Shows the user's auctions in two swipeable tabs, each a BargainFragment. The first tab holds
 * items still being bid on and the second holds completed ones. The fragment list order fixes the
 * tab index, the indicator titles and the indexes read when data is copied. When the first
 * fragment reports changed data, its status list is passed to the second fragment, so the
 * completed tab also gets those statuses.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.ui.PageIndicator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的竞拍
 */
public class MyBargainActivity extends SwipeBackBaseActivity {
    /**
     * Holds the two fragments: index 0 is the bidding tab and index 1 is the completed tab.
     * addCompeteStatusDataToTab2 reads them back by these indexes.
     */
    private MyPagerAdapter adapter;
    /**
     * 自定义页面容器
     */
    private ViewPager bargainPager = null;

    /**
     * 指定页面容器呈现的页面
     */
    private PageIndicator indicator = null;

    /**
     * 竞拍类型
     */
    public enum BargainType {
        /**
         * 竞拍全部消息
         */
        ALL,
        /**
         * 竞拍中
         */
        BGRGAINING,
        /**
         * 已经完成
         */
        COMPLETE
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.my_bargain);
        super.setNestingFragment(true);
        // Resets the application-wide paySuccess flag each time this screen is created.
        MainApp.getAppInstance().paySuccess = false;
        initPage();
    }

    /**
     * 初始化基础页面
     */
    private void initPage() {
        //回退事件
        ImageView back = (ImageView) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //标题名称
        TextView tvTitle = (TextView) findViewById(R.id.title_tv);
        tvTitle.setText(getString(R.string.bargain_title));


        bargainPager = (ViewPager) findViewById(R.id.bargain_pager);
        List<Fragment> fgLists = new ArrayList<Fragment>();
        // Kept in a local variable so its data-change callback can be registered after the pager
        // is set up.
        BargainFragment fg0 = new BargainFragment(BargainType.BGRGAINING);
        fgLists.add(fg0);
        fgLists.add(new BargainFragment(BargainType.COMPLETE));
        adapter = new MyPagerAdapter(MyBargainActivity.this.getSupportFragmentManager(), fgLists);
        bargainPager.setAdapter(adapter);
        indicator = (PageIndicator) findViewById(R.id.bargain_tab_page);
        indicator.setViewPager(bargainPager);
        // The indicator gets a listener whose methods do nothing, so switching pages has no extra
        // effect here.
        indicator.setOnPageChangeListener(new EmptyPageChangeListener());
        // The title indexes must match the order the fragments were added to fgLists.
        indicator.setTitleText(getString(R.string.bargian_tab_bargaining), 0);
        indicator.setTitleText(getString(R.string.bargain_tab_complete), 1);


        // Any exception while copying is logged and swallowed, so a bad status list cannot crash
        // the bidding tab's refresh.
        fg0.setDataSetChanged(new BargainFragment.DataSetChanged() {

            @Override
            public void notifyData() {
                try {
                    addCompeteStatusDataToTab2();
                } catch (Exception e) {
                    Logger.e("addCompeteStatusDataToTab2 ERROR " + e.getMessage(), e);
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 空的页面切换监听
     */
    public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * All three callbacks are no-ops.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * 把竞拍中页的状态数据添加到已完成页
     */
    private void addCompeteStatusDataToTab2() {
        // The casts require both adapter items to be BargainFragment instances. Whatever the
        // bidding tab holds at call time is added to the completed tab.
        BargainFragment fg0 = (BargainFragment) adapter.getItem(0);
        BargainFragment fg2 = (BargainFragment) adapter.getItem(1);
        fg2.addCompeteStatusListData(fg0.getStatusList());
    }

    private void demo() {
    }


    @Override
    public String getCurrentPageCode() {
        // Builds the page-code JSON, clears the params object, then returns the string.
        RequestParams rp = new RequestParams();
        rp.put("page", "05900000000");
        String pageCodeJson = rp.formJsonString();
        rp.clear();
        return pageCodeJson;
    }
}
