/*
 * Shows search results in a RecyclerView. Positions below the data count are goods or special
 * items, and the positions after them are footer views. getItemViewType picks the type from the
 * item's class or from footerTypes, and onAttachedToRecyclerView uses that type to give goods one
 * grid span and everything else the full row. onCreateViewHolder builds the same vertical cell of
 * image, name and price for both item types, and onBindViewHolder fills it, colouring the keyword
 * set by setKeyword. setKeyword, setSpecial, addDatas and the footer methods do not call notify,
 * so callers must refresh the list themselves.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: goods (two per row: picture, name with the keyword marked, price) and
 * specials (full width picture and title), followed by footer views such as "no more".
 */
public class SearchSpecialGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the clicked cell and the goods item that was bound to it when the click happened.
     */
    public interface OnGoodsViewItemClickListener {
        void onGoodsItemClick(View view, SearchSpecialGoodsBean.SearchGoodData goodsData);
    }

    public interface OnSpecialViewItemClickListener {
        void onSpecialItemClick(View view, SearchSpecialGoodsBean.SearchSpecailData specialData);
    }

    /**
     * Footer types passed to addFooterView must differ from these two, or onCreateViewHolder
     * builds an item cell for them instead of using the footer view.
     */
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_SPECIAL = 2;

    private final Context context;
    /**
     * The adapter's own copy of the items; each item is either a SearchGoodData or a
     * SearchSpecailData.
     */
    private final List<Object> datas = new ArrayList<>();
    /**
     * Runs parallel to footerViews: entry i of each list describes the same footer, which is shown
     * at position datas.size() + i.
     */
    private final List<Integer> footerTypes = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    /**
     * When true, special rows show their sale time under the title.
     */
    private boolean special;
    private String keyword;
    private OnGoodsViewItemClickListener onGoodsItemClickListener;
    private OnSpecialViewItemClickListener onSpecialViewItemClickListener;

    public SearchSpecialGoodsAdapter(Context context, List<Object> datas) {
        this.context = context;
        if (datas != null) {
            // The items are copied, so later changes to the caller's list are not seen here.
            this.datas.addAll(datas);
        }
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOnGoodsItemClickListener(OnGoodsViewItemClickListener listener) {
        this.onGoodsItemClickListener = listener;
    }

    public void setOnSpecialViewItemClickListener(OnSpecialViewItemClickListener listener) {
        this.onSpecialViewItemClickListener = listener;
    }

    public void addDatas(List<Object> more) {
        if (more != null) {
            datas.addAll(more);
        }
    }

    public void clearDatas() {
        datas.clear();
    }

    /**
     * A second footer with a type already in use shows the first footer's view again, because
     * onCreateViewHolder finds a footer by indexOf.
     */
    public void addFooterView(int viewType, View view) {
        footerTypes.add(viewType);
        footerViews.add(view);
    }

    public void clearFooterView() {
        footerTypes.clear();
        footerViews.clear();
    }

    @Override
    public int getItemCount() {
        return datas.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 items and 2 footers, position 11 returns footerTypes.get(1).
        if (position >= datas.size()) {
            return footerTypes.get(position - datas.size());
        }
        return datas.get(position) instanceof SearchSpecialGoodsBean.SearchSpecailData ? TYPE_SPECIAL : TYPE_GOODS;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This only takes effect when the grid layout manager is set before the adapter is
        // attached.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With spanCount 2, two goods share a row, while a special item or a footer
                    // fills a whole row.
                    return getItemViewType(position) == TYPE_GOODS ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType != TYPE_GOODS && viewType != TYPE_SPECIAL) {
            // A view can have only one parent, so a footer still held by an earlier holder or
            // layout is detached before it is reused.
            view = footerViews.get(footerTypes.indexOf(viewType));
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        } else {
            int screen = MainApp.getAppInstance().getScreenWidth();
            int padding = Util.dip2px(context, 4);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setPadding(padding, padding, padding, padding);
            cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Example: a 1080 px screen and 4 dp = 12 px (density 3) give goods pictures 540 - 24
            // = 516 px high, about the width of a half-row cell after its padding; special
            // pictures get 540 px.
            int imageHeight = viewType == TYPE_GOODS ? screen / 2 - 2 * padding : screen / 2;
            // onBindViewHolder reads the children back by index, so the order image, name, price
            // (0, 1, 2) must be kept.
            cell.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight));
            TextView name = new TextView(context);
            name.setMaxLines(2);
            name.setTextColor(Color.DKGRAY);
            cell.addView(name);
            TextView price = new TextView(context);
            price.setTextColor(Color.RED);
            cell.addView(price);
            view = cell;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer views arrive complete, so nothing is bound for them.
        if (position >= datas.size()) {
            return;
        }
        LinearLayout cell = (LinearLayout) holder.itemView;
        ImageView image = (ImageView) cell.getChildAt(0);
        TextView name = (TextView) cell.getChildAt(1);
        TextView price = (TextView) cell.getChildAt(2);
        Object item = datas.get(position);
        if (item instanceof SearchSpecialGoodsBean.SearchGoodData) {
            final SearchSpecialGoodsBean.SearchGoodData goods = (SearchSpecialGoodsBean.SearchGoodData) item;
            APIManager.loadUrlImage(goods.getImgUrl(), image);
            name.setText(markKeyword(goods.getGoodsName()));
            price.setVisibility(View.VISIBLE);
            // A null price shows the currency sign on its own.
            price.setText("¥" + (goods.getShopPrice() == null ? "" : goods.getShopPrice()));
            // The listener is set again on each bind so that a recycled cell reports the item now
            // at its position. The null check runs at click time, so a listener set after binding
            // still receives clicks.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGoodsItemClickListener != null) {
                        onGoodsItemClickListener.onGoodsItemClick(v, goods);
                    }
                }
            });
        } else {
            final SearchSpecialGoodsBean.SearchSpecailData specialData = (SearchSpecialGoodsBean.SearchSpecailData) item;
            APIManager.loadUrlImage(specialData.getImgUrl(), image);
            name.setText(markKeyword(specialData.getTitle()));
            // For specials the price row holds the sale time. It is hidden unless special mode is
            // on and the time is non-empty.
            price.setVisibility(special && !TextUtils.isEmpty(specialData.getSaleTime()) ? View.VISIBLE : View.GONE);
            price.setText(specialData.getSaleTime());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSpecialViewItemClickListener != null) {
                        onSpecialViewItemClickListener.onSpecialItemClick(v, specialData);
                    }
                }
            });
        }
    }

    /**
     * Only the first match is coloured, and matching is case-sensitive: for the text "red dress
     * red" with keyword "red", characters 0 to 3 turn red. Null text gives an empty string, and an
     * empty or absent keyword returns the text unchanged.
     */
    private CharSequence markKeyword(String text) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword) || !text.contains(keyword)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(keyword);
        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
