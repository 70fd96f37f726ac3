/*
 * Shows one tab of the user's bargain list. It requests the list filtered by the tab's type, fills
 * a RecyclerView through BargainAdapter, and shows an empty view when no goods come back. In the
 * bargaining tab, items whose countdown has reached zero are removed and kept in statusList, and
 * the DataSetChanged listener is told. getStatusList and addCompeteStatusListData let a caller
 * read those items and append a list to this tab's adapter. The adapter also calls back to have
 * the time text of visible rows rewritten in place.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BargainAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.BargainBean;
import com.app.shanjiang.model.BargainListBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Description:我的砍价列表页面
 */

public class BargainFragment extends ContentFragment2 implements BargainAdapter.OnRecyclerViewItemClickListener {
    /**
     * Set by the second constructor, which also keeps it in the arguments, so a fragment the system
     * recreates with the empty constructor gets it back in onCreate. Without it no bargain_status
     * is sent and the countdown-complete listener is not added.
     */
    private MyBargainActivity.BargainType bargainType;
    private View noDataView;
    /**
     * The root view is kept across onCreateView calls, so the list and its data survive view
     * recreation without a new request.
     */
    private View mContentView;
    private String userId;

    private CustomClipLoading mLogingLayout;

    private RecyclerView bargainListView;
    /**
     * Null until the first non-empty result or appended list; each successful load replaces it
     * with a new adapter.
     */
    private BargainAdapter bargainAdapter;
    /**
     * Holds the items removed by the last countdown-complete pass; it is null until a pass finds a
     * non-empty list.
     */
    private List<BargainBean> statusList;

    private boolean onClickPay = false;

    public BargainFragment() {
    }

    public BargainFragment(MyBargainActivity.BargainType bargainType) {
        this.bargainType = bargainType;
        Bundle args = new Bundle();
        args.putSerializable("bargainType", bargainType);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            bargainType = (MyBargainActivity.BargainType) getArguments().getSerializable("bargainType");
        userId = MainApp.getAppInstance().getUser_id();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        // A reused view is detached from its old parent, because a view may have only one parent,
        // and it is returned without reloading data.
        if (mContentView != null) {
            if (mContentView.getParent() != null)
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.bargaining, container, false);
        initView();
        // Runs after initView, because the load callbacks rely on the loading view and the empty
        // view that initView looks up.
        loadBargainData();
        return mContentView;
    }

    private void demoData() {
        List<BargainBean> bargainBeenList = new ArrayList<>();
        BargainBean bargainBean1 = new BargainBean();
        bargainBean1.setGoodsId("267");
        bargainBean1.setGoodsName("Nike 时尚新款2016");
        bargainBean1.setBargainInfo("已有8人闪电，共需10人");
        bargainBean1.setPrice("1");
        BargainBean bargainBean2 = new BargainBean();
        bargainBean2.setGoodsId("262");
        bargainBean2.setGoodsName("iphone7 256G金色版");
        bargainBean2.setBargainInfo("已有2人闪电，共需10人");
        bargainBean2.setPrice("5");

        bargainBeenList.add(bargainBean1);
        bargainBeenList.add(bargainBean2);
        BargainAdapter bargainAdapter = new BargainAdapter(getActivity(), bargainBeenList);
        bargainListView.setAdapter(bargainAdapter);
        bargainListView.setHasFixedSize(true);
    }

    private void initView() {
        noDataView = mContentView.findViewById(R.id.no_data_tv);
        mLogingLayout = (CustomClipLoading) mContentView.findViewById(R.id.loading);

        bargainListView = (RecyclerView) mContentView.findViewById(R.id.bargain_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        bargainListView.setHasFixedSize(true);
        bargainListView.setLayoutManager(layoutManager);
        bargainListView.setItemAnimator(new NoAlphaItemAnimator());
    }

    public void addCompeteStatusListData(List<BargainBean> statusList) {
        // The view must already exist, because the no-adapter branch sets the list's adapter. With
        // an adapter the items are appended and the whole list is redrawn. Without one, for
        // example when the first load came back empty, the list becomes the adapter's data and the
        // empty view is hidden.
        if (bargainAdapter != null) {
            bargainAdapter.addListDataAll(statusList);
            bargainAdapter.notifyDataSetChanged();
        } else {
            initAdapterData(statusList);
            showNoDataLayoutView(false);
        }
    }


    public List<BargainBean> getStatusList() {
        return statusList;
    }

    /**
     * Creates a new adapter on each call and wires its pay, item-click and refresh callbacks; the
     * countdown-complete callback is added only for the bargaining type.
     */
    private void initAdapterData(List<BargainBean> datas) {
        bargainAdapter = new BargainAdapter(getActivity(), datas);
        bargainListView.setAdapter(bargainAdapter);
        bargainAdapter.setPayUpdateDataListener(new PayClickListener());
        bargainAdapter.setOnItemClickListener(this);
        if (MyBargainActivity.BargainType.BGRGAINING == bargainType) {
            bargainAdapter.setOnBargainCompleteListener(new BargainAdapter.BargainCompleteListener() {
                @Override
                public void execute() {
                    // Collects every item whose bargain time is 0 and removes those items from the
                    // adapter; times 0, 15 and 0 give two items. statusList is always a new list
                    // here, so the listener is told only when at least one item has finished. With
                    // an empty adapter list the previous statusList stays.
                    List<BargainBean> listData = bargainAdapter.getListData();
                    if (listData == null || listData.isEmpty()) {
                        return;
                    }
                    statusList = new ArrayList<>();
                    for (BargainBean bargainBean : listData) {
                        if (bargainBean.getBargainTime() == 0) {
                            statusList.add(bargainBean);
                        }
                    }
                    bargainAdapter.removeDatas(statusList);
                    if (statusList != null && !statusList.isEmpty()) {
                        if (mDataSetChanged != null) {
                            mDataSetChanged.notifyData();
                        }
                    }
                }
            });
        }
        bargainAdapter.setNotifyDataSetChangedItem(new BargainAdapter.NotifyDataSetChangedItem() {
            @Override
            public void notifyDataItem() {
                // Walks the attached child views: with first visible position 3 and 4 children, it
                // reads positions 3 to 6. Each child is wrapped in a fresh view holder, so only
                // its time text is rewritten and the adapter is not notified. The cast expects the
                // root of each row to be a LinearLayout.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) bargainListView.getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                List<BargainBean> listData = bargainAdapter.getListData();
                if (listData == null || listData.isEmpty()) {
                    return;
                }
                int childCount = bargainListView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    int pos = i + firstVisibleItem;
                    BargainBean bean = (BargainBean) bargainAdapter.getItem(pos);
                    if (bean != null) {
                        int top = i;
                        LinearLayout childAt = (LinearLayout) bargainListView.getChildAt(top);
                        BargainAdapter.BargainViewHolder bargainViewHolder = bargainAdapter.new BargainViewHolder(childAt);
                        // Status 0 shows the remaining bargain time, and status 1 or 2 shows the
                        // remaining pay time; any other status leaves the text as it is.
                        if ("0".equals(bean.getStatus())
                                ) {
                            bargainAdapter.setTimeText(bargainViewHolder, bean.getBargainTime());
                        } else if ("1".equals(bean.getStatus()) || "2".equals(bean.getStatus())) {
                            bargainAdapter.setTimeText(bargainViewHolder, bean.getBargainPayTime());
                        }
                    }
                }
            }
        });
    }

