// Replacement of the unserved ListViewScrollObserver of com.manuelpeinado.quickreturnheader (the rest of the
// package is in src/main/java): as a list's OnScrollListener it reports how far the list moved between
// scroll events, and when it comes to rest.
package com.manuelpeinado.quickreturnheader;

import android.view.View;
import android.widget.AbsListView;

public class ListViewScrollObserver implements AbsListView.OnScrollListener {

    public interface OnListViewScrollListener {
        /** delta: pixels moved since the last call (negative when content moves up); exact: same first row both times. */
        void onScrollUpDownChanged(int delta, int scrollPosition, boolean exact);

        void onScrollIdle();
    }

    private OnListViewScrollListener listener;
    private int lastFirstVisible = -1;
    private int lastTop;
    private int scrollPosition;

    public void setOnScrollUpAndDownListener(OnListViewScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && listener != null) listener.onScrollIdle();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        if (first == null || listener == null) return;
        int top = first.getTop();
        int height = first.getHeight();
        int delta;
        boolean exact;
        if (lastFirstVisible == firstVisibleItem) {
            delta = top - lastTop;
            exact = true;
        } else if (firstVisibleItem > lastFirstVisible) {
            delta = top - height - lastTop;
            exact = false;
        } else {
            delta = top + height - lastTop;
            exact = false;
        }
        if (lastFirstVisible >= 0) {
            scrollPosition += delta;
            listener.onScrollUpDownChanged(delta, scrollPosition, exact);
        }
        lastFirstVisible = firstVisibleItem;
        lastTop = top;
    }
}
