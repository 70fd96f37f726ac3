/*
 * Manages the paged list of favourite brands, along with a delete mode and removal of a brand from
 * favourites. loadData fetches a page and either replaces the list (refresh) or appends to it, and
 * stores the next page number that loadMoreData checks. Removal asks for confirmation in a dialog,
 * calls the server, and drops the item from the list only after the server reports success. The
 * delete-button flag is kept in mShowDeleteBt and reapplied to each newly loaded page.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionFavBinding;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.fashionshop.model.BrandFavModel;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.Map;

public class FashionFavViewModel extends BaseRecyclerViewModel<FashionBrandItemModel, FragmentFashionFavBinding> {

    private Activity mActivity;
    private FragmentFashionFavBinding mBinding;
    /**
     * Whether items currently show their delete button. Kept here so that pages loaded later get
     * the same state.
     */
    private boolean mShowDeleteBt;
    /**
     * Next page to request, where 0 means no more pages. It is 0 until the constructor's refresh
     * sets it to 1.
     */
    private int mNextPage;

    public FashionFavViewModel(Activity activity, FragmentFashionFavBinding binding) {
        super(R.layout.item_brand_fav);
        mBinding = binding;
        mActivity = activity;

        setRefreshLayout();
        // The first load is a refresh, which sets the page to 1 and also decides whether the empty
        // layout shows.
        loadData(true);
    }

    private void setEmptyLayout(boolean visible) {
        mBinding.noDataLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes the given brand from favourites on the server. If the response reports success, the
     * same object is removed from items and the empty layout appears once the list is empty. A
     * failed response shows its message, and a null response changes nothing.
     */
    public void cancelFavorites(final FashionBrandItemModel model) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("brand_id", model.getBrandId());
        RxHttpUtils
                .createApi(ApiService.class)
                .brandCancel(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null) {
                            if (bean.success()) {
                                items.remove(model);
                                if (items == null || items.isEmpty()) {
                                    setEmptyLayout(true);
                                }
                            } else {
                                ToastUtils.showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * With isRefresh the page is reset to 1, and a successful result replaces the list. Otherwise
     * the current mNextPage is fetched and the results are appended.
     */
    public void loadData(final boolean isRefresh) {
        if (isRefresh) {
            mNextPage = 1;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("nowpage", mNextPage + "");
        RxHttpUtils
                .createApi(ApiService.class)
                .trendBrand(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BrandFavModel>(mActivity) {
                    @Override
                    public void onSuccess(BrandFavModel model) {
                        if (isRefresh) {
                            mBinding.swipeRefreshLayout.endRefreshing();
                            items.clear();
                            // Only a refresh toggles the empty layout, based on whether the
                            // returned page has any items.
                            if (model.getItems() == null || model.getItems().isEmpty()) {
                                setEmptyLayout(true);
                            } else {
                                setEmptyLayout(false);
                            }
                        } else {
                            mBinding.swipeRefreshLayout.endLoadingMore();
                        }

                        if (model != null && model.success()) {
                            mNextPage = model.getNextPage();
                            if (model.getItems() != null) {
                                items.addAll(model.getItems());
                            }
                            // Fresh items do not carry the delete flag yet, so the mode is
                            // reapplied across the whole list.
                            if (mShowDeleteBt) {
                                showDeleteBt(mShowDeleteBt);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // A failed refresh leaves an empty list rather than stale items. A failed
                        // load-more keeps what is already shown.
                        if (isRefresh) {
                            items.clear();
                            mBinding.swipeRefreshLayout.endRefreshing();
                        } else {
                            mBinding.swipeRefreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        // The retry passes false, so it requests the current mNextPage again
                        // without clearing the list.
                        loadData(false);
                    }
                });
    }

    /**
     * Returns true when a request was started and false once the server has reported no further
     * page.
     */
    public boolean loadMoreData() {
        if (mNextPage > 0) {
            loadData(false);
            return true;
        }
        return false;
    }

    public void setRefreshLayout() {
        setItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, UITool.dip2px(0.5f), mActivity.getResources().getColor(R.color.line_color), UITool.dip2px(123)));
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mActivity, true);
        mBinding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mBinding.swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Stores the mode and sets it on every item currently loaded. Items loaded later get it in
     * loadData.
     */
    public void showDeleteBt(boolean show) {
        mShowDeleteBt = show;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setShowDeleteBt(mShowDeleteBt);
        }
    }

    /**
     * Asks for confirmation before removing a brand. Only the confirm button calls
     * cancelFavorites, and both buttons close the dialog.
     */
    public void showDeleteDialog(final FashionBrandItemModel brand) {
        final Dialog dialog = new CustomDialog(mActivity, R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView textContent = (TextView) dialog.findViewById(R.id.txt_content);
        textContent.setText(mActivity.getString(R.string.fav_brand_delete_hint));
        TextView textCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView textSure = (TextView) dialog.findViewById(R.id.btn_sure);
        dialog.show();
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFavorites(brand);
                dialog.dismiss();
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View sharedImage, int pos, View view, FashionBrandItemModel data) {
        // Passes null as the style id because favourites are not tied to a brand style.
        BrandGoodsListActivity.start(mActivity, data.getBrandName(), data.getBrandId(), data.getBrandIcon(), null);
    }
}
