/*
 * Mirrors a ListAdapter as plain child rows of a vertical LinearLayout, so the list does no
 * scrolling or recycling of its own.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A non-scrolling vertical list: a LinearLayout holding one row per adapter item, for lists that
 * sit inside a scroll view.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Each notifyDataSetChanged rebuilds every row from the adapter.
            fillRows();
        }
    };

    public LinearListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unhooked before the new one is registered, so only the current
        // adapter's changes cause a rebuild. A null adapter leaves the list empty.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRows();
    }

    private void fillRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView gets no convertView, so each row is a new view, added in adapter order.
            addView(adapter.getView(i, null, this));
        }
    }
}
