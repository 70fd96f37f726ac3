/*
 * Feeds a grid of image URLs. Each cell is a square ImageView of the given pixel width, loaded
 * through APIManager, and an ImageView passed back for reuse is filled again rather than replaced.
 * A null array or list becomes an empty list.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.shanjiang.net.APIManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Grid of the thumbnails of a show-order post, square cells of the given width.
 */
public class ShImgAdapter extends BaseAdapter {

    private final List<String> thumbs;
    private final Context context;
    private final int width;

    public ShImgAdapter(String[] thumbs, Context context, int width) {
        // Arrays.asList keeps the array as its backing store, so later writes to the array change
        // what the grid shows.
        this(thumbs == null ? Collections.<String>emptyList() : Arrays.asList(thumbs), context, width);
    }

    public ShImgAdapter(List<String> thumbs, Context context, int width) {
        this.thumbs = thumbs == null ? Collections.<String>emptyList() : thumbs;
        this.context = context;
        this.width = width;
    }

    @Override
    public int getCount() {
        return thumbs.size();
    }

    @Override
    public String getItem(int position) {
        return thumbs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Layout params and scale type are set again on reused views too, so every cell stays
        // width by width.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        APIManager.loadUrlImage(getItem(position), imageView);
        return imageView;
    }
}
