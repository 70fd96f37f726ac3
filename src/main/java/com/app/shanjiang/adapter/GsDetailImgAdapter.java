/*
 * Feeds a grid with one image cell per URL, loading each picture through APIManager; a null array
 * is treated as empty.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

/**
 * Grid of the recommended specials' pictures on the goods detail page, two per row.
 */
public class GsDetailImgAdapter extends BaseAdapter {

    private final String[] urls;
    private final Context context;

    public GsDetailImgAdapter(String[] urls, Context context) {
        this.urls = urls == null ? new String[0] : urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public String getItem(int position) {
        return urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is an ImageView; anything else is replaced.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Half of the screen width less 18dp, with a height of half that; e.g. 1080 px at 54 px
        // for 18dp gives 513 by 256, using integer division.
        int width = (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(context, 18)) / 2;
        imageView.setLayoutParams(new AbsListView.LayoutParams(width, width / 2));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        APIManager.loadUrlImage(getItem(position), imageView);
        return imageView;
    }
}
