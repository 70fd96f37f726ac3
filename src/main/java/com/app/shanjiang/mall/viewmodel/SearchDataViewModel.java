/*
 * Drives a mall search results screen. actionSearch stores the keyword, clears old results and
 * requests the filter attributes. Only after that request succeeds does it request the first page
 * of the goods list. Each goods request is built from shared state: the keyword, sex, sort type,
 * stock flag, price and attribute filters, and the nextPage cursor. The response fills a
 * two-column grid with goods, or with specials when there are no goods, or shows a no-data view. A
 * sort dropdown, a filter dialog and the choose bar toggles change that state and start a refresh.
 * A scroll listener animates floating buttons and a position badge.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.SearchSpecialGoodsAdapter;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.JumpPageData.FromType;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.mall.adapter.MenuListAdapter;
import com.app.shanjiang.mall.dialog.GoodsFilterDialog;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.DropdownItemBean;
import com.app.shanjiang.mall.model.GoodsFilterBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Receives clicks on both goods rows and special rows from SearchSpecialGoodsAdapter, which is
 * given this object as both listeners the first time it is created.
 */
public class SearchDataViewModel implements SearchSpecialGoodsAdapter.OnGoodsViewItemClickListener, SearchSpecialGoodsAdapter.OnSpecialViewItemClickListener {
    private ActivityHistorySearchBinding binding;
    private Context mContext;
    private RecyclerView goodsSpecailRecycler;
    private BGARefreshLayout loadMoreLayout;
    private SearchSpecialGoodsAdapter mAdapter;
    private CustomClipLoading mLogingLayout;

    /**
     * Page number sent as nowpage. It is reset to 1 for a fresh search or refresh. It is set to 0
     * when the server gives no next page, which makes loadMoreData stop requesting and add the end
     * footer instead.
     */
    private int nextPage=1;
    /**
     * Total count from the last response; the floating badge shows it next to the current
     * position.
     */
    private int totals;

    private String keyword;
    private String sex;
    private Animation dropdownIn;
    private Animation dropdownOut;
    private Animation dropdownMaskOut;
    /**
     * Id of the chosen dropdown item, which equals its index in the sort_items array because items
     * are built with id i. It is sent as sort_type.
     */
    private int sortType = 0;
    private ChooseBarBean chooseBarBean;
    private FromType mFromType;
    /**
     * True while the floating buttons are in their scrolled-deep state. It makes each animation
     * run once per crossing of the scroll threshold, not on every scroll event.
     */
    private boolean itemLoad = false;
    private View likeBtn, listTopBtn,indexRelayBtn;
    private TextView gsIndexTextTv,gsTotalTextTv;

    /**
     * Filter attributes from loadAttrTypeData; showDialog does nothing while this is null or
     * empty.
     */
    private List<AttributeTypeBean> attributeDatas;
    private GoodsFilterDialog filterDialog;

    /**
     * Filters picked in the filter dialog. Null prices are left out of the request, while null
     * attribute fields are sent as empty strings.
     */
    private String minimumPrice;
    private String highestPrice;
    private String attrType;
    private String attrTypeId;

    /**
     * Short labels used as the dropdown tab text, read at the same index as sort_items, so this
     * array needs at least as many entries.
     */
    private String[] shortSortTypes;

    /**
     * Observable state bound to the choose bar through setBean. Each setter stores the value and
     * notifies its own binding id so the bound views redraw.
     */
    public class ChooseBarBean extends BaseObservable implements Serializable {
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
            // binding id of attributeSelected
            notifyPropertyChanged(2);
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
            // binding id of recommend
            notifyPropertyChanged(35);
        }

