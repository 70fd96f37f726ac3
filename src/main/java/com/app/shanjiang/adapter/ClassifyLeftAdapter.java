/*
 * Shows the top-level categories as a column of plain TextViews, one per array entry. The caller
 * moves the highlight with updataSelectPosition, which stores the index and refreshes the list.
 * The selected row gets a white background, red text and its pressed name when one exists. Every
 * other row gets a light grey background and dark grey text.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.tool.Util;

/**
 * The top categories of the category search, one per row; the chosen one is highlighted.
 */
public class ClassifyLeftAdapter extends BaseAdapter {

    /**
     * A null input is replaced by an empty array, so the count is 0 instead of a
     * NullPointerException.
     */
    private final DataClassify[] data;
    private final Context context;
    /**
     * Starts at the constructor's value; an index outside the array simply highlights no row.
     */
    private int selectPosition;

    public ClassifyLeftAdapter(DataClassify[] data, Context context, int selectPosition) {
        this.data = data == null ? new DataClassify[0] : data;
        this.context = context;
        this.selectPosition = selectPosition;
    }

    public void updataSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public DataClassify getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused, and padding, gravity, text and colours are all
        // reapplied below, so nothing from the previous row carries over.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Util.dip2px(context, 14);
        // Horizontal padding is half the vertical: if dip2px returns 42, left and right get 21 and
        // top and bottom get 42. Integer division drops the remainder of odd values.
        textView.setPadding(padding / 2, padding, padding / 2, padding);
        textView.setGravity(Gravity.CENTER);
        DataClassify item = getItem(position);
        boolean selected = position == selectPosition;
        // catPressName replaces catName only when it is not null; an empty catPressName would
        // still replace it and show a blank row.
        textView.setText(selected && item.catPressName != null ? item.catPressName : item.catName);
        textView.setBackgroundColor(selected ? Color.WHITE : Color.rgb(0xF2, 0xF2, 0xF2));
        textView.setTextColor(selected ? Color.RED : Color.DKGRAY);
        return textView;
    }
}
