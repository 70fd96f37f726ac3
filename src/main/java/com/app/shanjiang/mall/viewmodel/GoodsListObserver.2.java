package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.os.Handler;

import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.mall.model.MallGoodsListBean;
import com.app.shanjiang.ui.ThreadUtil;

import java.util.List;

/**
 * Applies a goods-list response to the view model. Refreshes replace the items, and load-more
 * appends.
 */
public class GoodsListObserver extends CommonObserver<MallGoodsListBean>{
    public final ClassifyGoodsWebViewModel viewModel;
    public final boolean loadingMore;
    public GoodsListObserver(ClassifyGoodsWebViewModel viewModel, Context context, boolean loadingMore) {
        super(context);
        this.viewModel = viewModel;
        this.loadingMore = loadingMore;
    }

    @Override
    public void doOnError(String error) { super.doOnError(error); }
    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Stops the refresh spinner on error so the layout does not stay stuck refreshing.
        viewModel.endRefreshing();
    }
    @Override
    public void onFailureClick() {  viewModel.beginRefreshing(); }

    @Override
    public void onSuccess(final MallGoodsListBean bean) {
        if (loadingMore) {
            viewModel.endLoadingMore();
            if (bean.success() == true) {
                viewModel.nextPage = bean.getNextPage();
                viewModel.items.addAll(bean.getGoodsList());
            }
        } else {
            // When the list is empty the result is applied directly. Otherwise replacing the items
            // is posted to the UI thread.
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
        // Cleared before the success check, so a failed refresh empties the list.
        viewModel.items.clear();
        if (bean != null && bean.success()) {

            List<MallGoodsInfoBean> goodsList = bean.getGoodsList();
            if (null != goodsList && !goodsList.isEmpty()) {
                viewModel.setEmptyLayout(false);
                viewModel.nextPage = bean.getNextPage();
                viewModel.totals = bean.getTotals();
                viewModel.items.addAll(goodsList);

                // Posted, not called inline, because startFobAction reads view sizes that need a
                // completed layout.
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
