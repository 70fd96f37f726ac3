/*
 * Shows each bitmap in bitmapList as a 70dp square thumbnail, in list order. The grid's size and
 * pictures follow only that list, which is held as given, so the caller changes it and then
 * refreshes.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos of a show-order post being written: the thumbnails of bitmapList, whose last entry is the
 * "add" picture the caller keeps there.
 */
public class PicGridAdapter2 extends BaseAdapter {

    private final Context context;
    private final List<Bitmap> bitmapList;
    private final List<Bitmap> pathBitmapList;
    private List<String> pathList;

    public PicGridAdapter2(Context context, List<Bitmap> bitmapList, List<Bitmap> pathBitmapList, List<String> pathList) {
        this.context = context;
        this.bitmapList = bitmapList;
        this.pathBitmapList = pathBitmapList;
        // A null path list becomes empty here, but myNotifyDataSetChanged stores its argument as
        // is, null included.
        this.pathList = pathList == null ? new ArrayList<String>() : pathList;
    }

    public void myNotifyDataSetChanged(List<String> pathList) {
        this.pathList = pathList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null bitmap list gives an empty grid, so getItem is never asked.
        return bitmapList == null ? 0 : bitmapList.size();
    }

    @Override
    public Bitmap getItem(int position) {
        return bitmapList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = Util.dip2px(context, 70);
        // AbsListView params are used because the parent is a list or grid; e.g. 70dp at a density
        // of 3 is 210 px square.
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The bitmap is set directly with no loading, so a reused view always shows the current
        // entry right away.
        imageView.setImageBitmap(getItem(position));
        return imageView;
    }
}
