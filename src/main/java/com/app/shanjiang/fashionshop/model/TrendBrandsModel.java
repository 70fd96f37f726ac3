/*
 * Pairs a title with a BaseRecyclerViewModel, stored as the raw type so any item and binding type
 * fits; both are plain fields with no change notification.
 */
package com.app.shanjiang.fashionshop.model;

import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

public class TrendBrandsModel {
    private com.app.shanjiang.viewmodel.BaseRecyclerViewModel viewModel;
    private String title;

    public com.app.shanjiang.viewmodel.BaseRecyclerViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(com.app.shanjiang.viewmodel.BaseRecyclerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
