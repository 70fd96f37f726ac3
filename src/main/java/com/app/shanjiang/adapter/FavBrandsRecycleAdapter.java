/*
 * Backs a RecyclerView that mixes three row kinds, told apart only by each bean's view type value:
 * brand cells, title rows and special rows. When the layout manager is a GridLayoutManager,
 * onAttachedToRecyclerView gives brand rows one span and every other row the full width.
 * onCreateViewHolder builds each row in code as a frame holding a body (image, then text) and a
 * delete mark, and onBindViewHolder finds these children again by index. The delete flag set
 * through setDelete decides whether the mark shows, taps go to the listeners the caller sets, and
 * the removal methods edit the list in place and then refresh the whole list.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.FavoriteBrandSpecailBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Followed brands (four to a row), then group titles and the specials of those brands (full
 * width). In delete mode brands and specials show a delete mark that reports the item.
 */
public class FavBrandsRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The int values are what getItemViewType returns and what each bean's getViewType is compared
     * against, so they have to match the values stored in the beans.
     */
    public enum FavoriteType {
        BRAND(0), TITLE(1), SPECIAL(2);

        private final int value;

        FavoriteType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnDeleteItemListener {
        void onDeleteItemClick(FavoriteBrandSpecailBean deleteItemBean, int position);
    }

    public interface OnBrandViewItemClickListener {
        void onBrandItemClick(View view, FavoriteBrandSpecailBean brandItem);
    }

    public interface OnSpecialViewItemClickListener {
        void onSpecialItemClick(View view, FavoriteBrandSpecailBean bean);
    }

    private final Context context;
    /**
     * Never null, because the constructor and setDatas both swap null for an empty list; the
     * reference is kept as given, so removals here also change the caller's list.
     */
    private List<FavoriteBrandSpecailBean> datas;
    /**
     * When true, brand and special rows that carry a brand id show the delete mark.
     */
    private boolean delete;
    private OnDeleteItemListener onDeleteItemListener;
    private OnBrandViewItemClickListener onBrandItemClickListener;
    private OnSpecialViewItemClickListener onSpecialItemClickListener;

    public FavBrandsRecycleAdapter(Context context, List<FavoriteBrandSpecailBean> datas) {
        this.context = context;
        this.datas = datas == null ? new ArrayList<FavoriteBrandSpecailBean>() : datas;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        this.onDeleteItemListener = listener;
    }

    public void setOnBrandItemClickListener(OnBrandViewItemClickListener listener) {
        this.onBrandItemClickListener = listener;
    }

    public void setOnSpecialItemClickListener(OnSpecialViewItemClickListener listener) {
        this.onSpecialItemClickListener = listener;
    }

    public List<FavoriteBrandSpecailBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FavoriteBrandSpecailBean> datas) {
        this.datas = datas == null ? new ArrayList<FavoriteBrandSpecailBean>() : datas;
        notifyDataSetChanged();
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
        notifyDataSetChanged();
    }

    /** True when no brand and no special is left (titles and blank cells do not count). */
    public boolean isDataEmpty() {
        // A bean counts only if it has a brand id and is not a title; e.g. a title followed by a
        // special with brand id 7 returns false as soon as the special is reached.
        for (FavoriteBrandSpecailBean bean : datas) {
            if (bean.getBrandId() != null && bean.getViewType() != FavoriteType.TITLE.getValue()) {
                return false;
            }
        }
        return true;
    }

    public void removeData(FavoriteBrandSpecailBean bean) {
        // Removes only the first entry that equals the bean, and does nothing if there is none;
        // the list is refreshed in either case.
        datas.remove(bean);
        notifyDataSetChanged();
    }

    /** Removes every special of the brand, and titles left without specials. */
    public void removeBrandSpecailData(String brandId) {
        removeBrandSpecailData(brandId, null);
    }

    /** Removes the brand's specials of the given type (all types when null). */
    public void removeBrandSpecailData(String brandId, String specialType) {
        // The first pass removes through the iterator, because calling datas.remove inside a
        // for-each loop would throw ConcurrentModificationException; a null brandId matches
        // nothing here.
        Iterator<FavoriteBrandSpecailBean> iterator = datas.iterator();
        while (iterator.hasNext()) {
            FavoriteBrandSpecailBean bean = iterator.next();
            if (bean.getViewType() == FavoriteType.SPECIAL.getValue() && brandId != null && brandId.equals(bean.getBrandId())
                    && (specialType == null || specialType.equals(bean.getSpecialType()))) {
                iterator.remove();
            }
        }
        // The second pass walks backwards so that removing index i does not shift entries it has
        // not visited yet. It drops any title with a special type whose next row is not a special,
        // for every brand, not only the given one. E.g. [TITLE, SPECIAL(5), TITLE, SPECIAL(9)]
        // with brandId 5 becomes [TITLE, TITLE, SPECIAL(9)] after the first pass, and at i=0 the
        // next row is a title, so the first title goes.
        for (int i = datas.size() - 1; i >= 0; i--) {
            FavoriteBrandSpecailBean bean = datas.get(i);
            boolean nextIsSpecial = i + 1 < datas.size() && datas.get(i + 1).getViewType() == FavoriteType.SPECIAL.getValue();
            if (bean.getViewType() == FavoriteType.TITLE.getValue() && bean.getSpecialType() != null && !nextIsSpecial) {
                datas.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers get no span lookup, so every row takes one slot.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // E.g. with a span count of 4, a brand takes 1 span (four to a row), while a
                    // title or special takes all 4.
                    return getItemViewType(position) == FavoriteType.BRAND.getValue() ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the bean, so any value other than the brand and title
        // values is built like a special in onCreateViewHolder.
        return datas.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The child order here is a contract with onBindViewHolder, which reads frame child 0 as
        // the body and child 1 as the delete mark, and body child 0 as the image and child 1 as
        // the text.
        int padding = Util.dip2px(context, 6);
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        frame.setPadding(padding, padding, padding, padding);
        LinearLayout body = new LinearLayout(context);
        // Title rows put the icon and text side by side; the other kinds stack the image above the
        // text.
        body.setOrientation(viewType == FavoriteType.TITLE.getValue() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = MainApp.getAppInstance().getScreenWidth();
        if (viewType == FavoriteType.BRAND.getValue()) {
            // A quarter of the screen width less the frame padding on both sides, and an eighth of
            // the screen width tall; e.g. a 1080 px screen with 18 px padding gives 234 by 135.
            body.addView(image, new LinearLayout.LayoutParams(width / 4 - 2 * padding, width / 8));
        } else if (viewType == FavoriteType.TITLE.getValue()) {
            int size = Util.dip2px(context, 18);
            body.addView(image, new LinearLayout.LayoutParams(size, size));
        } else {
            // Specials take the full width, with a height of half the screen width.
            body.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width / 2));
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setPadding(padding, 0, padding, 0);
        body.addView(text);
        frame.addView(body);
        TextView deleteMark = new TextView(context);
        deleteMark.setText("删除");
        deleteMark.setTextColor(Color.WHITE);
        deleteMark.setBackgroundColor(Color.RED);
        frame.addView(deleteMark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // An anonymous holder is enough because no view references are kept; binding looks the
        // children up again each time.
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FavoriteBrandSpecailBean bean = datas.get(position);
        FrameLayout frame = (FrameLayout) holder.itemView;
        LinearLayout body = (LinearLayout) frame.getChildAt(0);
        ImageView image = (ImageView) body.getChildAt(0);
        TextView text = (TextView) body.getChildAt(1);
        View deleteMark = frame.getChildAt(1);
        int viewType = bean.getViewType();
        // Title rows show their title icon, while brands and specials show their image.
        String imageUrl = viewType == FavoriteType.TITLE.getValue() ? bean.getTitleIcon() : bean.getImageUrl();
        // INVISIBLE keeps the image's space, so rows without a picture stay aligned; no load is
        // started then, and a reused view's old picture stays hidden.
        image.setVisibility(TextUtils.isEmpty(imageUrl) ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(imageUrl)) {
            APIManager.loadUrlImage(imageUrl, image);
        }
        if (viewType == FavoriteType.BRAND.getValue()) {
            text.setText(bean.getBrandName());
        } else if (viewType == FavoriteType.TITLE.getValue()) {
            text.setText(bean.getFavTitle());
        } else {
            // A special shows its title, then two spaces and the sale time if one is set; e.g.
            // title "Shoes" and sale time "10:00" give "Shoes  10:00", and a null title gives just
            // the time part.
            text.setText((bean.getTitle() == null ? "" : bean.getTitle()) + (TextUtils.isEmpty(bean.getSaleTime()) ? "" : "  " + bean.getSaleTime()));
        }
        // Titles and rows without a brand id never show the mark, even in delete mode.
        boolean deletable = delete && bean.getBrandId() != null && viewType != FavoriteType.TITLE.getValue();
        deleteMark.setVisibility(deletable ? View.VISIBLE : View.GONE);
        // Both listeners are set again on every bind because holders are reused for other beans.
        // The position is read when the click happens, so it can be RecyclerView.NO_POSITION if
        // the row is already being removed.
        deleteMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteItemListener != null) {
                    onDeleteItemListener.onDeleteItemClick(bean, holder.getAdapterPosition());
                }
            }
        });
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked again at click time; taps on title rows reach no listener.
                if (bean.getViewType() == FavoriteType.BRAND.getValue() && onBrandItemClickListener != null) {
                    onBrandItemClickListener.onBrandItemClick(v, bean);
                } else if (bean.getViewType() == FavoriteType.SPECIAL.getValue() && onSpecialItemClickListener != null) {
                    onSpecialItemClickListener.onSpecialItemClick(v, bean);
                }
            }
        });
    }
}
