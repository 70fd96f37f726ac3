package com.app.shanjiang.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * Tab strip over a ViewPager: one title per page, the current one highlighted and underlined; a
 * tap on a title shows its page. Page changes are passed on to the listener set here.
 */
public class PageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    protected int current;
    private float offset;
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    protected final int selectedColor;
    private final int normalColor = Color.DKGRAY;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        lineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        selectedColor = ContextCompat.getColor(context, R.color.main_text_color);
        linePaint.setColor(selectedColor);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        current = viewPager.getCurrentItem();
        updateTitles();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title, final int index) {
        while (getChildCount() <= index) {
            final int position = getChildCount();
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        ((TextView) getChildAt(index)).setText(title);
        updateTitles();
    }

    protected void updateTitles() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == current ? selectedColor : normalColor);
        }
        invalidate();
    }

    /** Left and right of the underline of a tab: the whole tab. */
    protected float[] lineBounds(View tab) {
        return new float[]{tab.getLeft(), tab.getRight()};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0 || current >= getChildCount()) {
            return;
        }
        float[] bounds = lineBounds(getChildAt(current));
        float shift = offset * getChildAt(current).getWidth();
        canvas.drawRect(bounds[0] + shift, getHeight() - lineHeight, bounds[1] + shift, getHeight(), linePaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position;
        offset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        offset = 0;
        updateTitles();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
