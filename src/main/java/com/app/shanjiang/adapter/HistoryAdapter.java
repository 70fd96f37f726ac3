/*
 * Builds browsing-history rows in code: a horizontal LinearLayout with an 80dp image and a text
 * that fills the rest of the width. Recycled rows keep that structure, and each bind loads the
 * picture and writes the name and price on two lines.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.data.HistoryInfo;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Rows of the browsing history: goods picture, name and price.
 */
public class HistoryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null, in which case getCount reports 0 and getItem is never asked; the list is held
     * as given, so the caller's changes show after a refresh.
     */
    private final List<HistoryInfo> list;

    public HistoryAdapter(Context context, List<HistoryInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public HistoryInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Recycled rows are only reused when they are LinearLayouts, and their child 0 is read as
        // the image and child 1 as the text.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Util.dip2px(context, 10);
            row.setPadding(padding, padding, padding, padding);
            int size = Util.dip2px(context, 80);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView text = new TextView(context);
            text.setPadding(padding, 0, padding, 0);
            text.setTextColor(Color.DKGRAY);
            // Zero width with weight 1 makes the text take whatever width the image leaves.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        HistoryInfo item = getItem(position);
        ImageView image = (ImageView) row.getChildAt(0);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null name or price shows as empty, e.g. name "Cup" with a null price gives "Cup" on
        // one line and a lone ¥ on the next.
        APIManager.loadUrlImage(item.getImgUrl(), image);
        ((TextView) row.getChildAt(1)).setText((item.getGoodsName() == null ? "" : item.getGoodsName())
                + "\n¥" + (item.getPrice() == null ? "" : item.getPrice()));
        return row;
    }
}
