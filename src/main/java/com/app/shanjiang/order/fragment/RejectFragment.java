/*
 * Shows a paged list of return orders fetched by ApiService.returnGoodsList with a "nowpage"
 * parameter, inside a PullToRefreshView. nextPage holds the page to ask for next, and each
 * non-empty response replaces it with the server's next page. An empty nextPage makes isCanRefresh
 * return false. The two gestures set isFoot before loading, and successLoadData reads it to end
 * the matching animation. On a header refresh it also clears the old rows before page 1 is added.
 * The content view is inflated and loaded only once; later onCreateView calls reuse it.
 */
package com.app.shanjiang.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ReturnOrderAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.BaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.ReturnGoodsResponce;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.HashMap;
import java.util.Map;

public class RejectFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, IsCanRefresh {

    private View mContentView;
    private PullToRefreshView mPullToRefreshView;
    private ListView listview;
    /**
     * Starts at "1" and is reset to "1" by a header refresh; empty pages leave it unchanged.
     */
    private String nextPage = "1";
    /**
     * Pending gesture: 0 none, 1 footer load-more, 2 header refresh. It is reset to 0 after each
     * page.
     */
    private int isFoot;
    private LinearLayout rejectEmptylayout;
    private Button btnBuy;
    private ReturnOrderAdapter returnAapter;

    private void initListener() {
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().goHome();
            }
        });
    }

    private void initView() {
        // Needs mContentView to be inflated already, which onCreateView does just before calling
        // this.
        mPullToRefreshView = mContentView.findViewById(R.id.scrollView1);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setBottomText(getString(R.string.go_last));
        mPullToRefreshView.setDefOnFoot();// 设置是否要footview
        listview = mContentView.findViewById(R.id.listView2);
        rejectEmptylayout = (LinearLayout) mContentView.findViewById(R.id.empty_layout);
        btnBuy = (Button) mContentView.findViewById(R.id.shopping_btn);
        TextView order_empty_tv = (TextView) mContentView.findViewById(R.id.order_empty_tv);
        order_empty_tv.setText(getResources().getString(R.string.return_no));
        listview.setVisibility(View.VISIBLE);
    }

    private void loadBigPage() {

        // Only the full load passes the loading view to CommonObserver; loadMorePage does not.
        View loadingItem = mContentView.findViewById(R.id.loading);
        Map<String, Object> map = new HashMap<>();
        map.put("nowpage", "" + nextPage);
        RxHttpUtils.createApi(ApiService.class)
                .returnGoodsList(map)
                .compose(Transformer.<ReturnGoodsResponce>switchSchedulers())
                .subscribe(new CommonObserver<ReturnGoodsResponce>(getActivity(), loadingItem) {


                    @Override
                    public void onSuccess(ReturnGoodsResponce responce) {
                        // A null or unsuccessful response skips successLoadData, so isFoot keeps
                        // its value and no refresh-complete call is made here.
                        if (responce != null && responce.success()) {
                            successLoadData(responce);
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // A retry repeats the request with the current nextPage.
                        loadBigPage();
                    }
                });
    }


    private void loadMorePage() {

        Map<String, Object> map = new HashMap<>();
        map.put("nowpage", "" + nextPage);

        RxHttpUtils.createApi(ApiService.class)
                .returnGoodsList(map)
                .compose(Transformer.<ReturnGoodsResponce>switchSchedulers())
                .subscribe(new CommonObserver<ReturnGoodsResponce>(getActivity()) {

                    @Override
                    public void onSuccess(ReturnGoodsResponce responce) {
                        if (responce != null && responce.success()) {
                            successLoadData(responce);
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        loadMorePage();
                    }
                });


    }

    private void successLoadData(ReturnGoodsResponce responce) {
        // A footer load only stops the footer. A header refresh also restores the footer and
        // empties the adapter, so the page-1 rows replace the old ones instead of being appended.
        if (isFoot == 1) {
            mPullToRefreshView.onFooterRefreshComplete();

        } else if (isFoot == 2) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.setDefOnFoot();
            if (returnAapter != null) {
                returnAapter.clearData();
                returnAapter.notifyDataSetChanged();
            }
        }
        // Cleared so that a later initial-style load does not complete a gesture that is no longer
        // pending.
        isFoot = 0;
        //没有数据
        if (responce.getOrders().size() == 0) {
            // The empty layout appears only when nothing is listed yet, so an empty later page
            // keeps the rows already shown.
            if (returnAapter == null || returnAapter.getCount() == 0) {
                rejectEmptylayout.setVisibility(View.VISIBLE);
            }
        } else {
            // After page "1" loads, nextPage becomes whatever next-page value the server sent, for
            // example "2", and the next footer pull requests that page.
            nextPage = responce.getNextPage();
            rejectEmptylayout.setVisibility(View.GONE);

            // The first non-empty page creates the adapter with its orders; later pages are
            // appended to it.
            if (returnAapter == null) {
                returnAapter = new ReturnOrderAdapter(getActivity(), responce.getOrders());
                listview.setAdapter(returnAapter);
            } else {
                returnAapter.addOrdsList(responce.getOrders());
                returnAapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "05300000000");//退货
        String pageID = params.formJsonString();
        params.clear();
        return pageID;
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }

    @Override
    public boolean isCanRefresh() {
        // Returns false when nextPage is null or empty.
        return !TextUtils.isEmpty(nextPage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // When the view survives, for example after a back-stack return, it is detached from its
        // old parent and returned without reloading.
        if (mContentView != null) {
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.reject_view, container, false);
        initView();
        initListener();
        loadBigPage();
        return mContentView;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Marks a footer gesture and requests nextPage as it stands.
        isFoot = 1;
        loadMorePage();

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isFoot = 2;
        // Resets to the first page so the full load starts over; successLoadData then clears the
        // old rows because isFoot is 2.
        nextPage = "1";
        loadBigPage();

    }
}
