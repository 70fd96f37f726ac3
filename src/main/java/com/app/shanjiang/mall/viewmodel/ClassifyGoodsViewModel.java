/*
 * Drives a two-column goods grid for one category. On construction it reads the launch extras,
 * wires the refresh layout, sort dropdown and floating buttons, then requests filter attributes
 * and, when that succeeds, the first page of goods. Every later reload goes through
 * beginRefreshing, which resets nextPage to 1 and asks the refresh layout to start.
 * refreshingGoodsData and loadMoreData then fetch with the current sort, stock, attribute and
 * price filters. Results land in GoodsListObserver, which replaces or appends to items and writes
 * back nextPage and totals, and a scroll listener reads those values to slide the floating buttons
 * and show a position counter.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityClassifyGoodsBinding;
import com.app.shanjiang.databinding.MallFloatingActionBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.adapter.MenuListAdapter;
import com.app.shanjiang.mall.dialog.GoodsFilterDialog;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.DropdownItemBean;
import com.app.shanjiang.mall.model.GoodsFilterBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

import org.apache.http.Header;

/**
 * Holds the paging and filter state that loadMallGoodsData turns into request parameters; nextPage
 * and totals are package-visible because GoodsListObserver writes them after each response.
 */
public class ClassifyGoodsViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityClassifyGoodsBinding> {
    private ActivityClassifyGoodsBinding binding;
    private Context mContext;
    private String titleName;

    private String catId;
    private String sex;
    private String specialId;
    private String templateId;
    private JumpPageData.FromType fromType;
    /**
     * Observable toggle state bound to the layout; its showStock flag also feeds the show_stock
     * request parameter.
     */
    private ChooseBarBean chooseBarBean;
    /**
     * Page number sent as nowpage. It is reset to 1 before a fresh load and overwritten from each
     * successful response, and loadMoreData treats a value of zero or below as no further pages.
     */
    int nextPage = 1;
    /**
     * Total goods count from the last first-page response, shown as the denominator of the
     * position counter.
     */
    int totals = 0;
    private View likeBtn;
    private View listTopBtn;
    private View indexRelayBtn;
    private TextView gsIndexTextTv;
    private TextView gsTotalTextTv;
    private Animation dropdownIn;
    private Animation dropdownOut;
    private Animation dropdownMaskOut;
    private String[] shortSortTypes;
    /**
     * Id of the chosen sort item, which equals its index in the sort_items array; 0 until the user
     * picks another.
     */
    private int sortType = 0;
    /**
     * True while the floating buttons are in their scrolled-deep state, so the scroll listener
     * animates only when the state changes rather than on every scroll event.
     */
    private boolean itemLoad = false;
    private boolean fromMallHome = false;
    private GoodsFilterDialog filterDialog;
    /**
     * Filter attributes from loadAttrTypeData; showDialog does nothing while this is null or
     * empty.
     */
    private List<AttributeTypeBean> attributeDatas;
    /**
     * Attribute and price filters chosen in the dialog; all four are null when no filter is
     * chosen.
     */
    private String attrType;
    private String attrTypeId;
    private String minimumPrice;
    private String highestPrice;

    /**
     * from_type must hold a JumpPageData.FromType or the cast fails; a missing from_mall_home
     * counts as false.
     */
    public ClassifyGoodsViewModel(ActivityClassifyGoodsBinding binding, Intent intent) {
        super(R.layout.item_goods_info);
        this.binding = binding;

        mContext = binding.getRoot().getContext();
        sex = intent.getStringExtra("sex");
        catId = intent.getStringExtra("cat_id");
        specialId = intent.getStringExtra("special_id");
        templateId = intent.getStringExtra("template_id");
        fromType = (JumpPageData.FromType) intent.getSerializableExtra("from_type");
        fromMallHome = intent.getBooleanExtra("from_mall_home", false);
        titleName = intent.getStringExtra("title");

        // The bar bean is bound before the init calls below because initDropdownTab toggles its
        // recommend flag through setDropdownTabText.
        chooseBarBean = new ChooseBarBean();
        binding.setBean(chooseBarBean);

        // Order matters: the refresh layout, dropdown and floating views are set up before
        // loadAttrTypeData starts the first request whose result they display.
        initViewPage(binding);
        setRefreshLayout();
        initDropdownTab();
        initFloatActionView();
        setEmptyTextHint();
        loadAttrTypeData();
    }


