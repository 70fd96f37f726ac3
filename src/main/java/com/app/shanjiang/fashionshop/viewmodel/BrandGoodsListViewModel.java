/*
 * Shows one brand's goods in a two-column paged grid, with a follow toggle, a sort popup, an
 * attribute and price filter, an in-stock switch and a floating position counter. The constructor
 * binds the choose-bar state, sets up the views, then requests the filter attributes; only when
 * that succeeds does the first goods page load, either here or through the binding's scene view
 * model. Each goods request builds its parameters from the current filter, sort and page fields
 * and hands the reply to GoodsListObserver. That observer and GoodsListUiUpdater write back into
 * mBinding, isLike, mheardImageUrl, items and mNextPage, which is why those members are
 * package-visible.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBrandGoodsBinding;
import com.app.shanjiang.fashionshop.model.BrandFilterModel;
import com.app.shanjiang.fashionshop.model.GoodsSortModel;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.dialog.GoodsFilterDialog;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.CommonFilterModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.view.CommonPopSortWindow;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class BrandGoodsListViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityBrandGoodsBinding> {

    /**
     * Context of the bound root view; it is cast to Activity for login, so the binding must belong
     * to an Activity.
     */
    private Context mContext;
    private CommonPopSortWindow mSortPop;
    /**
     * Built on first use and reused, so its attribute list is the one loaded when it was first
     * shown.
     */
    private GoodsFilterDialog mFilterDialog;
    private List<AttributeTypeBean> attributeDatas;
    private ClassifyGoodsViewModel.ChooseBarBean chooseBarBean;
    ActivityBrandGoodsBinding mBinding;
    private String mBrandId;
    private String mBrandPic;

    /**
     * True while the last visible grid item is past position 15; it makes the floating-button
     * animations run once per threshold crossing rather than on every scroll event.
     */
    private boolean mItemLoad = false;
    private String mSceneId = "";
    private String mBrandStyleId = "";
    private String mAttrType = "";
    private String mAttrTypeId = "";
    private String mMinimumPrice;
    private String mHighestPrice;
    /**
     * Page requested next. It is reset to 1 on refresh and overwritten with the server's next page
     * after each successful load; a value of 0 or less stops loadMoreData.
     */
    int mNextPage = 1;
    /**
     * Index of the chosen entry in the sort_items array, sent as sort_type; 0 is the default entry
     * preselected in the popup.
     */
    private int mSortType = 0;
    /**
     * Follow state of the brand; set from each goods reply and flipped only after a successful add
     * or cancel request.
     */
    boolean isLike;
    ObservableField<String> mheardImageUrl = new ObservableField<>();

    public BrandGoodsListViewModel(ActivityBrandGoodsBinding binding, String brandId, String brandPic, String brandStyleId) {
        super(R.layout.item_goods_info);
        this.mBinding = binding;
        this.mContext = binding.getRoot().getContext();

        this.mBrandId = brandId;
        this.mBrandPic = brandPic;
        this.mBrandStyleId = brandStyleId;

        chooseBarBean = new ClassifyGoodsViewModel.ChooseBarBean();
        mBinding.setBean(chooseBarBean);

        // Views must be set up before the first request, because the reply handlers touch the
        // refresh layout and title bar.
        initViews();

        loadAttrTypeData();
    }

    /**
     * Returns 0 when the view's layout params carry no margins, so the offset math below never
     * fails on plain params.
     */
    private int getMarginBottom(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int bottomMargin = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return bottomMargin;
    }

    private void initViews() {
        // The floating buttons are positioned from measured tops and heights, which read as zero
        // before layout, so the move waits 200 ms instead of running in the constructor.
        new Handler().postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    startFobAction();
                }
            }, 200);
        setRefreshLayout();
        mBinding.indexLayoutIc.gsFootprint.setVisibility(View.VISIBLE);
        mBinding.indexLayoutIc.gsGridviewIndexRelay.setVisibility(View.VISIBLE);
        setLayoutManager(LayoutManagers.grid(2, GridLayoutManager.VERTICAL, false));
        mBinding.specGoodsRv.setHasFixedSize(true);
        mBinding.specGoodsRv.setItemAnimator(new NoAlphaItemAnimator());
        mBinding.specGoodsRv.addOnScrollListener(new RecyclerViewOnScrollListener());
        mBinding.brandGoodsFilterInclude.chooseType.setChecked(true, true);
        mBinding.brandGoodsFilterInclude.chooseType.setText(mContext.getResources().getString(R.string.default_sort));
    }

    /**
     * With hiddenAction true the view slides back to a zero offset; otherwise it slides down by
     * its own height plus bottom margin, over 200 ms.
     */
    private void listNumber(boolean hiddenAction, View listNumber) {
        int height;
        if (hiddenAction) {
            height = 0;
        } else {
            height = listNumber.getHeight() + getMarginBottom(listNumber);
        }
        ViewPropertyAnimator.animate(listNumber).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(height);
    }

    /**
     * Same as above, but the distance comes from myLike, so two stacked buttons can move by one
     * shared step.
     */
    private void listNumber(boolean hiddenAction, View listNumber, View myLike) {
        int height;
        if (hiddenAction) {
            height = 0;
        } else {
            height = myLike.getHeight() + getMarginBottom(myLike);
        }
        ViewPropertyAnimator.animate(listNumber).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(height);
    }

    /**
     * Moves myLike by the height and bottom margin of listNumber, or back to zero when
     * hiddenAction is true.
     */
    private void myLike(boolean hiddenAction, View myLike, View listNumber) {
        int height;
        if (hiddenAction) {
            height = 0;
        } else {
            height = listNumber.getHeight() + getMarginBottom(listNumber);
        }
        ViewPropertyAnimator.animate(myLike).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(height);
    }

    /**
     * Pushes the buttons down from their laid-out spots: footprint by the top of
     * gsGridviewIndexAll, the other two by that plus two button steps. With top 100, height 50 and
     * margin 10 the offsets are 100 and 100 + 60 × 2 = 220.
     */
    private void startFobAction() {
        int fabBottomMargin = mBinding.indexLayoutIc.gsGridviewIndexAll.getTop();
        int fabHeight = mBinding.indexLayoutIc.gsGridviewIndexTop.getHeight();
        int fabBottomMargin2 = getMarginBottom(mBinding.indexLayoutIc.gsGridviewIndexTop);
        ViewHelper.setTranslationY(mBinding.indexLayoutIc.gsFootprint, fabBottomMargin);
        ViewHelper.setTranslationY(mBinding.indexLayoutIc.gsGridviewIndexTop, fabBottomMargin + (fabHeight + fabBottomMargin2) * 2);
        ViewHelper.setTranslationY(mBinding.indexLayoutIc.gsGridviewIndexRelay, fabBottomMargin + (fabHeight + fabBottomMargin2) * 2);
    }

    /**
     * Must be called after every change to isLike, since the icon is not bound to that field.
     */
    final void updataLikeStatus() {
        if (isLike) {
            mBinding.titleBarInclude.btnAction.setImageResource(R.drawable.item_like_press);
        } else {
            mBinding.titleBarInclude.btnAction.setImageResource(R.drawable.item_like);
        }
    }

    /**
     * Turns the zero-based last visible position into a one-based count over the items loaded so
     * far, not a server total; position 19 with 40 loaded shows 20 and 40.
     */
    private void updateGoodsPostionValue(int index) {
        mBinding.indexLayoutIc.gsGridviewIndexText.setText(String.valueOf(index + 1));
        mBinding.indexLayoutIc.gsGridviewTotalText.setText(String.valueOf(items.size()));
        mBinding.indexLayoutIc.gsGridviewIndexRelay.setVisibility(View.VISIBLE);
        mBinding.indexLayoutIc.gsGridviewIndexTop.setVisibility(View.INVISIBLE);
    }

    public void beginRefreshing() {
        mBinding.swipeRefreshLayout.beginRefreshing();
    }

    public void endRefreshing() {
        mBinding.swipeRefreshLayout.endRefreshing();
        mBinding.loading.loadingCompleted();
    }

    public String getBrandPic() {
        return mBrandPic;
    }
    // Brand banner keeps a 375:189 aspect ratio at full screen width.
    public int getBrandPicHeight() {
        // Integer math rounds down: a 1080-pixel screen gives 1080 × 189 / 375 = 544.
        return getBrandPicWidth() * 189 / 375;
    }
    public int getBrandPicWidth() {
        return MainApp.getAppInstance().getScreenWidth();
    }

    public ObservableField<String> getHeardImageUrl() {
        return mheardImageUrl;
    }

    /**
     * The request is picked from the current state: cancel when followed, add when not. The state
     * flips only on a successful reply, so a failed call leaves icon and flag unchanged.
     */
    public void likeBrand() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("brand_id", mBrandId);
        if (isLike) {
            RxHttpUtils.createApi(ApiService.class).brandCancel(paramsMap)
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null && bean.success()) {
                            isLike = !isLike;
                            updataLikeStatus();
                        }
                    }
                });
        } else {
            RxHttpUtils.createApi(ApiService.class).brandAdd(paramsMap)
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mContext) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean != null && bean.success()) {
                            isLike = !isLike;
                            updataLikeStatus();
                        }
                    }
                });
        }
    }

    public void loadAttrTypeData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("brand_id", mBrandId);
        // Passes mBinding.loading to the observer, so this first request drives the loading view.
        RxHttpUtils.createApi(ApiService.class).trendTypeSelection(paramsMap)
            .compose(Transformer.<BrandFilterModel>switchSchedulers())
            .subscribe(new CommonObserver<BrandFilterModel>(mContext, mBinding.loading) {
                @Override
                public void onSuccess(BrandFilterModel filterModel) {
                    if (filterModel != null && filterModel.success()) {
                        attributeDatas = filterModel.getAttributes();
                        // A style id of "0" loads this model's goods list directly; any other
                        // value hands the first load to the scene view model on the binding.
                        if ("0".equals(mBrandStyleId)) {
                            loadData(false);
                        } else {
                            mBinding.getSceneViewModel().loadData();
                        }
                    }
                }
            });
    }

    /**
     * refresh starts again from page 1; otherwise the page in mNextPage is fetched and appended by
     * the updater.
     */
    public void loadData(boolean refresh) {
        if (refresh) {
            mNextPage = 1;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("brand_id", mBrandId);
        paramsMap.put("scene_id", mSceneId);
        paramsMap.put("attr_type", mAttrType);
        paramsMap.put("attr_type_id", mAttrTypeId);
        // Stock filter and sort are always sent; the price bounds and style id below are sent only
        // when non-empty.
        paramsMap.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");
        paramsMap.put("sort_type", "" + mSortType);
        paramsMap.put("nowpage", "" + mNextPage);
        if (!TextUtils.isEmpty(mMinimumPrice)) {
            paramsMap.put("minimum_price", mMinimumPrice);
        }
        if (!TextUtils.isEmpty(mHighestPrice)) {
            paramsMap.put("highest_price", mHighestPrice);
        }
        if (!TextUtils.isEmpty(mBrandStyleId)) {
            paramsMap.put("brand_style_id", mBrandStyleId);
        }
        RxHttpUtils.createApi(ApiService.class).getTrendGoodsList(paramsMap)
            .compose(Transformer.<MallGoodsListBean>switchSchedulers())
            .subscribe(new GoodsListObserver(this, mContext, refresh));
    }

    /**
     * Returns false when the last reply gave no next page, telling the caller no request was made.
     */
    public boolean loadMoreData() {
        if (mNextPage > 0) {
            loadData(false);
            return true;
        } else {
            return false;
        }
    }

    public void scrollToTop() {
        mBinding.specGoodsRv.smoothScrollToPosition(0);
    }

    public void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        mBinding.swipeRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mBinding.swipeRefreshLayout.setEnabled(true);
    }

    public void setSceneId(String sceneId) {
        mSceneId = sceneId;
    }

    public void showFilterDialog() {
        // Does nothing until loadAttrTypeData has stored at least one attribute.
        if (attributeDatas == null || attributeDatas.isEmpty()) {
            return;
        }
        if (mFilterDialog == null) {
            mFilterDialog = new GoodsFilterDialog(mContext, R.style.Dialog_Fliter, attributeDatas);
            mFilterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {
                @Override
                public void onFinishClick(GoodsSelectedAttributeBean bean) {
                    // A null selection clears every attribute and price filter; either way the
                    // list is reloaded from the first page through the refresh layout.
                    if (bean != null) {
                        mAttrType = bean.getAttributeType();
                        mAttrTypeId = bean.getAttributeNameValue();
                        mMinimumPrice = bean.getMinimumPrice();
                        mHighestPrice = bean.getHighestPrice();
                        chooseBarBean.setAttributeSelected(true);
                    } else {
                        chooseBarBean.setAttributeSelected(false);
                        mMinimumPrice = null;
                        mHighestPrice = null;
                        mAttrType = null;
                        mAttrTypeId = null;
                    }
                    beginRefreshing();
                }
            });
        }
        mFilterDialog.show();
    }

    public void showSortPop() {
        // A second tap while the popup is open closes it instead of opening it again.
        if (mSortPop != null && mSortPop.isShowing()) {
            mSortPop.dismiss();
            mBinding.brandGoodsFilterInclude.chooseType.setChecked(true, true);
        } else {
            if (mSortPop == null) {
                String[] sortItems = mContext.getResources().getStringArray(R.array.sort_items);
                String[] sortTitles = mContext.getResources().getStringArray(R.array.sort_titles);
                List<CommonFilterModel<GoodsSortModel>> sortList = new ArrayList<>();
                // Titles are read by the same index as items, so sort_titles must have at least as
                // many entries as sort_items.
                for (int i = 0; i < sortItems.length; i++) {
                    CommonFilterModel<GoodsSortModel> model = new CommonFilterModel<>();
                    model.setData(new GoodsSortModel(sortTitles[i], sortItems[i]));
                    // Entry 0 starts chosen, matching the initial mSortType of 0.
                    if (i == 0) {
                        model.setChoose(true);
                    }
                    sortList.add(model);
                }
                mSortPop = new CommonPopSortWindow<>(mContext, sortList, new CommonPopSortWindow.OnShowDataListener<CommonFilterModel<GoodsSortModel>>() {
                    @Override
                    public String getShowData(CommonFilterModel<GoodsSortModel> goodsSortModel) {
                        return goodsSortModel.getData().getSortDesc();
                    }
                }, CommonPopSortWindow.ShowTemplet.GOODS_LIST);
                mSortPop.setOnPopItemListener(new CommonPopSortWindow.OnPopItemListener<CommonFilterModel<GoodsSortModel>>() {
                    @Override
                    public void onItemClick(int index, CommonFilterModel<GoodsSortModel> goodsSortModel) {
                        // Picking the current sort is ignored, so no reload is started.
                        if (mSortType == index) {
                            return;
                        }
                        mSortType = index;
                        mBinding.brandGoodsFilterInclude.chooseType.setChecked(true, true);
                        // The chosen sort's name replaces the default label on the choose bar.
                        mBinding.brandGoodsFilterInclude.chooseType.setText(goodsSortModel.getData().getSortName());
                        mBinding.swipeRefreshLayout.beginRefreshing();
                    }
                });
                mSortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Resets the choose bar however the popup closes, including touches
                        // outside it.
                        mBinding.brandGoodsFilterInclude.chooseType.setChecked(true, true);
                    }
                });
            }
            mSortPop.showAsDropDown(mBinding.brandGoodsFilterInclude.chooseType, 0, 1);
            mBinding.brandGoodsFilterInclude.chooseType.setChecked(true, false);
        }
    }

    public void showStock() {
        // Flips the in-stock flag that loadData sends as show_stock, then starts a reload.
        chooseBarBean.setShowStock(!chooseBarBean.isShowStock());
        beginRefreshing();
    }

    public void startHistoryActivity() {
        // A logged-out user is sent to login first, and the history screen opens only from the
        // login success callback.
        if (!Util.getLoginStatus(mContext)) {
            LoginHolder.newInstance((Activity) mContext, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    Intent intent2 = new Intent(mContext, FavorActivity.class);
                    intent2.putExtra("title", "浏览记录");
                    intent2.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
                    mContext.startActivity(intent2);
                }
            }).startLoginActivity(288);
        } else {
            Intent intent = new Intent(mContext, FavorActivity.class);
            intent.putExtra("title", "浏览记录");
            intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(View view, int position, View childView, MallGoodsInfoBean mallGoodsInfoBean) {
        if (mallGoodsInfoBean != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", mallGoodsInfoBean.getGoodsId());
            // SINGLE_TOP reuses a detail screen already at the top of the task instead of stacking
            // another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }

    /**
     * Drives the floating counter: while scrolling past item 15 it shows the position text, and on
     * stopping it swaps back to the top button.
     */
    public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE: when scrolling stops, the counter gives way to
            // the top button.
            if (newState == 0) {
                mBinding.indexLayoutIc.gsGridviewIndexRelay.setVisibility(View.GONE);
                mBinding.indexLayoutIc.gsGridviewIndexTop.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Assumes the grid manager set in initViews; another layout manager would throw here.
            int lastItemPosition = ((GridLayoutManager) mBinding.specGoodsRv.getLayoutManager()).findLastVisibleItemPosition();
            // Crossing above position 15 slides the buttons in once; falling back to 15 or below
            // slides them out once, tracked by mItemLoad.
            if (lastItemPosition > 15) {
                if (!mItemLoad) {
                    mItemLoad = true;
                    myLike(true, mBinding.indexLayoutIc.gsFootprint, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(true, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(true, mBinding.indexLayoutIc.gsGridviewIndexRelay, mBinding.indexLayoutIc.gsGridviewIndexTop);
                }
                // Updated on every scroll event past the threshold, which also shows the counter
                // and hides the top button.
                updateGoodsPostionValue(lastItemPosition);
            } else {
                if (mItemLoad) {
                    mItemLoad = false;
                    myLike(false, mBinding.indexLayoutIc.gsFootprint, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(false, mBinding.indexLayoutIc.gsGridviewIndexTop);
                    listNumber(false, mBinding.indexLayoutIc.gsGridviewIndexRelay, mBinding.indexLayoutIc.gsGridviewIndexTop);
                }
            }
        }
    }

}
