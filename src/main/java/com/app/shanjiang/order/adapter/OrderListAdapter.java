/*
 * After the base binding-collection adapter binds an order item, onBindBinding gives order rows
 * the query type and the order listener, then fills the row's goods container through fillGoods.
 * The three setters only store values read on later binds, so they take effect for rows bound
 * after the call. fillGoods is also used by ProblemOrderListAdapter.
 */
package com.app.shanjiang.order.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemOrderGoodsViewBinding;
import com.app.shanjiang.databinding.ItemOrderViewBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * Order list: each order row gets the query type and the order click listener, and one goods row
 * per goods of the order (with the goods click listener and the order's state).
 */
public class OrderListAdapter extends BindingRecyclerViewAdapter<OrderListDataModel> {

    private OrderQueryType orderQueryType;
    private OnViewItemClickListener<OrderListDataModel> onOrderViewItemClickListener;
    private OnViewItemClickListener<OrderGoodsModel> onGoodsViewItemClickListener;

    public OrderListAdapter(@NonNull ItemViewArg<OrderListDataModel> arg) {
        super(arg);
    }

    public void setOrderQueryType(OrderQueryType orderQueryType) {
        this.orderQueryType = orderQueryType;
    }

    public void setOnOrderViewItemClickListener(OnViewItemClickListener<OrderListDataModel> listener) {
        this.onOrderViewItemClickListener = listener;
    }

    public void setOnGoodsViewItemClickListener(OnViewItemClickListener<OrderGoodsModel> listener) {
        this.onGoodsViewItemClickListener = listener;
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        // Inflates without attaching, because a RecyclerView item view must be added by the
        // RecyclerView itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, @LayoutRes int layoutRes, int position, OrderListDataModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // Rows of any other binding type get only the base binding.
        if (binding instanceof ItemOrderViewBinding) {
            ItemOrderViewBinding orderBinding = (ItemOrderViewBinding) binding;
            orderBinding.setQueryType(orderQueryType);
            orderBinding.setListener(onOrderViewItemClickListener);
            fillGoods(orderBinding.goodsItemsLayout, item, onGoodsViewItemClickListener);
        }
    }

    static void fillGoods(ViewGroup goodsLayout, OrderListDataModel order, OnViewItemClickListener<OrderGoodsModel> listener) {
        // Cleared first because a recycled row keeps the goods views of the order it showed
        // before. A null order or a null goods list leaves the container empty.
        goodsLayout.removeAllViews();
        if (order == null || order.getGoods() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(goodsLayout.getContext());
        for (OrderGoodsModel goods : order.getGoods()) {
            goods.setOrderList(order);
            // Inflating with attachToRoot true appends each goods row in list order, so child i of
            // the container is goods i. ProblemOrderListAdapter relies on that pairing.
            ItemOrderGoodsViewBinding goodsBinding = DataBindingUtil.inflate(inflater, R.layout.item_order_goods_view, goodsLayout, true);
            goodsBinding.setModel(goods);
            goodsBinding.setOrderState(order.getOrderState());
            goodsBinding.setGoodsListener(listener);
            // Binds now rather than on the next frame, so the new row shows its values when it is
            // first laid out.
            goodsBinding.executePendingBindings();
        }
    }
}
