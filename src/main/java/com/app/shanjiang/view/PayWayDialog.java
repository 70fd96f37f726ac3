/*
 * Builds a bottom-anchored dialog in code: a title row, then one text row per entry of payList in
 * list order. The row whose pay id equals the app-wide orderDetailPayType gets a tick. Tapping a
 * row reports its id, name and index to the listener and then dismisses the dialog. Tapping
 * outside closes it without a report.
 */
package com.app.shanjiang.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Bottom sheet listing the payment methods; a tap reports the method (id, name, row) and closes
 * the sheet. The method chosen last is marked.
 */
public class PayWayDialog extends Dialog {

    public interface OnPayWayChooseListener {
        void OnPayWayChoose(int payType, String payName, int position);
    }

    public PayWayDialog(Context context, final List<PayTypeResponce.PayData> payList, final OnPayWayChooseListener listener) {
        super(context);
        // Has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = Util.dip2px(context, 16);
        TextView title = new TextView(context);
        title.setText("选择支付方式");
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        content.addView(title);
        // Read once while the rows are built; the tick is not moved afterwards.
        int chosen = MainApp.getAppInstance().orderDetailPayType;
        for (int i = 0; i < payList.size(); i++) {
            final int position = i;
            final PayTypeResponce.PayData payData = payList.get(i);
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            // Unmarked rows get spaces in place of the tick so the names start at about the same
            // place.
            row.setText((payData.getPayId() == chosen ? "✓ " : "   ") + payData.getPayName());
            row.setTextColor(Color.DKGRAY);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // position is the index in payList, not the pay id. The listener hears the
                        // choice before the dialog is dismissed.
                        listener.OnPayWayChoose(payData.getPayId(), payData.getPayName(), position);
                    }
                    dismiss();
                }
            });
            content.addView(row);
        }
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and full width together make the
            // white content sit as a sheet along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }
}
