/*
 * Keeps its own copy of the picked photo paths and one decoded bitmap per path;
 * myNotifyDataSetChanged rebuilds both and refreshes the grid. getView shows the bitmap for a
 * photo position and the add drawable for the extra cell. Each file is scaled down by a power of
 * two when it is decoded.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos picked for a return or complaint (at most three), shown from their files, followed by
 * the "add" cell while fewer than three are picked. bitmapList holds the decoded photos in the
 * order of the paths.
 */
public class ReturnPicGridAdapter2 extends BaseAdapter {

    private static final int MAX = 3;

    private final Context context;
    private final List<String> pathList = new ArrayList<>();
    /**
     * Public, and index-aligned with pathList; an entry is null when BitmapFactory cannot decode
     * its file.
     */
    public List<Bitmap> bitmapList = new ArrayList<>();

    public ReturnPicGridAdapter2(Context context, List<String> pathList) {
        this.context = context;
        myNotifyDataSetChanged(pathList);
    }

    public void myNotifyDataSetChanged(List<String> paths) {
        // Both lists are cleared and then refilled in the same loop, so an index always points to
        // the same photo in each.
        pathList.clear();
        bitmapList.clear();
        if (paths != null) {
            for (String path : paths) {
                pathList.add(path);
                bitmapList.add(decode(path));
            }
        }
        notifyDataSetChanged();
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth and outHeight, without decoding
        // any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both sides would still be at least 400 after halving again;
        // e.g. 3000 by 2000 goes 1 to 2 (1500, 1000) to 4 (750, 500), then stops because 375 is
        // below 400, giving about 750 by 500. An unreadable file keeps a sample of 1.
        while (options.outWidth / (sample * 2) >= 400 && options.outHeight / (sample * 2) >= 400) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public int getCount() {
        // E.g. 0 paths give 1 cell (only the add cell) and 2 paths give 3 cells; 3 or more paths
        // give 3 cells with no add cell, and any paths past the third are not shown.
        return pathList.size() < MAX ? pathList.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item and returns null.
        return position < pathList.size() ? pathList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = Util.dip2px(context, 70);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Positions below the path count show the decoded photo; the one position after them is
        // the add cell.
        if (position < pathList.size()) {
            imageView.setImageBitmap(bitmapList.get(position));
        } else {
            imageView.setImageResource(R.drawable.return_add_able);
        }
        return imageView;
    }
}
