/*
 * Receives the result of one brand-list page request. A success is handed to
 * FashionBrandListUpdater to run on the UI thread. An error stops the matching refresh or
 * load-more indicator, and a failed refresh also empties the list. The refresh flag is fixed per
 * request, so it decides which case applies.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;

import com.app.shanjiang.fashionshop.model.FashionBrandListModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.ui.ThreadUtil;

public class FashionBrandListObserver extends CommonObserver<FashionBrandListModel> {

    public final FashionBrandListViewModel viewModel;
    /**
     * True when the request reloads from page one, which is when loadData was called with
     * isRefresh set.
     */
    public final boolean refresh;

    public FashionBrandListObserver(FashionBrandListViewModel viewModel, Context context, boolean refresh) {
        super(context);
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(FashionBrandListModel model) {
        ThreadUtil.runInUIThread(new FashionBrandListUpdater(this, model));
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        if (refresh) {
            viewModel.items.clear();
            viewModel.mFashionBrandListBinding.swipeRefreshLayout.endRefreshing();
        } else {
            viewModel.mFashionBrandListBinding.swipeRefreshLayout.endLoadingMore();
        }
    }
}
