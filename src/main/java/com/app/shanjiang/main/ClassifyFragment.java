/*
 * Shows a paged grid of special-list items for one category, topped by a header that can hold a
 * brand web page and two banner images, and ended by a strip of category tabs. loadBigPage and
 * loadMorePage turn the category query plus the page number into a parameter map, call
 * specialListByCate, and pass each successful response to setAllData. setAllData fills or hides
 * the header parts and hands the list to handlerLoader, which appends items to the shared goods
 * list that SpecialListAdapter reads. Tapping a tab runs getClassify, which resets paging,
 * rebuilds the header and reloads; that reload also rebuilds the tab strip through addFootView and
 * updateFootView.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ImageLoaderFragment2;
import com.app.shanjiang.model.ClassifyByCateResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.util.EmptyUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ClassifyFragment extends ImageLoaderFragment2 implements CustomWebView.PageFinishListener {
    private static final String TAG = "ClassifyFragment";
    /**
     * Backing list for SpecialListAdapter; handlerLoader appends each loaded page here and the
     * adapter reads positions straight from it.
     */
    private List<DataSpeciallist> goods = new ArrayList<DataSpeciallist>();
    /**
     * First visible grid position from the latest onScroll; onScrollStateChanged reads it to
     * toggle the back-to-top button.
     */
    private int visibleItem;
    /**
     * getClassify sets this to false so that the next successful loadBigPage clears and rebuilds
     * the tab strip; nothing in this class sets it back to true.
     */
    public boolean isload=true;
    private View mHeader;
    private Bitmap topBmp;
    private View topBtn;
    /**
     * Matched against the stored web-view id list for the header height, against each tab to
     * highlight the current one, and against a fixed set of ids in getCurrentPageCode.
     */
    private String cartId;    //列表对应的分类ID
    private LinearLayout topImgLayout;
    private CustomWebView topBrandWebView;
    private View layoutLoading;
    private ClassifyByCateResponce classByCateResponce; //接口数据
    private LinearLayout topHotLayout;
    private LinearLayout topBerserkLayout;
    private LinearLayout bottomLayuout;
    /**
     * Static, so it is shared by every instance; handlerLoader sets it to 1 on each load, and
     * SpecialListAdapter.updateView uses the selector background only when it is 0.
     */
    public static int hasStyle = 1;
    private Context context;
    private DataHomeType[] dataClassifys;
    private String url;
    /**
     * URL last loaded into the brand web view; updateTopBrandData compares against it to avoid
     * reloading the same page.
     */
    private String webview_url;
    /**
     * True when the selected tab sits at index 4 or later, which makes handlerLoader scroll the
     * tab strip one screen width to the right after layout.
     */
    public  boolean isScroll;
    public HorizontalScrollView scrollView1;
    /**
     * Only the first addFootView call adds the strip hidden; later calls add it visible.
     */
    public boolean isStart=true;
    public String fromType; //来源页面标记

    /**
     * Scans the app's list of id/height maps for the current cartId and returns that height, or 0
     * when the list is null or has no match; if several entries match, the last one wins. For
     * example, an entry {id "3", height 240} with cartId "3" gives 240. cartId must be non-null
     * here, because equals is called on it.
     */
    private int getHeightByCateId(){
        List<HashMap<String, Object>> webViewIdList = MainApp.getAppInstance().getWebViewIdList();
        if (webViewIdList == null) return 0;
        int height = 0;
        for (int i = 0; i < webViewIdList.size(); i++) {
            if (cartId.equals(webViewIdList.get(i).get("id"))){
                height=Integer.valueOf(webViewIdList.get(i).get("height").toString());
            }
        }
        return height;
    }

    /**
     * Splits a query string such as "cat_id=3&nowpage=2" into {cat_id=3, nowpage=2}. A piece
     * without '=' is dropped, and "key=" becomes key with an empty value, since split drops the
     * trailing empty part and leaves one element. A piece with two '=' signs splits into three
     * parts and is dropped. A repeated key keeps its last value.
     */
    private Map<String, String> getParams(String url1) {
        Map<String, String> params = new HashMap<>();
        //使用&先对多个参数进行分割
        String[] arrayString = url1.split("&");
        if(arrayString.length>0) {
            for (String str : arrayString) {
                if(!TextUtils.isEmpty(str)){
                    if (str.contains("="))//如果包含=
                    {
                        //使用=对参数进行分割
                        String[] arrayStringParams = str.split("=");
                        if (arrayStringParams.length == 2) {
                            params.put(arrayStringParams[0], arrayStringParams[1]);
                        } else if (arrayStringParams.length == 1) {
                            params.put(arrayStringParams[0], "");
                        }
                    }
                }
            }
        }
        return params;
    }

    @SuppressLint("NewApi")
    private void handlerLoader(ClassifyByCateResponce data, ImageLoaderFragment2.CallBackExternal callBack) {
        if(callBack == null){
            if(headOrFoot == 1){
                mPullToRefreshView.onHeaderRefreshComplete();
            }else if(headOrFoot == 2){
                scrollEndLoad();
            }
            headOrFoot = 0;
        }else{
            callBack.callBack(0);
        }

        if (data != null) {
            DataSpeciallist[] mDatas = ParseJsonData.parseDataSpeciallist(data.getData());
            totalNum = data.getTotals();
            nextPage = data.getNextPage();
            hasStyle = 1;

            if (mDatas != null && mDatas.length > 0) {
                if (nowpage == 1) {
                    imagerLoaderAdapter.clear();
                }
                for (DataSpeciallist dh : mDatas) {
                    goods.add(dh);
                }
                imagerLoaderAdapter.notifyDataSetChanged();
                scrollView1.setVisibility(View.VISIBLE);
                ViewTreeObserver vto=scrollView1.getViewTreeObserver();
                // Waits until the tab strip has been laid out, because scrollTo before layout has
                // no width to scroll into.
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Removed on the first call so that later layouts don't keep snapping the
                        // strip back.
                        scrollView1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // With isScroll set, the strip moves by the full screen width, for example
                        // 1080 px; otherwise it goes back to 0.
                        int temp_isScroll = isScroll ? MainApp.getAppInstance().getScreenWidth() : 0;
                        scrollView1.scrollTo(temp_isScroll,0);
                    }
                });
                // Returning here keeps the advanced page number, so only a null response or an
                // empty item list reaches the rollback below.
                return;

            }
        }
        // 没有加载到数据时，恢复原始页码
        nowpage = lastnowpage;

    }

    /**
     * Replaces the crazy-buy header content with a new ImageView that is screen-wide and matches
     * the icon's aspect ratio; for example, a 750x300 icon on a 1080 px screen gives a height of
     * 432. The view is attached only when at least one dimension is non-zero, but it is returned
     * either way, so loadTopImg still loads into it.
     */
    private ImageView initTopBerserkView(int imgWidth, int imgHeight) {
        topBerserkLayout.removeAllViews();
        ImageView topImageView = new ImageView(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = MainApp.getAppInstance().getScreenWidth();
        params.height = (int)(MainApp.getAppInstance().getScreenWidth() * ((float) imgHeight / imgWidth));
        topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImageView.setLayoutParams(params);
        if(imgWidth != 0 || imgHeight != 0){
            topBerserkLayout.addView(topImageView);
        }
        return topImageView;
    }

    /**
     * Applies this category's stored web-view height to the brand web view; when no height is
     * stored (0), the view keeps its current layout params.
     */
    private void initTopBrandView() {
        int height = getHeightByCateId();
        if (height == 0){
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = height;
        topBrandWebView.setLayoutParams(params);
    }

    /**
     * Same sizing as initTopBerserkView, applied to the hot banner layout.
     */
    private ImageView initTopHotView(int imgWidth, int imgHeight) {
        topHotLayout.removeAllViews();
        ImageView topImageView = new ImageView(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = MainApp.getAppInstance().getScreenWidth();
        params.height = (int)(MainApp.getAppInstance().getScreenWidth() * ((float) imgHeight / imgWidth));
        topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImageView.setLayoutParams(params);
        if(imgWidth != 0 || imgHeight != 0){
            topHotLayout.addView(topImageView);
        }
        return topImageView;
    }

    /**
     * Packs the page query, category id, source tag and a snapshot of the app's category array
     * into arguments, which onCreateView reads back; the category array supplies the tab strip.
     */
    public static ClassifyFragment newInstance(String url, boolean hasShow,String fromType,String cartId) {
        ClassifyFragment instance = new ClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("cartId", cartId);
        bundle.putBoolean("isShow", hasShow);
        bundle.putString("fromType", fromType);
        bundle.putSerializable("dataClassifys", MainApp.getAppInstance().getDataClassify());
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Each header part is shown only when the response carries it. Brand gets its stored height
     * and then its URL; hot and crazy-buy each get a sized ImageView and an image load; a missing
     * part's container is hidden. The list is then handled by handlerLoader with no callback, so
     * the pull-to-refresh state is the one that is ended.
     */
    private void setAllData(ClassifyByCateResponce obj) {
        //初始化动态布局
        if (obj.getBrand()!=null) {
            initTopBrandView();//初始化 品牌奇货
            updateTopBrandData(obj.getBrand().brandUrl);
        }else{
            topBrandWebView.setVisibility(View.GONE);
        }
        ClassifyByCateResponce.HotData hotData = obj.getHot();
        if(hotData!=null) {
            loadTopImg(initTopHotView(hotData.iconW, hotData.iconH), hotData.imgUrl);
        }else{
            topHotLayout.setVisibility(View.GONE);
        }

        ClassifyByCateResponce.CrazyBuyData crazyBuyData = obj.getCrazyBuy();
        if(crazyBuyData!=null) {
            loadTopImg(initTopBerserkView(crazyBuyData.iconW, crazyBuyData.iconH), crazyBuyData.imgUrl);
        }else{
            topBerserkLayout.setVisibility(View.GONE);
        }
        this.handlerLoader(obj, null);
    }

    private void setListener() {
        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump to the first grid position runs 400 ms after the tap, through the app's
                // handler rather than directly in the click.
                MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridView.setSelection(0);
                    }
                }, 400);
            }
        });
    }

    /**
     * Resizes from the bitmap's own ratio instead of the icon size sent by the server; for
     * example, a 500x250 bitmap on a 1080 px screen gives a height of 540. A null bitmap leaves
     * the view unchanged.
     */
    private void updateImageViewData(Bitmap bmp, ImageView topImageView) {
        if (bmp != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            float hwScale = (float)bmp.getHeight() / bmp.getWidth();
            params.width = MainApp.getAppInstance().getScreenWidth();
            params.height = (int)(MainApp.getAppInstance().getScreenWidth() * hwScale);
            topImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            topImageView.setLayoutParams(params);
            topImageView.setImageBitmap(bmp);
        }
    }

    @SuppressLint({"NewApi", "InlinedApi", "SetJavaScriptEnabled"})
    private void updateTopBrandData(String mAdv) {
        if (!mAdv.equals(webview_url)){
            MainApp.getAppInstance().setWebViewSetting(topBrandWebView,false);
            topBrandWebView.setPageFinish(this);
            webview_url = mAdv;
            topBrandWebView.loadUrl(mAdv);
        }else{

            try {
                RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams)topBrandWebView.getTag();
                topBrandWebView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                Logger.e(e.toString());
            }

        }
    }
    @Override
    public void addFootView(){
        if (isStart==true){
            isStart=false;
            updateFootView();
            gridView.addFooterView(scrollView1);
            scrollView1.setVisibility(View.GONE);
        }else{
            updateFootView();
            gridView.addFooterView(scrollView1);
            scrollView1.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void addHeadView() {
        if (mActivity == null) {//防止mActivity为空
            mActivity = ClassifyFragment.this.getActivity();
        }
        mHeader = View.inflate(mActivity, R.layout.top_classify, null);
        topImgLayout = (LinearLayout) mHeader.findViewById(R.id.top_img);
        topBrandWebView = (CustomWebView)mHeader.findViewById(R.id.wv_top_brand);
        topHotLayout = (LinearLayout)mHeader.findViewById(R.id.top_hot);
        topBerserkLayout = (LinearLayout)mHeader.findViewById(R.id.top_berserk);
        gridView.addHeaderView(mHeader);
        gridView.setTag(getClass().getSimpleName());

        topHotLayout.setOnClickListener(topOnClickListner);
        topBrandWebView.setOnClickListener(topOnClickListner);
        topBerserkLayout.setOnClickListener(topOnClickListner);
    }

    /**
     * 头布局点击事件处理,品牌奇货发送的type为2
     */
    public View.OnClickListener topOnClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.top_berserk: //疯狂购
                    JumpPageData jumpPageData = new JumpPageData();
                    jumpPageData.setLinkId(classByCateResponce.getCrazyBuy().linkId);
                    jumpPageData.setType(classByCateResponce.getCrazyBuy().type);
                    jumpPageData.setImgUrl(classByCateResponce.getCrazyBuy().imgUrl);
                    CommJumpPage.JumpTo(getActivity(), jumpPageData,null);
                    break;
                case R.id.top_hot://热门商品
                    JumpPageData jumpPageData1 = new JumpPageData();
                    jumpPageData1.setLinkId(classByCateResponce.getHot().linkId);
                    jumpPageData1.setType(classByCateResponce.getHot().type);
                    jumpPageData1.setImgUrl(classByCateResponce.getHot().imgUrl);
                    CommJumpPage.JumpTo(getActivity(), jumpPageData1,null);
                    break;
                case R.id.wv_top_brand: //品牌奇货
                    JumpPageData jumpPageData2 = new JumpPageData();
                    jumpPageData2.setLinkId(classByCateResponce.getBrand().brandUrl);
                    jumpPageData2.setType(2);
                    CommJumpPage.JumpTo(getActivity(), jumpPageData2,null);
                    break;
            }
        }
    };
    /**
     * 点击底部更换,同时加载数据
     * @param dataHomeType 选中的分类
     */
    public void getClassify(DataHomeType dataHomeType) {
        // Resets paging and sets url to "cat_id=<id>&nowpage=", which loadBigPage completes with
        // the page number; for example, id 5 on page 1 gives "cat_id=5&nowpage=1". It also updates
        // the activity title and empties the list before reloading.
        nowpage = 1;
        nextPage = "";
        url = "cat_id="+dataHomeType.catId+"&nowpage=";
        TextView title = (TextView) getActivity().findViewById(R.id.btn_title);
        title.setText(dataHomeType.catName);
        cartId=dataHomeType.catId;

        // Makes the next successful loadBigPage clear and re-add the tab strip, after its footer
        // is removed a few lines below.
        isload=false;
        if(imagerLoaderAdapter != null) {
            imagerLoaderAdapter.clear();
            imagerLoaderAdapter.notifyDataSetChanged();
        }
        gridView.removeFooterView(scrollView1);
                // The old header is dropped and a fresh one is inflated, so no banner or web page
                // from the previous category remains.
                if (!isload) {
                    gridView.removeHeaderView(mHeader);
                    addHeadView();
                }
        this.loadBigPage();
    }

    @Override
    public String getCurrentPageCode() {
        //根据CartId来获取响应的统计页
        RequestParams params = new RequestParams();
        if("2".equals(cartId)){
            params.put("page", "00700000000");
        }else if("3".equals(cartId)){
            params.put("page", "00800000000");
        }else if("5".equals(cartId)){
            params.put("page", "00900000000");
        }else if("4".equals(cartId)){
            params.put("page", "01000000000");
        }else if("8".equals(cartId)){
            params.put("page", "01100000000");
        }
        String pageCode=params.formJsonString();
        params.clear();
        return pageCode;
    }

    @Override
    public void loadBigPage() {
        String tempurl = "";
        if(url == null){
            tempurl = ((ClassifyActivity)getActivity()).getUrl().toString();
        }else{
            tempurl = url + nowpage;
        }
        Map<String, String> params = getParams(tempurl);

        RxHttpUtils.createApi(ApiService.class)
                .specialListByCate(params)
                .compose(Transformer.<ClassifyByCateResponce>switchSchedulers())
                .subscribe(new CommonObserver<ClassifyByCateResponce>(context, layoutLoading) {
                    @Override
                    public void onSuccess(ClassifyByCateResponce result) {
                        if (result != null &&
                                result.success()) {
                            classByCateResponce = result;
                            setAllData(classByCateResponce);
                            if (isload == false) {
                                // Emptying bottomLayuout makes updateFootView create a new row
                                // container instead of reusing the old one.
                                bottomLayuout.removeAllViews();
                                scrollView1.removeAllViews();
                                addFootView();
                            }
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        loadBigPage();
                    }
                });

        hasShow = true;
    }

    @Override
    public void loadMorePage() {
        Map<String, String> params = getParams(url == null ? ((ClassifyActivity)getActivity()).getUrl().toString() : url + nowpage);
        if (url == null) {
            params.put("nowpage", String.valueOf(nowpage));
        }
        Log.e(TAG, "loadBigPage: "+ url );
        RxHttpUtils.createApi(ApiService.class)
                .specialListByCate(params)
                .compose(Transformer.<ClassifyByCateResponce>switchSchedulers())
                .subscribe(new CommonObserver<ClassifyByCateResponce>(context, layoutLoading) {
                    @Override
                    public void onSuccess(ClassifyByCateResponce result) {
                        if (result != null &&
                                result.success()) {
                            classByCateResponce = result;
                            setAllData(classByCateResponce);
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        handlerNetError();
                        nowpage = lastnowpage;
                        loading = false;
                    }
                });
    }

    /**
     * 加载固定布局图片
     */
    public void loadTopImg(final ImageView topImageView, String mAdv) {
        APIManager.loadImage(topImageView.getContext(), mAdv, new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                topImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                topImageView.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                topBmp = resource;
                updateImageViewData(topBmp, topImageView);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        url = getArguments().getString("url");
        hasShow = getArguments().getBoolean("hasShow");
        cartId =getArguments().getString("cartId");
        fromType = getArguments().getString("fromType");
        dataClassifys = (DataHomeType[]) getArguments().getSerializable("dataClassifys");
        if(this.view != null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }

        if(dataClassifys==null){
            dataClassifys= MainApp.getAppInstance().getDataClassify();
        }
        view = inflater.inflate(R.layout.hot_gs_list_view, container, false);
        topBtn = view.findViewById(R.id.iv_top);
        layoutLoading = view.findViewById(R.id.loading);
        imagerLoaderAdapter = new SpecialListAdapter();
        context = getActivity();
            init();
            setListener();
            loadBigPage();
        return view;
    }

    @Override
    public void onDestroy() {
        ((CustomClipLoading) layoutLoading).stop();
        super.onDestroy();
        if (EmptyUtil.isNotEmpty(topBrandWebView)) {
            topBrandWebView.getSettings().setBuiltInZoomControls(true);
            topBrandWebView.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    try {
                        MainApp.getAppInstance().mHandler.post(() -> {
                            destroyWebView();
                        });
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                    timer.cancel();
                }

                private void destroyWebView() {

                    topBrandWebView.destroy();
                }
            };
            timer.schedule(task, timeout);
        }
    }

    // 图文列表的点击
    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
        DataSpeciallist special =  (DataSpeciallist)v.getTag();
        if(special == null){
            return;
        }

        JumpPageData data = new JumpPageData();
        data.setImgUrl(special.topImg);
        data.setLinkId(special.linkId);
        data.setType(special.type);
        CommJumpPage.JumpTo(context, data, special);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        visibleItem = firstVisibleItem;
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        if (visibleItem > 8) {
            topBtn.setVisibility(View.VISIBLE);
        } else {
            topBtn.setVisibility(View.GONE);
        }
        super.onScrollStateChanged(arg0, arg1);
    }

    /**
     * CustomWebView页面加载完成会调用
     */
    @Override
    public void setPageFinish(boolean state) {
        if (state) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!topBrandWebView.getSettings().getLoadsImagesAutomatically()) {
                    topBrandWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
            MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullToRefreshView.headerInitRefreshing();
                    imagerLoaderAdapter.notifyDataSetChanged();

                }

            }, 1000);
        }
    }

    @SuppressLint("NewApi")
    public void updateFootView() {
        scrollView1 = (HorizontalScrollView) View.inflate(mActivity,R.layout.foot_layout, null);
        if (bottomLayuout == null || bottomLayuout.getChildCount() == 0) {
            bottomLayuout = new LinearLayout(context);
        }
        bottomLayuout.setOrientation(LinearLayout.HORIZONTAL);
        if (dataClassifys == null){
            return;
        }
        int len = dataClassifys.length;
        // More than four categories use fixed 80x45 dp tabs inside the scrolling strip; four or
        // fewer split the screen width evenly with weight 1, for example 1080/4 = 270 px each.
        LinearLayout.LayoutParams layoutParams = len > 4 ? new LinearLayout.LayoutParams(Util.dip2px(context, 80f), Util.dip2px(context, 45f)) : new LinearLayout.LayoutParams(MainApp.getAppInstance().getScreenWidth()/len, Util.dip2px(context, 45f),1f);
        for (int i = 0; i < len; i++) {
            View view = View.inflate(mActivity,R.layout.classify_foot_item, null);
            bottomLayuout.addView(view,layoutParams);
            TextView tx = (TextView) view.findViewById(R.id.textName);
            DataHomeType dataHomeType = dataClassifys[i];
            tx.setText(dataHomeType.catName);
            View line=view.findViewById(R.id.foot_bottom_Line);
            String tempcartId=this.cartId ==null?((ClassifyActivity)context).cartId:this.cartId;
            if (tempcartId.equals(dataClassifys[i].catId)) {
                if (dataHomeType == null) continue;
                line.setVisibility(View.VISIBLE);
                line.setBackgroundColor(Color.parseColor("#3b0303"));
                tx.setTextColor(Color.parseColor("#3b0303"));

                 // Tabs from index 4 onward lie past the first screen, so selecting one requests
                 // the one-screen scroll in handlerLoader.
                 if (i>3){
                    isScroll=true;
                }else{
                    isScroll=false;
                }
            } else {
                line.setVisibility(View.INVISIBLE);
                tx.setTextColor(Color.parseColor("#71653c"));
            }
            view.setTag(dataHomeType);
            view.setOnClickListener(footClik);
        }
        scrollView1.addView(bottomLayuout);
    }

    /**
     * Tapping the current category does nothing. Otherwise the new category loads and the tabs are
     * recolored; child i of bottomLayuout is assumed to hold dataClassifys[i].
     */
    public View.OnClickListener footClik = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            DataHomeType dh = (DataHomeType) v.getTag();
            if(cartId != null && cartId.equals(dh.catId)){
                return;
            }
            if (dh != null) {
                getClassify(dh);
            }
            for (int i = 0; i < dataClassifys.length; i++) {
                View item = bottomLayuout.getChildAt(i);
                View line=item.findViewById(R.id.foot_bottom_Line);
                TextView tx = (TextView) item.findViewById(R.id.textName);
                if (dh.catId.equals(dataClassifys[i].catId)) {
                    if (dh == null) continue;
                    line.setVisibility(View.VISIBLE);
                    line.setBackgroundColor(Color.parseColor("#3b0303"));
                    tx.setTextColor(Color.parseColor("#3b0303"));

                    if (i>3){
                        isScroll=true;
                    }else{
                        isScroll=false;
                    }
                } else {
                    line.setVisibility(View.GONE);
                    tx.setTextColor(Color.parseColor("#71653c"));
                }

            }
        }
};

    /**
     * Renders goods, choosing each row's layout from the item's viewType string.
     */
    public class SpecialListAdapter extends ImageLoaderAdapter {
        public final int columnCount = 4;
        /**
         * A 6 dp gap, subtracted from the screen width before it is halved for two-column cells.
         */
        public int horizontalPadding = Util.dip2px(null,6);
        @Override
        public View initView(int position, View convertView, ViewGroup parent) {
            DataSpeciallist special = goods.get(position);
            View childView = View.inflate(getActivity(),R.layout.gs_item_img, null);
            childView.setPadding(0, Util.dip2px(getActivity(), 5), 0, 0);

            // Positions are grouped in pairs as rows; with 5 items the last index is 4, so only
            // position 4 is on the last row, and with 6 items both 4 and 5 are.
            boolean isLastRow = position / 2 == (goods.size() - 1) / 2;
            if(getItemViewType(position) == 0){
                childView.setVisibility(View.VISIBLE);
                int coloumnWidth = (MainApp.getAppInstance().getScreenWidth() - horizontalPadding) / 2;
                int height = MainApp.getAppInstance().getGoodsHeight(coloumnWidth);
                childView.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth()/2,
                        height + Util.dip2px(null, isLastRow ? 12 : 6)));
            }else if(getItemViewType(position) == 3){
                //图片用坐标比得出
                int width = MainApp.getAppInstance().getScreenWidth();
                int height = MainApp.getAppInstance().getSpecialHeight(width,special.wh);
                //最后一行底部留出12dp间距，其余6dp
                childView.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(),
                        height + Util.dip2px(null, isLastRow ? 12 : 6)));
                childView.setVisibility(View.GONE);
            }else if(getItemViewType(position) == 1){
                //长图一直给高度
                childView.setVisibility(View.VISIBLE);
                //图片用坐标比得出
                int width = MainApp.getAppInstance().getScreenWidth();
                int height = MainApp.getAppInstance().getSpecialHeight(width,special.wh);
                childView.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(),
                        height + Util.dip2px(null, isLastRow ? 12 : 6)));
            }
            bindSpecialView(special,childView, position);
            return childView;
        }

        /**
         * Tags the view with its item, which onItemClick and rebuildView read, loads the image
         * into a screen-wide frame sized from wh, and fills in the title and sale time.
         */
        public void bindSpecialView(DataSpeciallist special, View childView, int position) {

            childView.setTag(special);
            ImageView image = (ImageView)childView.findViewById(R.id.imageView1);
            APIManager.loadUrlImage(special.imgUrl,image);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
            int picWidth = MainApp.getAppInstance().getScreenWidth();
            int specialHeight = MainApp.getAppInstance().getSpecialHeight(picWidth, special.wh);
            params.width = picWidth;
            params.height = specialHeight;

            final View bar = childView.findViewById(R.id.special_bar_layout);
            final TextView mName = (TextView) childView.findViewById(R.id.special_name_tv);
            TextView mSaleTime = (TextView) childView.findViewById(R.id.sale_time_tv);
            bar.setVisibility(View.VISIBLE);
            mName.setText(special.title);
            mSaleTime.setText(special.saleTime);
        }

        @Override
        public int getItemViewType(int position) {
            DataSpeciallist special =  goods.get(position);
            String viewTypeStr = special.viewType;
            int viewType = viewTypeStr == null || viewTypeStr.equals("0") ? 0 : Integer.parseInt(viewTypeStr);
            return viewType;
        }

        @Override
        public void updateView(int position, View v) {
            if (hasStyle == 0) {
                v.setBackgroundResource(R.drawable.gv_list_selector);
            } else {
                v.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public List<DataSpeciallist> dataProvider() {
            return goods;
        }

        @Override
        public View rebuildView(int position, View convertView, ViewGroup parent) {
            // A recycled view bound to the same item object only gets its size
            // re-applied. A different item is re-bound, and a view without an item tag is rebuilt
            // from scratch.
            DataSpeciallist special = goods.get(position);
            Object tag = convertView.getTag();
            if(tag instanceof DataSpeciallist){

                DataSpeciallist tempItem = (DataSpeciallist) tag;
                if(special == tempItem){
                    // Same pairwise last-row rule as initView, so a reused view gets the same
                    // bottom spacing it would get on creation.
                    boolean isLastRow = position / 2 == (goods.size() - 1) / 2;
                    if(getItemViewType(position) == 0){
                        int coloumnWidth = (MainApp.getAppInstance().getScreenWidth() - horizontalPadding) / 2;
                        int height = MainApp.getAppInstance().getGoodsHeight(coloumnWidth);
                        convertView.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth()/2,
                                height + Util.dip2px(null, isLastRow ? 12 : 6)));
                    }else{
                    int width = MainApp.getAppInstance().getScreenWidth();
                    int specialHeight = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(),
                            specialHeight + Util.dip2px(null, isLastRow ? 12 : 6)));
                    }
                    convertView.setTag(special);
                }else{
                    bindSpecialView(special,convertView, position);
                }
                return convertView;
            }else{
                return initView(position, convertView, parent);
            }
        }

    }

}
