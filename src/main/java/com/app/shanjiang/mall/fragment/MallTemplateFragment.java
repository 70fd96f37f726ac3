/*
 * Builds a mall home screen from one network response. loadMallSexTypeData fetches the data for
 * the chosen sex, and transformationData flattens brands, templates, discounted brands and
 * recommended goods into typed rows. The first successful load creates the grid adapter with an
 * optional auto-scrolling banner header, while later pull-to-refresh loads swap the rows in place.
 * A second request feeds a scrolling notice view, which asks for fresh items through
 * NoticeDataCallback as long as the last request succeeded. Scroll callbacks slide the favourites,
 * back-to-top and goods-counter buttons in and out once the list passes row 15. Each item click
 * first records which view, template or banner was hit, so that getCurrentPageCode can build the
 * analytics page code, and then opens the target page.
 */
package com.app.shanjiang.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.JuZanFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.frame.LazyFragment;
import com.app.shanjiang.mall.adapter.MallBannerAdapter;
import com.app.shanjiang.mall.adapter.MallRecycleAdapter;
import com.app.shanjiang.mall.model.MallBannerBean;
import com.app.shanjiang.mall.model.MallBrandBean;
import com.app.shanjiang.mall.model.MallBrandItemBean;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.mall.model.MallTemplateDataBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.FlowIndicator;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatisticsUtils;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.view.NoticeView;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as its own refresh delegate, as the listener for the adapter's brand, goods and template
 * rows, and as the click listener for the floating buttons, so all navigation and analytics
 * bookkeeping stays in this fragment.
 */
public class MallTemplateFragment extends LazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, MallRecycleAdapter.OnBrandViewItemClickListener, MallRecycleAdapter.OnGoodsViewItemClickListener, MallRecycleAdapter.OnTemplateViewItemClickListener, View.OnClickListener {
    /**
     * Request code passed to the login flow for the favourites button; onActivityResult opens
     * favourites only when a RESULT_OK result comes back with this code.
     */
    public static final int LIKE = 0x68;
    /**
     * Default banner height as a fraction of screen width, used when the response gives no ratio:
     * on a 1080 px wide screen the header is 1080 * 3 / 8 = 405 px tall.
     */
    public static final float BANNER_RADIO = 3.0f / 8.0f;
    private MallRecycleAdapter adapter;
    private View mContentView;
    private MyAdGallery bannerGallery;
    private FlowIndicator mallIndicator;
    private MallBannerAdapter bannerAdapter;
    /**
     * Auto-scroll interval handed to the banner gallery together with the banner count.
     */
    private final int DEFAULT_ANIMATION_DURATION = 3000;
    /**
     * Null when the sex argument is not one of the three known ids; loadMallSexTypeData then falls
     * back to ALL.
     */
    private UserDialogFragment.Sex sex;
    private RecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;
    private CustomClipLoading mLogingLayout;
    private NoticeView mNoticeView;
    /**
     * Latest notice items from loadNewsStockInfo, kept so NoticeDataCallback can push them to the
     * notice view later.
     */
    private List<MarqueeGroupModel> newNoticeData;
    /**
     * Set only in onCreateView, just before its lazyLoad call, so a lazy fragment cannot load
     * before its views exist.
     */
    private boolean isPrepared; //是否准备好
    /**
     * Read from the arguments; when false, lazyLoad loads on every call regardless of visibility,
     * and isPageAspect returns true.
     */
    private boolean lazyLoad; //是否需要懒加载
    /**
     * Last user id seen by changedUserRefreshData; it starts empty, so the first non-empty id
     * counts as a change.
     */
    private String uid = "";
    //商品图标及砍价分类的起始位置索引
    private int[] startEnd = new int[2];
    /**
     * 分别是，列表置顶按钮，列表Gridview索引显示
     */
    private View listTopBtn, indexRelayBtn;
    /**
     * Favourites button; it slides using the back-to-top button as its reference, see
     * GoodsScrollListener.
     */
    private View likeBtn;

    /**
     * 列表显示超过15条数据时为true，此时显示右侧所有按钮
     */
    private boolean itemLoad = false;

    /**
     * 是否初次显示加载数据
     */
    private boolean initLoadData;
    /**
     * Show the current goods index and the goods total while the last visible row is inside the
     * recommended goods section.
     */
    private TextView gsIndexTextTv, gsTotalTextTv;
    /**
     * 根据type类型区分埋点revealid,不同分组点击item响应不同id
     */
    private int analysisViewId;
    /**
     * Set by a template click and consumed by the next getCurrentPageCode call, which then clears
     * it.
     */
    private MallTemplateItemBean analysisTemplateBean;
    /**
     * Set by a banner click; getCurrentPageCode uses it only when no template is pending, then
     * clears it.
     */
    private MallBannerBean analysisBannerbean;
    /**
     * True after the last notice request succeeded. NoticeDataCallback requests again only while
     * it is true, so one failed request stops further notice reloads until a success from another
     * call.
     */
    private boolean webEnable = false;

