/*
 * Shows a paged, pull-to-refresh list of orders for one query type taken from the intent. Pages
 * are loaded through getOrderList4UsesOrder with the type and the page token nextPage. nextPage
 * starts at "1" and is replaced from each response; an empty value stops further loads through
 * isCanRefresh. isFoot records whether the pending request came from a footer load (1) or a header
 * refresh (2), so the response handler can end the matching animation and, for a refresh, drop the
 * old rows first. Only ALL_ORDER keeps pull gestures; the wait-pay, wait-send and wait-receive
 * lists reload from page 1 on every resume instead.
 */
package com.app.shanjiang.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.BaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.OrderListData;
import com.app.shanjiang.model.OrderListResponce;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.adapter.MyOrderAdapter;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *  我的订单
 *
 */
public class UserOrderActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,IsCanRefresh, View.OnClickListener {

    private PullToRefreshView mPullToRefreshView;
    private ListView listview;
    private MyOrderAdapter ordAapter;
    /**
     * 无订单
     */
    private LinearLayout layout_no;
    /**
     * 按钮买东西
     */
    private Button btnBuy;
    /**
     * 订单列表类型，取值同 OrderQueryType
     */
    private int orderType = 0;
    /*""为无下一页  "1"为开始页*/
    private String nextPage = "1";
    /**
     * True until the first onResume, which does the first load; later resumes reload only when the
     * app flag isIsfresh is set or for the wait-type lists.
     */
    private boolean isFirst = true;

    private View loadingView;
    /**
     * Shared with MyOrderAdapter and changed in place before notifyDataSetChanged; clearData sets
     * it to null, after which successLoadData only stores nextPage.
     */
    private List<OrderListData> orderList = new ArrayList<OrderListData>();
    /**
     * 判断上拉加载或下拉刷新   0无状态  1上拉加载   2下拉刷新
     */
    private int isFoot;
    private String fromPage;

    private void initListener(){
        findViewById(R.id.btn_back).setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }

