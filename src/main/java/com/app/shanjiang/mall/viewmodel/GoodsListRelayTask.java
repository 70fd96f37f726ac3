/*
 * Runnable that hands a stored response to the observer's handleGoodsList when ThreadUtil runs it
 * on the UI thread.
 */
package com.app.shanjiang.mall.viewmodel;

import com.app.shanjiang.mall.model.MallGoodsListBean;

public class GoodsListRelayTask implements Runnable {
    private final GoodsListObserver observer;
    private final MallGoodsListBean bean;

    public GoodsListRelayTask(GoodsListObserver observer, MallGoodsListBean bean) {
        this.observer = observer;
        this.bean = bean;
    }

    @Override
    public void run() {
        GoodsListObserver.relayBean(observer, bean);
    }
}
