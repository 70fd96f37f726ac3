/*
 * Loads the trend brand list page by page and groups it into one row per brand style. loadData
 * sends the page in mNextPage, and onSuccess either clears the rows (refresh) or keeps them (load
 * more). It then feeds each brand to styleRow, which finds or creates the row whose title equals
 * the brand's style and appends the brand to that row's BrandStyleViewModel. mNextPage is shared
 * between the request and loadMoreData, which asks for another page only while it is above zero.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.databinding.FragmentCompeProductsBinding;
import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.fashionshop.model.FashionBrandListModel;
import com.app.shanjiang.fashionshop.model.TrendBrandsModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The brand styles page: the trend brands (all styles, page by page) are grouped into one row per
 * style, each row a BrandStyleViewModel with that style's brands.
 */
public class CompeProductsViewModel extends BaseRecyclerViewModel<BaseBinddingViewTypeModel<TrendBrandsModel>, FragmentCompeProductsBinding> {

    private final Activity mActivity;
    private final FragmentCompeProductsBinding mBinding;
    /**
     * Page sent as nowpage; reset to 1 on refresh and replaced by the server's next page after
     * each successful load.
     */
    private int mNextPage = 1;

    public CompeProductsViewModel(Activity activity, FragmentCompeProductsBinding binding) {
        super(R.layout.item_brand_style);
        mActivity = activity;
        mBinding = binding;
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(activity, true);
        mBinding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The loading view starts before the first request, which the constructor fires at once as
        // a refresh.
        mBinding.loading.beginLoading();
        loadData(true);
    }

    public void loadData(final boolean isRefresh) {
        if (isRefresh) {
            mNextPage = 1;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("brand_style_id", "");
        paramsMap.put("sort_type", "0");
        paramsMap.put("nowpage", mNextPage + "");
        RxHttpUtils.createApi(ApiService.class)
                .trendBrandItems(paramsMap)
                .compose(Transformer.<FashionBrandListModel>switchSchedulers())
                .subscribe(new CommonObserver<FashionBrandListModel>(mActivity, mBinding.loading) {
                    @Override
                    public void onSuccess(FashionBrandListModel model) {
                        if (isRefresh) {
                            mBinding.swipeRefreshLayout.endRefreshing();
                            // A refresh drops every style row, so the first page's brands are
                            // regrouped from scratch.
                            items.clear();
                        } else {
                            mBinding.swipeRefreshLayout.endLoadingMore();
                        }
                        if (model != null && model.success()) {
                            // Only a successful response moves the page on; otherwise mNextPage
                            // stays and the next load asks for the same page.
                            mNextPage = model.getNextPage();
                            if (model.getItems() != null) {
                                for (FashionBrandItemModel brand : model.getItems()) {
                                    // A brand whose style already has a row from an earlier page
                                    // joins it, e.g. a page-2 brand of style A is appended to the
                                    // row made for A on page 1.
                                    styleRow(brand.getStyle()).addBrand(brand);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        if (isRefresh) {
                            mBinding.swipeRefreshLayout.endRefreshing();
                        } else {
                            mBinding.swipeRefreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        // The retry keeps the same refresh flag, so a failed refresh starts again
                        // from page 1.
                        loadData(isRefresh);
                    }
                });
    }

    private BrandStyleViewModel styleRow(String style) {
        for (BaseBinddingViewTypeModel<TrendBrandsModel> row : items) {
            TrendBrandsModel trend = row.getData();
            // Titles match with null-safe equality, so brands without a style all share one row
            // whose title is null.
            if (trend != null && (style == null ? trend.getTitle() == null : style.equals(trend.getTitle()))) {
                return (BrandStyleViewModel) trend.getViewModel();
            }
        }
        // No row has this style yet: a new one is appended at the end, so rows keep the order in
        // which styles first appear.
        TrendBrandsModel trend = new TrendBrandsModel();
        trend.setTitle(style);
        BrandStyleViewModel styleViewModel = new BrandStyleViewModel(mActivity, style);
        trend.setViewModel(styleViewModel);
        BaseBinddingViewTypeModel<TrendBrandsModel> row = new BaseBinddingViewTypeModel<>();
        row.setData(trend);
        items.add(row);
        return styleViewModel;
    }

    public boolean loadMoreData() {
        // A next page of zero or less means no more pages, and false tells the caller nothing was
        // started.
        if (mNextPage > 0) {
            loadData(false);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(View parent, int position, View v, BaseBinddingViewTypeModel<TrendBrandsModel> data) {
    }
}
