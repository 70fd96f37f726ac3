/*
 * Extends the binding collection adapter so that rows whose view type is item_retail_order are
 * built and bound by hand, while every other view type goes through the library's own binding. The
 * list given to setItems is kept so hand-bound rows can look up their order by position. A click
 * on the after-sale view calls the order listener with that row's order.
 */
package com.app.shanjiang.retail.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.retail.model.RetailOrderDataModel;
import com.app.shanjiang.tool.Util;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * Orders of the retail shop. An order row shows its number and the after-sale button (reported to
 * the order click listener); other rows (the list footer) are bound as usual.
 */
public class RetailOrderListAdapter extends BindingRecyclerViewAdapter<RetailOrderDataModel> {

    private OnViewItemClickListener<RetailOrderDataModel> onOrderViewItemClickListener;
    /**
     * The same list the base adapter holds, captured in setItems, so that positions here match the
     * adapter's.
     */
    private List<RetailOrderDataModel> orders;

    public RetailOrderListAdapter(@NonNull ItemViewArg<RetailOrderDataModel> arg) {
        super(arg);
    }

    @Override
    public void setItems(List<RetailOrderDataModel> items) {
        orders = items;
        super.setItems(items);
    }

    public void setOnOrderViewItemClickListener(OnViewItemClickListener<RetailOrderDataModel> listener) {
        this.onOrderViewItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int layoutId) {
        // The view type is compared with the order row's layout id, so only order rows are built
        // here; the footer keeps the library's own inflation and binding.
        if (layoutId != R.layout.item_retail_order) {
            return super.onCreateViewHolder(viewGroup, layoutId);
        }
        LinearLayout row = new LinearLayout(viewGroup.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Util.dip2px(viewGroup.getContext(), 12);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView orderNo = new TextView(viewGroup.getContext());
        orderNo.setTextColor(Color.DKGRAY);
        row.addView(orderNo, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView afterSale = new TextView(viewGroup.getContext());
        // The btn_shouhou id travels with the view that the listener receives on a click.
        afterSale.setId(R.id.btn_shouhou);
        afterSale.setText("售后");
        afterSale.setTextColor(Color.RED);
        row.addView(afterSale);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This check must match onCreateViewHolder's, or a library-created holder would be cast to
        // LinearLayout below.
        if (getItemViewType(position) != R.layout.item_retail_order) {
            super.onBindViewHolder(viewHolder, position);
            return;
        }
        final RetailOrderDataModel order = orders.get(position);
        LinearLayout row = (LinearLayout) viewHolder.itemView;
        ((TextView) row.getChildAt(0)).setText("订单号：" + (order.getDetailNo() == null ? "" : order.getDetailNo()));
        // A new click listener is set on every bind, replacing the previous order's, so a recycled
        // row always reports the order it now shows.
        row.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOrderViewItemClickListener != null) {
                    onOrderViewItemClickListener.onItemViewClick(v, order);
                }
            }
        });
    }
}
