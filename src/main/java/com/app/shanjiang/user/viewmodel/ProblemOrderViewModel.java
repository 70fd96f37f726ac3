/*
 * Loads a paged list of orders (request type "1") into a recycler view and drives the refresh
 * layout's pull-down, load-more and loading indicators. The constructor installs the divider and
 * refresh view holder, shows the loading view and requests the first page. refreshingOrderData and
 * loadMoreData both reuse loginOrderList, with loadMore false or true. Every path shares nextPage:
 * a response sets it, and 0 means there is no later page, so a footer row is added and
 * loadMoreData stops requesting. A refresh clears items and footers before filling them again, a
 * load-more appends, and an error calls beginRefreshing, which sets nextPage back to 1.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityProblemOrderBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.model.OrderListModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class ProblemOrderViewModel extends BaseRecyclerViewModel<OrderListDataModel, ActivityProblemOrderBinding> {
    /**
     * nextPage is the page sent as "nowpage". It starts at 1 and is replaced by the server's next
     * page after each successful load-more and each non-empty refresh. A value of 0 marks the last
     * page.
     */
    private ActivityProblemOrderBinding binding;              private int nextPage = 1;
    private Context mContext;

    public ProblemOrderViewModel(ActivityProblemOrderBinding binding) {
        super(R.layout.item_problem_order);
        mContext = binding.getRoot().getContext();
        this.binding = binding;
        initPageView();
        // The loading view is shown before the first request. endRefreshing is the only place here
        // that completes it, so it ends only after a non-load-more response.
        binding.loading.beginLoading();
        loginOrderList(false);
    }

    /**
     * Called on every load-more outcome: a successful page, an unsuccessful or null model, or an
     * error. This lets the layout start another load-more.
     */
    private void endLoadingMore() {
        binding.orderRefreshLayout.endLoadingMore();
    }

    @Override
    public void onItemClick(View view, int position, View itemView, OrderListDataModel item) {

    }

    /**
     * 初始化 列表数据
     */
    private void initPageView() {
        setItemDecoration(new RecycleViewDivider(mContext, 0, R.drawable.divide_line));
        setRefreshLayout();
    }

    /**
     * 订单列表
     *
     * @param loadMore 是否加载更多
     */
    private void loginOrderList(final boolean loadMore) {
        // For a refresh, nowpage is 1. For a load-more it is the value the previous response
        // returned. For example, after a first page reporting next page 2, loadMoreData sends
        // nowpage=2.
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("nowpage", nextPage + "");

        RxHttpUtils.createApi(ApiService.class)
                .getOrderList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<OrderListModel>(MainApp.getAppInstance()) {
                    @Override
                    public void onSuccess(OrderListModel model) {
                        if (model != null && model.success()) {
                            if (loadMore) {           //加载更多
                                endLoadingMore();
                                // nextPage is stored before appending. If a page arrives with next
                                // page 0, its orders are appended, a blank OrderListDataModel
                                // footer using order_footer is added, and the next loadMoreData
                                // returns false without a request.
                                nextPage = model.getNextPage();
                                if (model.getOrders() != null) {
                                    items.addAll(model.getOrders());
                                }
                                if (nextPage == 0) {
                                    addFooter(R.layout.order_footer, new OrderListDataModel());
                                }
                            } else {// 更新数据
                                // Items and footers are cleared first, so a refresh neither
                                // duplicates rows nor keeps the end footer of the previous list.
                                items.clear();
                                removeFooters();
                                List<OrderListDataModel> list = model.getOrders();
                                // A null or empty list shows the empty layout and disables
                                // pull-down. nextPage keeps its previous value in that case.
                                if (list != null && !list.isEmpty()) {
                                    setEmptyLayout(false);
                                    nextPage = model.getNextPage();
                                    items.addAll(model.getOrders());
                                    if (nextPage == 0) {
                                        addFooter(R.layout.order_footer, new OrderListDataModel());
                                    }
                                } else {
                                    setEmptyLayout(true);
                                }
                                // Runs for both empty and non-empty refresh results, so the
                                // pull-down header and the constructor's loading view always
                                // finish.
                                endRefreshing();
                            }
                        } else if (loadMore) {
                            endLoadingMore();
                        } else {
                            endRefreshing();
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        super.doOnError(errorMsg);
                        // Any error ends a load-more, resets paging to page 1 and puts the layout
                        // back into its refreshing state.
                        if (loadMore) {
                            endLoadingMore();
                        }
                        beginRefreshing();
                    }
                });
    }

    /**
     * Callback for FastJsonHttpResponseHandler requests. It stores loadMore so that one instance
     * serves one request mode. Its success and failure handling mirror the observer in
     * loginOrderList, and onFailureClick does nothing.
     */
    public class OrderListResponseHandler extends FastJsonHttpResponseHandler<OrderListModel> {

        private boolean loadMore;

        public OrderListResponseHandler(Context context, Class<OrderListModel> clas, boolean loadMore) {
            super(context, clas);
            this.loadMore = loadMore;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // Failure ends a load-more and resets paging to page 1, as doOnError does.
            if (loadMore) {
                endLoadingMore();
            }
            beginRefreshing();
        }

        @Override
        public void onFailureClick() {
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, OrderListModel model) {
            // Unlike the observer above, a null or unsuccessful model here ends neither the
            // load-more nor the refresh indicator.
            if (model != null && model.success()) {
                if (loadMore) {           //加载更多
                    endLoadingMore();
                    nextPage = model.getNextPage();
                    items.addAll(model.getOrders());
                    if (nextPage == 0) {
                        addFooter(R.layout.order_footer, new OrderListDataModel());
                    }
                } else {// 更新数据
                    items.clear();
                    removeFooters();
                    List<OrderListDataModel> list = model.getOrders();
                    if (list != null && !list.isEmpty()) {
                        setEmptyLayout(false);
                        nextPage = model.getNextPage();
                        items.addAll(model.getOrders());
                        if (nextPage == 0) {
                            addFooter(R.layout.order_footer, new OrderListDataModel());
                        }
                    } else {
                        setEmptyLayout(true);
                    }
                    endRefreshing();
                }
            }
        }

    }

    /**
     * 判断订单列表是为空
     * @param isEemptyJob 是否为空
     */
    private void setEmptyLayout(boolean isEemptyJob) {
        // true shows the empty view and disables pull-down refresh. false hides the empty view and
        // enables pull-down again.
        binding.emptyLayout.orderEmptyLayout.setVisibility(isEemptyJob ? View.VISIBLE : View.GONE);
        binding.orderRefreshLayout.setPullDownRefreshEnable(!isEemptyJob);
    }

    /**
     * 刷新开始
     */
    public void beginRefreshing() {
        // Resetting to 1 means the next request fetches the first page. Until a response sets it
        // again, loadMoreData still treats paging as open.
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    /**
     * 刷新结束
     */
    public void endRefreshing() {
        binding.orderRefreshLayout.endRefreshing();
        // This is the only completion of the loading view started in the constructor.
        binding.loading.loadingCompleted();
    }

    /**
     * 加载更多数据
     */
    public boolean loadMoreData() {
        // The return value tells the caller whether a load-more request was started. It is true
        // while nextPage is positive and false once the server has reported page 0.
        if (nextPage > 0) {
            loginOrderList(true);
            return true;
        }
        return false;
    }

    /**
     * 刷新数据
     */
    public void refreshingOrderData() {
        // The reset makes a refresh request page 1, however far earlier load-mores advanced.
        nextPage = 1;
        loginOrderList(false);
    }

    /**
     * 设置 订单列表 加载等数据样式
     * BGASDJJRefreshViewHolder
     */
    public void setRefreshLayout(){
        // Called from initPageView in the constructor, so the view holder is in place before the
        // first request.
        BGASDJJRefreshViewHolder viewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(viewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }
}