        public void setShowStock(boolean showStock) {
            this.showStock = showStock;
            // binding id of showStock
            notifyPropertyChanged(41);
        }
    }

    /**
     * A missing from_type extra leaves mFromType null, which never matches TREND. chooseBarBean
     * must exist before initView, because initDropdownTab sets the tab text, and that toggles
     * chooseBarBean's recommend flag.
     */
    public SearchDataViewModel(ActivityHistorySearchBinding binding, Intent intent) {
        this.binding = binding;
        mContext = binding.getRoot().getContext();
        sex=intent.getStringExtra("sex");
        mFromType = (FromType) intent.getSerializableExtra("from_type");
        chooseBarBean = new ChooseBarBean();
        binding.dataLayout.setBean(chooseBarBean);
        initView();
    }

    /**
     * Returns 0 when the view has no layout params or they carry no margins, since instanceof is
     * false for null.
     */
    private int getMarginBottom(View view) {
        int bottomMargin = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        return bottomMargin;
    }

    /**
     * Builds the sort menu with one item per sort_items entry, each with id equal to its position,
     * and marks the first item chosen to match sortType 0. Setting the initial tab text also goes
     * through setRecommend, so init flips recommend from true to false and calls beginRefreshing.
     */
    private void initDropdownTab() {
        dropdownIn = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_in);
        dropdownOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_out);
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);
        List<DropdownItemBean> datas = new ArrayList<DropdownItemBean>();
        String[] sortTypes = mContext.getResources().getStringArray(R.array.sort_items);
        this.shortSortTypes = mContext.getResources().getStringArray(R.array.sort_titles);
        DropdownItemBean dropdownItem;
        for (int i = 0; i < sortTypes.length; i++) {
            dropdownItem = new DropdownItemBean(i, sortTypes[i], String.valueOf(i));
            dropdownItem.setShortName(shortSortTypes[i]);
            if (i == 0) {
                dropdownItem.setChoose(true);
            }
            datas.add(dropdownItem);
        }
        setDropdownTabText(shortSortTypes[0]);
        binding.dataLayout.itemDataList.setAdapter(new MenuListAdapter(mContext, datas));
        // Starts with the list and mask hidden.
        reset();
        binding.dataLayout.itemDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is visible while it is being clicked, so this toggle hides it with the
                // out animations.
                setDropDownVisibiliy();
                DropdownItemBean dropdownItem = (DropdownItemBean) parent.getAdapter().getItem(position);
                if (dropdownItem != null) {
                    sortType = dropdownItem.getId();
                    // Besides changing the label, this toggles recommend and calls
                    // beginRefreshing; the next line then calls beginRefreshing again.
                    setDropdownTabText(dropdownItem.getShortName());
                    ((MenuListAdapter) parent.getAdapter()).setSelectPostion(position);
                    beginRefreshing();
                }
            }
        });

        // hide only starts the out animations. The list and mask become GONE in reset once the
        // mask animation ends, so they stay visible while the animation plays.
        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                reset();
            }
        });
    }

    private void initFloatActionView() {
        likeBtn = binding.dataLayout.floatLayout.likeBtn;
        listTopBtn = binding.dataLayout.floatLayout.listTopBtn;
        indexRelayBtn = binding.dataLayout.floatLayout.gsGridviewIndexRelay;
        gsIndexTextTv = binding.dataLayout.floatLayout.gsGridviewIndexText;
        gsTotalTextTv = binding.dataLayout.floatLayout.gsGridviewTotalText;
    }

    /**
     * Sets up the recycler, with a two-column vertical grid and the scroll listener for the
     * floating buttons, and the refresh layout with its load-more view. The recycler and refresh
     * layout are set up before the dropdown, whose init already starts a refresh.
     */
    private void initView() {
        mLogingLayout = binding.dataLayout.loading;
        goodsSpecailRecycler = binding.dataLayout.goodsSpecailRecycler;
        goodsSpecailRecycler.setHasFixedSize(true);
        goodsSpecailRecycler.setItemAnimator(new NoAlphaItemAnimator());
        goodsSpecailRecycler.addOnScrollListener(new FloatButtonScrollListener());
        loadMoreLayout = binding.dataLayout.goodsSpecialLayout;
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);
        goodsSpecailRecycler.setLayoutManager(manager);
        loadMoreLayout.setIsShowLoadingMoreView(true);
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        loadMoreLayout.setRefreshViewHolder(refreshViewHolder);
        loadMoreLayout.setEnabled(true);
        initDropdownTab();
        initFloatActionView();
    }

    /**
     * mContext must be a MallSearchActivity or the cast throws ClassCastException. Old results are
     * cleared first; goods are fetched only from the attribute request's success callback.
     */
    public void actionSearch(String str) {
        keyword = str;
        ((MallSearchActivity) mContext).activityPageAspect();
        resetLoadData();
        loadAttrTypeData();
    }

    /**
     * Builds the request from current state. For example, sortType 2, stock shown, no filters and
     * page 1 give sort_type "2", show_stock "1", attr_type "", attr_type_id "" and nowpage "1".
     * minimum_price and highest_price are left out when empty.
     */
    public void loadGoodsOrSpecialItem() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        params.put("sex", sex);
        if (!TextUtils.isEmpty(minimumPrice)) {
            params.put("minimum_price", minimumPrice);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            params.put("highest_price", highestPrice);
        }
        params.put("sort_type", sortType + "");
        params.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");
        params.put("attr_type", attrType == null ? "" : attrType);
        params.put("attr_type_id", attrTypeId == null ? "" : attrTypeId);
        params.put("nowpage", nextPage + "");
        if (mFromType == FromType.TREND) {
            params.put("from_trend", "1");
        }
        // onSuccess overwrites nextPage before it checks whether this was the first page, so the
        // page number is captured here.
        final int requestPage = nextPage;
        RxHttpUtils.createApi(ApiService.class)
                .getGoodsList(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<SearchSpecialGoodsBean>(mContext) {
                    @Override
                    public void onSuccess(SearchSpecialGoodsBean baseBean) {
                        if (baseBean != null) {
                            String loadParam = baseBean.getNextPage();
                            totals = baseBean.getTotals();
                            // A null or empty next page means no more pages, so nextPage becomes
                            // 0. Any other value goes through parseInt, which throws
                            // NumberFormatException on non-numeric text.
                            if (loadParam == null || "".equals(loadParam)) {
                                nextPage = 0;
                            } else {
                                nextPage = Integer.parseInt(loadParam);
                            }
                            showRecyclerView(true);

                            // Goods take precedence. Specials are shown only when there are no
                            // goods, and the choose bar is hidden for them. When both are empty,
                            // load-more ends, and on the first page the no-data view replaces the
                            // list.
                            List<SearchSpecialGoodsBean.SearchGoodData> datasGoods = baseBean.getGoods();
                            if (datasGoods != null && !datasGoods.isEmpty()) {
                                showChooseBarLayoutView(true);
                                setGoodsSpecailApdater(new ArrayList<Object>(datasGoods), false);
                            } else {
                                List<SearchSpecialGoodsBean.SearchSpecailData> datasSpecail = baseBean.getSpecials();
                                if (datasSpecail != null && !datasSpecail.isEmpty()) {
                                    showChooseBarLayoutView(false);
                                    setGoodsSpecailApdater(new ArrayList<Object>(datasSpecail), true);
                                } else {
                                    // An empty later page only stops load-more and keeps the rows
                                    // already shown.
                                    loadMoreLayout.endLoadingMore();
                                    if (requestPage == 1) {
                                        showCoordLayoutView(false);
                                        showRecyclerView(false);
                                        showNoDataLayoutView(true);
                                    }
                                }
                            }
                            // Runs for every non-null response, whichever branch was taken.
                            endRefreshing();
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // Retries the same request with the state as it is now, including the
                        // current nextPage.
                        loadGoodsOrSpecialItem();
                    }

                    @Override
                    public void doOnCompleted() {
                        super.doOnCompleted();
                        // Hides the loading view when the request completes.
                        mLogingLayout.loadingCompleted();
                    }
                });
    }

    /**
     * Handles the same goods response for a FastJson-based HTTP callback. Unlike the observer in
     * loadGoodsOrSpecialItem, it shows the no-data view for an empty result on any page and does
     * not end load-more. On failure it only completes the loading view.
     */
    public class GoodsSearchResponseHandler extends FastJsonHttpResponseHandler<SearchSpecialGoodsBean> {

        public GoodsSearchResponseHandler(Context context, Class<SearchSpecialGoodsBean> clazz) {
            super(context, clazz);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, SearchSpecialGoodsBean searchSpecialGoodsBean) {
            if (searchSpecialGoodsBean != null) {
                String loadParam = searchSpecialGoodsBean.getNextPage();
                totals = searchSpecialGoodsBean.getTotals();
                if (loadParam == null || "".equals(loadParam)) {
                    nextPage = 0;
                } else {
                    nextPage = Integer.parseInt(loadParam);
                }
                showRecyclerView(true);

                List<SearchSpecialGoodsBean.SearchGoodData> datasGoods = searchSpecialGoodsBean.getGoods();
                if (datasGoods != null && !datasGoods.isEmpty()) {
                    showChooseBarLayoutView(true);
                    setGoodsSpecailApdater(new ArrayList<Object>(datasGoods), false);
                } else {
                    List<SearchSpecialGoodsBean.SearchSpecailData> datasSpecail = searchSpecialGoodsBean.getSpecials();
                    if (datasSpecail != null && !datasSpecail.isEmpty()) {
                        showChooseBarLayoutView(false);
                        setGoodsSpecailApdater(new ArrayList<Object>(datasSpecail), true);
                    } else {
                        showCoordLayoutView(false);
                        showRecyclerView(false);
                        showNoDataLayoutView(true);
                    }
                }
                endRefreshing();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String t, Throwable error) {
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailureClick() {
            loadGoodsOrSpecialItem();
        }

    }

    /**
     * The first call creates the adapter with these rows, registers this object for clicks,
     * attaches it and completes the loading view. Later calls append rows to the same adapter. The
     * special flag is replaced on every call, so it reflects the latest page.
     */
    private void setGoodsSpecailApdater(List<Object> objs, boolean isspecail) {
        if (mAdapter == null) {
            mAdapter = new SearchSpecialGoodsAdapter(mContext, objs);
            mAdapter.setSpecial(isspecail);
            mAdapter.setOnGoodsItemClickListener(this);
            mAdapter.setOnSpecialViewItemClickListener(this);
            goodsSpecailRecycler.setAdapter(mAdapter);
            mLogingLayout.loadingCompleted();
            // Positions the floating buttons 200 ms later; before layout, getTop and getHeight
            // return 0 and the offsets would all be 0.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startFobAction();
                }
            }, 200);
        } else {
            mAdapter.setSpecial(isspecail);
            mAdapter.addDatas(objs);
        }
        mAdapter.setKeyword(keyword);
        loadMoreLayout.endLoadingMore();
    }

    /**
     * Pushes the floating buttons down by the top of listTopAcion. listTopBtn and the index badge
     * go further, by two button heights plus margins. For example, top 300, height 40 and margin
     * 10 give offsets of 300 for likeBtn and 400 for the other two.
     */
    private void startFobAction() {
        int top1 = binding.dataLayout.floatLayout.listTopAcion.getTop();
        int listTop = listTopBtn.getHeight();
        int marg = getMarginBottom(listTopBtn);
        ViewHelper.setTranslationY(likeBtn, top1);
        ViewHelper.setTranslationY(listTopBtn, top1 + 2 * (listTop + marg));
        ViewHelper.setTranslationY(indexRelayBtn, top1 + 2 * (listTop + marg));
    }

    /**
     * Acts only when the search text is empty or its view is absent. It empties the adapter, hides
     * results and the no-data view, shows the coordinator layout again, and returns paging to the
     * first page.
     */
    public void clearKeyword() {
        if (binding.searchCompleteTv == null || TextUtils.isEmpty(binding.searchCompleteTv.getText().toString().trim())) {
            showRecyclerView(false);
            showNoDataLayoutView(false);
            showCoordLayoutView(true);
            if (mAdapter != null) {
                mAdapter.clearDatas();
                mAdapter.clearFooterView();
                mAdapter.notifyDataSetChanged();
            }
            nextPage = 1;
        }
    }

    /**
     * Plays the out animations; reset, called when the mask animation ends, sets the final GONE
     * state.
     */
    public void hide() {
        if (binding.dataLayout.itemDataList != null) {
            binding.dataLayout.itemDataList.clearAnimation();
            binding.dataLayout.itemDataList.startAnimation(dropdownOut);
            binding.dataLayout.mask.clearAnimation();
            binding.dataLayout.mask.startAnimation(dropdownMaskOut);
        }
    }

    public void reset() {
        binding.dataLayout.chooseType.setChecked(true, true);
        binding.dataLayout.itemDataList.setVisibility(View.GONE);
        binding.dataLayout.mask.setVisibility(View.GONE);
        binding.dataLayout.itemDataList.clearAnimation();
        binding.dataLayout.mask.clearAnimation();
    }

    private void setDropdownTabText(String text) {
        binding.dataLayout.chooseType.setText(text);
        binding.dataLayout.chooseType.setTextColor(R.color.main_text_color);
        setRecommend();
    }

    /**
     * Toggles the sort list by its current visibility.
     */
    public void setDropDownVisibiliy() {
        if (binding.dataLayout.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        binding.dataLayout.chooseType.setChecked(true, false);
        binding.dataLayout.mask.clearAnimation();
        binding.dataLayout.mask.setVisibility(View.VISIBLE);
        binding.dataLayout.itemDataList.clearAnimation();
        binding.dataLayout.itemDataList.startAnimation(dropdownIn);
        binding.dataLayout.itemDataList.setVisibility(View.VISIBLE);
    }

    /**
     * Resets paging before the refresh layout starts refreshing.
     */
    public void beginRefreshing() {
        nextPage = 1;
        binding.dataLayout.goodsSpecialLayout.beginRefreshing();
    }

    /**
     * Stops the refresh indicator and completes the loading view.
     */
    public void endRefreshing() {
        binding.dataLayout.goodsSpecialLayout.endRefreshing();
        binding.dataLayout.loading.loadingCompleted();
    }

    /**
     * Returns true when another page was requested. Once nextPage is 0 it appends the end footer
     * under key 101 and returns false. This needs an adapter from an earlier successful load.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loadGoodsOrSpecialItem();
            return true;
        } else {
            loadMoreEndFooter();
        }
        return false;
    }

    /**
     * Clears current rows and reloads from page 1 with the current filters and sort.
     */
    public void refreshingData() {
        resetLoadData();
        loadGoodsOrSpecialItem();
    }

    /**
     * Empties the adapter and its footer, hides the guess-key list, and shows the results area
     * with the no-data and coordinator views hidden.
     */
    private void resetLoadData() {
        nextPage=1;
        if (mAdapter != null) {
            mAdapter.clearDatas();
            mAdapter.clearFooterView();
            mAdapter.notifyDataSetChanged();
        }
        binding.guessKeyRecycler.setVisibility(View.GONE);
        binding.dataLayout.goodspecialLayout.setVisibility(View.VISIBLE);
        showNoDataLayoutView(false);
        showCoordLayoutView(false);
        showRecyclerView(true);
    }

    private void loadMoreEndFooter() {
        View footerView = View.inflate(mContext, R.layout.refresh_footer, null);
        View refreshFooterTips = footerView.findViewById(R.id.textView1);
        refreshFooterTips.setVisibility(View.VISIBLE);
        mAdapter.addFooterView(101, footerView);
        // Notifies at getItemCount after the add, that is, the position just past the last item.
        mAdapter.notifyItemInserted(mAdapter.getItemCount());
    }

    public void showRecyclerView(boolean show) {
        binding.dataLayout.goodsSpecialRelativeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showNoDataLayoutView(boolean show) {
        binding.dataLayout.searchNoDataLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCoordLayoutView(boolean show) {
        binding.coordinatorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showChooseBarLayoutView(boolean show) {
        binding.dataLayout.chooseBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Flips the recommend flag on the choose bar and reloads from page 1. The request parameters
     * do not include this flag.
     */
    public void setRecommend() {
        chooseBarBean.setRecommend(!chooseBarBean.isRecommend());
        beginRefreshing();
    }

    /**
     * Closes an open sort list first. The flipped flag becomes show_stock in the next request.
     */
    public void setShowStock() {
        if (binding.dataLayout.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        chooseBarBean.setShowStock(!chooseBarBean.isShowStock());
        beginRefreshing();
    }

    /**
     * The dialog is created once and reused, and later calls only pass it the latest attributes.
     * Confirming with a selection stores its type, value and price range. Confirming with null
     * clears all four filters. Either way the list reloads from page 1.
     */
    public void showDialog() {
        if (attributeDatas != null && !attributeDatas.isEmpty()){
            if (binding.dataLayout.itemDataList.getVisibility() == View.VISIBLE) {
                hide();
            }
            if (filterDialog == null){
                filterDialog = new GoodsFilterDialog(mContext,R.style.Dialog_Fliter,attributeDatas);
                filterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {
                    @Override
                    public void onFinishClick(GoodsSelectedAttributeBean selectedAttributeBean) {
                        if (selectedAttributeBean != null){
                            attrType = selectedAttributeBean.getAttributeType();
                            attrTypeId = selectedAttributeBean.getAttributeNameValue();
                            minimumPrice = selectedAttributeBean.getMinimumPrice();
                            highestPrice = selectedAttributeBean.getHighestPrice();
                            chooseBarBean.setAttributeSelected(true);
                        }else {
                            chooseBarBean.setAttributeSelected(false);
                            minimumPrice = null;
                            highestPrice = null;
                            attrType = null;
                            attrTypeId = null;
                        }
                        beginRefreshing();
                    }
                });
            }else{
                filterDialog.setDatas(attributeDatas);
            }
            filterDialog.show();
        }

    }

    @Override
    public void onSpecialItemClick(View view, SearchSpecialGoodsBean.SearchSpecailData specailData) {
        if (specailData != null) {
            CommJumpPage.JumpTo(mContext, pageSpecialData(specailData, mFromType), null);
        }
    }

    @Override
    public void onGoodsItemClick(View view, SearchSpecialGoodsBean.SearchGoodData goodData) {
        if (goodData != null) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("fromPage", "搜索");
            intent.putExtra("GoodsDetailActivity_gsId", goodData.getGoodsId());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(intent);
        }
    }

    /*页面获取数据**/
    private void loadAttrTypeData(){
        binding.dataLayout.loading.beginLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        params.put("sex", sex);
        if (mFromType == FromType.TREND) {
            params.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class)
                .mallTypeSelection(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<GoodsFilterBean>(mContext) {
                    @Override
                    public void onSuccess(GoodsFilterBean bean) {
                        if (bean != null && bean.success()){
                            attributeDatas = bean.getAttributes();
                            loadGoodsOrSpecialItem();
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        loadAttrTypeData();
                    }
                });
    }

    /**
     * saleType goes through parseInt, so a non-numeric value throws NumberFormatException.
     */
    private JumpPageData pageSpecialData(SearchSpecialGoodsBean.SearchSpecailData specailData, FromType fromType) {
        JumpPageData jumpData = new JumpPageData();
        jumpData.setLinkId(specailData.getLinkId());
        jumpData.setType(Integer.parseInt(specailData.getSaleType()));
        jumpData.setName(specailData.getTitle());
        jumpData.setImgUrl(specailData.getImgUrl());
        jumpData.setFromType(fromType);
        return jumpData;
    }

    /**
     * Shown means translation 0. Hidden means the view moves down by its own height plus bottom
     * margin. The animation takes 200 ms with an accelerate-decelerate curve.
     */
    private void listNumber(boolean isShow, View footView) {
        int value = 0;
        if (!isShow)
            value = footView.getHeight() + getMarginBottom(footView);
        ViewPropertyAnimator.animate(footView).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200l).translationY(value);
    }

    /**
     * Same 200 ms slide as above, but the hidden offset is taken from likeView's height and margin
     * rather than from the moved view.
     */
    private void listNumber(boolean isShow, final View pt, View likeView) {
        int value = 0;
        if (!isShow)
            value = likeView.getHeight() + getMarginBottom(likeView);
        ViewPropertyAnimator.animate(pt).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200l).translationY(value);
    }

    /**
     * Identical arithmetic to the three-argument listNumber; used for the like button.
     */
    private void myLike(boolean isShow, final View pt, View likeView) {
        int value = 0;
        if (!isShow)
            value = likeView.getHeight() + getMarginBottom(likeView);
        ViewPropertyAnimator.animate(pt).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200l).translationY(value);
    }

    /**
     * Shows a one-based position. A last visible index of 14 shows 15 against totals. The index
     * badge replaces the top button until scrolling stops.
     */
    private void updateGoodsSpecialPostionValue(int position) {
        gsIndexTextTv.setText(String.valueOf(position + 1));
        gsTotalTextTv.setText(String.valueOf(totals));
        indexRelayBtn.setVisibility(View.VISIBLE);
        listTopBtn.setVisibility(View.INVISIBLE);
    }


    /**
     * Toggles the floating buttons and badge as the list scrolls past the threshold index, and
     * restores the top button whenever scrolling stops.
     */
    public class FloatButtonScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When scrolling stops, the badge gives way to the top button again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int lastVisibleItem = ((GridLayoutManager) goodsSpecailRecycler.getLayoutManager()).findLastVisibleItemPosition();
            // The first crossing above index 12 slides the buttons to rest once; every scroll
            // event beyond it updates the badge. For example, a last visible index of 13 shows 14.
            // Scrolling back to 12 or below slides them away and hides the badge.
            if (lastVisibleItem > 12) {
                if (!itemLoad) {
                    itemLoad = true;
                    myLike(true, likeBtn, listTopBtn);
                    listNumber(true, listTopBtn);
                    listNumber(true, indexRelayBtn, listTopBtn);
                }
                updateGoodsSpecialPostionValue(lastVisibleItem);
            } else {
                if (itemLoad) {
                    itemLoad = false;
                    myLike(false, likeBtn, listTopBtn);
                    listNumber(false, listTopBtn);
                    listNumber(false, indexRelayBtn, listTopBtn);
                    indexRelayBtn.setVisibility(View.GONE);
                }
            }
        }
    }

}
