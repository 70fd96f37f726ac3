/*
 * Base for list adapters that use one row layout. getView gets a BaseAdapterHelper for the row
 * from BaseAdapterHelper.get, passes it together with the item to convert, and returns the
 * helper's view, so subclasses only implement convert.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over one row layout: each row is a BaseAdapterHelper that the subclass fills in
 * convert.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list becomes empty; a given list is held as is, so items the caller adds show
        // after notifyDataSetChanged.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(BaseAdapterHelper helper, T item);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is handed over unchanged, and the row returned is whatever view the helper
        // ends up holding.
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(helper, getItem(position));
        return helper.getConvertView();
    }
}
