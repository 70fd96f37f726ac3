package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * PageIndicator whose underline can be as wide as the title text instead of the whole tab.
 */
public class TabBargainPageIndicator extends PageIndicator {

    private boolean textWidthTab;

    public TabBargainPageIndicator(Context context) {
        super(context);
    }

    public TabBargainPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextWidthTab(boolean textWidthTab) {
        this.textWidthTab = textWidthTab;
        invalidate();
    }

    @Override
    protected float[] lineBounds(View tab) {
        if (!textWidthTab || !(tab instanceof TextView)) {
            return super.lineBounds(tab);
        }
        TextView textView = (TextView) tab;
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        return new float[]{center - textWidth / 2, center + textWidth / 2};
    }
}
