/*
 * Keeps one support object per RecyclerView in a weak registry and installs shared click and
 * long-click listeners on the item views. A tapped view is turned into its adapter position for
 * the caller's listener. Views that attach later get the listeners from the attach-state callback,
 * and views already on screen get them when a setter runs. Either listener may be left unset, and
 * setting one to null removes it from the current children.
 */
package com.app.shanjiang.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/** Item click and long-click listeners for a RecyclerView, attached to each item view as it is laid out. */
public class RecyclerViewItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }

    /**
     * The keys are weak so a RecyclerView can be collected. The values are weak too, because a
     * strong value would reach the key again through mRecyclerView and keep it from ever being
     * cleared.
     */
    private static final Map<RecyclerView, WeakReference<RecyclerViewItemClickSupport>> SUPPORTS = new WeakHashMap<>();

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * One listener instance is shared by all item views; the view passed in identifies the item.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is NO_POSITION while an item is being removed or a layout is
                // pending, and such clicks are dropped.
                int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
                }
            }
        }
    };

    private final View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLongClickListener != null) {
                int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
                // The long click counts as consumed only when the position is valid and the
                // caller's listener returns true; otherwise the platform goes on with its default
                // handling.
                return position != RecyclerView.NO_POSITION
                        && mOnItemLongClickListener.onItemLongClicked(mRecyclerView, position, v);
            }
            return false;
        }
    };

    private RecyclerViewItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Newly laid-out and recycled item views are wired up here as they attach, but only for
        // the listeners set at that moment.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (mOnItemClickListener != null) {
                    view.setOnClickListener(mOnClickListener);
                }
                if (mOnItemLongClickListener != null) {
                    view.setOnLongClickListener(mOnLongClickListener);
                }
            }

            // Nothing is undone on detach. A view that keeps a shared listener does no harm,
            // because the shared listeners check the caller's listener at click time.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /** The support of the view, made on first use. */
    public static RecyclerViewItemClickSupport addTo(RecyclerView view) {
        // A missing entry and a cleared weak reference both lead to a new support; otherwise the
        // same object is returned, so repeated calls do not stack attach callbacks.
        WeakReference<RecyclerViewItemClickSupport> ref = SUPPORTS.get(view);
        RecyclerViewItemClickSupport support = ref == null ? null : ref.get();
        if (support == null) {
            support = new RecyclerViewItemClickSupport(view);
            SUPPORTS.put(view, new WeakReference<>(support));
        }
        return support;
    }

    public RecyclerViewItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Children that are already attached do not pass through the attach callback again, so
        // they are updated here; null clears the click listener from them.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            mRecyclerView.getChildAt(i).setOnClickListener(listener == null ? null : mOnClickListener);
        }
        return this;
    }

    public RecyclerViewItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        // The same applies to long clicks: attached children get the shared long-click listener,
        // or lose it when null is set.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            mRecyclerView.getChildAt(i).setOnLongClickListener(listener == null ? null : mOnLongClickListener);
        }
        return this;
    }
}
