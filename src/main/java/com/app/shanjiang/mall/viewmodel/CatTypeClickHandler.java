/*
 * Opens the goods list for a tapped category cell. The handler reaches the list view model and its
 * context through the observer held by its ClassifyAdapterInitTask. It copies the cell's id and
 * name, plus the sex and from_type values, into an Intent for ClassifyGoodsItemsActivity.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Intent;
import android.view.View;

import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.adapter.ClassifyAdapter;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.tool.Util;

public class CatTypeClickHandler implements ClassifyAdapter.CatTypeOnClickListener{

    /**
     * Gives this handler access to the observer, and through it the view model whose state fills
     * the Intent.
     */
    public final ClassifyAdapterInitTask task;

    public CatTypeClickHandler(ClassifyAdapterInitTask task){
        this.task = task;
    }

    @Override
    public void onClick(View v, MallCatTypeBean mallCatTypeBean) {
        if (mallCatTypeBean != null) {
            Intent intent = new Intent(MallClassifyObserver.getContext(task.observer), ClassifyGoodsItemsActivity.class);
            // The sex extra is added only when it is non-empty, so otherwise the target sees it as
            // absent.
            if (!Util.isEmpty(task.observer.viewModel.sex)) {
                intent.putExtra("sex", task.observer.viewModel.sex);
            }
            intent.putExtra("cat_id", String.valueOf(mallCatTypeBean.getCatId()));
            intent.putExtra("title", mallCatTypeBean.getCatName());
            intent.putExtra("from_type",task.observer.viewModel.mFromType);
            MallClassifyObserver.getHostContext(task.observer).startActivity(intent);
        }
    }
}
