/*
 * Sets up the order screen's tab pager: six fragments, five OrderListFragment pages for query
 * types and a RejectFragment last, under titles read from a string array. The Intent's "queryType"
 * extra picks the first page shown. A page-change listener records the selected fragment, which
 * getCurrentFragment returns, and calls that fragment's fragmentPageAspect hook.
 */
package com.app.shanjiang.order.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivityOrderListBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.fragment.OrderListFragment;
import com.app.shanjiang.order.fragment.RejectFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderViewModel extends BaseViewModel<ActivityOrderListBinding> {

    private Context mContext;

    private BaseFragment mCurrentFragment;
    private ActivityOrderListBinding binding;

    public OrderViewModel(Context context, ActivityOrderListBinding binding, FragmentManager fragmentManager, Intent intent) {
        super(binding);
        this.mContext = context;
        this.binding = binding;
        MainApp.getAppInstance().getPayType();
        initPageView(binding, fragmentManager, (OrderQueryType) intent.getSerializableExtra("queryType"));
    }

    /**
     * The listener is added after the initial setCurrentItem, so the starting page does not fire
     * it and mCurrentFragment stays null until the page changes.
     */
    private void addPagerChangeListener() {
        binding.orderViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BaseFragment fragment = (BaseFragment) ((TabAdapter) binding.orderViewPager.getAdapter()).getItem(position);
                mCurrentFragment = fragment;
                fragment.fragmentPageAspect();
            }
        });
    }


    private void initPageView(ActivityOrderListBinding binding, FragmentManager fragmentManager, OrderQueryType orderType) {
        // The action button is hidden, although its search icon is still set.
        binding.titleLayout.btnAction.setVisibility(View.GONE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
        initTabAdapter(fragmentManager, orderType);
        addPagerChangeListener();
    }

    private void initTabAdapter(FragmentManager fragmentManager, OrderQueryType orderType) {
        List<Fragment> frgList = new ArrayList<>();
        // Titles follow the array order, so the array must list the tabs in the same order as the
        // fragments added below.
        String[] arrays = mContext.getResources().getStringArray(R.array.query_order_type);
        List<String> titles = new ArrayList<>(arrays.length);
        for (String text : arrays) {
            titles.add(text);
        }
        // The order of adding fixes the page indices used below: 0 ALL_ORDER, 1 WAITPAY, 2
        // WAIT_HELP, 3 WAITSEND, 4 WAITRECEIVE, 5 the reject page for REJECT.
        frgList.add(OrderListFragment.newInstance(OrderQueryType.ALL_ORDER));
        frgList.add(OrderListFragment.newInstance(OrderQueryType.WAITPAY));
        frgList.add(OrderListFragment.newInstance(OrderQueryType.WAIT_HELP));
        frgList.add(OrderListFragment.newInstance(OrderQueryType.WAITSEND));
        frgList.add(OrderListFragment.newInstance(OrderQueryType.WAITRECEIVE));
        frgList.add(new RejectFragment());

        TabAdapter adapter = new TabAdapter(fragmentManager, frgList, titles);
        binding.orderViewPager.setAdapter(adapter);
        binding.queryTabLayout.setViewPager(binding.orderViewPager);
        // A missing or unmatched extra leaves the pager on its first page.
        if (orderType != null) {
            if (OrderQueryType.ALL_ORDER == orderType) {
                getBinding().orderViewPager.setCurrentItem(0);
            } else if (OrderQueryType.WAITPAY == orderType) {
                getBinding().orderViewPager.setCurrentItem(1);
            } else if (OrderQueryType.WAIT_HELP == orderType) {
                getBinding().orderViewPager.setCurrentItem(2);
            } else if (OrderQueryType.WAITSEND == orderType) {
                getBinding().orderViewPager.setCurrentItem(3);
            } else if (OrderQueryType.WAITRECEIVE == orderType) {
                getBinding().orderViewPager.setCurrentItem(4);
            } else if (OrderQueryType.REJECT == orderType) {
                getBinding().orderViewPager.setCurrentItem(5);
            }
        }
    }

    /**
     * Null until the first page change after setup.
     */
    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
