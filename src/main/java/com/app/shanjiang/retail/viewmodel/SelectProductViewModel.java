/*
 * Builds the product-picking screen with one tab per product category, each holding a
 * ProductListFragment for the current shop. A page-change listener records the selected fragment
 * and calls its fragmentPageAspect. getAddAndDeletePids walks every fragment and compares the
 * goods already in the shop with the fragment's current selection, returning two comma-joined id
 * strings.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.databinding.ActivitySelectProductListBinding;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.fragment.ProductListFragment;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectProductViewModel extends BaseViewModel<ActivitySelectProductListBinding> {
    private ActivitySelectProductListBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until onPageSelected first fires; after that it holds the fragment of the last
     * selected page.
     */
    private BaseFragment mCurrentFragment;


    public SelectProductViewModel(Context context, ActivitySelectProductListBinding binding, FragmentManager fragmentManager, Intent intent) {
        super(binding);
        mContext = context;
        this.binding = binding;

        // The "productType" extra must be present, because initTabAdapter reads its size.
        initPageView(binding, fragmentManager, intent.<RetailProductTypeBean.DataBean.CateListBean>getParcelableArrayListExtra("productType"));
    }


    //绑定PageChangeListener
    private void addPagerChangeListener() {

        binding.productViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The fragment comes from the TabAdapter at the selected position and has its
                // fragmentPageAspect hook run.
                BaseFragment item = (BaseFragment) ((TabAdapter) binding.productViewPager.getAdapter()).getItem(position);
                mCurrentFragment = item;
                item.fragmentPageAspect();
            }
        });
    }


    private void initPageView(ActivitySelectProductListBinding binding, FragmentManager fragmentManager, ArrayList<RetailProductTypeBean.DataBean.CateListBean> productType) {
        initTabAdapter(fragmentManager, productType, MainApp.getAppInstance().getShop_id());
        addPagerChangeListener();
    }

    /**
     * Adds one title and one fragment per category at the same index, so tab order, fragment order
     * and the order of the fragments list all match.
     */
    private void initTabAdapter(FragmentManager fragmentManager, List<RetailProductTypeBean.DataBean.CateListBean> productType, String shopId) {
        int length = productType.size();
        List<String> tabTitles = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            tabTitles.add(productType.get(i).getName());
            fragments.add(ProductListFragment.newInstance(shopId, productType.get(i).getId()));
        }
        TabAdapter tabAdapter = new TabAdapter(fragmentManager, fragments, tabTitles);
        binding.productViewPager.setAdapter(tabAdapter);
        binding.queryTabLayout.setViewPager(binding.productViewPager);
    }

    /**
     * 返回两个逗号分隔的商品ID串：原在店铺中但已取消选择的，以及已选择但原不在店铺中的
     */
    public String[] getAddAndDeletePids() {
        // Despite its name, selectedPids collects in-shop goods that are no longer selected, and
        // unSelectedPids collects selected goods that were not in the shop. For example, in-shop
        // {A,B} with selection {B,C} returns {"A","C"}.
        StringBuilder selectedPids = new StringBuilder();
        StringBuilder unSelectedPids = new StringBuilder();
        for (Fragment f : fragments) {

            if (f instanceof ProductListFragment) {
                ProductListFragment fragment = (ProductListFragment) f;
                ProductFragmentViewModel productFragmentViewModel = fragment.getProductFragmentViewModel();
                // A fragment whose view model does not exist yet adds no ids to either string.
                if (productFragmentViewModel == null) continue;
                List<String> pids = productFragmentViewModel.getSelectedPids();
                List<ProductListDataModel> datas = fragment.getDatas();

                Set<String> oldPids=new HashSet<>();
                for (ProductListDataModel  productListDataModel : datas) {
                    if (productListDataModel.isInShop()){
                        oldPids.add(productListDataModel.getGoodsId());
                        if (!pids.contains(productListDataModel.getGoodsId())){
                            selectedPids.append(productListDataModel.getGoodsId()).append(",");
                        }
                    }
                }
                for (String pid : pids) {
                    if (!oldPids.contains(pid)){
                        unSelectedPids.append(pid).append(",");
                    }
                }
            }
        }
        // Drops the trailing comma; when nothing was collected, the string stays empty.
        if (selectedPids.length() > 0) {
            selectedPids.deleteCharAt(selectedPids.length() - 1);
        }
        if (unSelectedPids.length() > 0) {
            unSelectedPids.deleteCharAt(unSelectedPids.length() - 1);
        }

        return new String[]{selectedPids.toString(), unSelectedPids.toString()};
    }


    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
