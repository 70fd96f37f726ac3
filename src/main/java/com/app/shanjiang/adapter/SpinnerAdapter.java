/*
 * Lists return reasons by their description in a spinner, colouring the reason passed to
 * setSelecedBean red and the rest dark grey. Each row is a padded TextView, reused from
 * convertView when possible. BaseAdapter also uses getView for the drop-down, so the closed
 * spinner and the drop-down share this look.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.model.CauseBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Return reasons of the reason spinner (their descriptions); the chosen reason is drawn
 * highlighted in the drop-down.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final List<CauseBean> list;
    /**
     * getView compares this by reference, so it must be an instance taken from list; an equal copy
     * is not highlighted.
     */
    private CauseBean selecedBean;

    public SpinnerAdapter(Context context, List<CauseBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelecedBean(CauseBean selecedBean) {
        this.selecedBean = selecedBean;
        // Triggers a redraw so the highlight moves at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getItem is never reached while the list is null.
        return list == null ? 0 : list.size();
    }

    @Override
    public CauseBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Util.dip2px(context, 10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(getItem(position).getDesc());
        textView.setTextColor(getItem(position) == selecedBean ? Color.RED : Color.DKGRAY);
        return textView;
    }
}
