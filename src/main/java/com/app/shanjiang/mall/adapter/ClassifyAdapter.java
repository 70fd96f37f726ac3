/*
 * Rows are bound by the binding collection library, and this subclass adds two things after that
 * binding. For the four-cell category rows it sets each cell's visibility and click handler. For
 * the brand rows it runs a one-second ticker on the main thread that asks for a rebind of a fixed
 * index range. The ticker starts with startTime and stops when the adapter is detached or the
 * range is empty.
 */
package com.app.shanjiang.mall.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.ItemCatTypeBinding;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallClassifyTransBean;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * Category page list: titles, rows of up to four category cells (a tap on a cell goes to the
 * CatTypeOnClickListener with that category) and hot brands, whose remaining sale time is
 * redrawn every second once startTime has been given their range.
 */
public class ClassifyAdapter extends BindingRecyclerViewAdapter<MallClassifyTransBean> {

    public interface CatTypeOnClickListener {
        void onClick(View v, MallCatTypeBean mallCatTypeBean);
    }

    private CatTypeOnClickListener catTypeOnClickListener;
    /**
     * Handler on the main looper, so the ticker's notify calls run on the UI thread whatever
     * thread calls startTime.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] startEnd;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Rebinds items startEnd[0]+1 through startEnd[1]: with {3, 7} that is positions 4 to
            // 7, four items. A null or empty range ends the chain, because the ticker does not
            // post itself again.
            if (startEnd != null && startEnd[1] > startEnd[0]) {
                notifyItemRangeChanged(startEnd[0] + 1, startEnd[1] - startEnd[0]);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public ClassifyAdapter(@NonNull ItemViewArg<MallClassifyTransBean> arg) {
        super(arg);
    }

    public void setCatTypeOnClickListener(CatTypeOnClickListener catTypeOnClickListener) {
        this.catTypeOnClickListener = catTypeOnClickListener;
        // Rebinds every row, though clicks read the field only when they happen, so rows bound
        // earlier also reach the new listener.
        notifyDataSetChanged();
    }

    /** Starts the per-second redraw of the hot brand rows after index startEnd[0] up to startEnd[1]. */
    public void startTime(int[] startEnd) {
        this.startEnd = startEnd;
        // Drops a pending tick first, so repeated calls keep a single one-second chain.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Ends the chain, so the ticker stops notifying once the list is detached.
        handler.removeCallbacks(ticker);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row itself.
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, @LayoutRes int layoutRes, int position, MallClassifyTransBean item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof ItemCatTypeBinding) {
            ItemCatTypeBinding catBinding = (ItemCatTypeBinding) binding;
            View[] cells = {catBinding.leftCatType, catBinding.lcCatType, catBinding.rcCatType, catBinding.rightCatType};
            List<MallCatTypeBean> items = item == null ? null : item.getItems();
            for (int i = 0; i < cells.length; i++) {
                final MallCatTypeBean catType = items != null && i < items.size() ? items.get(i) : null;
                // INVISIBLE rather than GONE keeps an empty cell's space, so with three items the
                // fourth cell is hidden and the others keep their places. Items past the fourth
                // are never shown.
                cells[i].setVisibility(catType == null ? View.INVISIBLE : View.VISIBLE);
                // A new listener on each bind, because holders are recycled and the cell would
                // otherwise keep the previous row's category. A click on an empty cell does
                // nothing.
                cells[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (catTypeOnClickListener != null && catType != null) {
                            catTypeOnClickListener.onClick(v, catType);
                        }
                    }
                });
            }
        }
    }
}
