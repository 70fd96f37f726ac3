// Replacement of the unserved com.flyco.tablayout SlidingTabLayout (only the members the app calls): a
// scrollable row of tabs titled from a ViewPager's adapter, following and switching its current page, with
// an indicator line under the current tab. Attributes read by name: tl_textSelectColor, tl_textUnselectColor,
// tl_indicator_color (colors), tl_textsize, tl_indicator_height (dimensions), tl_tab_space_equal (boolean).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    /**
     * These defaults differ from the library's, which uses white shades for the text colors and
     * false for tl_tab_space_equal.
     */
    private int selectColor = Color.parseColor("#E8384F");
    private int unselectColor = Color.parseColor("#666666");
    private float textSizePx;
    private int indicatorHeight;
    private boolean spaceEqual = true;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        textSizePx = 14 * getResources().getDisplayMetrics().scaledDensity;
        indicatorHeight = (int) (2 * density);
        indicatorPaint.setColor(selectColor);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("tl_textSelectColor".equals(name)) selectColor = color(attrs, i, selectColor);
                else if ("tl_textUnselectColor".equals(name)) unselectColor = color(attrs, i, unselectColor);
                else if ("tl_indicator_color".equals(name)) indicatorPaint.setColor(color(attrs, i, selectColor));
                else if ("tl_textsize".equals(name)) textSizePx = dimension(attrs, i, textSizePx);
                else if ("tl_indicator_height".equals(name)) indicatorHeight = (int) dimension(attrs, i, indicatorHeight);
                else if ("tl_tab_space_equal".equals(name)) spaceEqual = attrs.getAttributeBooleanValue(i, true);
            }
        }
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int color(AttributeSet attrs, int i, int def) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) return getResources().getColor(res, null);
        String v = attrs.getAttributeValue(i);
        try {
            return Color.parseColor(v);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private float dimension(AttributeSet attrs, int i, float def) {
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) return getResources().getDimension(res);
        String v = attrs.getAttributeValue(i);
        String[][] units = {{"dip", "" + TypedValue.COMPLEX_UNIT_DIP}, {"dp", "" + TypedValue.COMPLEX_UNIT_DIP},
                {"sp", "" + TypedValue.COMPLEX_UNIT_SP}, {"px", "" + TypedValue.COMPLEX_UNIT_PX}};
        for (String[] u : units) {
            if (v != null && v.endsWith(u[0])) {
                try {
                    return TypedValue.applyDimension(Integer.parseInt(u[1]),
                            Float.parseFloat(v.substring(0, v.length() - u[0].length())), getResources().getDisplayMetrics());
                } catch (NumberFormatException e) {
                    return def;
                }
            }
        }
        return def;
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabs.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tv = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tv.setText(title == null ? "" : title);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            tv.setPadding(pad, 0, pad, 0);
            final int position = i;
            // Tapping the tab that is already current does nothing here; the library reports it as
            // a reselect to its tab-select listener, which this stub lacks.
            tv.setOnClickListener(v -> {
                if (viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
            });
            tabs.addView(tv, spaceEqual ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(vp.getCurrentItem());
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void select(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? selectColor : unselectColor);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab != null && indicatorHeight > 0) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
