/*
 * Applies one page of brand results to the shared FashionBrandListViewModel and runs on the UI
 * thread. A refresh ends the pull indicator, empties the list and drops footers, while a load-more
 * only ends its indicator. A successful page then appends its items and stores the next page
 * number, which controls whether further pages are requested.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.fashionshop.model.FashionBrandListModel;

public class FashionBrandListUpdater implements Runnable {

    public final FashionBrandListObserver observer;
    public final FashionBrandListModel model;

    public FashionBrandListUpdater(FashionBrandListObserver observer, FashionBrandListModel resultModel) {
        this.observer = observer;
        model = resultModel;
    }

    @Override
    public void run() {
        if (observer.refresh) {
            observer.viewModel.mFashionBrandListBinding.swipeRefreshLayout.endRefreshing();
            observer.viewModel.items.clear();
            observer.viewModel.removeFooters();

            // Only a refresh decides the empty layout, so a load-more page with no items leaves it
            // as it was.
            if (model.getItems() == null || model.getItems().isEmpty()) {
                observer.viewModel.mFashionBrandListBinding.emptyBrandLayout.setVisibility(View.VISIBLE);
            } else {
                observer.viewModel.mFashionBrandListBinding.emptyBrandLayout.setVisibility(View.GONE);
            }

        } else {
            observer.viewModel.mFashionBrandListBinding.swipeRefreshLayout.endLoadingMore();
        }

        if (model != null && model.success()) {
            // loadMoreData reads this value, so storing it here decides which page comes next or
            // whether paging stops.
            observer.viewModel.mNextPage = model.getNextPage();
            if (model.getItems() != null) {
                observer.viewModel.items.addAll(model.getItems());
            }
            // A next page of 0 marks the last page: the empty-brand footer is added, and
            // loadMoreData refuses further requests.
            if (observer.viewModel.mNextPage == 0) {
                observer.viewModel.addFooter(R.layout.item_empty_brand, new FashionBrandItemModel());
            } else {
                observer.viewModel.removeFooters();
            }
        }
    }
}
