/*
 * Shows a list of DropdownItemBean entries as plain text rows, painting the chosen one red and the
 * rest dark gray. The chosen state is stored on the beans themselves, not in the adapter.
 * setSelectPostion moves that flag and then asks the list view to redraw.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.mall.model.DropdownItemBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * The sort choices of a goods list's drop-down menu; the chosen one is highlighted.
 */
public class MenuListAdapter extends BaseAdapter {

    private final Context context;
    private final List<DropdownItemBean> list;

    public MenuListAdapter(Context context, List<DropdownItemBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Sets the flag on the entry at position and clears it on every other entry. A position
     * outside 0..size-1 clears them all; for example, -1 leaves no row highlighted.
     */
    public void setSelectPostion(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoose(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public DropdownItemBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row only when it is a TextView, since every row this adapter builds is
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Util.dip2px(context, 12);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.WHITE);
        DropdownItemBean item = getItem(position);
        textView.setText(item.getShortName());
        textView.setTextColor(item.isChoose() ? Color.RED : Color.DKGRAY);
        return textView;
    }
}
