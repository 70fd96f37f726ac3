/*
 * Lays out every item of a HomeGoodsAdapter side by side in one horizontal LinearLayout inside the
 * scroll view, and forwards taps to an OnItemClickListener. setAdapter registers a DataSetObserver
 * on the adapter. Each change notice, like each setAdapter call, throws the whole row away and
 * rebuilds it through fillViews. No views are recycled, so all cells exist at once.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.app.shanjiang.adapter.HomeGoodsAdapter;
import com.app.shanjiang.model.HomeGoodsBean;

/**
 * A horizontally scrolling row of goods cells built from a HomeGoodsAdapter; a tap reports the
 * goods bean and its position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(HomeGoodsBean goodsBean, int position);
    }

    /**
     * The one direct child the scroll view holds, and all cells live in it. Wrapping content lets
     * it grow wider than the screen, which gives the view something to scroll.
     */
    private final LinearLayout container;
    private HomeGoodsAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public MyHorizontalScrollView(Context context) {
        this(context, null);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passing the same adapter again does nothing, so new data has to be announced through the
     * adapter's own change notice, which reaches the observer. The old adapter is unregistered
     * first so its later changes no longer rebuild this row.
     */
    public void setAdapter(HomeGoodsAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts at the left edge.
        scrollTo(0, 0);
        fillViews();
    }

    private void fillViews() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // No convertView is passed, so each rebuild inflates fresh cells.
            View child = adapter.getView(i, null, container);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The bean is looked up in the adapter held at tap time, by the position
                        // fixed when the cell was built.
                        onItemClickListener.onItemClick(adapter.getItem(position), position);
                    }
                }
            });
            container.addView(child);
        }
    }
}
