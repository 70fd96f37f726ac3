/*
 * Configures the classify list's adapter once data has arrived. It passes the startEnd brand index
 * range to the adapter and installs a CatTypeClickHandler that reads state back through this task.
 */
package com.app.shanjiang.mall.viewmodel;

import com.app.shanjiang.mall.adapter.ClassifyAdapter;

public class ClassifyAdapterInitTask implements Runnable {

    public final MallClassifyObserver observer;

    public ClassifyAdapterInitTask(MallClassifyObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        ClassifyAdapter adapter = (ClassifyAdapter) observer.viewModel.binding.classifyRecyler.getAdapter();
        adapter.startTime(observer.viewModel.startEnd);
        adapter.setCatTypeOnClickListener(new CatTypeClickHandler(ClassifyAdapterInitTask.this));
    }
}