    /**
     * Public no-argument constructor so the framework can recreate the fragment; arguments are
     * passed through newInstance.
     */
    public MallTemplateFragment() {

    }

    /**
     * Stores the sex id and the lazy flag as arguments so onCreate can read them back, including
     * after the fragment is recreated.
     */
    public static MallTemplateFragment newInstance(UserDialogFragment.Sex sex, boolean lazyLoad) {
        MallTemplateFragment fragment = new MallTemplateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex.getId());
        bundle.putBoolean("lazyLoad", lazyLoad);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the banner header view. The height starts at BANNER_RADIO times screen width and is
     * replaced by a ratio given as width:height; for example "2:1" on a 1080 px screen gives 1080
     * * 1 / 2 = 540 px. A ratio without a colon, or with non-numeric parts, throws from the index
     * access or parseFloat.
     */
    private View addHeadBannderView(List<MallBannerBean> beanList, String bannerRatio) {
        int headHeight = (int) (BANNER_RADIO * MainApp.getAppInstance().getScreenWidth());
        int chooseHeight = headHeight;
        View mHeadBannerView = View.inflate(getContext(), R.layout.mall_banner, null);
        if (!Util.isEmpty(bannerRatio)) {
            String[] split = bannerRatio.split(":");
            chooseHeight = (int) (MainApp.getAppInstance().getScreenWidth() * (Float.parseFloat(split[1]) / Float.parseFloat(split[0])));
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                chooseHeight);
        mHeadBannerView.setLayoutParams(lp);
        // These fields are reused by bindBannerViewData on refresh, and this method runs only when
        // the first adapter is built.
        mallIndicator = mHeadBannerView.findViewById(R.id.mall_indicator);
        bannerGallery = mHeadBannerView.findViewById(R.id.mall_banner);
        int bannerSize = beanList.size();
        mallIndicator.setCount(bannerSize);//设置滑动点数量
        mallIndicator.setDrawHuan();
        // With one banner or none, the dots are hidden.
        mallIndicator.setVisibility(bannerSize <= 1 ? View.GONE : View.VISIBLE);
        //设置自动轮播
        bannerGallery.setScrollProp(DEFAULT_ANIMATION_DURATION, bannerSize);
        bindBannerViewData(beanList, bannerGallery);
        return mHeadBannerView;
    }

