/*
 * Receives goods list responses for ClassifyGoodsViewModel and writes them into its items,
 * nextPage and totals. Each observer serves one request: with loadMore set it ends the load-more
 * footer and appends a successful page. Otherwise it replaces the list, directly when items is
 * empty or through GoodsListRelayTask on the UI thread when it already holds goods. Replacing ends
 * the refresh indicators, shows or hides the empty hint and posts FabActionTask to place the
 * floating buttons. A second observer does the same for ClassifyGoodsWebViewModel.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.os.Handler;

import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.ui.ThreadUtil;

import java.util.List;

public class GoodsListObserver extends CommonObserver<MallGoodsListBean> {
    /**
     * Package-visible so FabActionTask can reach the view model.
     */
    final ClassifyGoodsViewModel viewModel;
    private final boolean loadMore;

    public GoodsListObserver(ClassifyGoodsViewModel viewModel, Context context, boolean loadMore) {
        super(context);
        this.viewModel = viewModel;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(MallGoodsListBean bean) {
        // Appends only on success and skips a null goods list; the nextPage from the response
        // decides whether loadMoreData sends another request.
        if (loadMore) {
            viewModel.endLoadingMore();
            if (bean.success()) {
                viewModel.nextPage = bean.getNextPage();
                if (bean.getGoodsList() != null) {
                    viewModel.items.addAll(bean.getGoodsList());
                }
            }
        } else {
            if (viewModel.items.isEmpty()) {
                handleGoodsList(bean);
            } else {
                ThreadUtil.runInUIThread(new GoodsListRelayTask(this, bean));
            }
        }
    }

    @Override
    public void onError(String msg) {
        viewModel.endRefreshing();
        if (loadMore) {
            viewModel.endLoadingMore();
        }
    }

    @Override
    public void onFailureClick() {
        viewModel.beginRefreshing();
    }

    /**
     * Static bridge that lets GoodsListRelayTask call the private handleGoodsList.
     */
    public static void relayBean(GoodsListObserver observer, MallGoodsListBean bean) {
        observer.handleGoodsList(bean);
    }

    /**
     * Clears items before checking the bean, so an unsuccessful response leaves the list empty
     * without showing the empty hint; nextPage and totals change only when goods arrive.
     */
    private void handleGoodsList(MallGoodsListBean bean) {
        viewModel.endRefreshing();
        viewModel.items.clear();
        if (bean != null && bean.success()) {
            List<MallGoodsInfoBean> goodsInfoList = bean.getGoodsList();
            if (goodsInfoList != null && !goodsInfoList.isEmpty()) {
                viewModel.setEmptyLayout(false);
                viewModel.nextPage = bean.getNextPage();
                viewModel.totals = bean.getTotals();
                viewModel.items.addAll(goodsInfoList);
                // Delayed 2 ms so startFobAction runs on a later main-looper pass.
                new Handler().postDelayed(new FabActionTask(this), 2);
            } else {
                viewModel.setEmptyLayout(true);
            }
        }
    }
}

/**
 * Same replace-or-append handling for ClassifyGoodsWebViewModel, using inline runnables instead of
 * the relay and FAB task classes; onError also calls the base handler first.
 */
class WebGoodsListObserver extends CommonObserver<MallGoodsListBean>{
    public final ClassifyGoodsWebViewModel viewModel;
    public final boolean loadingMore;
    public WebGoodsListObserver(ClassifyGoodsWebViewModel viewModel, Context context, boolean loadingMore) {
        super(context);
        this.viewModel = viewModel;
        this.loadingMore = loadingMore;
    }

    @Override
    public void doOnError(String error) { super.doOnError(error); }
    @Override
    public void onError(String msg) {
        super.onError(msg);
        viewModel.endRefreshing();
        if (loadingMore) {
            viewModel.endLoadingMore();
        }
    }
    @Override
    public void onFailureClick() {  viewModel.beginRefreshing(); }

    @Override
    public void onSuccess(final MallGoodsListBean bean) {
        if (loadingMore) {
            viewModel.endLoadingMore();
            if (bean.success() == true) {
                viewModel.nextPage = bean.getNextPage();
                if (bean.getGoodsList() != null) {
                    viewModel.items.addAll(bean.getGoodsList());
                }
            }
        } else {
            if (viewModel.items.isEmpty()) {
                handleGoodsList(bean);
            } else {
               ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        handleGoodsList(bean);
                    }
                });
            }

        }
    }

    private void handleGoodsList(MallGoodsListBean bean){
        viewModel.endRefreshing();
        viewModel.items.clear();
        if (bean != null && bean.success()) {

            List<MallGoodsInfoBean> goodsList = bean.getGoodsList();
            if (null != goodsList && !goodsList.isEmpty()) {
                viewModel.setEmptyLayout(false);
                viewModel.nextPage = bean.getNextPage();
                viewModel.totals = bean.getTotals();
                viewModel.items.addAll(goodsList);

                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        viewModel.startFobAction();
                    }}, 2);

            } else {
                viewModel.setEmptyLayout(true);
            }
        }
    }


}
