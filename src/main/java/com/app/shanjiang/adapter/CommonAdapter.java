/*
 * Base for list adapters that keep a per-row holder object in the row view's tag. getView calls
 * the subclass hooks in a fixed order: buildConvertView and then buildHolder only when no recycled
 * view is passed, then the holder is stored in the tag. bindViewData runs on every call, receiving
 * the holder, the whole list and the position.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter that builds a row once (view + holder kept in the view's tag) and binds the data
 * of a position into the holder.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> list;
    private LayoutInflater layoutInflater;

    public CommonAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public abstract View buildConvertView(LayoutInflater layoutInflater, int position);

    public abstract Object buildHolder(View convertView, int position);

    /**
     * Receives the whole list rather than one item, so implementations index it with position
     * themselves.
     */
    public abstract void bindViewData(Object holder, List<T> data, int position);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        // Any non-null recycled view is assumed to carry a holder from buildHolder; no type check
        // is made.
        if (convertView == null) {
            convertView = buildConvertView(layoutInflater, position);
            holder = buildHolder(convertView, position);
            // Without this tag the reuse branch would hand bindViewData a null holder.
            convertView.setTag(holder);
        } else {
            holder = convertView.getTag();
        }
        bindViewData(holder, list, position);
        return convertView;
    }
}
