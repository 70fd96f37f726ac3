/*
 * Builds one horizontal promotion row in code, with a small red label and a grey title, both
 * filled from a coupon by setData.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.tool.Util;

/**
 * One promotion line under a cart goods row: the promotion's label in a red box and its text.
 */
public class CartItemActivityView extends LinearLayout {

    private final TextView labelView;
    private final TextView titleView;

    public CartItemActivityView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 3dp in pixels is used as the row's vertical padding, as the label's side padding, and
        // doubled as the gap before the title.
        int padding = Util.dip2px(context, 3);
        setPadding(0, padding, 0, padding);
        labelView = new TextView(context);
        labelView.setTextSize(10);
        labelView.setTextColor(Color.RED);
        labelView.setPadding(padding, 0, padding, 0);
        addView(labelView);
        titleView = new TextView(context);
        titleView.setTextSize(11);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setPadding(padding * 2, 0, 0, 0);
        addView(titleView);
    }

    public void setData(GoodsData.ActivityCoupon activityCoupon) {
        String label = activityCoupon.getLabel();
        // A null or empty label is hidden with GONE, so the title moves to the row's start instead
        // of leaving an empty red box. setData expects a non-null coupon.
        labelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        labelView.setText(label);
        titleView.setText(activityCoupon.getTitle());
    }
}
