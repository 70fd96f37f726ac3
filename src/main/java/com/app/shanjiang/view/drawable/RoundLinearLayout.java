/*
 * Clips everything the layout draws, background and children alike, to a rounded rectangle. The
 * 6dp radius is turned into pixels once in the constructor, and the path is rebuilt on each size
 * change and applied around draw.
 */
package com.app.shanjiang.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * LinearLayout whose content is clipped to rounded corners (6dp).
 */
public class RoundLinearLayout extends LinearLayout {

    private final Path clipPath = new Path();
    private final float radius;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // Without this, a layout with nothing of its own to draw can skip draw() and go straight
        // to its children, which would miss the clip.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restoreToCount bracket the clip so it does not leak into whatever the parent
        // draws next.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
