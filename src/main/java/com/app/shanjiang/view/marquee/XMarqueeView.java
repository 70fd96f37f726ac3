/*
 * Creates and binds one child view per adapter entry up front in setAdapter, then lets ViewFlipper
 * switch between them every INTERVAL ms, with each switch animated over DURATION ms.
 */
package com.app.shanjiang.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Vertical marquee: one entry at a time, the next one sliding in from below every few seconds.
 */
public class XMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;
    private XMarqueeViewAdapter adapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Offsets are fractions of the view's own height. The new entry moves from one height
        // below into place, while the old one moves one height up and out.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public XMarqueeViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(XMarqueeViewAdapter adapter) {
        this.adapter = adapter;
        // The flipper is stopped and emptied before rebuilding, so a null adapter leaves it blank
        // and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
        // A single entry stays in place without flipping.
        if (adapter.getItemCount() > 1) {
            startFlipping();
        }
    }
}
