/*
 * Supplies one square 90dp image cell per goods bean, loading the address from the bean's
 * getImg640url through APIManager. A null list shows no cells. A recycled view is reused only if
 * it is an ImageView.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.model.HomeGoodsBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Goods cells of a special's horizontal goods row: the goods image (or the "more" image of a
 * more-cell), square, 90dp.
 */
public class HomeGoodsAdapter extends BaseAdapter {

    private final Context context;
    private final List<HomeGoodsBean> goods;

    public HomeGoodsAdapter(Context context, List<HomeGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getItem and getView are never asked for a position.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public HomeGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = Util.dip2px(context, 90);
        int gap = Util.dip2px(context, 3);
        // The params are set on every call, because a new ImageView has none; the 3dp margin on
        // each side leaves 6dp between neighbouring cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(gap, 0, gap, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        APIManager.loadUrlImage(getItem(position).getImg640url(), imageView);
        return imageView;
    }
}
