/*
 * The grid reads getCount and getView, and setSelectPosition changes which chip is drawn
 * highlighted and redraws them all. Chips are plain TextViews built in code, not inflated from a
 * layout.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Chips of the categories of the sales top list; the shown category is highlighted.
 */
public class HotCatAdapter extends BaseAdapter {

    private final Context context;
    private final List<MallCatTypeBean> list;
    /**
     * Starts at 0, so the first chip is highlighted until a selection is set.
     */
    private int selectPosition;

    public HotCatAdapter(Context context, List<MallCatTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every chip, so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MallCatTypeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled chip. Every attribute is set again below, so nothing from its previous
        // position carries over.
        TextView chip = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 8 dp converted to pixels for the current screen density.
        int padding = Util.dip2px(context, 8);
        chip.setPadding(padding, padding, padding, padding);
        chip.setGravity(Gravity.CENTER);
        chip.setSingleLine(true);
        chip.setText(getItem(position).getCatName());
        // Only the chip whose position equals selectPosition gets red text and the tinted
        // background.
        boolean selected = position == selectPosition;
        chip.setTextColor(selected ? Color.RED : Color.DKGRAY);
        chip.setBackgroundColor(selected ? Color.rgb(0xFF, 0xEE, 0xEE) : Color.rgb(0xF2, 0xF2, 0xF2));
        return chip;
    }
}
