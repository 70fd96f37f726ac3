/*
 * Keeps one header view, built by the adapter for the first visible row, and paints it over the
 * list after the children are drawn. updateHeader runs on each scroll callback and after each
 * layout; it rebuilds the view only when the first visible row's header id differs from the cached
 * one, then computes a negative offset when the next row opens a new section. dispatchDraw paints
 * the cached header shifted by that offset, and onTouchEvent uses the same height and offset to
 * decide whether a release lands on it.
 */
package com.app.shanjiang.stickylistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows belong to sections (StickyLvAdapter header ids). The header of the section
 * at the top stays drawn over the list while the list scrolls; the next section's header pushes
 * it up. A tap on that sticky header goes to the OnHeaderClickListener.
 */
public class StickyListHeadersListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * currentlySticky is passed as true here, because only the floating header is hit-tested.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    /**
     * offset is 0 while the header is fully shown and negative while the next section pushes it
     * up.
     */
    public interface OnStickyHeaderOffsetChangedListener {
        void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset);
    }

    /**
     * Called after the new header view has been measured and laid out.
     */
    public interface OnStickyHeaderChangedListener {
        void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    /**
     * Null when the adapter is not a StickyLvAdapter; updateHeader then clears the header, so none
     * is drawn.
     */
    private StickyLvAdapter stickyAdapter;
    private OnHeaderClickListener onHeaderClickListener;
    private OnStickyHeaderOffsetChangedListener offsetListener;
    private OnStickyHeaderChangedListener changedListener;
    private boolean areHeadersSticky = true;
    private boolean drawingListUnderStickyHeader = true;
    private View header;
    /**
     * Long.MIN_VALUE cannot equal an id from StickyLvAdapter, which are char codes, so the first
     * updateHeader always builds a header.
     */
    private long headerId = Long.MIN_VALUE;
    /**
     * Adapter position of the row whose header is cached; -1 until one is built.
     */
    private int headerPosition = -1;
    /**
     * Pixels the header is shifted up, e.g. -15 draws it 15 px above the top.
     */
    private int headerOffset;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ListView holds a single scroll listener, so a caller's own setOnScrollListener would
        // replace this one and the header would then move only on layout.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        stickyAdapter = adapter instanceof StickyLvAdapter ? (StickyLvAdapter) adapter : null;
        // Cleared so the next updateHeader builds a header from the new adapter instead of keeping
        // one tied to the old adapter's ids.
        header = null;
        headerId = Long.MIN_VALUE;
        super.setAdapter(adapter);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
        this.offsetListener = listener;
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        this.changedListener = listener;
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        this.areHeadersSticky = areHeadersSticky;
        invalidate();
    }

    public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
        this.drawingListUnderStickyHeader = drawingListUnderStickyHeader;
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateHeader(firstVisibleItem);
    }

    private void updateHeader(int first) {
        // The header is cleared with no sticky adapter, stickiness off, an empty list, or a first
        // index past the adapter's count.
        if (stickyAdapter == null || !areHeadersSticky || stickyAdapter.getCount() == 0 || first >= stickyAdapter.getCount()) {
            header = null;
            return;
        }
        long id = stickyAdapter.getHeaderId(first);
        if (header == null || id != headerId) {
            // The cached view is passed as convertView so the adapter can restyle it instead of
            // making a new one.
            header = stickyAdapter.getHeaderView(first, header, this);
            // The header is never added as a child, so it is measured at exactly the list's width
            // with free height and laid out at the origin by hand for dispatchDraw.
            header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerId = id;
            headerPosition = first;
            if (changedListener != null) {
                changedListener.onStickyHeaderChanged(this, header, first, id);
            }
        }
        int offset = 0;
        // An offset is only needed when the row after the first starts a new section. Example:
        // header height 40, first child bottom 25 gives min(0, 25 - 40) = -15; a bottom of 60
        // gives 0.
        if (first + 1 < stickyAdapter.getCount() && stickyAdapter.getHeaderId(first + 1) != id && getChildCount() > 0) {
            int nextTop = getChildAt(0).getBottom();
            offset = Math.min(0, nextTop - header.getHeight());
        }
        if (offset != headerOffset) {
            headerOffset = offset;
            if (offsetListener != null) {
                offsetListener.onStickyHeaderOffsetChanged(this, header, offset);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the header on top of them.
        super.dispatchDraw(canvas);
        if (header != null && areHeadersSticky) {
            // save and restoreToCount undo the translate so later drawing is not shifted.
            int save = canvas.save();
            canvas.translate(0, headerOffset);
            header.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a release inside the visible band counts, e.g. height 40 and offset -15 gives y <
        // 25, and only while drawingListUnderStickyHeader is false; returning true keeps the list
        // from handling that release.
        if (header != null && ev.getAction() == MotionEvent.ACTION_UP && ev.getY() < header.getHeight() + headerOffset
                && onHeaderClickListener != null && !drawingListUnderStickyHeader) {
            onHeaderClickListener.onHeaderClick(this, header, headerPosition, headerId, true);
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Headers are drawn over the list, so it needs no extra room for them. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After layout the width and rows may have changed, and getWidth is now valid for
        // measuring the header.
        updateHeader(getFirstVisiblePosition());
    }

}
