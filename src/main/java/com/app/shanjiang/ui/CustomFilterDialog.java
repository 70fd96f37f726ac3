package com.app.shanjiang.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Filter panel an ExpandTabView opens for its second tab instead of a drop-down: the given filter
 * view in a dialog sliding over the right side of the screen.
 */
public class CustomFilterDialog extends Dialog {

    public CustomFilterDialog(Context context, View filterView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(filterView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.END);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(true);
    }
}
