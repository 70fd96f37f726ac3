/*
 * Loads one category of a shop's products page by page into a three-column grid and collects the
 * goods ids the server marks as already in the shop. The constructor sets up the layout, divider
 * and refresh header, then fetches page 1; loadMoreData and refreshingOrderData reuse the stored
 * shopId and type. nextPage holds the paging state: a page shorter than pageSize sets it to 0,
 * which adds the end footer and stops further loads, and a refresh resets it to 1 and rebuilds
 * items and selectedPids. Tapping an item flips its in-shop flag in place.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentProductListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.fragment.ProductListFragment;
import com.app.shanjiang.retail.model.ProductListDataModel;
import com.app.shanjiang.retail.model.ProductListModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragmentViewModel extends BaseRecyclerViewModel<ProductListDataModel, FragmentProductListBinding> {

    private Context mContext;
    private FragmentProductListBinding binding;
    private ProductListFragment mProductListFragment;
    /**
     * Next page to request; 0 means the last page has been reached.
     */
    private int nextPage = 1;
    private int pageSize = 30;
    private String shopId;
    private String type;
    /**
     * Goods ids the server flagged as in-shop on the loaded pages; rebuilt on a refresh and
     * appended to on load-more.
     */
    private List<String> selectedPids = new ArrayList<>();

    public ProductFragmentViewModel(FragmentProductListBinding binding,
                                    String shopId, String type, ProductListFragment fragment) {
        super(R.layout.item_retail_select_product_view);
        // All setup needs a bound root view; with a null binding nothing is initialized and no
        // request is made. The binding field must be set before initPageView, because
        // setRefreshLayout reads that field.
        if (binding != null && binding.getRoot() != null) {
            mContext = binding.getRoot().getContext();
            binding.orderRecyler.setLayoutManager(new GridLayoutManager(mContext, 3));
            this.binding = binding;
            mProductListFragment = fragment;
            initPageView();
            // The loading view started here is completed in endRefreshing after the first page
            // arrives, whether it is empty or not.
            binding.loading.beginLoading();
            this.shopId = shopId;
            // Stored because later page loads read these fields rather than arguments.
            this.type = type;
            loadProductList(shopId, type, false);
        }
    }

    private void initPageView() {
        setItemDecoration(new RecycleViewDivider(mContext, 0, R.drawable.divide_line));
        setRefreshLayout();
    }

    @Override
    public FragmentProductListBinding getBinding() {
        return binding;
    }

    /**
     * 设置刷新Layout
     */
    public void setRefreshLayout() {
        // 设置下拉刷新和上拉加载更多的风格     参数1应用程序上下文，参数2是否支持上拉加载更多
        BGASDJJRefreshViewHolder refreshNormalViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(refreshNormalViewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }

    private void endLoadingMore() {
        binding.orderRefreshLayout.endLoadingMore();
    }

    /**
     * more chooses between appending and replacing. The page sent is whatever nextPage holds at
     * call time, so callers must set it first.
     */
    private void loadProductList(String shopId, String cateId, final boolean more) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("cateId", cateId);
        params.put("page", nextPage + "");
        params.put("pageSize", pageSize + "");
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        RxHttpUtils.createApi(ApiService.class)
                .getSelectProducts(params)
                .compose(Transformer.<ProductListModel>switchSchedulers())
                .subscribe(new CommonObserver<ProductListModel>(mContext) {

                    @Override
                    public void onSuccess(ProductListModel productList) {
                        if (productList != null && productList.success()) {
                            if (more) {
                                endLoadingMore();
                                // For example, with pageSize 30, a full page of 30 on page 2 moves
                                // nextPage to 3, while a page of 12 sets it to 0 and adds the end
                                // footer.
                                nextPage = productList.getData().getList().size() < pageSize ? 0 : nextPage + 1;
                                items.addAll(productList.getData().getList());
                                if (nextPage == 0) {
                                    addFooter(R.layout.order_footer, new ProductListDataModel());
                                }
                                for (ProductListDataModel data : productList.getData().getList()) {
                                    if (data.isInShop()) {
                                        selectedPids.add(data.getGoodsId());
                                    }
                                }
                            } else {
                                // A fresh load clears items, selectedPids and footers before
                                // adding page 1, so a refresh never duplicates rows.
                                items.clear();
                                selectedPids.clear();
                                removeFooters();
                                List<ProductListDataModel> orders = productList.getData().getList();
                                if (orders != null && !orders.isEmpty()) {
                                    setEmptyLayout(false);
                                    nextPage = orders.size() < pageSize ? 0 : nextPage + 1;
                                    items.addAll(productList.getData().getList());
                                    if (nextPage == 0) {
                                        addFooter(R.layout.order_footer, new ProductListDataModel());
                                    }
                                    for (ProductListDataModel data : productList.getData().getList()) {
                                        if (data.isInShop()) {
                                            selectedPids.add(data.getGoodsId());
                                        }
                                    }
                                } else {
                                    // An empty first page shows the empty view and disables
                                    // pull-down refresh; setEmptyLayout(false) on a non-empty load
                                    // turns it back on.
                                    setEmptyLayout(true);
                                }
                                // Only the replace path ends refreshing; the append path ends
                                // loading-more instead.
                                endRefreshing();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // After a failed request, nextPage goes back to 1 and the layout returns
                        // to its refreshing state.
                        beginRefreshing();
                    }
                });
    }

    private void setEmptyLayout(boolean visibility) {
        binding.emptyLayout.orderEmptyLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        binding.orderRefreshLayout.setPullDownRefreshEnable(!visibility);
    }

    public void beginRefreshing() {
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    public void endRefreshing() {
        binding.orderRefreshLayout.endRefreshing();
        binding.loading.loadingCompleted();
    }

    public List<String> getSelectedPids() {
        // Returns the live list, so later loads change what the caller holds.
        return selectedPids;
    }

    @Override
    public void onItemClick(View view, int position, View childView, ProductListDataModel item) {
        // Flips the flag on the stored item and redraws the whole list; selectedPids is not
        // changed here.
        items.get(position).setInShop(!item.isInShop());
        binding.orderRecyler.getAdapter().notifyDataSetChanged();
    }

    public boolean loadMoreData() {
        // Returns false once nextPage is 0, so no request is made past the last page.
        if (nextPage > 0) {
            loadProductList(shopId, type, true);
            return true;
        } else return false;
    }

    public void refreshingOrderData() {
        // Resets to page 1 so that the replace path reloads from the start.
        nextPage = 1;
        loadProductList(shopId, type, false);
    }
}