    /**
     * Creates the banner adapter on the first call, starts its timer and wires the listeners;
     * later calls only replace the list. It returns early on a null or empty list, or when no
     * banner header was ever built, so banners missing from the first load are not added on
     * refresh.
     */
    private void bindBannerViewData(List<MallBannerBean> beanList, MyAdGallery bannerGallery) {
        if (beanList == null || beanList.isEmpty() || bannerGallery == null) {
            return;
        }
        if (bannerAdapter == null) {
            bannerAdapter = new MallBannerAdapter(getContext(), beanList);
            bannerGallery.setAdapter(bannerAdapter);
            bannerGallery.startTimer();
            //设置滑动点位置
            bannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    mallIndicator.setSeletion(bannerAdapter.getPosition(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            bannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked bean is read from the gallery's own adapter, so it matches the
                    // position the gallery reports.
                    MallBannerBean bannerBean = (MallBannerBean) parent.getAdapter().getItem(position);
                    // The banner is stored before setResetPageCode runs, so this click's page
                    // code reports it.
                    analysisBannerbean = bannerBean;
                    setResetPageCode(view);
                    // Jumps with the banner type remapped by pageMallBannerData, then logs the
                    // banner id.
                    CommJumpPage.JumpTo(getContext(), pageMallBannerData(bannerBean, JumpPageData.FromType.MALL), null);
                    StatisticsUtils.newInstance(getContext()).mallBrannerLog(bannerBean.getBannerId());
                }
            });
        } else {
            bannerAdapter.setListData(beanList);
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 for layout params without margins, so hide offsets fall back to the view height
     * alone.
     */
    private int getMarginBottom(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) lp).bottomMargin;
        }
        return 0;
    }

    /**
     * Finds the three floating buttons and wires clicks for favourites and back-to-top only; the
     * index relay view gets no click listener. Starting positions are applied 200 ms later by
     * startFobAction.
     */
    private void initFloatActionView() {
        likeBtn = mContentView.findViewById(R.id.like_btn);
        listTopBtn = mContentView.findViewById(R.id.list_top_btn);
        indexRelayBtn = mContentView.findViewById(R.id.gs_gridview_index_relay);
        // Deferred so that startFobAction reads getTop and getHeight after layout; before layout
        // they are 0, and every computed offset would be 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startFobAction();
            }
        }, 200);
        gsIndexTextTv = mContentView.findViewById(R.id.gs_gridview_index_text);
        gsTotalTextTv = mContentView.findViewById(R.id.gs_gridview_total_text);

        likeBtn.setOnClickListener(this);
        listTopBtn.setOnClickListener(this);
    }

    /**
     * Sets up the loading view, the notice view, the refresh layout and the grid, then starts the
     * first notice request with notice set, so its items go straight to the notice view.
     */
    private void initView() {
        mLogingLayout = mContentView.findViewById(R.id.loading);
        mNoticeView = mContentView.findViewById(R.id.homeNoticeView);
        mNoticeView.setNotify(new NoticeDataCallback());
        //初始化上下拉刷新框
        mRefreshLayout = mContentView.findViewById(R.id.swipe_refresh_Layout);
        mRefreshLayout.setDelegate(this);

        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(getContext(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setEnabled(true);

        mRecyclerView = mContentView.findViewById(R.id.mall_recyler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        // Must come after setLayoutManager: GoodsScrollListener casts the layout manager in its
        // field initializer, which runs when the listener is created here.
        mRecyclerView.addOnScrollListener(new GoodsScrollListener());
        initFloatActionView();
        loadNewsStockInfo(true);
    }

    /**
     * True only for a non-null sex with a non-empty id other than ALL; pageData uses it to attach
     * the sex to mall jumps.
     */
    private static boolean isSexLikeCats(UserDialogFragment.Sex sex) {
        if (sex == null) {
            return false;
        }
        if (Util.isEmpty(sex.getId())) {
            return false;
        }
        if (UserDialogFragment.Sex.ALL.getId().equals(sex.getId())) {
            return false;
        }
        return true;
    }

    /**
     * Bridges the notice view and the network: extractData asks for new items, and
     * notifyDataSetChanged hands over the stored ones.
     */
    public class NoticeDataCallback implements NoticeView.Notify {

        private NoticeDataCallback() {
        }

        @Override
        public void extractData() {
            // Reloads with notice false, so the result is only stored in newNoticeData; the view
            // receives it through notifyDataSetChanged.
            if (webEnable) {
                loadNewsStockInfo(false);
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // There is nothing to push before the first successful notice request.
            if (newNoticeData == null || newNoticeData.isEmpty()) {
                return;
            }
            mNoticeView.setUpdateList(newNoticeData);
        }
    }


    public class GoodsScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Initialized when the listener is created in initView, so the recycler must already have
         * its GridLayoutManager.
         */
        public GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();

        private GoodsScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            //停止滑动显示列表置顶按钮
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // updateGoodsPostionValue shows the counter again on the next scroll event inside
                // the goods section.
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Holds the last visible adapter position, not the first.
            int firstVisibleItem = layoutManager.findLastVisibleItemPosition();//底部
            // The buttons animate only when the position crosses 15 in either direction. itemLoad
            // remembers which side the list is on, so repeated scroll events within one range
            // start no new animation. For example, moving from 15 to 16 slides the buttons in, and
            // moving on from 16 to 40 does nothing more.
            if (firstVisibleItem > 15) {
                if (!itemLoad) {
                    itemLoad = true;
                    setLikeTranslation(true, likeBtn, listTopBtn);
                    setBottomTranslation(true, listTopBtn);
                    setBottomTranslation(true, indexRelayBtn, listTopBtn);
                }
            } else {
                if (itemLoad) {
                    itemLoad = false;
                    // Sliding out uses listTopBtn's height plus its bottom margin as the distance
                    // for all three buttons.
                    setLikeTranslation(false, likeBtn, listTopBtn);
                    setBottomTranslation(false, listTopBtn);
                    setBottomTranslation(false, indexRelayBtn, listTopBtn);
                }
            }
            // Runs on every scroll event, after any animation has started, to update the goods
            // counter.
            updateGoodsPostionValue(firstVisibleItem);
        }
    }

    /**
     * 设置收藏按钮动画
     *
     * @param isShow         是否显示
     * @param animationView  执行动画的按钮
     * @param referencesView 计算偏移量的参照按钮
     */
    private void setLikeTranslation(boolean isShow, View animationView, View referencesView) {
        // Shown means translation 0; hidden means one button step down, the reference height plus
        // its bottom margin, for example 120 + 30 = 150 px.
        int offsetY = isShow ? 0 : referencesView.getHeight() + getMarginBottom(referencesView);
        // Each call starts a 200 ms animation from the current translation, so a reversal mid-way
        // continues from where the button is.
        ViewPropertyAnimator.animate(animationView).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(offsetY);
    }

    /**
     * 设置底部按钮动画
     *
     * @param isShow 是否显示
     * @param view   执行动画的按钮
     */
    private void setBottomTranslation(boolean isShow, View view) {
        // Same as setLikeTranslation, but the hidden distance comes from the animated view itself.
        int transY = isShow ? 0 : view.getHeight() + getMarginBottom(view);
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(transY);
    }

    /**
     * 按参照按钮的高度设置底部按钮动画
     *
     * @param isShow         是否显示
     * @param view           执行动画的按钮
     * @param referencesView 计算偏移量的参照按钮
     */
    private void setBottomTranslation(boolean isShow, View view, View referencesView) {
        // Lets the index relay view move the same distance as listTopBtn, so the two stay aligned.
        int transY = isShow ? 0 : referencesView.getHeight() + getMarginBottom(referencesView);
        ViewPropertyAnimator.animate(view).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(transY);
    }

    /**
     * With lazy loading on, this loads only when the views are ready, the fragment is visible and
     * no adapter exists yet, so it loads at most once; with lazy loading off it loads on every
     * call. initLoadData is set when the request starts, not when it succeeds.
     */
    @Override
    public void lazyLoad() {
        if (lazyLoad && (!isPrepared || !isVisible || adapter != null)) {
            return;
        }
        loadMallSexTypeData(false);
        initLoadData = true;
    }

    /**
     * Requests the mall home data for this fragment's sex, using ALL when the sex or its id is
     * null. The loading view is passed to the observer only for non-refresh loads, so a
     * pull-to-refresh shows only the refresh header.
     */
    private void loadMallSexTypeData(boolean refresh) {
        HashMap<String, String> map = new HashMap<>();
        UserDialogFragment.Sex mSex = this.sex != null && this.sex.getId() != null ? this.sex : UserDialogFragment.Sex.ALL;
        map.put("sex", mSex.getId());
        RxHttpUtils.createApi(ApiService.class)
                .getMallHome(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MallTemplateBean>(getActivity(), refresh ? null : mLogingLayout) {
                    @Override
                    public void onSuccess(MallTemplateBean bean) {
                        if (bean == null) {
                            return;
                        }
                        List<MallTemplateDataBean> dataList = transformationData(bean);
                        if (dataList != null) {
                            // The first success builds the adapter and the optional banner header;
                            // the header is added before setAdapter.
                            if (adapter == null) {
                                adapter = new MallRecycleAdapter(getActivity(), startEnd, dataList, sex);
                                List<MallBannerBean> bannerBeanList = ((MallTemplateBean) bean).getBanners();
                                if (bannerBeanList != null && !bannerBeanList.isEmpty()) {
                                    View mHeadBannerView = addHeadBannderView(((MallTemplateBean) bean).getBanners(), bean.getBannerRatio());
                                    adapter.addHeaderView(mHeadBannerView);
                                }
                                mRecyclerView.setAdapter(adapter);
                                adapter.setOnBrandItemClickListener(MallTemplateFragment.this);
                                adapter.setOnGoodsItemClickListener(MallTemplateFragment.this);
                                adapter.setOnTemplateItemClickListener(MallTemplateFragment.this);
                                // Hides the full-screen loading view once the grid has an adapter.
                                mLogingLayout.loadingCompleted();
                            } else {
                                // Only a refresh replaces existing rows; a non-refresh load after
                                // the adapter exists leaves the list unchanged.
                                if (refresh) {
                                    adapter.setDatas(dataList);
                                    bindBannerViewData(bean.getBanners(), bannerGallery);
                                }
                            }
                            if (mRefreshLayout != null) {
                                mRefreshLayout.endRefreshing();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Ends both the refresh and the loading indicators so that neither keeps
                        // spinning after a failure.
                        super.onError(errorMsg);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.endRefreshing();
                        }
                        if (mLogingLayout != null) {
                            mLogingLayout.loadingCompleted();
                        }
                    }
                });


    }

    /**
     * Fetches notice items. With notice true, as from initView, the items go straight to the
     * notice view; with notice false, as from NoticeDataCallback, they are only stored.
     */
    private void loadNewsStockInfo(boolean notice) {
        RxHttpUtils.createApi(ApiService.class)
                .getUserStockInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<GroupListSuccessBean>(getActivity()) {

                    @Override
                    public void onSuccess(GroupListSuccessBean data) {
                        // An unsuccessful body leaves webEnable and the stored items unchanged.
                        if (data == null || !data.success()) {
                            return;
                        }
                        webEnable = true;
                        newNoticeData = data.getItems();
                        if (newNoticeData != null && notice) {
                            mNoticeView.setNoticeList(newNoticeData);
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        super.doOnError(errorMsg);
                        webEnable = false;
                    }
                });
    }

    /**
     * Response handler for the FastJson-based HTTP client that applies a mall response the same
     * way as the observer in loadMallSexTypeData, with the refresh flag fixed at construction.
     */
    public class MallTemplateResponseHandler extends FastJsonHttpResponseHandler<MallTemplateBean> {
        public boolean isRefresh = false;

        public MallTemplateResponseHandler(Context ct, Class<MallTemplateBean> clazz, boolean isRefresh) {
            super(ct, clazz);
            this.isRefresh = isRefresh;
        }

        public MallTemplateResponseHandler(Context ct, Class<MallTemplateBean> clazz, boolean isRefresh, View loadingView) {
            super(ct, clazz, loadingView);
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, MallTemplateBean response) {
            if (response == null) {
                return;
            }
            List<MallTemplateDataBean> dataList = transformationData(response);
            if (dataList != null) {
                if (adapter == null) {
                    adapter = new MallRecycleAdapter(getActivity(), startEnd, dataList, sex);
                    List<MallBannerBean> bannerBeanList = response.getBanners();
                    if (bannerBeanList != null && !bannerBeanList.isEmpty()) {
                        View mHeadBannerView = addHeadBannderView(response.getBanners(), response.getBannerRatio());
                        adapter.addHeaderView(mHeadBannerView);
                    }
                    mRecyclerView.setAdapter(adapter);
                    adapter.setOnBrandItemClickListener(MallTemplateFragment.this);
                    adapter.setOnGoodsItemClickListener(MallTemplateFragment.this);
                    adapter.setOnTemplateItemClickListener(MallTemplateFragment.this);
                    mLogingLayout.loadingCompleted();
                } else {
                    if (isRefresh) {
                        adapter.setDatas(dataList);
                        bindBannerViewData(response.getBanners(), bannerGallery);
                    }
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.endRefreshing();
                }
            }
        }

        @Override
        public void onFailureClick() {
            loadMallSexTypeData(false);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            if (mRefreshLayout != null) {
                mRefreshLayout.endRefreshing();
            }
            if (mLogingLayout != null) {
                mLogingLayout.loadingCompleted();
            }
        }
    }

    /**
     * 数据转换
     */
    private List<MallTemplateDataBean> transformationData(MallTemplateBean response) {
        if (response == null) {
            return null;
        }
        List<MallTemplateDataBean> dataList = new ArrayList<>(0);
        MallBrandBean brands = response.getBrands();
        if (brands != null) {
            MallTemplateDataBean dataBean = new MallTemplateDataBean();
            dataBean.setHideSeparate(true);
            dataBean.setTitleIcon(brands.getIcon());
            dataBean.setTemplateTitle(brands.getTitle());
            dataBean.setType(1);
            dataList.add(dataBean);
            // Top brands are flagged as liked brands and not as discount brands; the discounted
            // brands below get the opposite flags.
            createBrandItemData(dataList, brands.getItems(), false, true);
        }

        /**
         * 商城模板
         */
        List<MallTemplateBean.MallTemplates> templates = response.getTemplates();
        createTemplateItemData(dataList, templates);
        MallBrandBean downBrands = response.getDownBrands();
        /**
         * 砍价品牌
         */
        startEnd[0] = dataList.size() == 0 ? 0 : dataList.size() - 1;
        if (downBrands != null) {
            MallTemplateDataBean dataBean = new MallTemplateDataBean();
            dataBean.setHideSeparate(true);
            dataBean.setTitleIcon(downBrands.getIcon());
            dataBean.setTemplateTitle(downBrands.getTitle());
            dataBean.setType(1);
            dataList.add(dataBean);
            //添加砍价品牌
            createBrandItemData(dataList, downBrands.getItems(), true, false);
        }
        MallTemplateBean.MallGoodsItemBean goodsItemBeanList = response.getGoods();
        if (goodsItemBeanList != null) {
            //添加推荐商品
            createRecommenGoodsItemData(dataList, goodsItemBeanList);
        }
        // Never null at this point; only a null response returns null.
        return dataList;
    }

    /**
     * 创建模板
     */
    private void createTemplateItemData(List<MallTemplateDataBean> dataList, List<MallTemplateBean.MallTemplates> beanList) {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        for (MallTemplateBean.MallTemplates itemsBean : beanList) {
            List<MallTemplateItemBean> items = itemsBean.getItem();
            if (items == null || items.isEmpty()) {
                continue;
            }
            MallTemplateDataBean data = new MallTemplateDataBean();
            data.setType(3);
            data.setTemplateItem(items);
            data.settType(itemsBean.getTType());
            data.setEventCode(itemsBean.getEventCode());
            dataList.add(data);
        }

    }

    /**
     * 品牌数据
     */
    private void createBrandItemData(List<MallTemplateDataBean> dataList, List<MallBrandItemBean> beanList, boolean isDown, boolean isLikeBrand) {
        if (beanList == null || beanList.isEmpty()) {
            return;
        }
        for (MallBrandItemBean brandItemBean : beanList) {
            MallTemplateDataBean dataBean = new MallTemplateDataBean();
            dataBean.setType(2);
            dataBean.setBrandId(brandItemBean.getBrandId());
            dataBean.setBrandName(brandItemBean.getBrandName());
            dataBean.setImageUrl(brandItemBean.getImgUrl());
            dataBean.setDown(brandItemBean.isDown());
            dataBean.setCutPrice(brandItemBean.getCutPrice());
            dataBean.setSaleTime(brandItemBean.getSaleTime());
            dataBean.setLikeNum(brandItemBean.getLikeNum());
            dataBean.setMax(brandItemBean.getMax());
            dataBean.setMore(brandItemBean.isMore());
            dataBean.setZanBrand(isDown);
            dataBean.setLikeBrand(isLikeBrand);
            dataList.add(dataBean);
        }

    }

    /**
     * Adds a type 1 title and one type 4 row per goods item; when the item list is null or empty,
     * nothing is added, not even the title.
     */
    private void createRecommenGoodsItemData(List<MallTemplateDataBean> dataList, MallTemplateBean.MallGoodsItemBean beanList) {
        List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> itemsBeans = beanList.getItems();
        int width = MainApp.getAppInstance().getScreenWidth();
        if (itemsBeans == null || itemsBeans.isEmpty()) {
            return;
        }
        MallTemplateDataBean themeBean = new MallTemplateDataBean();
        themeBean.setHideSeparate(false);
        themeBean.setTitleIcon(beanList.getIcon());
        themeBean.setTemplateTitle(beanList.getTitle());
        themeBean.setType(1);
        dataList.add(themeBean);


        int goodsSize = itemsBeans.size();
        // Every goods row stores the index of the first goods row and the goods count, which
        // updateGoodsPostionValue turns into an index. Continuing the example above with a
        // discount title and 2 brands, the goods title lands at index 9, so mStartPosition is 10
        // and startEnd[1] is 8, the last row before the goods title.
        int mStartPosition = dataList.size();
        startEnd[1] = dataList.size() - 2;
        for (MallTemplateBean.MallGoodsItemBean.MallGoodsBean goodsBean : itemsBeans) {
            MallTemplateDataBean mallBean = new MallTemplateDataBean();
            mallBean.setType(4);
            mallBean.setPosition(mStartPosition);
            mallBean.setGoodsTotal(goodsSize);
            // A goods id that is not an integer string throws NumberFormatException and aborts the
            // whole conversion.
            mallBean.setGoodsId(Integer.parseInt(goodsBean.getGoodsId()));
            mallBean.setGoodsName(goodsBean.getGoodsName());
            mallBean.setStocknum(goodsBean.getStocknum());
            mallBean.setLabel(goodsBean.getLabel());
            mallBean.setDiscount(goodsBean.getDiscount());
            mallBean.setSaleType(goodsBean.getSaleType());
            mallBean.setCrazyPrice(goodsBean.getCrazyPrice());
            mallBean.setFlashPrice(goodsBean.getFlashPrice());
            mallBean.setShopPrice(goodsBean.getShopPrice());
            mallBean.setSaleNum(goodsBean.getSaleNum());
            mallBean.setSvipPrice(goodsBean.getSvipPrice());
            mallBean.setImageUrl(goodsBean.getImgUrl());
            dataList.add(mallBean);
        }
    }

    /**
     * 商品瞄数据
     *
     * @param position 最后一个可见条目的位置
     */
    private void updateGoodsPostionValue(int position) {
        // A position of 0 or less has no row before it to read.
        if (position <= 0) {
            return;
        }
        // Reads the row one before the last visible position.
        MallTemplateDataBean dataBean = adapter.getItem(position - 1);
        if (dataBean == null) {
            return;
        }
        if (4 == dataBean.getType()) {
            // With goods starting at 10 and position 13, the row read is 12, a goods row, so the
            // counter shows 3 of the goods total.
            int index = position - dataBean.getPosition();
            gsIndexTextTv.setText(String.valueOf(index));
            gsTotalTextTv.setText(String.valueOf(dataBean.getGoodsTotal()));
            indexRelayBtn.setVisibility(View.VISIBLE);
            listTopBtn.setVisibility(View.GONE);
        } else {
            indexRelayBtn.setVisibility(View.GONE);
            listTopBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sex = "2";
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("sex")) {
                sex = getArguments().getString("sex");
            }
            if (arg.containsKey("lazyLoad")) {
                lazyLoad = getArguments().getBoolean("lazyLoad");
            }
        }
        switch (sex) {
            case "0":
                this.sex = UserDialogFragment.Sex.MAN;
                break;
            case "1":
                this.sex = UserDialogFragment.Sex.WOMAN;
                break;
            case "2":
                this.sex = UserDialogFragment.Sex.ALL;
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The content view is built once and reused when onCreateView runs again. It is detached
        // first because a view can have only one parent.
        if (mContentView != null) {
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            return mContentView;
        }
        // Marked before lazyLoad so that its readiness check passes for this first view.
        isPrepared = true;
        mContentView = inflater.inflate(R.layout.mall_template_view, container, false);
        initView();
        lazyLoad();
        return mContentView;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh and changedUserRefreshData both arrive here; the refresh flag makes the
        // response replace both the rows and the banners.
        loadMallSexTypeData(true);
    }

    @Override
    public void onBrandItemClick(View view, MallTemplateDataBean dataBean) {
        if (dataBean != null) {
            setResetPageCode(view);
            if (dataBean.isMore()) {
                Intent intent = new Intent(getContext(), JuZanFragment.class);
                intent.putExtra("likeBrand", dataBean.isLikeBrand());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), SpecialGoodsActivity.class);
                intent.putExtra("fromType", "聚赞");
                intent.putExtra("SpecialGoodsActivity_isBrand", true);
                intent.putExtra("isDown", dataBean.isDown());
                intent.putExtra("SpecialGoodsActivity_gsId", dataBean.getBrandId());
                intent.putExtra("SpecialGoodsActivity_title", dataBean.getBrandName());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }


        }
    }

    @Override
    public void onGoodsItemClick(View view, MallTemplateDataBean dataBean) {
        if (dataBean != null) {
            setResetPageCode(view);
            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
            intent.putExtra("fromPage", "商城首页");
            intent.putExtra("GoodsDetailActivity_gsId", String.valueOf(dataBean.getGoodsId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public String getCurrentPageCode() {
        if (sex != UserDialogFragment.Sex.MAN) {
            return "";
        }
        RequestParams params = new RequestParams();
        if (analysisTemplateBean != null) {
            params.put("page", analysisTemplateBean.getEventCode());
            params.put("content_id", analysisTemplateBean.getContentCode());
            params.put("position", analysisTemplateBean.getIndex());
            analysisTemplateBean = null;
        } else if (analysisBannerbean != null) {
            params.put("page", "02000200100");
            params.put("content_id", analysisBannerbean.getBannerId());
            analysisBannerbean = null;
        } else {
            if (R.id.brand_item_layout == analysisViewId) {//品牌模板id
                params.put("page", "02000200200");
                analysisViewId = 0;
            } else if (R.id.goods_view_layout == analysisViewId) {//推荐模板
                params.put("page", "02000200300");
                analysisViewId = 0;
            } else {
                params.put("page", "02000200000");
            }
        }
        String param = params.formJsonString();
        params.clear();
        return param;
    }

    @Override
    public boolean isPageAspect() {
        return !lazyLoad;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNoticeView != null) {
            mNoticeView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNoticeView != null) {
            mNoticeView.pause();
        }
    }

    @Override
    public void onTemplateItemClick(View view, MallTemplateItemBean itemBean) {
        if (itemBean != null) {
            analysisTemplateBean = itemBean;
            setResetPageCode();
            CommJumpPage.JumpTo(getContext(), pageData(itemBean, JumpPageData.FromType.MALL, this.sex), null);
        }
    }

    private void setResetPageCode() {
        setResetPageCode(null);
    }

    /**
     * Builds jump data for a template item. For mall jumps, type "6" also marks a mall category
     * with its template id and the sex, and any sex other than ALL is attached, so ALL is attached
     * only for type "6". For trend jumps the sex is cleared. The type must be a numeric string, or
     * parseInt throws.
     */
    public static JumpPageData pageData(MallTemplateItemBean item, JumpPageData.FromType fromType, UserDialogFragment.Sex sex) {
        JumpPageData pageData = new JumpPageData();
        boolean isMallData = JumpPageData.FromType.MALL == fromType;
        boolean isTrendData = JumpPageData.FromType.TREND == fromType;
        if (isMallData) {
            if (item.getType().equals("6")) {
                pageData.setMallCat(true);
                pageData.setTemplateId(item.getTplItemId());
                if (sex != null) {
                    pageData.setSex(sex.getId());
                }
            }
            if (isSexLikeCats(sex)) {//商城模块处理
                pageData.setSex(sex.getId());
            }
        }
        if (isTrendData) {
            if (item.getType().equals("6")) {
                pageData.setTemplateId(item.getTplItemId());
            }
            pageData.setSex(null);
        }
        pageData.setFromType(fromType);
        pageData.setLinkId(item.getLink());
        pageData.setType(Integer.parseInt(item.getType()));
        pageData.setName(item.getName());
        pageData.setImgUrl(item.getImgUrl());
        pageData.setEventCode(item.getEventCode());
        return pageData;
    }

    /**
     * Builds jump data for a banner. Banner types 4 and 5 swap, 6 becomes 8, and other types pass
     * through. A non-empty event code is combined with the banner id through the pagecode_format
     * string.
     */
    public static JumpPageData pageMallBannerData(MallBannerBean bf, JumpPageData.FromType fromType) {
        JumpPageData pageData = new JumpPageData();
        pageData.setLinkId(bf.getLink());
        pageData.setFromType(fromType);
        if (4 == bf.getType()) {
            pageData.setType(5);
        } else if (5 == bf.getType()) {
            pageData.setType(4);
        } else if (6 == bf.getType()) {
            pageData.setType(8);
        } else {
            pageData.setType(bf.getType());
        }
        if (!StringUtils.isEmpty(bf.getEventCode())) {
            String pageCode = String.format(MainApp.getAppInstance().getString(R.string.pagecode_format), bf.getEventCode(), bf.getBannerId());
            pageData.setEventCode(pageCode);
        }
        return pageData;
    }


    /**
     * Stores the clicked view id first so that getCurrentPageCode below sees it, sends the pending
     * page action, then stores the new page code.
     */
    private void setResetPageCode(View view) {
        if (view != null) {
            analysisViewId = view.getId();
        }
        AnalysisManager.requestPageActionHttp();
        AnalysisManager.setLastPageCode(getCurrentPageCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == LIKE) {
                startFavActivity();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes the list when the stored user id differs from the last one seen. The new id is
     * recorded even before the first load, so a later call with the same user does not refresh.
     * Any exception, such as a missing activity, is logged and ignored.
     */
    public void changedUserRefreshData() {
        try {
            String userUid = SharedSetting.getUser_id(getActivity(), "");
            if (!userUid.equals(uid)) {
                uid = userUid;
                if (!initLoadData) {
                    return;
                }
                // Starts the pull-to-refresh state, which in BGARefreshLayout calls
                // onBGARefreshLayoutBeginRefreshing and so reloads with refresh true.
                mRefreshLayout.beginRefreshing();
            }
        } catch (Exception e) {
            Logger.e("getSharedPreferences(java.lang.String, int)' on a null object reference", e);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like_btn://收藏
                if (!Util.getLoginStatus(getContext())) {
                    //跳转登录页面
                    LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            startFavActivity();
                        }
                    }).startLoginActivity(LIKE);
                } else {
                    startFavActivity();
                }
                break;
            case R.id.list_top_btn:
                //划到顶部
                break;
            default:
                return;
        }
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Opens favourites on the goods tab; it needs an attached activity, since getActivity is used
     * directly.
     */
    private void startFavActivity() {
        Intent intent = new Intent(getActivity(), FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        getActivity().startActivity(intent);
    }

    /**
     * Sets the starting offsets. The favourites button sits at the top of the list_top_acion
     * anchor, and the other two sit two button steps below it; with top 900, height 120 and margin
     * 30 they start at 900 + 300 = 1200. Scroll animations later move them to 0 or one step down.
     */
    private void startFobAction() {
        //计算fab按钮开始显示的位置
        View view = mContentView.findViewById(R.id.list_top_acion);
        int fobTop = view.getTop();//顶部按钮开始显示的位置
        int height = listTopBtn.getHeight();
        int bottomMargin = getMarginBottom(listTopBtn);
        //figure out all the stops
        ViewHelper.setTranslationY(likeBtn, fobTop);
        ViewHelper.setTranslationY(listTopBtn, fobTop + (height + bottomMargin) * 2);
        ViewHelper.setTranslationY(indexRelayBtn, fobTop + (height + bottomMargin) * 2);
    }

}
