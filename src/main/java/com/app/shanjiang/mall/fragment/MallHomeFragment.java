/*
 * Builds the mall home screen and picks between two layouts from the stored sex code: a single MAN
 * template fragment placed in a container, or a three-tab pager (ALL, MAN, WOMAN) driven by a tab
 * indicator. onCreateView inflates the root once and caches it, sizes the title bar for the status
 * bar, then initView wires the search button and calls addTabView to build whichever layout
 * applies. Page selection calls fragmentPageAspect and changedUserRefreshData on the pager's
 * fragments. onResume and the two changedUserOnResume methods either rebuild the layout or refresh
 * the visible page, and the aspect flag decides whether the single-page fragment is resumed again.
 */
package com.app.shanjiang.mall.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.ui.TabBargainPageIndicator;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城部首页
 */
public class MallHomeFragment extends ContentFragment2 implements
        View.OnClickListener {
    /**
     * Root view kept across onCreateView calls, so the layout is inflated and initialised only
     * once per fragment instance.
     */
    private View view;
    private ImageView searchBtn;
    /**
     * Fragment shown in the single-page layout; it is created at most once, so later addTabView
     * calls in that mode do not replace it again.
     */
    private MallTemplateFragment templateFragment;
    /**
     * Stays null until the pager layout is built; the changedUserOnResume methods use that null to
     * choose between rebuilding the layout and refreshing a page.
     */
    private MyPagerAdapter adapter = null;
    private ViewPager mMallViewPager = null;
    private TabBargainPageIndicator indicator = null;
    /**
     * Set true only by changedUserOnResume() and reset to false in initView and on a search click;
     * onResume re-runs templateFragment.onResume only while it is true.
     */
    private boolean aspect;

    public MallHomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returning the cached view skips inflation and initView when the view is asked for again,
        // so tabs and child fragments keep their state.
        if (this.view != null)
            return this.view;
        this.view = inflater.inflate(R.layout.mall_home, container, false);
        // Must run after this.view is assigned, because it looks up title_bar_layout inside it.
        setStatusTitleBarHeight();
        initView(this.view);
        return this.view;
    }

    private void setStatusTitleBarHeight() {
        // From KitKat on, the title_bar_layout placeholder is shown and given the status bar's
        // height so content sits below the status bar; older versions keep the layout's own
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View titleBarLayout = this.view.findViewById(R.id.title_bar_layout);
            titleBarLayout.setVisibility(View.VISIBLE);
            int statusBarHeight = super.getStatusBarHeight();
            titleBarLayout.getLayoutParams().height = statusBarHeight;
            StatusBarUtils.statusBarLightMode(getActivity());
        }
    }

    private void initView(View view) {
        searchBtn = (ImageView) view.findViewById(R.id.search_iv);
        searchBtn.setOnClickListener(this);
        StartResponce startData=MainApp.getAppInstance().getStartData();
        if (null!=startData) {
            // With no start data the search button keeps the visibility set in the layout.
            searchBtn.setVisibility(startData.isHideSearch() ? View.GONE : View.VISIBLE);
        }
        indicator = (TabBargainPageIndicator) view.findViewById(R.id.mall_tab_page);
        mMallViewPager = (ViewPager) view.findViewById(R.id.mall_pager);
        addTabView(view);
        aspect = false;
    }

    private void addTabView(View view) {
        List<Fragment> list = new ArrayList<Fragment>();
        String gender = SharedSetting.getSexCode(MainApp.getAppInstance());
        // An empty or MAN sex code gives the single-page layout, and any other code gives the
        // three tabs; for example a code of "" shows the MAN template alone.
        if (UserDialogFragment.Sex.MAN.getId().equals(gender) || TextUtils.isEmpty(gender)) {
            indicator.setVisibility(View.GONE);
            view.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
            mMallViewPager.setVisibility(View.GONE);
            view.findViewById(R.id.man_fragment_content).setVisibility(View.VISIBLE);
            if (templateFragment == null) {
                templateFragment = MallTemplateFragment.newInstance(UserDialogFragment.Sex.MAN, false);
                replaceFragment(templateFragment);
            }
        } else {
            indicator.setVisibility(View.VISIBLE);
            mMallViewPager.setVisibility(View.VISIBLE);
            mMallViewPager.setOffscreenPageLimit(0);
            view.findViewById(R.id.title_tv).setVisibility(View.GONE);
            view.findViewById(R.id.man_fragment_content).setVisibility(View.GONE);
            // Page order ALL, MAN, WOMAN matches the titles set at positions 0, 1 and 2 below and
            // the positions the listeners pass back.
            list.add(MallTemplateFragment.newInstance(UserDialogFragment.Sex.ALL,true));
            list.add(MallTemplateFragment.newInstance(UserDialogFragment.Sex.MAN,true));
            list.add(MallTemplateFragment.newInstance(UserDialogFragment.Sex.WOMAN,true));
            adapter = new MyPagerAdapter(getChildFragmentManager(), list);
            mMallViewPager.setAdapter(adapter);
            indicator.setTextWidthTab(true);
            indicator.setViewPager(mMallViewPager);
            // The indicator's listener refreshes each newly selected page through
            // changedUserOnResume(pos).
            indicator.setOnPageChangeListener(new TabPageChangeListener());
            indicator.setTitleText(getString(R.string.all_single),0);
            indicator.setTitleText(getString(R.string.sex_man),1);
            indicator.setTitleText(getString(R.string.sex_woman),2);
            // Selecting the first page programmatically is not reported as a change, so
            // fragmentPageAspect is called on item 0 directly.
            mMallViewPager.setCurrentItem(0);
            ((AnalysisFragment) adapter.getItem(0)).fragmentPageAspect();
            // This listener, added straight to the pager, calls fragmentPageAspect on each later
            // selection, alongside the indicator's listener.
            addPagerChangeListener();
        }
    }
    private void addPagerChangeListener() {
        mMallViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((AnalysisFragment)adapter.getItem(position)).fragmentPageAspect();
            }
        });
    }
    /**
     * Replaces whatever man_fragment_content holds, adds the transaction to the child back stack,
     * and uses commitAllowingStateLoss so the commit does not throw if state has already been
     * saved.
     */
    private void replaceFragment(Fragment fragment){
        view.findViewById(R.id.man_fragment_content).setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.man_fragment_content, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_iv) {
            // Clearing aspect means returning from search does not re-run
            // templateFragment.onResume in onResume.
            aspect = false;
            // Search gets the sex code of the page on show: MAN's on the single page, where the pager is hidden.
            MallSearchActivity.start(getContext(),mMallViewPager.getVisibility() == View.VISIBLE ? adapter.getItem(mMallViewPager.getCurrentItem()).getArguments().getString("sex") : UserDialogFragment.Sex.MAN.getId());
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // If the tabs are showing but the stored sex code is now MAN, addTabView takes its first
        // branch and switches to the single-page layout.
        if (indicator.getVisibility() == View.VISIBLE) {
            String gender = SharedSetting.getSexCode(getActivity());
            if (UserDialogFragment.Sex.MAN.getId().equals(gender)) {
                addTabView(view);
            }
        } else {
            // In single-page mode the template fragment is resumed by hand only after a user
            // change has set aspect.
            if (templateFragment != null && aspect) {
                templateFragment.onResume();
            }
        }
    }
    /**切换用户更新数据*/
    public void changedUserOnResume(){
        // Makes the next onResume in single-page mode resume templateFragment.
        aspect = true;
        // When the pager exists, the tab layout is forced visible and only the current page
        // reloads; otherwise addTabView builds the layout from the stored sex code, but only while
        // attached to an activity.
        if(adapter != null && mMallViewPager != null){
            indicator.setVisibility(View.VISIBLE);
            mMallViewPager.setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_tv).setVisibility(View.GONE);
            view.findViewById(R.id.man_fragment_content).setVisibility(View.GONE);
            ((MallTemplateFragment)adapter.getItem(mMallViewPager.getCurrentItem())).changedUserRefreshData();
        }else{
            if(getActivity() != null){
                addTabView(view);
            }
        }
    }
    /**切换用户更新数据*/
    public void changedUserOnResume(int pos){
        // Refreshes the page at pos; the cast holds because every adapter item is created as a
        // MallTemplateFragment in addTabView.
        if(adapter != null && mMallViewPager != null){
            ((MallTemplateFragment)adapter.getItem(pos)).changedUserRefreshData();
        }else{
            if(getActivity() != null){
                addTabView(view);
            }
        }
    }
    /**
     * Registered on the indicator; only onPageSelected acts, passing the selected position to
     * changedUserOnResume(int).
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            changedUserOnResume(arg0);
        }
    }
}
