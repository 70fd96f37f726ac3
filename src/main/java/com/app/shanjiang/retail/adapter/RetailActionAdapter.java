/*
 * Shows one grid cell per product, built in code as a FrameLayout holding a column of picture,
 * name and price plus a tick mark. The choice lives in each bean's select flag, not in the
 * adapter, so the number of picked products is recounted from the list on each tap. The tap
 * handler flips the flag, calls the listener and redraws the cell. setType decides whether the
 * nine-pick cap applies.
 */
package com.app.shanjiang.retail.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * Products of the retail shop to pick for a batch action: sharing (type 0, at most nine) or
 * removing (type 1). A tap picks or unpicks a product and tells the listener.
 */
public class RetailActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ActionSelectProductListener {
        void noMore();

        void selected(RetailProductBean.DataBean.ListBean data);

        void unSelected(RetailProductBean.DataBean.ListBean data);
    }

    /**
     * The cap is checked only while type is 0, and only when a product is being picked.
     */
    private static final int MAX_SHARE = 9;

    private final List<RetailProductBean.DataBean.ListBean> list;
    private ActionSelectProductListener listener;
    /**
     * Defaults to 0, so the sharing cap applies until setType sets another value.
     */
    private int type;

    public RetailActionAdapter(List<RetailProductBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public void setListener(ActionSelectProductListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Walks the whole list on each call, counting flags set by earlier taps or already set in the
     * beans handed to the constructor.
     */
    private int selectedCount() {
        int count = 0;
        for (RetailProductBean.DataBean.ListBean bean : list) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        int padding = Util.dip2px(parent.getContext(), 4);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        LinearLayout body = new LinearLayout(parent.getContext());
        body.setOrientation(LinearLayout.VERTICAL);
        // Three cells per row. With a 1080 px parent and 4 dp equal to 12 px, the picture is 1080
        // / 3 - 24 = 336 px tall. An unmeasured parent has width 0, so 100 dp is used instead.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 - 2 * padding : Util.dip2px(parent.getContext(), 100);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        body.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        TextView name = new TextView(parent.getContext());
        name.setSingleLine(true);
        name.setTextColor(Color.DKGRAY);
        body.addView(name);
        TextView price = new TextView(parent.getContext());
        price.setTextColor(Color.RED);
        body.addView(price);
        cell.addView(body);
        TextView mark = new TextView(parent.getContext());
        mark.setTextColor(Color.WHITE);
        mark.setBackgroundColor(Color.RED);
        mark.setText("✓");
        cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // ViewHolder is abstract, hence the empty subclass. onBindViewHolder finds views by child
        // index, so it depends on the order in which they are added above.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final RetailProductBean.DataBean.ListBean bean = list.get(position);
        FrameLayout cell = (FrameLayout) holder.itemView;
        LinearLayout body = (LinearLayout) cell.getChildAt(0);
        APIManager.loadUrlImage(bean.getImgUrl(), (ImageView) body.getChildAt(0));
        ((TextView) body.getChildAt(1)).setText(bean.getGoodsName());
        ((TextView) body.getChildAt(2)).setText("¥" + (bean.getSellPrice() != null ? bean.getSellPrice() : bean.getShopPrice()));
        cell.getChildAt(1).setVisibility(bean.isSelect() ? View.VISIBLE : View.GONE);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpicking is allowed in both modes, because the cap only blocks new picks.
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    if (listener != null) {
                        listener.unSelected(bean);
                    }
                } else if (type == 0 && selectedCount() >= MAX_SHARE) {
                    // Reached only when a new product is picked in share mode with nine already
                    // picked. Nothing changes, so the return skips the redraw.
                    if (listener != null) {
                        listener.noMore();
                    }
                    return;
                } else {
                    bean.setSelect(true);
                    if (listener != null) {
                        listener.selected(bean);
                    }
                }
                // The holder's current adapter position is used because the bound position may be
                // stale if items moved since binding.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }
}
