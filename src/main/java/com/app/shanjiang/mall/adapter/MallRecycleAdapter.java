/*
 * Header views come first in the adapter positions, so each data index is the position minus
 * headers.size(). Each row is a LinearLayout built in code and refilled on every bind. View types
 * are the beans' own types, and each header gets a type from 100 upward so it maps back to its own
 * view. When attached to a grid, goods rows take half the span, and a one-second ticker started on
 * attach and stopped on detach rebinds the bargain brand range so the countdown text changes.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.model.MallTemplateDataBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.UserDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a mall page (after optional header views such as the banner): group titles (type 1),
 * brands (type 2, full width; the bargain brands between startEnd[0] and startEnd[1] redraw their
 * remaining time every second), template rows (type 3, their pictures side by side) and
 * recommended goods (type 4, two per row).
 */
public class MallRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnBrandViewItemClickListener {
        void onBrandItemClick(View view, MallTemplateDataBean dataBean);
    }

    public interface OnGoodsViewItemClickListener {
        void onGoodsItemClick(View view, MallTemplateDataBean dataBean);
    }

    public interface OnTemplateViewItemClickListener {
        void onTemplateItemClick(View view, MallTemplateItemBean itemBean);
    }

    /**
     * A header's type is TYPE_HEADER plus its index, so bean types must stay below 100 or
     * onCreateViewHolder would take them for headers.
     */
    private static final int TYPE_HEADER = 100;

    private final Context context;
    /**
     * The array is held as given. The ticker reads its entries each second, so later changes the
     * caller makes to the array move the range.
     */
    private final int[] startEnd;
    private List<MallTemplateDataBean> datas;
    private final List<View> headers = new ArrayList<>();
    private OnBrandViewItemClickListener onBrandItemClickListener;
    private OnGoodsViewItemClickListener onGoodsItemClickListener;
    private OnTemplateViewItemClickListener onTemplateItemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Rebinds data rows startEnd[0]+1 to startEnd[1], shifted by the header count: with
            // one header and {2, 5} that is positions 4 to 6. The ticker posts itself again each
            // second whether or not the range is empty, until the adapter is detached.
            if (startEnd != null && startEnd[1] > startEnd[0]) {
                notifyItemRangeChanged(headers.size() + startEnd[0] + 1, startEnd[1] - startEnd[0]);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public MallRecycleAdapter(Context context, int[] startEnd, List<MallTemplateDataBean> datas, UserDialogFragment.Sex sex) {
        this.context = context;
        this.startEnd = startEnd;
        // A null list becomes an empty one, so counts and lookups need no null checks.
        this.datas = datas == null ? new ArrayList<MallTemplateDataBean>() : datas;
    }

    public void setOnBrandItemClickListener(OnBrandViewItemClickListener listener) {
        this.onBrandItemClickListener = listener;
    }

    public void setOnGoodsItemClickListener(OnGoodsViewItemClickListener listener) {
        this.onGoodsItemClickListener = listener;
    }

    public void setOnTemplateItemClickListener(OnTemplateViewItemClickListener listener) {
        this.onTemplateItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        // A full refresh, since every data row's position moves down by one.
        notifyDataSetChanged();
    }

    public void setDatas(List<MallTemplateDataBean> datas) {
        this.datas = datas == null ? new ArrayList<MallTemplateDataBean>() : datas;
        notifyDataSetChanged();
    }

    /** The data row at the given position of the rows (header views not counted). */
    public MallTemplateDataBean getItem(int position) {
        // Returns null for an index out of range instead of throwing.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return headers.size() + datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Each header gets its own type, so onCreateViewHolder gets back exactly that view.
            return TYPE_HEADER + position;
        }
        return datas.get(position - headers.size()).getType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Goods rows take half the span count, at least 1: with span 2 two goods share
                    // a row, and with span 1 each goods row fills the width. Every other type
                    // spans the full width.
                    return getItemViewType(position) == 4 ? Math.max(1, grid.getSpanCount() / 2) : grid.getSpanCount();
                }
            });
        }
        // Clears any earlier tick, so attaching again does not start a second chain.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        handler.removeCallbacks(ticker);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType >= TYPE_HEADER) {
            view = headers.get(viewType - TYPE_HEADER);
            // A view can have only one parent, so a header still held by an earlier parent is
            // removed from it before reuse.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            LinearLayout row = new LinearLayout(context);
            int padding = Util.dip2px(context, 5);
            row.setPadding(padding, padding, padding, padding);
            // Titles and template pictures lie side by side; brand and goods rows stack the
            // picture over the text.
            row.setOrientation(viewType == 1 || viewType == 3 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            row.setGravity(viewType == 1 ? Gravity.CENTER_VERTICAL : Gravity.CENTER_HORIZONTAL);
            view = row;
        }
        // Rows are full width, and their height follows the content added at bind time.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            // Header views are shown as they were given and need no binding.
            return;
        }
        final MallTemplateDataBean bean = datas.get(position - headers.size());
        LinearLayout row = (LinearLayout) holder.itemView;
        // A recycled row still holds the children of its previous bean.
        row.removeAllViews();
        int width = MainApp.getAppInstance().getScreenWidth();
        switch (bean.getType()) {
            case 1:
                if (!TextUtils.isEmpty(bean.getTitleIcon())) {
                    int size = Util.dip2px(context, 18);
                    // An optional icon, 18 dp square, placed before the title.
                    row.addView(image(bean.getTitleIcon()), new LinearLayout.LayoutParams(size, size));
                }
                row.addView(text(bean.getTemplateTitle(), Color.BLACK));
                break;
            case 2:
                // The brand picture is full width and a third of the screen width high: 360 on a
                // 1080 wide screen.
                row.addView(image(bean.getImageUrl()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 3));
                String brandText = bean.getBrandName() == null ? "" : bean.getBrandName();
                // Only bargain brands with a sale time get the countdown, which the ticker
                // refreshes.
                if (bean.isZanBrand() && bean.getSaleTime() > 0) {
                    brandText += "  " + remaining(bean.getSaleTime());
                }
                row.addView(text(brandText, Color.DKGRAY));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBrandItemClickListener != null) {
                            onBrandItemClickListener.onBrandItemClick(v, bean);
                        }
                    }
                });
                break;
            case 3:
                List<MallTemplateItemBean> items = bean.getTemplateItem();
                if (items != null) {
                    for (final MallTemplateItemBean item : items) {
                        ImageView image = image(item.getImgUrl());
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onTemplateItemClickListener != null) {
                                    onTemplateItemClickListener.onTemplateItemClick(v, item);
                                }
                            }
                        });
                        // Width 0 with weight 1 splits the row evenly among the pictures. The
                        // height is the screen width divided by the picture count, with a divisor
                        // of at least 2: on a 1080 wide screen, one or two pictures are 540 high
                        // and three are 360 high.
                        row.addView(image, new LinearLayout.LayoutParams(0, width / Math.max(2, items.size()), 1));
                    }
                }
                break;
            // Every type other than 1, 2 and 3 is drawn as a goods card.
            default:
                // The picture height is half the screen width minus 10 dp, to suit the half-width
                // column.
                row.addView(image(bean.getImageUrl()), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 2 - Util.dip2px(context, 10)));
                row.addView(text(bean.getGoodsName(), Color.DKGRAY));
                // A null price leaves only the currency sign.
                row.addView(text("¥" + (bean.getShopPrice() == null ? "" : bean.getShopPrice()), Color.RED));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onGoodsItemClickListener != null) {
                            onGoodsItemClickListener.onGoodsItemClick(v, bean);
                        }
                    }
                });
                break;
        }
    }

    private String remaining(long saleTimeSeconds) {
        // Treats saleTime as a moment in epoch seconds and counts down to it, held at 0 once that
        // moment has passed.
        long seconds = Math.max(0, saleTimeSeconds - System.currentTimeMillis() / 1000);
        // Shows days, then hours, minutes and seconds: 90061 seconds left formats as 1 day and
        // 01:01:01. Locale.US keeps the digits ASCII.
        return String.format(java.util.Locale.US, "%d天%02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
    }

    private ImageView image(String url) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty url leaves a blank image and starts no load.
        if (!TextUtils.isEmpty(url)) {
            APIManager.loadUrlImage(url, image);
        }
        return image;
    }

    private TextView text(String value, int color) {
        TextView text = new TextView(context);
        text.setText(value);
        text.setTextColor(color);
        text.setSingleLine(true);
        // Long text is cut to one line ending in an ellipsis.
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }
}
