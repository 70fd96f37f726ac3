package com.app.shanjiang.view.marquee;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The endless vertical loop of the withdraw page (who withdrew how much), an XMarqueeView.
 */
public class LoopView extends XMarqueeView {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
