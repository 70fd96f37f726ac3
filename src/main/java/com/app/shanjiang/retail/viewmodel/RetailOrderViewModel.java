/*
 * Sets up the retail order list screen: a view pager holding one RetailOrderFragment per query
 * type, with a tab strip bound to it. The pager opens on the tab for the queryType extra of the
 * starting intent. A page-change listener records the selected fragment, which the activity can
 * read through getCurrentFragment, and calls that fragment's page hook. The fragment order in
 * initTabAdapter must match both the title array and the index chosen for each type.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivityRetailOrderListBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.fragment.RetailOrderFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class RetailOrderViewModel extends BaseViewModel<ActivityRetailOrderListBinding> {

    private Context mContext;
    private ActivityRetailOrderListBinding binding;
    /**
     * Set only in onPageSelected. The listener is added after the initial setCurrentItem, so the
     * page first shown is not recorded and this stays null until a page change.
     */
    private BaseFragment mCurrentFragment;

    public RetailOrderViewModel(Context context, ActivityRetailOrderListBinding binding,FragmentManager manager, Intent intent){
        super(binding);
        this.mContext = context;
        this.binding = binding;
        // A missing or null queryType extra leaves the pager on its first page.
        initPageView(binding,manager,(RetailOrderQueryType)intent.getSerializableExtra("queryType"));

    }

    private void addPagerChangeListener(){
        binding.orderViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int i) {
                //记录当前选中的fragment
                TabAdapter adapter = (TabAdapter) binding.orderViewPager.getAdapter();
                // The cast holds because every page in the adapter's list is a
                // RetailOrderFragment.
                BaseFragment fragment = (BaseFragment) adapter.getItem(i);
                mCurrentFragment = fragment;
                fragment.fragmentPageAspect();
            }
        });
    }


    private void initPageView(ActivityRetailOrderListBinding binding, FragmentManager manager,RetailOrderQueryType type){
        binding.titleLayout.btnAction.setVisibility(View.GONE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
        initTabAdapter(manager,type);
        addPagerChangeListener();
    }

    private void initTabAdapter(FragmentManager manager,RetailOrderQueryType type) {
        List<Fragment> list = new ArrayList<>();
        // Titles come from a string array resource and pair with the fragments by index, so both
        // lists need the same order and length.
        String[] stringArray = mContext.getResources().getStringArray(R.array.retail_query_order_type);
        List<String> titles = new ArrayList<>(stringArray.length);
        for (String s : stringArray) {
            titles.add(s);
        }

        RetailOrderQueryType allOrderType=RetailOrderQueryType.ALL_ORDER;
        RetailOrderQueryType waitPayType=RetailOrderQueryType.WAITPAY;
        RetailOrderQueryType waitSendType=RetailOrderQueryType.WAITSEND;
        RetailOrderQueryType sendType=RetailOrderQueryType.SEND;
        RetailOrderQueryType cancelType=RetailOrderQueryType.CANCEL;
        RetailOrderQueryType rejectType=RetailOrderQueryType.REJECT;
        list.add(RetailOrderFragment.newInstance(allOrderType));
        list.add(RetailOrderFragment.newInstance(waitPayType));
        list.add(RetailOrderFragment.newInstance(waitSendType));
        list.add(RetailOrderFragment.newInstance(sendType));
        list.add(RetailOrderFragment.newInstance(cancelType));
        list.add(RetailOrderFragment.newInstance(rejectType));

        TabAdapter tabAdapter = new TabAdapter(manager, list, titles);
        binding.orderViewPager.setAdapter(tabAdapter);
        binding.queryTabLayout.setViewPager(binding.orderViewPager);
        // Types are compared by identity in the same order the fragments were added, ALL_ORDER at
        // 0 through REJECT at 5. Example: WAITSEND from the user info screen opens index 2.
        if (type != null) {
            if (allOrderType==type) {
                getBinding().orderViewPager.setCurrentItem(0);
            } else if (waitPayType==type) {
                getBinding().orderViewPager.setCurrentItem(1);
            } else if (waitSendType==type) {
                getBinding().orderViewPager.setCurrentItem(2);
            } else if (sendType==type) {
                getBinding().orderViewPager.setCurrentItem(3);
            } else if (cancelType==type) {
                getBinding().orderViewPager.setCurrentItem(4);
            } else if (rejectType==type) {
                getBinding().orderViewPager.setCurrentItem(5);
            }
        }
    }

    public BaseFragment getCurrentFragment(){
        return mCurrentFragment;
    }


}
