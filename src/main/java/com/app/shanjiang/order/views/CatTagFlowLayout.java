/*
 * Counts rows by re-running the wrap over the children that TagFlowLayout already measured. When
 * showCount is positive and below that count, it cuts the measured height to the first showCount
 * rows plus padding. getTotalRow reads the count from the last measure, and setShowCount requests
 * a new layout so the limit takes effect.
 */
package com.app.shanjiang.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Tag layout of the show-order categories that knows how many rows its tags take and can be
 * folded to its first rows (setShowCount(n); 0 shows all rows).
 */
public class CatTagFlowLayout extends TagFlowLayout {

    private int showCount;
    private int totalRow;

    public CatTagFlowLayout(Context context) {
        super(context);
    }

    public CatTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int avail = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int rows = 0, lineWidth = 0, lineHeight = 0, shownHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new row starts for the first visible child or when the next child would overflow;
            // lineWidth > 0 keeps a lone child wider than avail on its own row. Example: with
            // avail 300, tags of 120, 120 and 120 give rows of 240 and 120, so rows is 2.
            if (rows == 0 || (lineWidth > 0 && lineWidth + cw > avail)) {
                // Adds the finished row's height only while its index is within showCount; a
                // showCount of 0 or less counts every row.
                if (rows > 0 && (showCount <= 0 || rows <= showCount)) {
                    shownHeight += lineHeight;
                }
                rows++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last row has no following break, so its height is added here under the same rule.
        if (rows > 0 && (showCount <= 0 || rows <= showCount)) {
            shownHeight += lineHeight;
        }
        totalRow = rows;
        if (showCount > 0 && rows > showCount) {
            setMeasuredDimension(getMeasuredWidth(), shownHeight + getPaddingTop() + getPaddingBottom());
        }
    }
}
