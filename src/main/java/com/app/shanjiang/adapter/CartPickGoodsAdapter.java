/*
 * Serves a two-column grid of goods cells built in code: each cell is a vertical LinearLayout
 * holding a square image, a single-line name and a price. getView reuses any recycled LinearLayout
 * and otherwise builds the three children. It then binds them by child index, so building and
 * binding must keep the same order. setListData only swaps the backing list without notifying, so
 * the caller has to call notifyDataSetChanged afterwards.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.goods.model.GoodsModel;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Goods picked for the user under the empty cart, two per row: picture, name and price.
 */
public class CartPickGoodsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null, in which case getCount reports 0 and getItem is never reached by the list.
     */
    private List<GoodsModel> list;

    public CartPickGoodsAdapter(Context context, List<GoodsModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setListData(List<GoodsModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public GoodsModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        // Cell width is the screen width minus dip2px(18) for the gaps, halved for two columns.
        // For example, a 1080 px screen with dip2px returning 54 gives (1080 - 54) / 2 = 513 px.
        // The value is computed on every call but only used when a new cell is built.
        int width = (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(context, 18)) / 2;
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setLayoutParams(new AbsListView.LayoutParams(width, AbsListView.LayoutParams.WRAP_CONTENT));
            // The image is width by width, so pictures appear square and are cropped to fill by
            // CENTER_CROP.
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(width, width));
            TextView name = new TextView(context);
            name.setSingleLine(true);
            name.setTextColor(Color.DKGRAY);
            cell.addView(name);
            TextView price = new TextView(context);
            price.setTextColor(Color.RED);
            cell.addView(price);
        }
        GoodsModel goods = getItem(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Children are read back by index in build order: 0 is the image, 1 the name and 2 the
        // price. A null price leaves just the currency sign rather than "¥null".
        APIManager.loadUrlImage(goods.getImgUrl(), image);
        ((TextView) cell.getChildAt(1)).setText(goods.getGoodsName());
        ((TextView) cell.getChildAt(2)).setText("¥" + (goods.getPrice() == null ? "" : goods.getPrice()));
        return cell;
    }
}