    private void initRefresh() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.order_scrollView);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setBottomText(getString(R.string.go_last));
        mPullToRefreshView.setDefOnFoot(); // 需放在setOnFooterRefreshListener 后面
    }

    private void initShareData(OrderListResponce orderResp) {
        // Share data is stored only while shareState is still null, so the first successful
        // response sets it.
        if (MainApp.getAppInstance().shareState == null) {
            List<String> list = orderResp.getShareData();
            MainApp.getAppInstance().setOtherPayShareState2(list);
        }
    }

    private void initTopView() {
        Intent intent = getIntent();
        if (intent != null) {
            fromPage = intent.getStringExtra("fromPage");
            // A missing orderType defaults to 1, the ALL_ORDER code; types 5 and 8 match no branch
            // and keep the layout's titles.
            orderType = intent.getIntExtra("orderType", 1);
            TextView t1 = (TextView) findViewById(R.id.title_tv);
            TextView t2 = (TextView) findViewById(R.id.textView_type);
            if (orderType == OrderQueryType.WAITRECEIVE.getValue()) {
                t1.setText(getString(R.string.wait_take_goods));
                t2.setText(getString(R.string.receipt_no));

            }else if (orderType == OrderQueryType.ALL_ORDER.getValue()) {
                t1.setText(getString(R.string.string_order));
                t2.setText(getString(R.string.buy_no));

            }else if (orderType == OrderQueryType.WAITPAY.getValue()) {
                t1.setText("待支付");
                t2.setText(getString(R.string.pay_no));

            }else if (orderType == OrderQueryType.WAITSEND.getValue()) {
                t1.setText("待发货");
                t2.setText(getString(R.string.send_no));
            }
            // Relies on initRefresh having set mPullToRefreshView, which onCreate does first;
            // every type other than ALL_ORDER loses both pull gestures.
            if (orderType != OrderQueryType.ALL_ORDER.getValue()) {
                mPullToRefreshView.setNotOnHead();
                mPullToRefreshView.setNotOnFoot();
            }
        }
    }

    private void initView(){
        listview = (ListView) findViewById(R.id.order_list_view);
        layout_no = (LinearLayout) findViewById(R.id.layout_no);
        btnBuy = (Button) findViewById(R.id.btn_no);
        listview.setVisibility(View.VISIBLE);
    }

    /**
     * 加载数据
     *
     * @param isFoot 是否是上拉 或者下拉刷新
     */
    private void loadBigPage(boolean isFoot) {
        // Pull-triggered loads pass a null loading view to CommonObserver, while other loads pass
        // the R.id.loading view.
        if (isFoot) {
            loadingView = null;
        } else {
            loadingView = findViewById(R.id.loading);
        }

        Map params = new HashMap();
        params.put("type", orderType + "");
        // nextPage is sent as stored; a header refresh sets it to "1" before calling, a footer
        // load sends the token from the last response.
        params.put("nowpage", nextPage  + "");

        RxHttpUtils.createApi(com.app.shanjiang.http.api.ApiService.class)
                .getOrderList4UsesOrder(params)
                .compose(Transformer.<OrderListResponce>switchSchedulers())
                .subscribe(new CommonObserver<OrderListResponce>(MainApp.getAppInstance(),loadingView) {
                    @Override
                    public void onSuccess(OrderListResponce model) {
                        // A null or failed response still ends the pending pull animation and
                        // resets isFoot, then shows the empty layout even if rows are already
                        // listed.
                        if (model != null && model.success()) {
                            successLoadData(model);
                            initShareData(model);
                        } else {
                            if (mPullToRefreshView != null) {
                                if (UserOrderActivity.this.isFoot == 1) {
                                    mPullToRefreshView.onFooterRefreshComplete();
                                } else if (UserOrderActivity.this.isFoot == 2) {
                                    mPullToRefreshView.onHeaderRefreshComplete();
                                }
                            }
                            UserOrderActivity.this.isFoot = 0;
                            layout_no.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        // A retry is always a non-pull load with the current nextPage, and isFoot
                        // is left as it was.
                        loadBigPage(false);
                    }

                });
    }

    private void successLoadData(OrderListResponce orderListResp){
        // nextPage is stored before the null check, so paging state moves on even after clearData.
        nextPage = orderListResp.getNextPage();
        if (orderList == null) {
            return;
        }

        if (isFoot == 1) {
            mPullToRefreshView.onFooterRefreshComplete();//上拉加载
        } else if (isFoot == 2) {
            // Old rows are dropped only when new data has arrived, so a failed refresh keeps the
            // current list.
            orderList.clear();//清除老数据
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.setDefOnFoot();
        }
        isFoot = 0;

        // Appends each response's orders in the order received, e.g. 10 rows from page 1 and then
        // 10 from page 2 give 20 rows.
        int index = orderListResp.getOrders().size();
        for (int i = 0; i < index; i++) {
            orderList.add(orderListResp.getOrders().get(i));
        }

        if (orderList.size() == 0) {
            if (ordAapter != null) {
                ordAapter.notifyDataSetChanged();
            }
            layout_no.setVisibility(View.VISIBLE);
        } else {
            // The adapter is created on the first non-empty result, with that response's pay time
            // and orderType; later pages only notify it.
            if (ordAapter == null) {
                ordAapter = new MyOrderAdapter(this,
                        orderList, orderListResp.getPayTime(),orderType);
                listview.setAdapter(ordAapter);
            } else {
                ordAapter.notifyDataSetChanged();
            }
            // Reached only with rows present, so this removes the divider when exactly one order
            // is listed.
            if (orderList.size() <= 1) {
                listview.setDivider(null);
            }
        }
    }

    @Override
    public void clearData() {
        // Nulls the views, adapter and list; a late response then stops at the orderList check in
        // successLoadData, and the failure branch checks mPullToRefreshView.
        listview = null;
        mPullToRefreshView = null;
        ordAapter = null;
        orderList = null;
    }

    @Override
    public boolean isCanRefresh() {
        // A null or empty token means there is no next page, so pulls are refused.
        if (!TextUtils.isEmpty(nextPage)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 250 with result 251 reloads from page 1 and rebuilds the adapter, but only for
        // the ALL_ORDER list.
        if (requestCode == 250) {
            if (resultCode == 251) {
                if (orderType == OrderQueryType.ALL_ORDER.getValue()) {
                    nextPage = "1";
                    ordAapter = null;
                    listview.setAdapter(null);
                    orderList.clear();
                    loadBigPage(false);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userorder_view);
        initRefresh();
        initTopView();
        initView();
        initListener();
        ((MainApp) getApplication()).setChange(0);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Keeps nextPage from the last response, so this fetches the following page and appends
        // it.
        isFoot = 1;
        loadBigPage(true);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isFoot = 2;
        // Resets to the first page; successLoadData then clears old rows because isFoot is 2.
        nextPage = "1";
        loadBigPage(true);
    }

    @Override
    public void onPause() {
         ((MainApp) getApplication()).setChange(0);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The first resume does the first load; later ones rebuild from page 1, dropping the
        // adapter and rows before loading again.
        if (isFirst) {
            loadBigPage(false);
            isFirst = false;
        } else if (MainApp.getAppInstance().isIsfresh() ||
                orderType == OrderQueryType.WAITPAY.getValue() ||
                orderType == OrderQueryType.WAITSEND.getValue() ||
                orderType == OrderQueryType.WAITRECEIVE.getValue())
        {
            // The flag is reset here so the next resume does not reload again for the same change.
            MainApp.getAppInstance().setIsfresh(false);
            nextPage = "1";
            ordAapter = null;
            listview.setAdapter(null);
            orderList.clear();
            loadBigPage(false);
        }
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Same back rule as OrderActivity: returnToHome only when fromPage is commitOrderPager,
        // then finish.
        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("commitOrderPager")){
            MainApp app = (MainApp) getApplication();
            app.returnToHome(this, true);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_no:
                // The empty-state button leaves the list through goHome instead of finishing.
                MainApp.getAppInstance().goHome();
                break;
        }
    }

}
