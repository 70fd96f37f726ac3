/*
 * Lists orders using data binding: each row is the item_problem_order layout bound to one order.
 * On every bind, the row's goodsItemsLayout is refilled with one item_order_goods_view per goods
 * entry, each bound to the goods and to the order's state. Orders are kept in the adapter's own
 * list, which addOrdsList appends to and clearData empties; neither method refreshes.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemOrderGoodsViewBinding;
import com.app.shanjiang.databinding.ItemProblemOrderBinding;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Returned orders: each order (number, state) with its goods and their return state.
 */
public class ReturnOrderAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The adapter's own list: the constructor copies the given entries, so later changes to the
     * caller's list do not show here.
     */
    private final List<OrderListDataModel> list = new ArrayList<>();

    public ReturnOrderAdapter(Context context, List<OrderListDataModel> list) {
        this.context = context;
        addOrdsList(list);
    }

    public void addOrdsList(List<OrderListDataModel> more) {
        if (more != null) {
            list.addAll(more);
        }
    }

    public void clearData() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OrderListDataModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemProblemOrderBinding binding;
        // The binding is kept as the view's tag, so a reused row skips inflating the outer layout
        // again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_problem_order, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemProblemOrderBinding) convertView.getTag();
        }
        OrderListDataModel order = getItem(position);
        binding.setModel(order);
        // Clearing first is needed because a reused row would otherwise keep the previous order's
        // goods and add the new ones after them; the goods rows are inflated again on each bind,
        // and attach=true adds each one to the layout.
        binding.goodsItemsLayout.removeAllViews();
        if (order.getGoods() != null) {
            for (OrderGoodsModel goods : order.getGoods()) {
                ItemOrderGoodsViewBinding goodsBinding = DataBindingUtil.inflate(inflater, R.layout.item_order_goods_view, binding.goodsItemsLayout, true);
                goodsBinding.setModel(goods);
                goodsBinding.setOrderState(order.getOrderState());
                goodsBinding.executePendingBindings();
            }
        }
        // Runs the pending bindings now, so the row already shows this order when it is measured
        // rather than on a later frame.
        binding.executePendingBindings();
        return convertView;
    }
}
