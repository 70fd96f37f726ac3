/*
 * Applies one goods-page reply to the view model on the UI thread. It uses the observer's refresh
 * flag and view model.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.view.View;

import com.app.shanjiang.mall.model.MallGoodsListBean;

public class GoodsListUiUpdater implements Runnable {
    public final GoodsListObserver observer;
    public final MallGoodsListBean bean;

    public GoodsListUiUpdater(GoodsListObserver observer, MallGoodsListBean bean) {
        this.observer = observer;
        this.bean = bean;
    }

    @Override
    public void run() {
        // On refresh the old items are cleared before appending, the title comes from the reply,
        // and the empty view follows the reply's list even when the reply reports failure.
        if (this.observer.refresh) {
            this.observer.viewModel.mBinding.swipeRefreshLayout.endRefreshing();
            this.observer.viewModel.items.clear();
            this.observer.viewModel.mBinding.titleBarInclude.titleTv.setText(this.bean.getTitle());
            if (this.bean.getGoodsList() == null || this.bean.getGoodsList().isEmpty()) {
                this.observer.viewModel.mBinding.emptyBrandGoodsLayout.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.observer.viewModel.mBinding.emptyBrandGoodsLayout.emptyView.setVisibility(View.GONE);
            }
        } else {
            this.observer.viewModel.mBinding.swipeRefreshLayout.endLoadingMore();
        }
        // The page counter and items change only on success, so a failed reply leaves mNextPage as
        // it was and loading more retries the same page.
        if (this.bean.success()) {
            this.observer.viewModel.mNextPage = this.bean.getNextPage();
            if (this.bean.getGoodsList() != null) {
                this.observer.viewModel.items.addAll(this.bean.getGoodsList());
            }
        }
    }
}
