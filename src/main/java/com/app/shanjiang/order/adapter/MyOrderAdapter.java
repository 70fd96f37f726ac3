/*
 * Adapts a list of OrderListData to rows built in code. Each row is a vertical LinearLayout of
 * three TextViews filled per position, and a tap starts UserOrderDetailActivity for that order.
 * The payTime text and orderType come from the constructor and apply to every row alike.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.OrderListData;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Rows of the older "my orders" list: order number, state and amount (and, for unpaid orders,
 * how long payment stays open); a tap opens the order's detail.
 */
public class MyOrderAdapter extends BaseAdapter {

    private final Context context;
    private final List<OrderListData> list;
    private final String payTime;
    private final int orderType;

    public MyOrderAdapter(Context context, List<OrderListData> list, String payTime, int orderType) {
        this.context = context;
        this.list = list;
        this.payTime = payTime;
        this.orderType = orderType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no position is ever requested from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public OrderListData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Any LinearLayout passed back for reuse is taken to be one of these rows, with its three
        // TextViews at children 0 to 2.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = Util.dip2px(context, 12);
            row.setPadding(padding, padding, padding, padding);
            for (int i = 0; i < 3; i++) {
                TextView text = new TextView(context);
                // Child 2, the amount line, is red, and children 0 and 1 are dark gray.
                text.setTextColor(i == 2 ? Color.RED : Color.DKGRAY);
                row.addView(text);
            }
        }
        final OrderListData order = getItem(position);
        ((TextView) row.getChildAt(0)).setText("订单号：" + order.getOrderNo());
        ((TextView) row.getChildAt(1)).setText(order.getStateText());
        String amount = "¥" + order.getOrderAmount();
        // The payment note is added only when the adapter's orderType is WAITPAY and payTime is
        // set. For example, amount 99.00 with payTime 30 shows ¥99.00  请在30分钟内付款.
        if (orderType == OrderQueryType.WAITPAY.getValue() && payTime != null) {
            amount += "  请在" + payTime + "分钟内付款";
        }
        ((TextView) row.getChildAt(2)).setText(amount);
        // Set again on every bind, so a recycled row opens the order now at its position rather
        // than the one it first showed.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserOrderDetailActivity.class);
                intent.putExtra("order_no", order.getOrderNo());
                intent.putExtra("goods_name", "");
                context.startActivity(intent);
            }
        });
        return row;
    }
}
