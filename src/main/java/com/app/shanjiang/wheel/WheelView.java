/*
 * Draws a wheel as a column of fixed-height rows, rebuilt from scratch around currentItem on every
 * change, with two lines marking the middle row. All touches are taken by the wheel itself.
 * Vertical drags step currentItem by whole rows, and a short tap on another row jumps to it.
 * Changing listeners hear only real changes of currentItem, while scrolling listeners hear the
 * start and end of each touch, even a plain tap.
 */
package com.app.shanjiang.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: shows visibleItems rows of its adapter around the current item, which sits in
 * the middle between two lines. Dragging up or down moves the current item one row per row
 * height dragged; listeners hear each change and the start and end of a drag.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private float lastY;
    /**
     * Drag distance not yet turned into row steps; it is positive when the finger moves up.
     */
    private float dragged;
    private boolean moved;
    /**
     * 36dp in pixels, used for each row and for the middle band between the lines.
     */
    private int rowHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Needed so onDraw runs and the middle lines appear.
        setWillNotDraw(false);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        rowHeight = (int) (36 * getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuild();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // The index is clamped into range, so stepping past either end keeps the first or last
        // item. An unchanged index still rebuilds but tells no listener.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            rebuild();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        } else {
            rebuild();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Pulls currentItem back inside a smaller adapter.
        if (currentItem >= viewAdapter.getItemsCount()) {
            currentItem = Math.max(0, viewAdapter.getItemsCount() - 1);
        }
        // Rows run from half above to half below the current item, so an even count gets one row
        // more: 4 gives 5 rows. With 5 rows and currentItem 0, indexes -2 and -1 yield null from
        // the adapter and stay as empty rows, which keeps item 0 in the middle.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            FrameLayout row = new FrameLayout(getContext());
            android.view.View item = viewAdapter.getItem(i, null, row);
            if (item != null) {
                item.setAlpha(i == currentItem ? 1f : 0.4f);
                row.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() / 2f - rowHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never receive touches; every event goes to onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                moved = false;
                // Keeps an enclosing scroll container from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                // Each full row height dragged moves one item, and the remainder is kept. At a row
                // height of 108 px, a 250 px upward drag steps forward twice and keeps 34 px.
                while (Math.abs(dragged) >= rowHeight) {
                    int step = dragged > 0 ? 1 : -1;
                    dragged -= step * rowHeight;
                    moved = true;
                    setCurrentItem(currentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that has not moved a row and has dragged less than a quarter row picks the
                // row under the finger, relative to the middle one. With 5 visible rows of 108 px,
                // a tap at y 350 falls in row 3, and 3 minus 2 moves one item forward.
                if (event.getAction() == MotionEvent.ACTION_UP && !moved && Math.abs(dragged) < rowHeight / 4f) {
                    int row = (int) (event.getY() / rowHeight) - visibleItems / 2;
                    if (row != 0) {
                        setCurrentItem(currentItem + row);
                    }
                }
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
