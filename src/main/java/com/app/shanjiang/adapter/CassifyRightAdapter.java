/*
 * Lists the sub-categories of one parent category as icon-over-name cells built in code.
 * updateData swaps in a new array, records its parentPosition and clears the selection, while
 * updateSelectPositon marks one cell; both refresh through notifyDataSetChanged. getView gives the
 * selected cell its pressed icon and red text and other cells their plain icon and grey text. It
 * hides the icon when no URL is available.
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

import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

/**
 * The sub-categories of the chosen category: icon and name; the tapped one is highlighted until
 * the category changes.
 */
public class CassifyRightAdapter extends BaseAdapter {

    private DataClassify[] data;
    private final Context context;
    private final int type;
    private int parentPosition;
    /**
     * -1 means no cell is selected, since no position ever equals -1.
     */
    private int selectPosition = -1;

    public CassifyRightAdapter(DataClassify[] data, Context context, int type, int parentPosition) {
        // A null array becomes an empty one, so getCount and getView never dereference null.
        this.data = data == null ? new DataClassify[0] : data;
        this.context = context;
        this.type = type;
        this.parentPosition = parentPosition;
    }

    public void updateData(DataClassify[] data, int parentPosition) {
        this.data = data == null ? new DataClassify[0] : data;
        this.parentPosition = parentPosition;
        // Clears the selection so an index chosen in the previous category does not highlight a
        // cell of the new one.
        this.selectPosition = -1;
        notifyDataSetChanged();
    }

    public void updateSelectPositon(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = Util.dip2px(context, 8);
            cell.setPadding(padding, padding, padding, padding);
            int size = Util.dip2px(context, 50);
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
        }
        DataClassify item = data[position];
        ImageView icon = (ImageView) cell.getChildAt(0);
        boolean selected = position == selectPosition;
        // The pressed icon is used only when the cell is selected and catPressIcon is non-empty.
        // Otherwise catIcon is used, so a selected item with an empty catPressIcon keeps its
        // normal icon.
        String iconUrl = selected && !TextUtils.isEmpty(item.catPressIcon) ? item.catPressIcon : item.catIcon;
        // Visibility is set on every bind because a recycled cell may still be GONE or VISIBLE
        // from the item it showed before.
        icon.setVisibility(TextUtils.isEmpty(iconUrl) ? View.GONE : View.VISIBLE);
        // With no URL no load is started; the view may still hold the previous item's picture but
        // is hidden by the line above.
        if (!TextUtils.isEmpty(iconUrl)) {
            APIManager.loadUrlImage(iconUrl, icon);
        }
        TextView name = (TextView) cell.getChildAt(1);
        name.setText(item.catName);
        // Both colours are assigned, so a recycled cell that was selected does not stay red.
        name.setTextColor(selected ? Color.RED : Color.DKGRAY);
        return cell;
    }
}
