/*
 * Runnable that positions the floating buttons of the observer's view model once posted.
 */
package com.app.shanjiang.mall.viewmodel;

public class FabActionTask implements Runnable {
    private final GoodsListObserver observer;

    public FabActionTask(GoodsListObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        observer.viewModel.startFobAction();
    }
}
