/*
 * Splits getView into three steps that subclasses supply. initView builds a view when there is
 * nothing to reuse, rebuildView adapts a recycled one, and updateView then fills in the data for
 * the position on whichever view came back. dataProvider gives the backing list that clear
 * empties.
 */
package com.app.shanjiang.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter whose rows are built once (initView), re-fitted when recycled (rebuildView) and then
 * refreshed (updateView).
 */
public abstract class ImageLoaderAdapter extends BaseAdapter {

    public abstract View initView(int position, View convertView, ViewGroup parent);

    public abstract View rebuildView(int position, View convertView, ViewGroup parent);

    public abstract void updateView(int position, View convertView);

    public abstract List dataProvider();

    public void clear() {
        // Only empties the list and does not refresh, so the caller has to call
        // notifyDataSetChanged.
        dataProvider().clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // initView always receives null for convertView, and rebuildView always receives a
        // non-null one.
        View view = convertView == null ? initView(position, null, parent)
                : rebuildView(position, convertView, parent);
        updateView(position, view);
        return view;
    }
}
