/*
 * Serves rows from a list of SortModel expected to be ordered by sort letter; each row's header id
 * is the first char of its sort letters, or '#' when they are null or empty. Sections are runs of
 * equal ids, so getSideBarList and the inline letter in getView both compare a row's id only with
 * its neighbour, and unsorted input yields repeated sections. getHeaderView builds the letter
 * label both for the floating header of StickyListHeadersListView and for the label at the top of
 * each section.
 */
package com.app.shanjiang.stickylistview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.sortview.SideBarEntity;
import com.app.shanjiang.sortview.SortModel;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a letter-sorted list (optional icon and the name), sectioned by letter: each section's
 * first row shows the letter above it, and the letters with their first positions feed the side
 * bar.
 */
public class StickyLvAdapter extends BaseAdapter {

    private final Context context;
    private final List<SortModel> list;
    /**
     * setShowIcon redraws all rows through notifyDataSetChanged.
     */
    private boolean showIcon = true;

    public StickyLvAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but getItem, getHeaderId and getView index the list
        // directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids follow rows only while the list does not change.
        return position;
    }

    public long getHeaderId(int position) {
        String letters = list.get(position).getSortLetters();
        // The char is widened to long, e.g. "Bob" gives 66; 'a' and 'A' are different ids.
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    public List<SideBarEntity> getSideBarList() {
        List<SideBarEntity> sideBarList = new ArrayList<>();
        // The sentinel cannot equal a char code, so row 0 always opens the first entry.
        long last = Long.MIN_VALUE;
        for (int i = 0; i < getCount(); i++) {
            long id = getHeaderId(i);
            if (id != last) {
                // Example: ids A, A, B give [("A", 0), ("B", 2)], each letter paired with the
                // first row of its run.
                sideBarList.add(new SideBarEntity(String.valueOf((char) id), i));
                last = id;
            }
        }
        return sideBarList;
    }

    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Padding, colours and text are set on every call, so a recycled TextView is fully
        // restyled.
        TextView header = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Util.dip2px(context, 10);
        header.setPadding(padding, padding / 2, padding, padding / 2);
        header.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        header.setTextColor(Color.DKGRAY);
        header.setText(String.valueOf((char) getHeaderId(position)));
        return header;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // A row is child 0, the letter TextView, and child 1, a horizontal line holding the icon
        // at 0 and the name at 1; the lookups below rely on these indexes, so a LinearLayout
        // convertView must be a row built here.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(new TextView(context));
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            line.setGravity(Gravity.CENTER_VERTICAL);
            int padding = Util.dip2px(context, 12);
            line.setPadding(padding, padding, padding, padding);
            int size = Util.dip2px(context, 30);
            line.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setPadding(padding / 2, 0, 0, 0);
            line.addView(name);
            row.addView(line);
        }
        SortModel model = list.get(position);
        TextView letter = (TextView) row.getChildAt(0);
        // A row opens a section when it is row 0 or the previous row's id differs, e.g. ids A, A,
        // B show the letter on rows 0 and 2.
        boolean firstOfSection = position == 0 || getHeaderId(position - 1) != getHeaderId(position);
        if (firstOfSection) {
            // getHeaderView restyles this existing TextView in place, so its return value can be
            // ignored.
            getHeaderView(position, letter, row);
            letter.setVisibility(View.VISIBLE);
        } else {
            letter.setVisibility(View.GONE);
        }
        LinearLayout line = (LinearLayout) row.getChildAt(1);
        ImageView icon = (ImageView) line.getChildAt(0);
        // Visibility is set in both branches because a recycled row may still show the previous
        // row's icon; a null icon URL hides the image.
        if (showIcon && model.getBrandIcon() != null) {
            icon.setVisibility(View.VISIBLE);
            APIManager.loadUrlImage(model.getBrandIcon(), icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) line.getChildAt(1)).setText(model.getName());
        return row;
    }
}
