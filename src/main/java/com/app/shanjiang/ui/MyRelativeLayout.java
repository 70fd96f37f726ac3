/*
 * Reports the layout's bottom coordinate to a single registered listener after every layout pass.
 * Callers can watch it to see when the view's bottom edge moves, such as when its height changes.
 */
package com.app.shanjiang.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
    public static final String TAG = "MyRelativeLayout";
    private OnLayoutListener mListener;
    public interface OnLayoutListener {
        void onLayoutChanged(int bottom);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The listener fires after children are laid out and on every pass, even when changed is
        // false. b is the bottom edge relative to the parent.
        super.onLayout(changed, l, t, r, b);
        if (mListener != null) {
            mListener.onLayoutChanged(b);
        }
    }

    public void setOnLayoutListener(OnLayoutListener listener) {
        mListener = listener;
    }
}
