package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * Single-choice drop-down list of an ExpandTabView (e.g. the sort orders): the chosen row is
 * marked and its index goes to the OnSelectListener.
 */
public class CommonViewRight extends LinearLayout implements ViewBaseAction {

    public interface OnSelectListener {
        void updateIndexValue(int index);
    }

    private final FliterItemAdapter adapter;
    private final ListView listView;
    private OnSelectListener onSelectListener;

    public CommonViewRight(Context context, List<String> items) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        listView = new ListView(context);
        adapter = new FliterItemAdapter(context, items);
        adapter.setOnItemClickListener(new FliterItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position, List<Integer> selectedArr, boolean isFilterRightMoreChoose, boolean isShowBottomOperate) {
                if (onSelectListener != null) {
                    onSelectListener.updateIndexValue(position);
                }
            }
        });
        listView.setAdapter(adapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void show() {
        adapter.notifyDataSetChanged();
    }

    /** Keeps the chosen row in view for the next time the list opens. */
    @Override
    public void hide() {
        listView.setSelection(adapter.selectedPos);
    }
}
