/*
 * Builds a title-less white dialog in code with up to two centred lines from the bean's data: the
 * discount line in dark grey and the price line in red. A tap on the content or outside the dialog
 * closes it.
 */
package com.app.shanjiang.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.model.MemberDialogBean;
import com.app.shanjiang.tool.Util;

/**
 * The member savings notice of the "me" page: what the member discount saved the user, as the
 * server words it (prefix, amount, suffix for both the discount and the price). Closed by a tap.
 */
public class MemberUserCenterDialog extends Dialog {

    public MemberUserCenterDialog(Context context, MemberDialogBean bean) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.WHITE);
        int padding = Util.dip2px(context, 20);
        content.setPadding(padding, padding, padding, padding);
        // With no bean or no data, the dialog shows an empty padded box that still closes on a
        // tap.
        MemberDialogBean.DataBean data = bean == null ? null : bean.getData();
        if (data != null) {
            content.addView(line(context, join(data.getDiscountPrefix(), data.getDiscount(), data.getDiscountSuffix()), Color.DKGRAY));
            // The price value is the symbol followed by the price, each empty when null. Symbol
            // "¥" and price "12" give "¥12", placed between the price prefix and suffix.
            content.addView(line(context, join(data.getPricePrefix(), (data.getSymbol() == null ? "" : data.getSymbol()) + (data.getPrice() == null ? "" : data.getPrice()), data.getPriceSuffix()), Color.RED));
        }
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(content);
        setCanceledOnTouchOutside(true);
    }

    private static String join(String prefix, String value, String suffix) {
        // Null parts count as empty: prefix null, value "9" and suffix "%" give "9%".
        return (prefix == null ? "" : prefix) + (value == null ? "" : value) + (suffix == null ? "" : suffix);
    }

    private static TextView line(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        return view;
    }
}
