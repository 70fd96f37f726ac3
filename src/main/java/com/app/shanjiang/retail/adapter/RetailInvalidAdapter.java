/*
 * Lays out each cell in code as a column of a half-transparent picture, a single-line name and a
 * price. It fills them by child index from the list items. Cells have no click handling.
 */
package com.app.shanjiang.retail.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.retail.model.RetailInvalidBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Products of the retail shop that are no longer sold: picture (dimmed), name and last price.
 */
public class RetailInvalidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<RetailInvalidBean.DataBean.ListBean> list;

    public RetailInvalidAdapter(List<RetailInvalidBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        int padding = Util.dip2px(parent.getContext(), 4);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Two cells per row. With a 1080 px parent and 4 dp equal to 12 px, the picture is 1080 /
        // 2 - 24 = 516 px tall. An unmeasured parent (width 0) falls back to 160 dp.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 2 - 2 * padding : Util.dip2px(parent.getContext(), 160);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the picture is made half transparent; the text is greyed by its colour instead.
        image.setAlpha(0.5f);
        cell.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        TextView name = new TextView(parent.getContext());
        name.setSingleLine(true);
        name.setTextColor(Color.GRAY);
        cell.addView(name);
        TextView price = new TextView(parent.getContext());
        price.setTextColor(Color.GRAY);
        cell.addView(price);
        // ViewHolder is abstract, hence the empty subclass. onBindViewHolder reads the children by
        // the order they were added here: image, name, price.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is not checked here, because getItemCount returns 0 for a null list and binding
        // then never runs.
        RetailInvalidBean.DataBean.ListBean bean = list.get(position);
        LinearLayout cell = (LinearLayout) holder.itemView;
        APIManager.loadUrlImage(bean.getImgUrl(), (ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(bean.getGoodsName());
        ((TextView) cell.getChildAt(2)).setText("¥" + bean.getShopPrice() + "  已失效");
    }
}
