/*
 * Shows a paged grid of brands with a banner header, pull-to-refresh at top and bottom, and a
 * filter bar offering a stock toggle and a sort list. loadNewData picks the mode (0 full reload, 1
 * pull-down, 2 next page) and sets headOrFoot and nextPage. loadData then sends sortType,
 * flashDown, nextPage and the optional likeBrand flag, and updataView appends the results to
 * brandList and builds or refreshes the adapter. Reloads come from the filter bar, a changed
 * stored user id in onResume, and an EventBus event. Setup must run initView, then initChoseData,
 * then initListener, because the listener step uses viewRight created in initChoseData.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.LikeBrandGridAdapter;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.BrandData;
import com.app.shanjiang.model.LikeBrandData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;
import com.app.shanjiang.view.expandtab.CommonViewRight;
import com.app.shanjiang.view.expandtab.ExpandTabView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeBrandFragment extends ContentFragment2 implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, IsCanRefresh {


    private PullToRefreshView mPullToRefreshView;

    private View topView;
    public Activity mActivity;

    private View view;
    private View layout_no;
    private ExpandTabView headExpandTabView;
    private CommonViewRight viewLeft;
    private CommonViewRight viewRight;
    /**
     * Sort option labels, loaded from the same array as rightValue and handed to the sort list
     * view.
     */
    public ArrayList<String> rightList = new ArrayList<String>();

    private DataHomeType[] dataClassify;
    private String[] brandTypes;
    private String[] rightValue;

    private GridViewWithHeaderAndFooter gridView;
    private LikeBrandGridAdapter adapter;
    private ImageView topViewIv;
    /**
     * One dropdown per filter tab: slot 0 is null, so the first tab has no list, and slot 1 is the
     * sort list.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();

    /**
     * User id seen at the last onResume; it starts null, so the first resume loads.
     */
    private String uid;

    /**
     * Which refresh is in flight: 1 for pull-down, 2 for pull-up, 0 otherwise; -1 only before the
     * first load.
     */
    private int headOrFoot = -1;
    /**
     * Page to request next, as returned by the server; an empty value turns pulling off through
     * isCanRefresh.
     */
    private String nextPage = "1";
    /**
     * Index of the chosen sort option, sent as sort_type; 0 is the default.
     */
    private int sortType = 0;
    private int flashDown = 0;// 有货无货显示

    private boolean likeBrand;


    /**
     * All brands loaded so far across pages; cleared on full reload and pull-down, appended to on
     * load more.
     */
    private List<BrandData> brandList = new ArrayList<BrandData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Registered here and unregistered in onDestroy, so refreshData receives events only while
        // the fragment exists.
        EventBusUtils.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is kept across onCreateView calls. It is detached from its old parent, if any,
        // so it can be returned again, and setup runs only on the first inflate.
        if (view != null) {
            if (view.getParent() != null)
                ((ViewGroup) view.getParent()).removeView(view);
        } else {
            view = inflater.inflate(R.layout.like_brand_view, container, false);
            Bundle bundle = getArguments();
            // Arguments must be set before the first view is created; likeBrand is read once and
            // reused for every request.
            likeBrand = bundle.getBoolean("likeBrand", false);
            initView();
            initChoseData();
            initListener();
        }

        return view;
    }

    private void initView() {
        layout_no = view.findViewById(R.id.layout_no);
        topView = View.inflate(mActivity, R.layout.like_brand_top_view, null);
        topViewIv = (ImageView) topView.findViewById(R.id.iv);
        headExpandTabView = (ExpandTabView) view.findViewById(R.id.expandtab_view);

        gridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gridView);
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        // This fragment supplies isCanRefresh and both refresh callbacks, which tie pulls to
        // loadNewData.
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setDefOnFoot();
    }

    @Override
    public String getCurrentPageCode() {
        // Builds a JSON string holding the fixed page code, then empties the params object.
        RequestParams params = new RequestParams();
        params.put("page", "02400000000");
        String result = params.formJsonString();
        params.clear();
        return result;
    }

    private void initListener() {
        headExpandTabView.setOnTopClickListener(new ExpandTabView.OnTopClickListener() {
            @Override
            public void updateData(boolean pressBack, boolean updateD, boolean isSelectD, boolean isDefD) {
                // Only an update request reloads; flashDown becomes 1 when pressBack is true, else
                // 0, and data restarts from page 1.
                if (updateD) {
                    flashDown = pressBack ? 1 : 0;
                    headExpandTabView.setShowStockStatus(headExpandTabView.getShowStockStatus());
                    loadNewData(0);
                }
            }
        });

        viewRight.setOnSelectListener(new CommonViewRight.OnSelectListener() {

            @Override
            public void updateIndexValue(int index) {
                // Index 0 shows the fixed default-sort title instead of the array entry; the
                // dropdown then closes and data restarts from page 1 with the new sortType.
                headExpandTabView.setTopTitle(1, index == 0
                        ? "默认排序" : rightValue[index]);
                headExpandTabView.onPressBack(false);
                sortType = index;

                loadNewData(0);
            }

        });
    }

    private void initChoseData() {
        brandTypes = getResources().getStringArray(R.array.brand_types);
        dataClassify = MainApp.getAppInstance().getDataClassify();
        String[] rights = getResources().getStringArray(R.array.brand_right);
        for (int i = 0; i < rights.length; i++) {
            rightList.add(rights[i]);
        }
        rightValue = getResources().getStringArray(R.array.brand_right);
        viewRight = new CommonViewRight(mActivity, rightList);

        // The null entry keeps tab indices aligned with brandTypes, so tab 1 maps to viewRight.
        mViewArray.add(null);
        mViewArray.add(viewRight);

        headExpandTabView.setStyle(1);
        headExpandTabView.setDefaultChecked(false);

        headExpandTabView.setValue(mViewArray, brandTypes, false, null, true);
        headExpandTabView.setBargianDrawables();
    }

    private void loadData(boolean transPicIsVisibale) {
        // Pull refreshes show their own indicator, so the loading view is passed only for a full
        // reload.
        View loadingView = transPicIsVisibale ? null : view.findViewById(R.id.loading);


        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("sort_type", sortType + "");
        httpParams.put("flash_down", flashDown + "");
        httpParams.put("nowpage", nextPage + "");

        // The likeBrand parameter is sent, as "1", only when the flag is true.
        if (likeBrand) {
            httpParams.put("likeBrand", "1");
        }
        RxHttpUtils.createApi(ApiService.class)
                .likeBrandlist(httpParams)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LikeBrandData>(mActivity, loadingView) {
                    @Override
                    public void onSuccess(LikeBrandData likeBrandData) {
                        // A null or unsuccessful response ends any refresh animation and shows the
                        // empty layout; a full reload or pull-down has already cleared brandList,
                        // so the grid is empty, while a failed next page keeps the earlier items.
                        if (likeBrandData == null || !likeBrandData.success()) {
                            initRefreshInfo();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            layout_no.setVisibility(View.VISIBLE);
                            return;
                        }

                        // Stores the server's next page before rendering, so the following pull-up
                        // requests it.
                        nextPage = likeBrandData.getNextPage();
                        updataView(likeBrandData);
                    }

                });
    }

    private void loadNewData(int index) {
        // Example: a pull-down resets to page "1" and clears brandList, while a pull-up keeps both
        // and asks for the stored nextPage; any other index does nothing.
        if (index == 0) {
            brandList.removeAll(brandList);
            headOrFoot = 0;
            nextPage = "1";
            loadData(false);
        } else if (index == 1) {
            brandList.removeAll(brandList);
            headOrFoot = 1;
            nextPage = "1";
            loadData(true);
        } else if (index == 2) {
            headOrFoot = 2;
            loadData(true);
        }
    }

    private void updataView(LikeBrandData data) {
        initRefreshInfo();

        // Results are appended; an empty page adds nothing, and the check below decides on the
        // empty layout from the whole list.
        if (data.getBrands() != null && data.getBrands().size() > 0)
            brandList.addAll(data.getBrands());

        if (brandList == null || brandList.size() == 0) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            layout_no.setVisibility(View.VISIBLE);
            return;
        }
        layout_no.setVisibility(View.GONE);

        // The adapter and the header banner are created once, on the first non-empty result, so
        // the header is never added twice; later results only notify the adapter.
        if (adapter == null) {

            // A non-empty title is loaded as the banner image URL; otherwise a bundled banner is
            // shown.
            if (data.getTitle() != null && !"".equals(data.getTitle())) {
                topViewIv.setVisibility(View.VISIBLE);
                APIManager.loadUrlImage(data.getTitle(), topViewIv);
            } else {
                topViewIv.setImageDrawable(getResources().getDrawable(R.drawable.collection_banner));
            }

            adapter = new LikeBrandGridAdapter(mActivity, brandList, getFragmentManager(), false);
            gridView.addHeaderView(topView);
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initRefreshInfo() {
        // Stops the animation of whichever pull started the request, and after a pull-down the
        // footer returns to its default state; headOrFoot is then reset to 0.
        if (headOrFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.setDefOnFoot();
        } else if (headOrFoot == 2) {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        headOrFoot = 0;
    }


    @Override
    public void onResume() {
        super.onResume();
        String userId = SharedSetting.getUser_id(getActivity(), "");
        // Reloads only when the stored user id differs from the last one seen, so returning
        // without an account change keeps the list.
        if (!userId.equals(uid)) {
            uid = userId;
            loadNewData(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        loadNewData(1);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        loadNewData(2);
    }

    @Override
    public boolean isCanRefresh() {
        // Pulls are allowed only while nextPage is non-empty; null also counts as empty.
        return !TextUtils.isEmpty(nextPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(Event event) {
        // Only this event code reloads from page 1; all others are ignored.
        if (65541 == event.getEventCode()) {
            loadNewData(0);
        }
    }

    public void closePupWindows() {
        // The host calls this when switching pages; the null check covers a call made before
        // onCreateView has run.
        if (headExpandTabView!=null)
            headExpandTabView.onPressBack(true);
    }
}
