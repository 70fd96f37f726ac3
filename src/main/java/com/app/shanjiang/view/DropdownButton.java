package com.app.shanjiang.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * The sort button of a filter bar: a label and an arrow. Checked shows the label in the main
 * text colour; the arrow points down while the menu is closed and up while it is open.
 */
public class DropdownButton extends LinearLayout {

    private final TextView textView;
    private final TextView arrowView;
    private int checkedColor;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.GRAY);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrowView = new TextView(context);
        arrowView.setTextSize(9);
        arrowView.setPadding(6, 0, 0, 0);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        checkedColor = ContextCompat.getColor(context, R.color.main_text_color);
        setChecked(false, true);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Sets the label colour from a colour resource id. */
    public void setTextColor(int colorRes) {
        checkedColor = ContextCompat.getColor(getContext(), colorRes);
        textView.setTextColor(checkedColor);
    }

    public void setChecked(boolean checked, boolean arrowDown) {
        int color = checked ? checkedColor : Color.GRAY;
        textView.setTextColor(color);
        arrowView.setTextColor(color);
        arrowView.setText(arrowDown ? "\u25BC" : "\u25B2");
    }
}
