/*
 * Handles the classify list response. On success it stops the loading view and converts the
 * response into rows through the view model. It then maps each row index to the layout for its
 * type, appends the rows to items, and posts a ClassifyAdapterInitTask to the UI thread. The
 * observer's context and view model are what CatTypeClickHandler later reads.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;

import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.mall.model.MallClassifyBean;
import com.app.shanjiang.mall.model.MallClassifyTransBean;
import com.app.shanjiang.ui.ThreadUtil;

import java.util.List;

public class MallClassifyObserver extends CommonObserver<MallClassifyBean>{

    public final MallClassifyListViewModel viewModel;

    public MallClassifyObserver(MallClassifyListViewModel viewModel, Context context){
        super(context);
        this.viewModel = viewModel;
    }

    /**
     * Both accessors return the context given to the constructor.
     */
    public static Context getContext(MallClassifyObserver host){
        return host.mContext;
    }

    public static Context getHostContext(MallClassifyObserver host){
        return host.mContext;
    }

    @Override
    public void onSuccess(MallClassifyBean mallClassifyBean) {
        // A null or unsuccessful response changes nothing, including the loading view.
        if(mallClassifyBean!=null&&mallClassifyBean.success()){
            viewModel.endLoading();
            List<MallClassifyTransBean> classifyBeanList = viewModel.transformationData(mallClassifyBean);

            int classifyBeanSize = classifyBeanList.size();
            MallClassifyTransBean mallClassifyTransBean;
            for (int i = 0; i < classifyBeanSize; i++) {
                mallClassifyTransBean = classifyBeanList.get(i);
                if (mallClassifyTransBean.getType() == MallClassifyListViewModel.MallClassifyType.TITLE.getId()) {
                    // Index i is the row's position in the converted list, so a TITLE row at 0
                    // gets item_type_title there.
                    viewModel.setSpecialView(i, R.layout.item_type_title);
                } else if (mallClassifyTransBean.getType() == MallClassifyListViewModel.MallClassifyType.CAT_TYPE.getId()) {
                    viewModel.setSpecialView(i, R.layout.item_cat_type);
                } else if (mallClassifyTransBean.getType() == MallClassifyListViewModel.MallClassifyType.BRAND.getId()) {
                    viewModel.setSpecialView(i, R.layout.item_hot_brand);
                }
            }
            viewModel.items.addAll(classifyBeanList);

            // Posted after the rows are added, so the adapter is configured only once the list
            // holds them.
            ThreadUtil.runInUIThread(new ClassifyAdapterInitTask(MallClassifyObserver.this));
        }
    }
}
