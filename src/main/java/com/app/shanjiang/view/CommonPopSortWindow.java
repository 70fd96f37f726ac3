/*
 * Shows filter models in a full-width popup. The adapter draws each entry's text through the
 * caller's OnShowDataListener and colours the chosen one. A row tap rewrites every model's choose
 * flag, redraws, tells OnPopItemListener the position and model, then dismisses. The layout's
 * bound click dismisses without a choice.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemGoodsSortBinding;
import com.app.shanjiang.databinding.PopCommonFilterBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.model.CommonFilterModel;

import java.util.List;

/**
 * Drop-down list of sort/filter choices under a filter bar. The chosen entry is marked; a tap
 * marks the new entry, reports it and closes the window; a tap on the dimmed area closes it.
 */
public class CommonPopSortWindow<T extends CommonFilterModel> extends PopupWindow implements ViewOnClickListener {

    public enum ShowTemplet {
        GOODS_LIST, BRAND_lIST
    }

    /**
     * Supplies the text shown for a model, so the window works with any CommonFilterModel subtype.
     */
    public interface OnShowDataListener<T> {
        String getShowData(T t);
    }

    public interface OnPopItemListener<T> {
        void onItemClick(int index, T t);
    }

    private final Context context;
    /**
     * The caller's list is kept as given, so choose flags set here are seen by the caller.
     */
    private final List<T> list;
    private final OnShowDataListener<T> showDataListener;
    private OnPopItemListener<T> onPopItemListener;
    private final SortAdapter adapter = new SortAdapter();

    public CommonPopSortWindow(Context context, List<T> list, OnShowDataListener<T> showDataListener, ShowTemplet templet) {
        super(context);
        this.context = context;
        this.list = list;
        this.showDataListener = showDataListener;
        PopCommonFilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_common_filter, null, false);
        binding.setListener(this);
        binding.filterLv.setAdapter(adapter);
        binding.filterLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one entry ends up chosen. Tapping position 2 of 4 gives false, false,
                // true, false.
                for (int i = 0; i < CommonPopSortWindow.this.list.size(); i++) {
                    CommonPopSortWindow.this.list.get(i).setChoose(i == position);
                }
                adapter.notifyDataSetChanged();
                // The listener is optional. Without one, a tap only marks the entry and closes the
                // window.
                if (onPopItemListener != null) {
                    onPopItemListener.onItemClick(position, CommonPopSortWindow.this.list.get(position));
                }
                dismiss();
            }
        });
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The goods-list template fills the available height; the brand-list template is only as
        // tall as its rows.
        setHeight(templet == ShowTemplet.BRAND_lIST ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Focusable and outside-touchable, together with a background drawable, let an outside
        // touch or the back key dismiss the window. The drawable is transparent, so only the
        // layout shows.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnPopItemListener(OnPopItemListener<T> onPopItemListener) {
        this.onPopItemListener = onPopItemListener;
    }

    @Override
    public void onClick(View view) {
        // Reached through binding.setListener, so a click on any view in the layout that uses it
        // closes the window and leaves the choice unchanged.
        dismiss();
    }

    private class SortAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public T getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemGoodsSortBinding binding;
            // Rows are recycled: a new row stores its binding as the view tag, and a reused row
            // reads it back instead of inflating again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_goods_sort, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ItemGoodsSortBinding) convertView.getTag();
            }
            T item = getItem(position);
            binding.sortItemTv.setText(showDataListener.getShowData(item));
            // The chosen entry uses the main text colour; all other entries are grey.
            binding.sortItemTv.setTextColor(item.isChoose()
                    ? ContextCompat.getColor(context, R.color.main_text_color) : Color.GRAY);
            return convertView;
        }
    }
}
