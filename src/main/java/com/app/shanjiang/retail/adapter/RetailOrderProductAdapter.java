/*
 * Builds each row in code as a weighted info text and a button text on the right. On bind, the
 * goods' return state and the canReturn flag decide which label the button gets or whether it is
 * hidden. The listener and the flag are fixed at construction.
 */
package com.app.shanjiang.retail.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.retail.model.RetailOrderProductBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Goods of a retail order: price and number, and the return button: "return detail" for goods
 * already being returned, "return" for goods that may be returned (received orders), otherwise
 * none. The button goes to the click listener with the goods.
 */
public class RetailOrderProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<RetailOrderProductBean> list;
    private final OnViewItemClickListener listener;
    /**
     * This flag matters only for goods with no return status and a return count of 0.
     */
    private final boolean canReturn;

    public RetailOrderProductAdapter(List<RetailOrderProductBean> list, OnViewItemClickListener listener, boolean canReturn) {
        this.list = list;
        this.listener = listener;
        this.canReturn = canReturn;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Util.dip2px(parent.getContext(), 12);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView info = new TextView(parent.getContext());
        info.setTextColor(Color.DKGRAY);
        row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(parent.getContext());
        // The btn_return id travels with the button view that the listener receives.
        button.setId(R.id.btn_return);
        button.setTextColor(Color.RED);
        row.addView(button);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RetailOrderProductBean bean = list.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText("¥" + (bean.getSalesPrice() != null ? bean.getSalesPrice() : bean.getPrice()) + " × " + bean.getNum());
        TextView button = (TextView) row.getChildAt(1);
        // A positive return status is checked first and wins over canReturn. Status 1 shows the
        // detail label even when canReturn is false. Status 0 with a return count of 0 and
        // canReturn true shows the request label. Status 0 with a count of 1 hides the button.
        if (bean.getReturnStatus() > 0) {
            button.setVisibility(View.VISIBLE);
            button.setText("退货详情");
        } else if (canReturn && bean.getReturnNum() == 0) {
            button.setVisibility(View.VISIBLE);
            button.setText("申请退货");
        } else {
            button.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden, since a view that is GONE takes no
        // taps. Rebinding replaces it, so a recycled row reports its current goods.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemViewClick(v, bean);
                }
            }
        });
    }
}
