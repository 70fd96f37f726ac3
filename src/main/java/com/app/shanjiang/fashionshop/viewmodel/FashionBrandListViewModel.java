/*
 * Drives the paged two-column grid of brands for one brand style. The constructor sets up the
 * title bar, grid and refresh header, then requests the first page. loadData sends the style id,
 * the sort index and mNextPage, and hands the response to FashionBrandListObserver, which writes
 * items and mNextPage back through package-level fields. Picking a sort in the popup stores its
 * index and restarts the list from page one.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFashionBrandListBinding;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.fashionshop.model.FashionBrandItemModel;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.CommonFilterModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.CommonPopSortWindow;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class FashionBrandListViewModel extends BaseRecyclerViewModel<FashionBrandItemModel, ActivityFashionBrandListBinding> {

    /**
     * Page sent by the next loadData call. It starts at 1, is reset to 1 on refresh and is
     * replaced by each successful response's next page, where 0 means none are left. Package
     * access lets FashionBrandListUpdater write it.
     */
    int mNextPage = 1;
    private Context mContext;
    ActivityFashionBrandListBinding mFashionBrandListBinding;
    private CommonPopSortWindow mfilterPop;

    /**
     * Index into brand_filter_arr that is sent as sort_type. It starts at 0, which matches the
     * popup entry preselected in showFilter.
     */
    private int mSortType = 0;
    private String mBrandStyleId;

    public FashionBrandListViewModel(ActivityFashionBrandListBinding binding, String brandStyleId) {
        super(R.layout.item_fashion_brand_list);
        mFashionBrandListBinding = binding;
        mContext = binding.getRoot().getContext();
        mBrandStyleId = brandStyleId;
        // The first load passes false, so the list is not cleared and the load-more indicator is
        // ended. mNextPage already holds 1, so page one is still fetched.
        initViews();
        loadData(false);
    }

    private void initViews() {

        mFashionBrandListBinding.titleBarInclude.textAction.setVisibility(View.VISIBLE);
        mFashionBrandListBinding.titleBarInclude.textAction.setTextSize(14f);
        mFashionBrandListBinding.titleBarInclude.textAction.setText(mContext.getText(R.string.sort));
        mFashionBrandListBinding.titleBarInclude.textAction.setMaxEms(5);
        mFashionBrandListBinding.titleBarInclude.textAction.setMinLines(1);
        mFashionBrandListBinding.titleBarInclude.textAction.setEllipsize(TextUtils.TruncateAt.END);
        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);
        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablePadding(UITool.dip2px(8f));
        // Two columns, with one divider added per direction: 12dp vertically and 5dp horizontally,
        // both in the background colour.
        setLayoutManager(LayoutManagers.grid(2, RecyclerView.VERTICAL, false));
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, UITool.dip2px(12), ContextCompat.getColor(mContext, R.color.background)));
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, UITool.dip2px(5), ContextCompat.getColor(mContext, R.color.background)));
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        mFashionBrandListBinding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mFashionBrandListBinding.swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Maps a full popup entry to the short text shown in the title bar by comparing it with the
     * first four entries of brand_filter_arr. For example, the second entry yields the week_sell
     * string. Text that matches none of them gives "".
     */
    public String getShortSortTitle(String sort) {
        // Before the popup exists no sort has been chosen, so there is no title to return.
        if (mfilterPop == null) {
            return "";
        }
        String[] filterArr = mContext.getResources().getStringArray(R.array.brand_filter_arr);
        String showSort = "";
        if (sort.equals(filterArr[0])) {
            showSort = mContext.getResources().getString(R.string.sort);
        } else if (sort.equals(filterArr[1])) {
            showSort = mContext.getResources().getString(R.string.week_sell);
        } else if (sort.equals(filterArr[2])) {
            showSort = mContext.getResources().getString(R.string.month_sell);
        } else if (sort.equals(filterArr[3])) {
            showSort = mContext.getResources().getString(R.string.popularity);
        }
        return showSort;
    }

    /**
     * Each call builds fresh parameters, so a change to mSortType or mNextPage takes effect on the
     * next request. isRefresh is passed on to the observer so that the result clears the list only
     * on a refresh.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            mNextPage = 1;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("brand_style_id", mBrandStyleId);
        paramsMap.put("sort_type", mSortType + "");
        paramsMap.put("nowpage", mNextPage + "");
        RxHttpUtils
                .createApi(ApiService.class)
                .trendBrandItems(paramsMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new FashionBrandListObserver(this, mContext, isRefresh));
    }

    /**
     * Returns true when a request was started. Returns false once a response has set mNextPage to
     * 0, so the caller can stop loading more. Example: a response with next page 3 makes the next
     * call request nowpage 3.
     */
    public boolean loadMoreData() {
        if (mNextPage > 0) {
            loadData(false);
            return true;
        }
        return false;
    }

    /**
     * Toggles the sort popup. The arrow icon points up while the popup is open and down after it
     * closes.
     */
    public void showFilter() {
        if (mfilterPop == null || !mfilterPop.isShowing()) {
            // The popup is built once and then reused, so its list and listeners persist between
            // openings.
            if (mfilterPop == null) {
                String[] filterArr = mContext.getResources().getStringArray(R.array.brand_filter_arr);
                List<CommonFilterModel<String>> mFilterList = new ArrayList<>();
                for (int i = 0; i < filterArr.length; i++) {
                    CommonFilterModel<String> model = new CommonFilterModel<String>();
                    model.setData(filterArr[i]);
                    // The first entry starts as chosen, to match the initial mSortType of 0.
                    if (i == 0) {
                        model.setChoose(true);
                    }
                    mFilterList.add(model);
                }
                mfilterPop = new CommonPopSortWindow<CommonFilterModel<String>>(mContext, mFilterList, new CommonPopSortWindow.OnShowDataListener<CommonFilterModel<String>>() {
                    @Override
                    public String getShowData(CommonFilterModel<String> model) {
                        return model.getData();
                    }
                }, CommonPopSortWindow.ShowTemplet.BRAND_lIST);
                mfilterPop.setOnPopItemListener(new CommonPopSortWindow.OnPopItemListener<CommonFilterModel<String>>() {
                    @Override
                    public void onItemClick(int index, CommonFilterModel<String> item) {
                        // Tapping the sort already in use does nothing, which avoids a needless
                        // reload.
                        if (mSortType == index) {
                            return;
                        }
                        mSortType = index;
                        mFashionBrandListBinding.titleBarInclude.textAction.setText(getShortSortTitle(item.getData()));
                        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);

                        // The reload is started through the swipe layout's refresh rather than by
                        // calling loadData directly here.
                        mFashionBrandListBinding.swipeRefreshLayout.beginRefreshing();
                    }
                });
                mfilterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Resets the arrow however the popup is closed, including by a touch
                        // outside it.
                        mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);
                    }
                });
            }
            mfilterPop.showAsDropDown(mFashionBrandListBinding.titleBarInclude.btnAction);
            mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_up_press, 0);
        } else {
            // A second tap while the popup is open closes it.
            mfilterPop.dismiss();
            mFashionBrandListBinding.titleBarInclude.textAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sort_down_press, 0);

        }
    }

    @Override
    public void onItemClick(View sharedImage, int pos, View view, FashionBrandItemModel data) {
        // Passes the current style id on along with the tapped brand's name, id and icon.
        BrandGoodsListActivity.start(mContext, data.getBrandName(), data.getBrandId(), data.getBrandIcon(), mBrandStyleId);
    }
}
