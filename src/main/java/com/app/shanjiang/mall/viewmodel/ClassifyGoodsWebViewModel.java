/*
 * Drives a goods-list screen: it reads filter values from the launching Intent, loads the
 * attribute choices for the filter dialog, then requests pages of goods and keeps a two-column
 * grid, an empty hint and a set of floating buttons in step with the results. The first attribute
 * request chains into the first goods request. Later reloads come from the sort drop-down, the
 * stock toggle, the recommend toggle or the filter dialog, and each one resets the page to 1
 * before asking the refresh layout to refresh. Every goods request is built from the same shared
 * fields (sex, prices, attributes, sort type, stock flag, page), so a change to any of them
 * affects the next request. Scrolling past item 12 slides the floating buttons in and shows the
 * current position against the server's total.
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
import com.app.shanjiang.databinding.ActivityClassifyGoodsWebBinding;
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

public class ClassifyGoodsWebViewModel extends BaseRecyclerViewModel<MallGoodsInfoBean, ActivityClassifyGoodsWebBinding> {
    private View likeBtn;
    private View listTopBtn;
    private View indexRelayBtn;
    private ChooseBarBean chooseBarBean;
    private TextView gsIndexTextTv;
    private TextView gsTotalTextTv;
    private GoodsFilterDialog filterDialog;

    /**
     * Switches the floating buttons between a list-top button and a position counter as the grid
     * scrolls. It reads positions through a GridLayoutManager cast, so it depends on the grid
     * manager set in initViewPage.
     */
    public class GoodsScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Once scrolling stops, the counter is hidden and the list-top button returns, so the
            // counter only shows while the list is moving.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            GridLayoutManager settingLayoutManager = (GridLayoutManager) binding.goodsRecycler.getLayoutManager();
            int pos = settingLayoutManager.findLastVisibleItemPosition();
            // The itemLoad flag makes the slide animations run once per crossing of the 12-item
            // threshold rather than on every scroll event. For example, scrolling from position 10
            // to 14 runs the "in" animations once, and further scrolling only updates the counter.
            if (pos > 12) {
                if (!itemLoad) {
                    itemLoad = true;
                    myLike(true, likeBtn, listTopBtn);
                    listNumber(true, listTopBtn);
                    listNumber(true, indexRelayBtn, listTopBtn);
                }
                updateGoodsSpecialPostionValue(pos);
            } else {
                if (itemLoad) {
                    itemLoad = false;
                    myLike(false, likeBtn, listTopBtn);
                    listNumber(false, listTopBtn);
                    listNumber(false, indexRelayBtn, listTopBtn);
                    // The counter is also hidden here, because the idle callback may not come
                    // before the list is back under the threshold.
                    indexRelayBtn.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * True while the last visible position is past 12 and the floating buttons are in their shown
     * position.
     */
    private boolean itemLoad = false;

    /**
     * Places the floating buttons at their starting offsets relative to the top of listTopAcion.
     * For example, with a top of 0, a button height of 40 and a bottom margin of 10, likeBtn sits
     * at 0 and the other two sit at 0 + (40 + 10) * 2 = 100. Later calls to myLike and listNumber
     * animate the buttons from these offsets.
     */
    final void startFobAction() {
        int startPos = binding.floatAction.listTopAcion.getTop();
        int moveX = listTopBtn.getHeight();
        int moveY = getMarginBottom(listTopBtn);
        ViewHelper.setTranslationY(likeBtn, startPos);
        ViewHelper.setTranslationY(listTopBtn, startPos + (moveX + moveY) * 2);
        ViewHelper.setTranslationY(indexRelayBtn, startPos + (moveX + moveY) * 2);

    }

    /**
     * Null-guarded because it is called from network callbacks, which may arrive after the binding
     * is gone. It stops both the pull-to-refresh indicator and the full-page loading view.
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

    final void setEmptyLayout(boolean status) {
        binding.emptyLayout.emptyView.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    private void setEmptyTextHint() {
        binding.emptyLayout.emptyView.setText(mContext.getString(R.string.goods_empty_hint));
    }

    private Context mContext;
    private ActivityClassifyGoodsWebBinding binding;

    public String getTitleName() {
        return titleName;
    }

    private String titleName;
    private String sex, minimumPrice, highestPrice, attrType, attrTypeId;
    private String catId;
    private String specialId;
    private String templateId;
    private JumpPageData.FromType fromType;

    private boolean fromMallHome = false;

    private List<AttributeTypeBean> attributeDatas;

    /**
     * The order of calls matters. The binding and context must be set first. chooseBarBean must
     * exist before initDropdownTab, because setDropdownTabText calls setRecommend, which flips
     * chooseBarBean. loadAttrTypeData runs last, and when it succeeds it starts the first goods
     * request.
     */
    public ClassifyGoodsWebViewModel(ActivityClassifyGoodsWebBinding binding, Intent intent) {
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
        chooseBarBean = new ChooseBarBean();
        binding.setBean(chooseBarBean);
        initViewPage(binding);
        setRefreshLayout();
        initDropdownTab();
        initFloatActionView();
        setEmptyTextHint();
        loadAttrTypeData();
    }

    private void initFloatActionView() {
        MallFloatingActionBinding bindingFloatActionBinding = binding.floatAction;
        likeBtn = bindingFloatActionBinding.likeBtn;
        listTopBtn = bindingFloatActionBinding.listTopBtn;
        indexRelayBtn = bindingFloatActionBinding.gsGridviewIndexRelay;
        gsIndexTextTv = bindingFloatActionBinding.gsGridviewIndexText;
        gsTotalTextTv = bindingFloatActionBinding.gsGridviewTotalText;
    }

    private String[] shortSortTypes;
    private Animation dropdownIn, dropdownOut, dropdownMaskOut;

    /**
     * The sort_titles array must have at least as many entries as sort_items, because both are
     * indexed by the same loop. Each item's id is its index, and the first item starts selected.
     */
    private void initDropdownTab() {
        dropdownIn = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_in);
        dropdownOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_out);
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);
        final List<DropdownItemBean> items = new ArrayList<DropdownItemBean>();
        String[] sortTypes = mContext.getResources().getStringArray(R.array.sort_items);
        shortSortTypes = mContext.getResources().getStringArray(R.array.sort_titles);
        for (int i = 0; i < sortTypes.length; i++) {
            DropdownItemBean itemBean = new DropdownItemBean(i, sortTypes[i], String.valueOf(i));
            itemBean.setShortName(shortSortTypes[i]);
            if (i == 0) {
                itemBean.setChoose(true);
            }
            items.add(itemBean);
        }
        setDropdownTabText(shortSortTypes[0]);
        binding.itemDataList.setAdapter(new MenuListAdapter(mContext, items));
        // Starts with the menu and its mask collapsed.
        reset();
        binding.itemDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap collapses the menu, stores the item's id as sortType, marks the item as
                // selected and reloads from page 1.
                setDropDownVisibiliy();
                DropdownItemBean _data = (DropdownItemBean) parent.getAdapter().getItem(position);
                if (_data != null) {
                    sortType = _data.getId();
                    setDropdownTabText(_data.getShortName());
                    ((MenuListAdapter) parent.getAdapter()).setSelectPostion(position);
                    beginRefreshing();
                }
            }
        });

        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the mask-out animation calls reset, so a hide animation ends with the list
                // and mask set to GONE.
                reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Besides setting the label, this calls setRecommend, which flips the recommend flag and
     * starts a refresh. The initial call from initDropdownTab therefore moves recommend from true
     * to false.
     */
    private void setDropdownTabText(String text) {
        binding.chooseType.setText(text);
        binding.chooseType.setTextColor(R.color.main_text_color);
        setRecommend();
    }

    private void initViewPage(ActivityClassifyGoodsWebBinding binding) {
        // Sets up a two-column grid. GoodsScrollListener casts the layout manager to
        // GridLayoutManager, so this choice must stay a grid.
        super.setLayoutManager(LayoutManagers.grid(2, 1, false));
        binding.goodsRecycler.setHasFixedSize(true);
        binding.goodsRecycler.setItemAnimator(new NoAlphaItemAnimator());
        binding.goodsRecycler.addOnScrollListener(new GoodsScrollListener());
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
    }

    /**
     * Returns 0 when the view's layout params carry no margins.
     */
    private int getMarginBottom(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return 0;
    }

    /**
     * With status true the like button moves back to translation 0. With status false it slides
     * down by the top button's height plus its bottom margin. For example, 40 + 10 gives a
     * translationY of 50, animated over 200 ms.
     */
    private void myLike(boolean status, View like, View top) {
        int moveY = 0;
        int moveX = top.getHeight();
        int moveZ = getMarginBottom(top);
        if (status) {
        } else {
            moveY = moveX + moveZ;
        }
        ViewPropertyAnimator.animate(like).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(moveY);
    }

    /**
     * Slides the top button itself: to 0 when status is true, or down by its own height plus its
     * bottom margin when false.
     */
    private void listNumber(boolean status, View top) {
        int moveY = 0;
        int moveZ = getMarginBottom(top);
        if (status) {
        } else {
            moveY = top.getHeight() + moveZ;
        }
        ViewPropertyAnimator.animate(top).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(moveY);
    }

    /**
     * Moves the number view by the top button's size, not its own, so the counter and the top
     * button stay in the same slot.
     */
    private void listNumber(boolean status, View number, View top) {
        int moveY = 0;
        int moveZ = getMarginBottom(top);
        int moveX;
        if (status) {
        } else {
            moveX = top.getHeight();
            moveY = moveX + moveZ;
        }
        ViewPropertyAnimator.animate(number).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(moveY);
    }

    /**
     * Observable state for the choose bar, which the layout reads through binding.setBean. Stock
     * display and recommend start on, and attribute selection starts off. Each setter notifies its
     * own bindable property so the bar redraws.
     */
    public static class ChooseBarBean extends BaseObservable implements Serializable {
        private boolean showStock = true;

        @Bindable
        public boolean isShowStock() {
            return showStock;
        }

        public void setShowStock(boolean showStock) {
            this.showStock = showStock;
            notifyPropertyChanged(41);
        }

        private boolean recommend = true;

        @Bindable
        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
            notifyPropertyChanged(35);
        }

        private boolean attributeSelected = false;

        @Bindable
        public boolean isAttributeSelected() {
            return attributeSelected;
        }

        public void setAttributeSelected(boolean attributeSelected) {
            this.attributeSelected = attributeSelected;
            notifyPropertyChanged(2);
        }
    }

    /**
     * Fetches the attribute choices for the filter dialog. sex is sent only when it is non-empty,
     * while nav_id is always sent as catId. Only a successful response stores attributeDatas and
     * starts the first goods page. An unsuccessful response stops the loading views, and a null
     * response changes nothing.
     */
    private void loadAttrTypeData() {
        binding.loading.beginLoading();
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        map.put("nav_id", catId);
        RxHttpUtils.createApi(ApiService.class)
                .cateNavTypeSelection(map)
                .compose(Transformer.<GoodsFilterBean>switchSchedulers())
                .subscribe(new CommonObserver<GoodsFilterBean>(mContext) {
                    @Override
                    public void doOnError(String error) {
                        super.doOnError(error);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }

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
                        // Retrying after a failure repeats the whole chain, including the goods
                        // load that follows a success.
                        loadAttrTypeData();
                    }
                });
    }

    /**
     * Page to request next, taken from the server's response. A value of 0 or below makes
     * loadMoreData stop paging.
     */
    int nextPage = 1;
    /**
     * Total count from the server, shown next to the position counter.
     */
    int totals;
    /**
     * Id of the chosen sort item. Ids equal list indices, so 0 is the first entry in sort_items.
     */
    private int sortType = 0;

    /**
     * Only resets the page and triggers the refresh layout. The actual request is made by whatever
     * handles the refresh, for example refreshingGoodsData.
     */
    public void beginRefreshing() {
        nextPage = 1;
        if (binding != null && binding.goodslistRefreshLayout != null) {
            binding.goodslistRefreshLayout.beginRefreshing();
        }
    }

    /**
     * Returns false when there is no next page, which tells the caller to stop its load-more
     * state.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loadMallGoodsData(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restarts at page 1 and sends the result down the replace path, not the append path.
     */
    public void refreshingGoodsData() {
        nextPage = 1;
        loadMallGoodsData(false);
    }

    private void updateGoodsSpecialPostionValue(int value) {
        // Positions are zero-based, so the displayed index adds 1. Last visible position 14 with
        // 200 totals shows "15" and "200".
        gsIndexTextTv.setText(String.valueOf(value + 1));
        gsTotalTextTv.setText(String.valueOf(totals));
        indexRelayBtn.setVisibility(View.VISIBLE);
        listTopBtn.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the full request from the shared filter fields.
     */
    private void loadMallGoodsData(boolean isLoadMore) {
        Map<String, String> map = new HashMap<String, String>();
        // Both mall-template blocks apply only when the screen was opened from the mall home.
        // Because specialId is written second, it overrides catId in mall_template_id when both
        // are non-empty.
        if (!TextUtils.isEmpty(catId) && fromMallHome) {
            map.put("mall_template_id", catId);
            map.put("tplItemId", templateId);
        }

        if (!TextUtils.isEmpty(specialId) && fromMallHome) {
            map.put("mall_template_id", specialId);
        }

        if (fromType == JumpPageData.FromType.TREND) {
            map.put("from_trend", "1");
        }

        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        map.put("nav_id", catId);
        if (!TextUtils.isEmpty(minimumPrice)) {
            map.put("minimum_price", minimumPrice);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            map.put("highest_price", highestPrice);
        }
        // Unset attribute filters are sent as empty strings rather than left out. Stock display is
        // sent as "1" or "0", and the page as nowpage.
        map.put("sort_type", "" + sortType);
        map.put("show_stock", chooseBarBean.isShowStock() ? "1" : "0");
        map.put("attr_type", attrType == null ? "" : attrType);
        map.put("attr_type_id", attrTypeId == null ? "" : attrTypeId);
        map.put("nowpage", "" + nextPage);
        RxHttpUtils.createApi(ApiService.class)
                .cateGoodsList(map)
                .compose(Transformer.<MallGoodsListBean>switchSchedulers())
                .subscribe(new WebGoodsListObserver(this, mContext, isLoadMore));
    }

    /**
     * Response handler for the goods list. When loadingMore is true it appends a page; otherwise
     * it replaces the whole list.
     */
    public class MallGoodsListHandler extends FastJsonHttpResponseHandler<MallGoodsListBean> {
        private boolean loadingMore;

        public MallGoodsListHandler(Context context, Class<MallGoodsListBean> clazz, boolean loadingMore) {
            super(context, clazz);
            this.loadingMore = loadingMore;
        }

        /**
         * The list is cleared before the response is checked, so a failed response leaves the grid
         * empty without showing the empty hint. A success with goods stores the next page and the
         * total, fills the list, and then runs startFobAction 2 ms later on this thread's looper
         * rather than inline.
         */
        private void handleGoodsList(MallGoodsListBean bean) {
            endRefreshing();
            items.clear();
            if (bean != null && bean.success()) {
                List<MallGoodsInfoBean> goodsList = bean.getGoodsList();
                if (null != goodsList && !goodsList.isEmpty()) {
                    setEmptyLayout(false);
                    nextPage = bean.getNextPage();
                    totals = bean.getTotals();
                    items.addAll(goodsList);

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startFobAction();
                        }

                    }, 2);
                } else {
                    setEmptyLayout(true);
                }
            }
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, final MallGoodsListBean bean) {
            // Appending updates nextPage but not totals, so the counter keeps the total from the
            // first page.
            if (loadingMore) {
                endLoadingMore();
                if (bean.success() == true) {
                    nextPage = bean.getNextPage();
                    items.addAll(bean.getGoodsList());

                }
            } else {
                // When the list is already empty it is filled directly. Otherwise the replacement
                // is routed through ThreadUtil.runInUIThread so that clearing and refilling happen
                // on the UI thread.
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
            endRefreshing();
        }

        @Override
        public void onFailureClick() {
            beginRefreshing();
        }
    }

    // Collapse the drop-down menu and its mask
    public void reset() {
        binding.chooseType.setChecked(true, true);
        binding.itemDataList.setVisibility(View.GONE);
        binding.mask.setVisibility(View.GONE);
        binding.itemDataList.clearAnimation();
        binding.mask.clearAnimation();
    }

    // Show the drop-down menu
    public void show() {
        // Running animations are cleared first so a partly played hide does not overlap the
        // drop-in animation.
        binding.chooseType.setChecked(true, false);
        binding.mask.clearAnimation();
        binding.mask.setVisibility(View.VISIBLE);
        binding.itemDataList.clearAnimation();
        binding.itemDataList.startAnimation(dropdownIn);
        binding.itemDataList.setVisibility(View.VISIBLE);
    }

    // Hide the drop-down menu
    public void hide() {
        // The list stays VISIBLE while the out animation plays, until reset hides it. A toggle
        // during that time therefore calls hide again instead of show.
        if (binding.itemDataList != null) {
            binding.itemDataList.clearAnimation();
            binding.itemDataList.startAnimation(dropdownOut);
            binding.mask.clearAnimation();
            binding.mask.startAnimation(dropdownMaskOut);
        }
    }

    // Toggle the drop-down menu
    public void setDropDownVisibiliy() {
        // Visibility is the only state used to decide whether the menu is open.
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();

        } else {
            show();
        }
    }

    @Override
    public void onItemClick(View view, int position, View v, MallGoodsInfoBean bean) {
        // Opens the goods detail for the tapped item with SINGLE_TOP, so an existing instance on
        // top of the task is reused. A null bean does nothing.
        if (bean != null) {
            Intent goods = new Intent(mContext, GoodsDetailActivity.class);
            goods.putExtra("GoodsDetailActivity_gsId", bean.getGoodsId());
            goods.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mContext.startActivity(goods);
        }
    }

    public void setRefreshLayout() {
        // Gives the refresh layout its custom header holder and enables pulling.
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.goodslistRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.goodslistRefreshLayout.setEnabled(true);
    }

    /**
     * Each call flips the recommend flag, whatever its current value, and reloads from page 1.
     */
    public void setRecommend() {
        chooseBarBean.setRecommend(!chooseBarBean.isRecommend());
        beginRefreshing();
    }

    public void setShowStock() {
        // The open menu is collapsed first, then the stock flag is flipped and the list reloads
        // from page 1 with the new show_stock value.
        if (binding.itemDataList.getVisibility() == View.VISIBLE) {
            hide();
        }
        chooseBarBean.setShowStock(!chooseBarBean.showStock);
        beginRefreshing();
    }


    public void showDialog() {
        // Does nothing until attribute data has loaded and is non-empty. The dialog is built once,
        // with the attribute list held at that time, and is reused after that.
        if (attributeDatas != null && !attributeDatas.isEmpty()) {
            if (binding.itemDataList.getVisibility() == View.VISIBLE) {
                hide();
            }
            if (filterDialog == null) {
                filterDialog = new GoodsFilterDialog(mContext, R.style.Dialog_Fliter, attributeDatas);
                filterDialog.setOnFinishClickListener(new GoodsFilterDialog.OnFinishClickListener() {
                    @Override
                    public void onFinishClick(GoodsSelectedAttributeBean bean) {
                        // A non-null selection stores all four filter values and marks the bar as
                        // filtered. A null selection clears all four, so the next request sends
                        // empty attributes and no price bounds. Either way the list reloads from
                        // page 1.
                        if (bean != null) {
                            attrType = bean.getAttributeType();
                            attrTypeId = bean.getAttributeNameValue();
                            minimumPrice = bean.getMinimumPrice();
                            highestPrice = bean.getHighestPrice();
                            chooseBarBean.setAttributeSelected(true);
                        } else {
                            chooseBarBean.setAttributeSelected(false);
                            minimumPrice = null;
                            highestPrice = null;
                            attrType = null;
                            attrTypeId = null;
                        }
                        beginRefreshing();
                    }
                });
            }
            filterDialog.show();
        }
    }

}
