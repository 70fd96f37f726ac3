/*
 * Shows a refreshable product list for one shop and list type, both passed in through the argument
 * bundle by newInstance. getViewModel reads those arguments, builds the ProductFragmentViewModel
 * and keeps it in a field that getDatas and getProductFragmentViewModel expose. initView makes the
 * fragment the refresh layout's delegate, so pull-to-refresh and load-more gestures reach the view
 * model bound to the layout.
 */
package com.app.shanjiang.retail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentProductListBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.viewmodel.ProductFragmentViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.List;

public class ProductListFragment extends BindingBaseFragment<FragmentProductListBinding> implements ViewOnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Both values go in with putSerializable, but since they are Strings the getString calls in
     * getViewModel read them back.
     */
    public static ProductListFragment newInstance(String shopId, String type) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopId", shopId);
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Works only after getViewModel has run, because that is the one place the field is assigned;
     * before that the field is null and this call throws.
     */
    public List<ProductListDataModel> getDatas() {
        return productFragmentViewModel.getItems();
    }


    private ProductFragmentViewModel productFragmentViewModel;



    public ProductFragmentViewModel getProductFragmentViewModel() {
        return productFragmentViewModel;
    }

    @Override
    public boolean isPageAspect(){
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    private String shopId;

    private String type;

    @Override
    public BaseViewModel getViewModel() {
        shopId = getArguments().getString("shopId");
        type = getArguments().getString("type");

        // Each call replaces the stored view model with a new instance and re-reads shopId and
        // type from the arguments.
        productFragmentViewModel = new ProductFragmentViewModel(getBinding(), shopId, type, this);

        return productFragmentViewModel;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        getBinding().orderRefreshLayout.setDelegate(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks the view model bound to the layout, not the field, and returns its answer as the
        // library's signal of whether a load-more pass began.
        return getBinding().getViewModel().loadMoreData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().refreshingOrderData();
    }
}
