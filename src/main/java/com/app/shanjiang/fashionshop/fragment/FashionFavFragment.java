/*
 * Shows the followed-brand list of FashionFavViewModel in a refresh layout and acts as the click
 * listener of its FashionFavAdapter. A tap on a delete mark opens the view model's delete dialog.
 * The parent fashion shop fragment toggles the delete marks through showDeleteBt, and refresh
 * gestures go to loadData(true) and loadMoreData.
 */
package com.app.shanjiang.fashionshop.fragment;

import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionFavBinding;
import com.app.shanjiang.fashionshop.adapter.FashionFavAdapter;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.fashionshop.viewmodel.FashionFavViewModel;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Tab of the brands the user follows: pull to refresh, load more at the end, delete mode switched
 * by the fashion shop's title bar.
 */
public class FashionFavFragment extends BindingBaseFragment<FragmentFashionFavBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate,
        OnViewItemClickListener<FashionBrandItemModel> {

    private FashionFavViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fashion_fav;
    }

    @Override
    public BaseViewModel getViewModel() {
        viewModel = new FashionFavViewModel(getActivity(), getBinding());
        return viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast assumes the list's adapter, set by the layout binding, is a FashionFavAdapter;
        // this fragment becomes the listener that it binds into every row.
        getBinding().swipeRefreshLayout.setDelegate(this);
        ((FashionFavAdapter<FashionBrandItemModel>) getBinding().fashionFavRv.getAdapter()).setOnViewItemClickListener(this);
    }

    /** A row's delete mark asks before unfollowing the brand. */
    @Override
    public void onItemViewClick(View view, FashionBrandItemModel item) {
        viewModel.showDeleteDialog(item);
    }

    public void showDeleteBt(boolean show) {
        // The parent may toggle delete mode before getViewModel has created the view model, in
        // which case the call is dropped.
        if (viewModel != null) {
            viewModel.showDeleteBt(show);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        viewModel.loadData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return viewModel.loadMoreData();
    }
}
