/*
 * Reserves room for a line next to each item in getItemOffsets and paints that line into the
 * reserved room in onDraw, which runs before the items themselves are drawn. The line comes from a
 * drawable when built with a resource id, and otherwise from a solid Paint colour. Only HORIZONTAL
 * selects the line below an item; every other orientation value puts it on the item's right.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a RecyclerView. HORIZONTAL draws a line under each item (rows), VERTICAL a line to
 * the right of each item (columns). The line is a drawable or a colour of a given thickness,
 * optionally starting after a left margin.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable divider;
    private Paint paint;
    /**
     * Thickness in px. It stays 1 when the drawable has no intrinsic height, and in drawable mode
     * it is also the width of the side lines.
     */
    private int dividerHeight = 1;
    /**
     * Applies only to lines below items, shortening them from the left.
     */
    private int marginLeft;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        // No Paint is made here, so onDraw uses the drawable and marginLeft stays 0.
        this.divider = ContextCompat.getDrawable(context, drawableId);
        if (divider != null && divider.getIntrinsicHeight() > 0) {
            dividerHeight = divider.getIntrinsicHeight();
        }
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, 0);
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int marginLeft) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.marginLeft = marginLeft;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, the last one included, gets this room.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                left = child.getLeft() + marginLeft;
                right = child.getRight();
                // The line starts just past the bottom margin, inside the room reserved by
                // getItemOffsets. With a child bottom of 200, no margin and a thickness of 2, the
                // line covers 200 to 202.
                top = child.getBottom() + params.bottomMargin;
                bottom = top + dividerHeight;
            } else {
                left = child.getRight() + params.rightMargin;
                right = left + dividerHeight;
                top = child.getTop();
                bottom = child.getBottom();
            }
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            } else if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
