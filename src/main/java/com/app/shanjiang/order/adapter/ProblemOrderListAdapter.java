/*
 * Binds order rows for picking goods. The base class binds the order, OrderListAdapter.fillGoods
 * adds one goods row per goods, and then each goods row gets a pick mark image and a click
 * handler. The mark's image is chosen from the goods' isChoose value at bind time.
 */
package com.app.shanjiang.order.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.shanjiang.R;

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
            ViewGroup rows = ((ItemProblemOrderBinding) binding).goodsItemsLayout;
            // fillGoods clears the container, so marks and listeners from an earlier bind of this
            // row are dropped and each goods row gets exactly one mark.
            OrderListAdapter.fillGoods(rows, item, onGoodsViewItemClickListener);
            // each goods row's goods_layout holds the pick mark (iv_item_select), and a tap on it picks the goods
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Child i pairs with goods i because fillGoods inflated one row per goods in list
                // order. With a null order or goods list there are no children, so this line never
                // runs.
                final OrderGoodsModel goods = item.getGoods().get(i);
                ViewGroup pick = (ViewGroup) rows.getChildAt(i).findViewById(R.id.goods_layout);
                // The id lets the mark be found through findViewById on the row.
                ImageView mark = new ImageView(pick.getContext());
                mark.setId(R.id.iv_item_select);
                mark.setImageResource(goods.isChoose() ? R.drawable.comment_selecte : R.drawable.comment_noselecte);
                pick.addView(mark);
                pick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onGoodsViewItemClickListener != null) {
                            // The view passed on is the goods_layout that was tapped, not the
                            // mark.
                            onGoodsViewItemClickListener.onItemViewClick(v, goods);
                        }
                    }
                });
            }
        }
    }
}