    private void loadBargainData() {
        Map<String, String> param = new HashMap<>();
        // bargain_status is 1 for the bargaining tab and 2 for the complete tab; with any other
        // type, or none, the parameter is left out.
        if (MyBargainActivity.BargainType.BGRGAINING == bargainType) {
            param.put("bargain_status", "1");
        } else if (MyBargainActivity.BargainType.COMPLETE == bargainType) {
            param.put("bargain_status", "2");
        }
        RxHttpUtils.createApi(ApiService.class)
                .bargainList(param)
                .compose(Transformer.<BargainListBean>switchSchedulers())
                .subscribe(new CommonObserver<BargainListBean>(getActivity()) {
                    @Override
                    public void onSuccess(BargainListBean bargainListBean) {
                        // A null body changes neither the list nor the empty view, but the loading
                        // view is still closed.
                        if (bargainListBean != null) {
                            List<BargainBean> goods = bargainListBean.getGoods();
                            if (goods == null || goods.isEmpty()) {
                                showNoDataLayoutView(true);
                            } else {
                                initAdapterData(goods);
                                showNoDataLayoutView(false);
                            }
                        }
                        mLogingLayout.loadingCompleted();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        mLogingLayout.loadingCompleted();
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        // Tapping the failure view repeats the same request with the same type.
                        loadBargainData();
                    }
                });
    }

    private void showNoDataLayoutView(boolean show) {
        noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void startWebViewActivity(String activeUrl) {
        Intent intent = new Intent(getActivity(), PromotionDetailActivity.class);
        intent.putExtra("PromotionDetailActivity_activeUrl", activeUrl);
        startActivity(intent);
    }

    /**
     * Records in onClickPay that a pay button was tapped in the adapter.
     */
    public class PayClickListener implements BargainAdapter.OnPayUpdateDataListener {

        @Override
        public void clickPay() {
            onClickPay = true;
        }
    }

    @Override
    public void onItemClick(View view, BargainBean dataBean) {
        // Opens the item's bargain url in PromotionDetailActivity; a null item is ignored.
        if (dataBean != null) {
            startWebViewActivity(dataBean.getBargainUrl());
        }
    }

    /**
     * A response handler for the older HTTP path, with the same success, failure and retry
     * handling as the observer in loadBargainData. It reads mLogingLayout when it is constructed,
     * so it must be created after initView has set that field.
     */
    public class BargainListResponseHandler extends FastJsonHttpResponseHandler<BargainListBean> {

        public BargainListResponseHandler(Context context, Class<BargainListBean> clazz) {
            super(context, clazz, mLogingLayout);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, BargainListBean response) {
            if (response != null) {
                List<BargainBean> goods = response.getGoods();
                if (goods == null || goods.isEmpty()) {
                    showNoDataLayoutView(true);
                } else {
                    initAdapterData(goods);
                    showNoDataLayoutView(false);
                }
            }
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String errorMsg, Throwable error) {
            super.onFailure(statusCode, headers, errorMsg, error);
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailureClick() {
            loadBargainData();
        }
    }


    /**
     * Told after a countdown-complete pass removes at least one item; it may be null, and then no
     * one is told.
     */
    private DataSetChanged mDataSetChanged;

    public interface DataSetChanged {
        void notifyData();
    }

    public void setDataSetChanged(DataSetChanged dataSetChanged) {
        this.mDataSetChanged = dataSetChanged;
    }

}
