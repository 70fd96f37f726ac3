/*
 * Although it is named as an activity, this is a fragment that shows a grid of the user's liked
 * brands, loaded with ApiService.myLikeBrand. onCreateView inflates the layout once, then reuses
 * it on later calls. Data flows from loadData to updataView, which creates the adapter on the
 * first load and reuses it afterwards. The headOrFoot field tracks whether a pull-down refresh is
 * in progress, so its spinner is closed when a response arrives. onResume reloads when the stored
 * user id has changed.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.LikeBrandGridAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.LikeBrandData;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * 我的关注品牌(brand)收藏
 *
 */
public class MyLikeBrandActivity extends ContentFragment2 implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, IsCanRefresh {
    private View layout_no;
    private GridViewWithHeaderAndFooter gridView;
    private LikeBrandGridAdapter adapter;
    private View view, topView;
    /**
     * -1 before any load, 1 while a header refresh or a user change is pending, 0 once a response
     * has been handled.
     */
    private int headOrFoot = -1;
    /**
     * The user id seen at the last load; onResume compares against it to notice login changes.
     */
    private String uid;
    private PullToRefreshView mPullToRefreshView;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

    }

    @Override
    public boolean isCanRefresh() {
        // This object is given to the pull view as its IsCanRefresh source and returns false.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // On a repeat call, the cached view is detached from its old parent, because Android
        // allows a view only one parent. The early return skips setup and loading.
        if (this.view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        this.view = inflater.inflate(R.layout.my_like_brand_activity, container, false);
        // Defaults to "" when no user id is stored.
        uid = SharedSetting.getUser_id(getActivity(), "");
        initView();
        initListener();
        // Passes false, so the full-screen loading view is shown during this first request.
        loadData(false);
        return view;
    }

    private void initView() {
        layout_no = view.findViewById(R.id.layout_no);
        topView = View.inflate(getActivity(), R.layout.my_like_brand_top_view, null);
        gridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gridView);
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setNotOnFoot();
    }

    private void initListener() {
    }

    private void initRefreshInfo() {
        // Closes the pull header only when a header refresh set the state to 1, then marks it
        // done.
        if (headOrFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        }
        headOrFoot = 0;
    }

    private void updataView(LikeBrandData data) {
        initRefreshInfo();
        // The header view is added only once, together with the first adapter; later loads just
        // swap the data.
        if (adapter == null) {
            adapter = new LikeBrandGridAdapter(getActivity(), data.getBrands(), getFragmentManager(), true);
            gridView.addHeaderView(topView);
            gridView.setAdapter(adapter);
        } else {
            adapter.setData(data.getBrands());
            adapter.notifyDataSetChanged();
        }
        // A null or empty brand list shows the empty-state layout, but the grid still keeps its
        // header.
        if (data.getBrands() == null || data.getBrands().size() <= 0) {
            layout_no.setVisibility(View.VISIBLE);
        } else {
            layout_no.setVisibility(View.GONE);
        }
    }

    public void loadData(boolean isHead) {
        // A pull-down refresh passes no loading view, so the pull header is the only progress
        // indicator.
        final View loading = !isHead ? view.findViewById(R.id.loading) : null;
        RxHttpUtils
                .createApi(ApiService.class)
                .myLikeBrand()
                .compose(Transformer.<LikeBrandData>switchSchedulers())
                .subscribe(new CommonObserver<LikeBrandData>(getActivity(), loading) {
                    @Override
                    public void onSuccess(LikeBrandData t) {
                        // A null or unsuccessful response still ends any pending refresh and shows
                        // the empty-state layout.
                        if (t == null || !t.success()) {
                            initRefreshInfo();
                            layout_no.setVisibility(View.VISIBLE);
                            return;
                        }
                        updataView(t);
                    }

                    @Override
                    public void onFailureClick() {
                        loadData(false);
                    }
                });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Marks the header refresh so initRefreshInfo closes it when the response arrives.
        headOrFoot = 1;
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs only when the id differs from the last one seen. A change to "" (logged
        // out) is stored, but no request is made.
        String newId = SharedSetting.getUser_id(getActivity(), "");
        if (!newId.equals(uid)) {
            headOrFoot = 1;
            uid = newId;
            if (Util.isEmpty(uid)) return;
            loadData(false);
        }
    }

    public void setNoLogin() {
        // Shows only the empty-state layout; the grid data is left as it is.
        layout_no.setVisibility(View.VISIBLE);
    }

}
