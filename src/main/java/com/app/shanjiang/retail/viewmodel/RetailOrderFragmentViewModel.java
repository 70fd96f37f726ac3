/*
 * Drives one tab of the retail order list, fetching the shop's orders for a single query type page
 * by page into a recycler with pull-to-refresh and load-more. The constructor starts the first
 * request. refreshingOrderData restarts from page 1, and loadMoreData asks for the next page only
 * while nextPage is positive. A refresh reply replaces the list and a load-more reply extends it.
 * A page shorter than pageSize ends paging: it sets nextPage to 0 and adds a footer row, and an
 * empty first page shows the empty layout instead. Item clicks open the order detail.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentRetailOrderListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.activity.RetailOrderDetailActivity;
import com.app.shanjiang.retail.fragment.RetailOrderFragment;
import com.app.shanjiang.retail.model.RetailOrderDataModel;
import com.app.shanjiang.retail.model.RetailOrderModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class RetailOrderFragmentViewModel extends BaseRecyclerViewModel<RetailOrderDataModel,FragmentRetailOrderListBinding>{

    private Context mContext;
    /**
     * Kept here because the base class is given only the item layout, not the binding. It stays
     * null if the constructor returns early.
     */
    private FragmentRetailOrderListBinding binding;
    /**
     * Page number sent with the next request. It starts at 1, goes up only after a successful
     * non-empty first page or a load-more, and becomes 0 once a page shorter than pageSize has
     * arrived. Example: first request sends page=1, pageSize=30, and a
     * non-empty reply moves it to 2.
     */
    private int nextPage = 1;
    /**
     * Also the last-page threshold: any page with fewer rows than this ends paging.
     */
    private int pageSize = 30;
    private RetailOrderQueryType type;
    private RetailOrderFragment mRetailOrderFragment;

    public RetailOrderFragmentViewModel(FragmentRetailOrderListBinding binding, RetailOrderQueryType type,RetailOrderFragment mRetailOrderFragment){
        super(R.layout.item_retail_order);
        // Without a binding or root view the constructor stops here, leaving context, binding and
        // type null, and makes no request.
        if (binding == null || binding.getRoot() == null) return;
        this.mContext = binding.getRoot().getContext();
        binding.orderRecyler.setLayoutManager(new LinearLayoutManager(mContext));
        this.binding = binding;
        this.mRetailOrderFragment=mRetailOrderFragment;
        initPageView();
        binding.loading.beginLoading();
        // Stored so that loadMoreData and refreshingOrderData later reuse the same query type.
        this.type = type;
        loadProductList(type, false);
    }


    private void endLoadingMore() {
        binding.orderRefreshLayout.endLoadingMore();
    }


    private void initPageView() {
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayout.HORIZONTAL, R.drawable.divide_line));
        setRefreshLayout();
    }

    /**
     * Both modes send the same parameters; isLoadMore only decides whether the reply replaces
     * items or extends them.
     */
    private void loadProductList(RetailOrderQueryType type,boolean isLoadMore){
        Map<String,String> map = new HashMap<String,String>();
        map.put("retailShopId",MainApp.getAppInstance().getShop_id());
        map.put("orderState",type.getValue()+"");
        map.put("page",nextPage+"");
        map.put("pageSize",pageSize+"");
        RxHttpUtils.createApi(ApiService.class).getRetailOrderLists(map).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RetailOrderModel>(MainApp.getAppInstance())  {
                    @Override
                    public void onSuccess(RetailOrderModel model) {
                        // A reply whose result is not "1" is ignored, and the list and the
                        // indicators stay as they are.
                        if(model!=null&&"1".equals(model.getResult())){
                            if (isLoadMore) {
                                endLoadingMore();
                                List<RetailOrderDataModel> moreList = model.getData().getData();
                                if (moreList != null) {
                                    items.addAll(moreList);
                                }
                                nextPage ++;
                                // Example with pageSize 30 and nextPage 2: a load-more returning
                                // 12 rows moves nextPage to 3 and then to 0 and adds the footer,
                                // so loadMoreData returns false from then on.
                                if (moreList == null || moreList.size() < pageSize) {
                                    nextPage = 0;
                                    addFooter(R.layout.order_footer,new RetailOrderDataModel());
                                }
                            } else {
                                // Clearing rows and footers first keeps a refresh from duplicating
                                // rows or stacking a second footer.
                                items.clear();
                                removeFooters();
                                List<RetailOrderDataModel> list = model.getData().getData();
                                if(list==null||list.isEmpty()){
                                    setEmptyLayout(true);
                                }else{
                                    setEmptyLayout(false);
                                    nextPage ++;
                                    items.addAll(model.getData().getData());
                                    if (list.size() < pageSize) {
                                        nextPage = 0;
                                        addFooter(R.layout.order_footer,new RetailOrderDataModel());
                                    }
                                }
                                // Ends both the pull-down indicator and the loading view started
                                // in the constructor. The load-more branch ends only its own
                                // indicator.
                                endRefreshing();
                            }
                        }

                    }
                    @Override
                    public void doOnError(String message) {
                        super.doOnError(message);
                        // On error, paging resets to page 1 and the refresh layout is put back
                        // into its refreshing state.
                        beginRefreshing();
                    }
                });
    }

    private void setEmptyLayout(boolean isEmpty){
        binding.emptyLayout.orderEmptyLayout.setVisibility(isEmpty?View.VISIBLE:View.GONE);
        // Pull-down refresh is turned off while the empty layout shows.
        binding.orderRefreshLayout.setPullDownRefreshEnable(!isEmpty);
    }

    public void beginRefreshing() {
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    public void endRefreshing(){
        binding.orderRefreshLayout.endRefreshing();
        binding.loading.loadingCompleted();
    }

    /**
     * The return value tells the caller whether a request was sent; it is false once nextPage is
     * 0.
     */
    public boolean loadMoreData(){
        if (nextPage > 0) {
            loadProductList(type, true);
            return true;
        }else{
            return false;
        }
    }

    /**
     * Restarts at page 1 in replace mode.
     */
    public void refreshingOrderData(){
        nextPage = 1;
        loadProductList(type, false);
    }

    public void setRefreshLayout(){
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }




    /**
     *  请求零售店订单列表回调Handler
     * */
    public class RetailOrderListHandler extends FastJsonHttpResponseHandler<RetailOrderModel> {

        /**
         * Chooses between the append-style and replace-style branches, like isLoadMore.
         */
        private boolean loadMore;

        public RetailOrderListHandler(Context ctx, Class<RetailOrderModel> clazz, boolean loadMore) {
            super(ctx, clazz);
            this.loadMore = loadMore;
        }

        @Override
        public void onFailureClick() {

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, final RetailOrderModel model) {
            if(model!=null&&"1".equals(model.getResult())){
                // This branch ends the load-more indicator and advances nextPage without adding
                // rows to items.
                if (loadMore) {
                    endLoadingMore();
                    nextPage ++;
                    if (nextPage == 0) {
                        addFooter(R.layout.order_footer,new RetailOrderDataModel());
                    }
                } else {
                    items.clear();
                    removeFooters();
                    List<RetailOrderDataModel> list = model.getData().getData();
                    if(list==null||list.isEmpty()){
                        setEmptyLayout(true);
                    }else{
                        setEmptyLayout(false);
                        nextPage ++;
                        items.addAll(model.getData().getData());
                        if (nextPage == 0) {
                            addFooter(R.layout.order_footer,new RetailOrderDataModel());
                        }
                    }
                    endRefreshing();
                }
            }


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
            // A failure resets paging to page 1, as doOnError does.
            beginRefreshing();
        }
    }

    @Override
    public void onItemClick(View view, int position, View c, RetailOrderDataModel item) {
        // The detail screen gets both the orderId and the detailNo extras from the clicked row.
        mContext.startActivity(new Intent(mContext, RetailOrderDetailActivity.class).putExtra("orderId",item.getOrderId()).putExtra("detailNo",item.getDetailNo()));
    }


}
