package com.app.shanjiang.order.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.ItemProblemOrderBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * Orders a feedback can be about: each order row lists its goods, and a tap on a goods row goes to
 * the goods click listener (which picks it).
 */
public class ProblemOrderListAdapter extends BindingRecyclerViewAdapter<OrderListDataModel> {

    private OnViewItemClickListener<OrderGoodsModel> onGoodsViewItemClickListener;

    public ProblemOrderListAdapter(@NonNull ItemViewArg<OrderListDataModel> arg) {
        super(arg);
    }

    public void setOnGoodsViewItemClickListener(OnViewItemClickListener<OrderGoodsModel> listener) {
        this.onGoodsViewItemClickListener = listener;
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, @LayoutRes int layoutRes, int position, OrderListDataModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof ItemProblemOrderBinding) {
            OrderListAdapter.fillGoods(((ItemProblemOrderBinding) binding).goodsItemsLayout, item, onGoodsViewItemClickListener);
        }
    }
}
