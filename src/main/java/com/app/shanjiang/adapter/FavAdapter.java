/*
 * Builds each favourite row in code as a horizontal LinearLayout of a square picture, a weighted
 * multi-line text block and a delete label. The children are bound by index. notifyDataSetChanged
 * is overridden so every refresh first toggles the empty-state layout and the manage view from the
 * current count, then redraws the list. setIsRecyleBack only sets the flag, and the delete labels
 * switch on the next bind, so the caller must refresh after changing it.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.data.FavData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Favourite goods rows: picture, name, colour and size, price and state. In recycle mode
 * (setIsRecyleBack(true)) each row shows the delete mark. An empty list shows the "no data"
 * layout and hides the manage button.
 */
public class FavAdapter extends BaseAdapter {

    private final Context context;
    private final List<FavData> list;
    private final View noDataLayout;
    private final View manageView;
    /**
     * Defaults to false, so delete labels are hidden until recycle mode is switched on.
     */
    private boolean isRecyleBack;

    public FavAdapter(Context context, List<FavData> list, View noDataLayout, View manageView) {
        this.context = context;
        this.list = list;
        this.noDataLayout = noDataLayout;
        this.manageView = manageView;
    }

    public void setIsRecyleBack(boolean isRecyleBack) {
        this.isRecyleBack = isRecyleBack;
    }

    /**
     * The empty-state and manage views are only updated here, not in the constructor, so their
     * first visibility holds until this method is called once.
     */
    @Override
    public void notifyDataSetChanged() {
        // Both views are optional; whichever is null is skipped.
        boolean empty = getCount() == 0;
        if (noDataLayout != null) {
            noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (manageView != null) {
            manageView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FavData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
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
            // Width 0 with weight 1 lets the text take all the space left between the picture and
            // the delete label.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(context);
            delete.setText("删除");
            delete.setTextColor(Color.RED);
            row.addView(delete);
        }
        FavData item = getItem(position);
        ImageView image = (ImageView) row.getChildAt(0);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        APIManager.loadUrlImage(item.getGood_thumb(), image);
        // The text is assembled line by line. Name "Coat", colour "Red", null size, price "99" and
        // status "Sold" give "Coat\nRed \n¥99  Sold".
        StringBuilder text = new StringBuilder();
        text.append(item.getGood_name() == null ? "" : item.getGood_name());
        String color = item.getAttr_color();
        String size = item.getAttr_skuSize();
        // The colour and size line appears if either value is non-empty, and a missing one leaves
        // only the separating space.
        if (!TextUtils.isEmpty(color) || !TextUtils.isEmpty(size)) {
            text.append('\n').append(color == null ? "" : color).append(' ').append(size == null ? "" : size);
        }
        // The price line is always added; a null price leaves just "¥".
        text.append("\n¥").append(item.getPrice() == null ? "" : item.getPrice());
        if (!TextUtils.isEmpty(item.getStatus_text())) {
            text.append("  ").append(item.getStatus_text());
        }
        ((TextView) row.getChildAt(1)).setText(text);
        // Set on every bind from the current flag, so recycled rows always follow the current
        // mode.
        row.getChildAt(2).setVisibility(isRecyleBack ? View.VISIBLE : View.GONE);
        return row;
    }
}
