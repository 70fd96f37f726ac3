package com.app.shanjiang.mall.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.app.shanjiang.databinding.ItemGoodsSaleTopBinding;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * Best sellers of a category: each row also shows its place in the list (1 for the first), which the
 * item binding does not set.
 */
public class HotGoodsAdapter extends BindingRecyclerViewAdapter<MallGoodsInfoBean> {

    public HotGoodsAdapter(@NonNull ItemViewArg<MallGoodsInfoBean> arg) {
        super(arg);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, @LayoutRes int layoutRes, int position, MallGoodsInfoBean item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof ItemGoodsSaleTopBinding) {
            ((ItemGoodsSaleTopBinding) binding).rankingTv.setText(String.valueOf(position + 1));
        }
    }
}
