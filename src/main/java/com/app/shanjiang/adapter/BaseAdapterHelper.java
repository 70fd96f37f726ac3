/*
 * Wraps one inflated row layout for list adapters. get either inflates a new row and stores the
 * helper in that row's tag, or takes the helper back out of a recycled row's tag and updates its
 * position. getView finds a child by id once and caches it, so later binds of the same recycled
 * row skip findViewById. The setters go through getView and return the helper, so calls can be
 * chained.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of a QuickAdapter: keeps the row view and caches the child views looked up by id.
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    public int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the helper in the tag is what lets get recognise this row and reuse it later.
        this.convertView.setTag(this);
    }

    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled view whose tag is not a BaseAdapterHelper is not reused; a fresh row is
        // inflated instead.
        if (convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
        // Only position changes on reuse and layoutId is ignored, so the reused row keeps whatever
        // layout it was first inflated with.
        helper.position = position;
        return helper;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment; setText on an id that is not a TextView throws ClassCastException.
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setBackgroundResources(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
