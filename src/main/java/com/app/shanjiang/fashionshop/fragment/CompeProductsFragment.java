/*
 * Hosts the CompeProductsViewModel list in a refresh layout. getViewModel creates the view model
 * from the activity and binding, initView makes this fragment the layout's delegate, and both
 * gestures are passed to the view model.
 */
package com.app.shanjiang.fashionshop.fragment;

import android.os.Bundle;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentCompeProductsBinding;
import com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Tab of the brand styles: one row per style with its brands side by side; pull to refresh and
 * load more.
 */
public class CompeProductsFragment extends BindingBaseFragment<FragmentCompeProductsBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private CompeProductsViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compe_products;
    }

    @Override
    public BaseViewModel getViewModel() {
        viewModel = new CompeProductsViewModel(getActivity(), getBinding());
        return viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getBinding().swipeRefreshLayout.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Both gestures depend on getViewModel having run first, because viewModel is assigned
        // only there.
        viewModel.loadData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Whatever loadMoreData returns is passed back to the refresh layout unchanged.
        return viewModel.loadMoreData();
    }
}
