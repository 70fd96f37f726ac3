package com.app.shanjiang.view.marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the entries of an XMarqueeView: one view per entry, created and bound by the subclass.
 */
public abstract class XMarqueeViewAdapter<T> {

    private final List<T> data;
    private final Context context;

    public XMarqueeViewAdapter(List<T> data, Context context) {
        this.data = data == null ? new ArrayList<T>() : data;
        this.context = context;
    }

    public abstract View onCreateView(View parent);

    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public Context getContext() {
        return context;
    }
}
