/*
 * Handles the reply to one goods-page request for BrandGoodsListViewModel. The refresh flag chosen
 * at request time decides whether the refresh or the load-more indicator is stopped.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;
import android.view.View;

import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.ui.ThreadUtil;

public class GoodsListObserver extends CommonObserver<MallGoodsListBean> {
    public final BrandGoodsListViewModel viewModel;
    public final boolean refresh;

    public GoodsListObserver(BrandGoodsListViewModel viewModel, Context context, boolean refresh) {
        super(context);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MallGoodsListBean bean) {
        // Follow state and header image are applied here first; the list changes are left to
        // GoodsListUiUpdater.
        this.viewModel.mBinding.titleBarInclude.btnAction.setVisibility(View.VISIBLE);
        this.viewModel.isLike = bean.isFollow();
        this.viewModel.mheardImageUrl.set(bean.getHeardImageUrl());
        this.viewModel.updataLikeStatus();

        ThreadUtil.runInUIThread(new GoodsListUiUpdater(this, bean));
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // A failed refresh empties the grid; a failed page load keeps what is already shown.
        if (this.refresh) {
            this.viewModel.items.clear();
            this.viewModel.mBinding.swipeRefreshLayout.endRefreshing();
        } else {
            this.viewModel.mBinding.swipeRefreshLayout.endLoadingMore();
        }
    }
}
