/*
 * A ListView adapter that binds each order to item_problem_order and keeps the binding in the
 * view's tag for reuse. It rebuilds the order's goods container on every getView. Goods rows carry
 * the model and order state, but no goods click listener is set here.
 */
package com.app.shanjiang.order.adapter;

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

import java.util.List;

/**
 * The orders picked for a feedback, each with only its picked goods.
 */
public class ProblemOrderSelectAdapter extends BaseAdapter {

    private final Context context;
    private final List<OrderListDataModel> list;

    public ProblemOrderSelectAdapter(Context context, List<OrderListDataModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        // A null convertView gets a new binding stored as its tag, and a reused view hands that
        // binding back. Every view reused here must therefore come from this method.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_problem_order, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemProblemOrderBinding) convertView.getTag();
        }
        OrderListDataModel order = getItem(position);
        binding.setModel(order);
        // Cleared because a reused view still holds the goods rows of the order it showed before.
        binding.goodsItemsLayout.removeAllViews();
        // seleGoods is used whenever it is non-null, even if empty. An order with 3 goods and a
        // seleGoods of 1 shows one row, an empty seleGoods shows none, and only a null one falls
        // back to all 3.
        List<OrderGoodsModel> goods = order.getSeleGoods() != null ? order.getSeleGoods() : order.getGoods();
        if (goods != null) {
            for (OrderGoodsModel item : goods) {
                ItemOrderGoodsViewBinding goodsBinding = DataBindingUtil.inflate(inflater, R.layout.item_order_goods_view, binding.goodsItemsLayout, true);
                goodsBinding.setModel(item);
                goodsBinding.setOrderState(order.getOrderState());
                goodsBinding.executePendingBindings();
            }
        }
        binding.executePendingBindings();
        return convertView;
    }
}