    private void initDropdownTab() {
        dropdownIn = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_in);
        dropdownOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_out);
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);

        // Builds one dropdown entry per sort_items string, using its index as id and the
        // same-index sort_titles string as the short tab label, so sort_titles must be at least as
        // long as sort_items. The first entry starts selected, matching sortType 0.
        List<DropdownItemBean> dropdownItems = new ArrayList<>();
        String sortItems[] = mContext.getResources().getStringArray(R.array.sort_items);
        shortSortTypes = mContext.getResources().getStringArray(R.array.sort_titles);

        for (int i = 0; i < sortItems.length; i++) {
            DropdownItemBean bean = new DropdownItemBean(i, sortItems[i], String.valueOf(i));
            bean.setShortName(shortSortTypes[i]);
            if (i == 0) {
                bean.setChoose(true);
            }
            dropdownItems.add(bean);
        }
        // Shows the first short title on the tab; setDropdownTabText also flips the recommend flag
        // and calls beginRefreshing.
        setDropdownTabText(shortSortTypes[0]);
        binding.itemDataList.setAdapter(new MenuListAdapter(mContext, dropdownItems));
        // Starts with the list and mask hidden.
        reset();
        binding.itemDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click closes the open list before applying the pick, then sorts by the item's
                // id, marks its row selected and reloads from page 1.
                setDropDownVisibiliy();
                DropdownItemBean item = (DropdownItemBean) parent.getAdapter().getItem(position);
                if (item != null) {
                    sortType = item.getId();
                    setDropdownTabText(item.getShortName());
                    ((MenuListAdapter) parent.getAdapter()).setSelectPostion(position);
                    beginRefreshing();
                }
            }
        });

        // hide only animates the list and mask out, so until the mask animation ends and reset
        // sets them to GONE, setDropDownVisibiliy still sees the list as visible.
        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                reset();
            }
        });
    }

    /**
     * Caches the floating-action views that the scroll listener and the slide helpers move.
     */
    private void initFloatActionView() {
        MallFloatingActionBinding mallFloatingActionBinding = binding.floatAction;

        likeBtn = mallFloatingActionBinding.likeBtn;
        listTopBtn = mallFloatingActionBinding.listTopBtn;
        indexRelayBtn = mallFloatingActionBinding.gsGridviewIndexRelay;
        gsIndexTextTv = mallFloatingActionBinding.gsGridviewIndexText;
        gsTotalTextTv = mallFloatingActionBinding.gsGridviewTotalText;
    }

    private void initViewPage(ActivityClassifyGoodsBinding binding) {
        // The scroll listener casts the layout manager to GridLayoutManager, so this must stay a
        // grid.
        super.setLayoutManager(LayoutManagers.grid(2, GridLayoutManager.VERTICAL, false));
        binding.goodsRecycler.setHasFixedSize(true);
        binding.goodsRecycler.setItemAnimator(new NoAlphaItemAnimator());
        binding.goodsRecycler.addOnScrollListener(new GoodsScrollListener());
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
    }

    /**
     * Resets paging to page 1 and lets the refresh layout start its refresh, guarded against a
     * missing binding or layout.
     */
    public void beginRefreshing() {
        nextPage = 1;
        if (binding != null && binding.goodslistRefreshLayout != null) {
            binding.goodslistRefreshLayout.beginRefreshing();
        }
    }

    /**
     * Stops both the pull-to-refresh indicator and the initial loading view that loadAttrTypeData
     * started; each response and error path calls this.
     */
    public void endRefreshing() {
        if (binding != null && binding.goodslistRefreshLayout != null) {
            binding.goodslistRefreshLayout.endRefreshing();
        }
        if (binding != null && binding.loading != null) {
            binding.loading.loadingCompleted();
        }
    }

    final void endLoadingMore() {
        binding.goodslistRefreshLayout.endLoadingMore();
    }

    public String getTitleName() {
        return this.titleName;
    }

    public void hide() {
        if (binding.itemDataList != null) {
            binding.itemDataList.clearAnimation();
            binding.itemDataList.startAnimation(dropdownOut);
            binding.mask.clearAnimation();
            binding.mask.startAnimation(dropdownMaskOut);
        }
    }

    /**
     * Returns whether a next-page request was sent; with nextPage at zero or below nothing is
     * requested. Example: a response giving nextPage 3 makes the next call fetch page 3 and append
     * it.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loadMallGoodsData(true);
            return true;
        }
        return false;
    }

    /**
     * Fetches page 1, which GoodsListObserver uses to replace the whole list.
     */
    public void refreshingGoodsData() {
        nextPage = 1;
        loadMallGoodsData(false);
    }

    /**
     * Hides the dropdown list and mask at once and re-checks the tab; used at start and when the
     * mask hide animation ends.
     */
    public void reset() {
        binding.chooseType.setChecked(true, true);
        binding.itemDataList.setVisibility(View.GONE);
        binding.mask.setVisibility(View.GONE);
        binding.itemDataList.clearAnimation();
        binding.mask.clearAnimation();
    }

    public void setDropDownVisibiliy() {
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Flips the recommend flag and reloads from page 1; loadMallGoodsData does not send this flag
     * as a parameter.
     */
    public void setRecommend() {
        chooseBarBean.setRecommend(!chooseBarBean.isRecommend());
        beginRefreshing();
    }

    /**
     * Closes an open dropdown, flips showStock, which loadMallGoodsData sends as show_stock 1 or
     * 0, and reloads from page 1.
     */
    public void setShowStock() {
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        chooseBarBean.setShowStock(!chooseBarBean.isShowStock());
        beginRefreshing();
    }

    public void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.goodslistRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.goodslistRefreshLayout.setEnabled(true);
    }

    /**
     * Makes the mask visible at once and slides the list in.
     */
    public void show() {
        binding.chooseType.setChecked(true, false);
        binding.mask.clearAnimation();
        binding.mask.setVisibility(View.VISIBLE);
        binding.itemDataList.clearAnimation();
        binding.itemDataList.startAnimation(dropdownIn);
        binding.itemDataList.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the filter dialog only after attributes have loaded. The dialog is created once with
     * the attribute list present at that time and reused on later opens. Its finish callback
     * stores the chosen attribute and price range, or clears all four when the bean is null,
     * updates the bar's selected mark and reloads from page 1.
     */
    public void showDialog() {
        if (attributeDatas != null && !attributeDatas.isEmpty()) {
            if (binding.itemDataList.getVisibility() == View.VISIBLE) {
                hide();
            }
            if (filterDialog == null) {
                filterDialog = new GoodsFilterDialog(mContext, R.style.Dialog_Fliter, attributeDatas);
                filterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {
                    @Override
                    public void onFinishClick(GoodsSelectedAttributeBean bean) {
                        if (bean != null) {
                            attrType = bean.getAttributeType();
                            attrTypeId = bean.getAttributeNameValue();
                            minimumPrice = bean.getMinimumPrice();
                            highestPrice = bean.getHighestPrice();
                            chooseBarBean.setAttributeSelected(true);
                        } else {
                            chooseBarBean.setAttributeSelected(false);
                            attrType = null;
                            attrTypeId = null;
                            minimumPrice = null;
                            highestPrice = null;
                        }
                        beginRefreshing();
                    }
                });
            }
            filterDialog.show();
        }
    }

    @Override
    public void onItemClick(View view, int position, View itemView, MallGoodsInfoBean item) {
        if (item != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }

    /**
     * Sets the tab label, then toggles recommend and triggers a refresh.
     */
    private void setDropdownTabText(String text) {
        binding.chooseType.setText(text);
        binding.chooseType.setTextColor(R.color.main_text_color);
        setRecommend();
    }

    /**
     * Shows the empty hint when a first-page load returns no goods and hides it when it returns
     * some.
     */
    final void setEmptyLayout(boolean show) {
        binding.emptyLayout.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.goods_empty_hint));
    }

    /*商品列表FOB滑动监听*/
    public class GoodsScrollListener extends RecyclerView.OnScrollListener {

        private GoodsScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // State 0 is SCROLL_STATE_IDLE: when scrolling stops, the position counter gives way
            // to the back-to-top button.
            if (newState == 0) {
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Once the last visible index passes 12 (index 13, the 14th item, onward), the buttons
            // slide in once and the counter updates on every scroll. Scrolling back to index 12 or
            // less slides them out once and hides the counter. Example: last visible index 19
            // shows 20 over totals.
            GridLayoutManager layoutManager = (GridLayoutManager) binding.goodsRecycler.getLayoutManager();
            int lastPostion = layoutManager.findLastVisibleItemPosition();
            if (lastPostion > 12) {
                if (!itemLoad) {
                    itemLoad = true;
                    myLike(true, likeBtn, listTopBtn);
                    listNumber(true, listTopBtn);
                    listNumber(true, indexRelayBtn, listTopBtn);
                }
                updateGoodsSpecialPostionValue(lastPostion);
            } else if (itemLoad) {
                itemLoad = false;
                myLike(false, likeBtn, listTopBtn);
                listNumber(false, listTopBtn);
                listNumber(false, indexRelayBtn, listTopBtn);
                indexRelayBtn.setVisibility(View.GONE);
            }

        }
    }

    /*获取View距离底部的margin*/
    private int getMarginBottom(View view) {
        // Returns the bottom margin when the view's params carry margins, else 0.
        int bottomMargin = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return bottomMargin;
    }

    /**
     * Places the floating buttons at their starting offsets after a list load: likeBtn at the top
     * of the list-top container, the other two two button slots lower. Example: top 100, button
     * height 40 and margin 10 give 100 and 100 + 50 × 2 = 200.
     */
    final void startFobAction() {
        int likeTop = binding.floatAction.listTopAcion.getTop();
        int itemHeight = listTopBtn.getHeight();
        int bm = getMarginBottom(listTopBtn);
        ViewHelper.setTranslationY(likeBtn, likeTop);
        ViewHelper.setTranslationY(listTopBtn, likeTop + (itemHeight + bm) * 2);
        ViewHelper.setTranslationY(indexRelayBtn, likeTop + (itemHeight + bm) * 2);
    }

    /*自动动画*/
    private void myLike(boolean flag, View view, View target) {
        int itemHeight = target.getHeight();
        int bm = getMarginBottom(target);
        int i;
        if (flag) {
            i = 0;
        } else {
            i = itemHeight + bm;
        }
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY((float) i);
    }


    /**
     * Same slide, sized by the moved view's own height and margin.
     */
    private void listNumber(boolean flag, View view) {
        int itemHeight = view.getHeight();
        int bm = getMarginBottom(view);
        int i;
        if (flag) {
            i = 0;
        } else {
            i = itemHeight + bm;
        }
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY((float) i);
    }


    /**
     * Same slide, sized by top's slot so indexRelayBtn moves in step with listTopBtn.
     */
    private void listNumber(boolean flag, View view, View top) {
        int itemHeight = top.getHeight();
        int bm = getMarginBottom(top);
        int i;
        if (flag) {
            i = 0;
        } else {
            i = itemHeight + bm;
        }
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY((float) i);
    }

    /**
     * Shows the one-based position over totals, e.g. index 13 shows 14, and swaps the back-to-top
     * button for the counter; INVISIBLE keeps its layout space.
     */
    private void updateGoodsSpecialPostionValue(int postion) {
        gsIndexTextTv.setText(String.valueOf(postion + 1));
        gsTotalTextTv.setText(String.valueOf(totals));
        indexRelayBtn.setVisibility(View.VISIBLE);
        listTopBtn.setVisibility(View.INVISIBLE);
    }

    /*请求筛选条件*/
    private void loadAttrTypeData() {
        // The request sends cat_id and sex, plus from_trend 1 for trend launches. A successful
        // answer stores the attributes and chains the first goods load, a non-success answer just
        // ends loading, and a null bean leaves the state as is. Tapping retry on failure resends
        // this same request.
        binding.loading.beginLoading();
        Map<String, String> params = new HashMap<>();
        params.put("cat_id", catId);
        params.put("sex", sex);
        if (fromType == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class).mallTypeSelection(params)
                .compose(Transformer.<GoodsFilterBean>switchSchedulers())
                .subscribe(new CommonObserver<GoodsFilterBean>(mContext) {
                    @Override
                    public void onSuccess(GoodsFilterBean bean) {
                        if (bean != null) {
                            if (bean.success()) {
                                attributeDatas = bean.getAttributes();
                                loadMallGoodsData(false);
                            } else {
                                endRefreshing();
                            }
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        loadAttrTypeData();
                    }
                });
    }

    /*加载商品列表*/
    private void loadMallGoodsData(final boolean isLoadMore) {
        // Builds the list query from the current state; GoodsListObserver appends the result when
        // isLoadMore is set and replaces the list otherwise.
        Map<String, String> params = new HashMap<>();
        // From the mall home, specialId overrides catId as mall_template_id because it is put
        // later: catId 5 with specialId 9 sends 9, while tplItemId still carries templateId.
        if (!TextUtils.isEmpty(catId) && fromMallHome) {
            params.put("mall_template_id", catId);
            params.put("tplItemId", templateId);
        }
        if (!TextUtils.isEmpty(specialId) && fromMallHome) {
            params.put("mall_template_id", specialId);
        }
        if (fromType == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        params.put("sex", sex);
        params.put("cat_id", catId);
        // Price bounds are sent only when set, whereas attr_type and attr_type_id are always sent,
        // as empty strings when unset.
        if (!TextUtils.isEmpty(minimumPrice)) {
            params.put("minimum_price", minimumPrice);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            params.put("highest_price", highestPrice);
        }
        params.put("sort_type", "" + sortType);
        params.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");
        params.put("attr_type", attrType == null ? "" : attrType);
        params.put("attr_type_id", attrTypeId == null ? "" : attrTypeId);
        // nowpage is 1 for a refresh and the server-supplied next page when loading more.
        params.put("nowpage", "" + nextPage);

        RxHttpUtils.createApi(ApiService.class).getMallGoodsList(params)
                .compose(Transformer.<MallGoodsListBean>switchSchedulers())
                .subscribe(new GoodsListObserver(this, mContext, isLoadMore));
    }

    /**
     * Bindable flags behind the choose bar; each setter notifies its data-binding field id so
     * bound views refresh. Stock display and recommend start on, attribute selection off.
     */
    public static class ChooseBarBean extends BaseObservable implements Serializable {
        private boolean showStock = true;
        private boolean recommend = true;
        private boolean attributeSelected = false;

        @Bindable
        public boolean isAttributeSelected() {
            return attributeSelected;
        }

        @Bindable
        public boolean isRecommend() {
            return recommend;
        }

        @Bindable
        public boolean isShowStock() {
            return showStock;
        }

        public void setAttributeSelected(boolean attributeSelected) {
            this.attributeSelected = attributeSelected;
            notifyPropertyChanged(2);
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
            notifyPropertyChanged(35);
        }

        public void setShowStock(boolean showStock) {
            this.showStock = showStock;
            notifyPropertyChanged(41);
        }
    }

    /**
     * Handler for the FastJson HTTP client with the same replace-or-append logic as
     * GoodsListObserver: load-more ends the footer and appends on success, while a refresh clears
     * and refills items, posting to the UI thread when the list already has data.
     */
    public class GoodsListResponseHandler extends FastJsonHttpResponseHandler<MallGoodsListBean> {
        private boolean loadingMore;

        public GoodsListResponseHandler(Context context, Class<MallGoodsListBean> clazz, boolean isLoadMore) {
            super(context, clazz);
            loadingMore = isLoadMore;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, final MallGoodsListBean bean) {
            if (loadingMore) {
                endLoadingMore();
                if (bean.success()) {
                    nextPage = bean.getNextPage();
                    items.addAll(bean.getGoodsList());
                }
            } else {
                if (items.isEmpty()) {
                    handleGoodsList(bean);
                } else {
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            handleGoodsList(bean);
                        }
                    });
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failed request only ends the refresh indicators; retry restarts from page 1.
            endRefreshing();
        }

        @Override
        public void onFailureClick() {
            beginRefreshing();
        }

        /**
         * Clears items before checking the bean, so a failed refresh leaves an empty list. When
         * goods arrive it stores paging and totals, fills the list and positions the floating
         * buttons shortly after; an empty list shows the empty hint.
         */
        private void handleGoodsList(MallGoodsListBean bean) {
            endRefreshing();
            items.clear();
            if (bean != null && bean.success()) {
                List<MallGoodsInfoBean> goodsInfoList = bean.getGoodsList();
                if (goodsInfoList != null && !goodsInfoList.isEmpty()) {
                    setEmptyLayout(false);
                    nextPage = bean.getNextPage();
                    totals = bean.getTotals();
                    items.addAll(goodsInfoList);
                    // Posted with a 2 ms delay so the button offsets are computed on a later
                    // main-thread pass rather than inline.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startFobAction();
                        }
                    }, 2);
                } else {
                    setEmptyLayout(true);
                }
            }
        }
    }
}
