package com.app.shanjiang.main.frame;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.main.SpecialListFragment;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.view.PullToRefreshView;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * Base of the paged image lists: a grid (R.id.gridView) inside a PullToRefreshView (R.id.scrollView1).
 * Pulling the header reloads page 1 (headOrFoot 1); pulling the footer or scrolling to the end loads the
 * next page (headOrFoot 2) while more items are left. A special list's pages (SpecialListFragment.url,
 * JsonRequest) load here and go to handlerLoader; other subclasses load theirs in loadBigPage/loadMorePage.
 */
public abstract class ImageLoaderFragment2 extends AnalysisFragment implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /** Hands the end of a load to a caller that drives its own refresh indicator. */
    public interface CallBackExternal {
        void callBack(int state);
    }

    public Activity mActivity;
    public Context mContext;
    public View view;
    public View layoutLoading;
    public GridViewWithHeaderAndFooter gridView;
    public PullToRefreshView mPullToRefreshView;
    public ImageLoaderAdapter imagerLoaderAdapter;
    /** 0 idle, 1 header refresh running, 2 footer load running. */
    public int headOrFoot;
    public int nowpage = 1;
    public int lastnowpage = 1;
    public int totalNum;
    public String nextPage = "";
    public boolean hasShow;
    /** True while a next-page request runs; cleared when the page arrives. */
    public boolean loading;
    /** The grid's footer: loading while a next page loads, no more once the list is complete. */
    public View footView;
    /** The list position indicator beside the grid: counter, total, back-to-top button and its frame. */
    public View gvIndexRelay;
    public TextView gvIndexTv;
    public TextView gvtotalTv;
    public View gvIndexTop;
    public View gvIndexAll;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /** Finds the grid and the pull view in view and wires the adapter and the listeners. */
    public void init() {
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        gridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gridView);
        if (layoutLoading == null) {
            layoutLoading = view.findViewById(R.id.loading);
        }
        addHeadView();
        addFootView();
        gridView.setAdapter(imagerLoaderAdapter);
        gridView.setOnItemClickListener(this);
        // The subclass's own scroll handling runs first (GoodsFragment's does not call this class's);
        // coming to rest at the end of the grid then asks for the next page.
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int scrollState) {
                ImageLoaderFragment2.this.onScrollStateChanged(v, scrollState);
                if (scrollState == SCROLL_STATE_IDLE && headOrFoot == 0 && !loading && v.getCount() > 0
                        && v.getLastVisiblePosition() >= v.getCount() - 1) {
                    onFooterRefresh(mPullToRefreshView);
                }
            }

            @Override
            public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                ImageLoaderFragment2.this.onScroll(v, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    /** Finds the position indicator (layout floating_action) in view. */
    public void initGvIndex() {
        gvIndexRelay = view.findViewById(R.id.gs_gridview_index_relay);
        gvIndexTv = (TextView) view.findViewById(R.id.gs_gridview_index_text);
        gvtotalTv = (TextView) view.findViewById(R.id.gs_gridview_total_text);
        gvIndexTop = view.findViewById(R.id.list_top_btn);
        gvIndexAll = view.findViewById(R.id.list_top_acion);
    }

    /** The height of the system status bar, for screens that draw under it. */
    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }

    /** Adds list headers before the adapter is set; none by default. */
    public void addHeadView() {
    }

    /** Adds the grid's footer (R.layout.refresh_footer). */
    public void addFootView() {
        footView = View.inflate(view.getContext(), R.layout.refresh_footer, null);
        gridView.addFooterView(footView);
    }

    /** Shows in the footer whether a page is loading or the list is complete. */
    public void showFoot() {
        if (footView == null) {
            return;
        }
        TextView text = (TextView) footView.findViewById(R.id.textView1);
        footView.findViewById(R.id.pull_to_load_progress).setVisibility(loading ? View.VISIBLE : View.GONE);
        text.setText(loading ? getString(R.string.loading) : "没有更多了");
        text.setVisibility(loading || !hasMore() ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows a loaded page; SpecialListFragment does. */
    public void handlerLoader(JSONObject json, CallBackExternal callBackExternal) {
    }

    /** Loads page nowpage from scratch (handlerLoader clears the list on page 1). */
    public void loadBigPage() {
        loadPage();
    }

    /** Loads page nowpage and appends it. */
    public void loadMorePage() {
        loadPage();
    }

    /** Page nowpage of a special list's url; without a page source the load just ends. */
    private void loadPage() {
        String url = this instanceof SpecialListFragment ? ((SpecialListFragment) this).url : null;
        if (url == null) {
            handlerNetError();
            nowpage = lastnowpage;
            loading = false;
            return;
        }
        showFoot();
        JsonRequest.get(mContext, JsonRequest.HOST + url + "&nowpage=" + nowpage, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // handlerLoader leaves nowpage at lastnowpage
                lastnowpage = nowpage;
                loading = false;
                handlerLoader(response, null);
                showFoot();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handlerNetError();
                nowpage = lastnowpage;
                loading = false;
                showFoot();
            }
        });
    }

    /** Ends a running refresh after a failed load. */
    public void handlerNetError() {
        if (headOrFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else if (headOrFoot == 2) {
            scrollEndLoad();
        }
        headOrFoot = 0;
    }

    /** Ends a footer load. */
    public void scrollEndLoad() {
        if (mPullToRefreshView != null) {
            mPullToRefreshView.onFooterRefreshComplete();
        }
    }

    /** True while the server has items beyond those shown. */
    public boolean hasMore() {
        if (nextPage != null && nextPage.length() > 0 && !"0".equals(nextPage)) {
            return true;
        }
        return imagerLoaderAdapter != null && imagerLoaderAdapter.getCount() < totalNum;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (loading) {
            mPullToRefreshView.onHeaderRefreshComplete();
            return;
        }
        headOrFoot = 1;
        lastnowpage = nowpage;
        nowpage = 1;
        loadBigPage();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (headOrFoot != 0 || loading || !hasMore()) {
            scrollEndLoad();
            showFoot();
            return;
        }
        headOrFoot = 2;
        loading = true;
        lastnowpage = nowpage;
        nowpage++;
        loadMorePage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
