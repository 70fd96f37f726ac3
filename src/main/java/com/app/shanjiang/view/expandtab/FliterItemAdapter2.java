/*
 * Adapts a list of strings to rows of the choose_item2 layout and keeps either one selected
 * position or, when isFilterRightMoreChoose is set, a list of selected positions in which a click
 * on 0 clears all others. Each row view carries its position as a tag, a single shared click
 * listener updates the selection from it and notifies the registered listener, and updateView
 * marks rows by background colour and a check image rather than a divider line.
 */
package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;

import java.util.ArrayList;
import java.util.List;

public class FliterItemAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<String> mListData = null;
    /**
     * Defaults to 0, so row 0 starts selected in single mode.
     */
    public int selectedPos;
    public List<Integer> selectdPosArr = new ArrayList<Integer>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * The layout must provide txt and img_sele, which getView and updateView look up.
     */
    public int layoutId = R.layout.choose_item2;
    public boolean isShowLine;
    public boolean hideEndLine;
    private boolean isFilterRightMoreChoose;
    public boolean showFilterDialog;

    public FliterItemAdapter2(Context context, List<String> listData) {
        this.mContext = context;
        this.mListData = listData;
    }

    public FliterItemAdapter2(Context context, List<String> listData, boolean isShowLine, boolean hideEndLine, boolean isFilterRightMoreChoose) {
        this.mContext = context;
        this.mListData = listData;
        this.isFilterRightMoreChoose = isFilterRightMoreChoose;
        this.isShowLine = isShowLine;
        this.hideEndLine = hideEndLine;
    }

    /**
     * Keeps the given selection list itself rather than a copy, so clicks here change the caller's
     * list; it must not be null because clicks and binds call methods on it.
     */
    public FliterItemAdapter2(Context context, List<String> listData, boolean isShowLine, boolean hideEndLine, boolean isFilterRightMoreChoose, List<Integer> selectdPosArr, boolean showFilterDialog) {
        this.mContext = context;
        this.mListData = listData;
        this.isFilterRightMoreChoose = isFilterRightMoreChoose;
        this.isShowLine = isShowLine;
        this.hideEndLine = hideEndLine;
        this.showFilterDialog = showFilterDialog;
        this.selectdPosArr = selectdPosArr;
    }

    public interface OnItemClickListener {
        public void onItemClick(View item, int position, List<Integer> selectedArr, boolean isFilterRightMoreChoose, boolean isShowBottomOperate);
    }

    /**
     * Adds each position of selectedArr that is missing and keeps existing ones, e.g. [0] plus [3]
     * gives [0, 3]; selectedPos is set directly and no redraw is requested.
     */
    public void resetSelected(int selecte, List<Integer> selectedArr) {
        selectedPos = selecte;
        if (selectedArr != null && !selectdPosArr.containsAll(selectedArr)) {
            for (Integer pos : selectedArr) {
                if (!selectdPosArr.contains(pos)) {
                    selectdPosArr.add(pos);
                }
            }
        }
    }

    public void resetSelected() {
        selectedPos = -1;
        selectdPosArr.clear();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }


    @Override
    public int getCount() {
        return mListData != null ? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the Integer set in getView, so this is the row's current position.
            selectedPos = (Integer) view.getTag();
            if (isFilterRightMoreChoose) {
                // Clicking a selected non-zero row removes it, adding 0 first when it was the only
                // entry, e.g. [4] becomes [0]; clicking a selected 0 removes it only if other
                // entries remain, so a click never leaves the list empty.
                if (selectdPosArr.contains(selectedPos)) {
                    if (selectedPos != 0) {
                        if (selectdPosArr.size() == 1) {
                            selectdPosArr.add(0);
                        }
                        selectdPosArr.remove(selectdPosArr.indexOf(selectedPos));
                    } else if (selectdPosArr.size() != 1) {
                        selectdPosArr.remove(selectdPosArr.indexOf(selectedPos));
                    }
                } else {
                    // Choosing 0 empties the list first and choosing another row removes 0, e.g.
                    // [0] then click 1 gives [1].
                    if (selectedPos == 0) {
                        selectdPosArr.clear();
                    } else if (selectdPosArr.contains(0)) {
                        // Cast to Integer so remove(Object) runs instead of removal by index.
                        selectdPosArr.remove((Integer) 0);
                    }
                    selectdPosArr.add(selectedPos);
                }
                notifyDataSetChanged();
            } else {
                setSelectedPosition(selectedPos);
            }
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(view, selectedPos, selectdPosArr, isFilterRightMoreChoose, showFilterDialog);
        }
    };


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflate and attach the listener only for new views; recycled ones already have it.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            view.setOnClickListener(onClickListener);
        }

        view.setTag(position);

        // Positions beyond the data are shown with empty text.
        String text = "";
        if (mListData != null && position < mListData.size())
            text = mListData.get(position);

        TextView txt = ((TextView) view.findViewById(R.id.txt));
        txt.setText(text);
        updateView(view, position);
        return view;
    }

    /**
     * Out-of-range or null-data cases leave selectedPos unchanged and skip the redraw.
     */
    public void setSelectedPosition(int pos) {

        if (mListData != null && pos < mListData.size()) {
            selectedPos = pos;
            notifyDataSetChanged();
        }
    }

    /**
     * Always hides the check image first because rows are recycled. Selected rows get a white
     * background in both styles; isShowLine additionally shows the check image and uses a
     * different unselected background, so without it selection shows by background only.
     */
    public void updateView(View view, int position) {
        TextView txt = (TextView) view.findViewById(R.id.txt);
        ImageView img = (ImageView) view.findViewById(R.id.img_sele);
        img.setVisibility(View.INVISIBLE);
        if (isFilterRightMoreChoose) {
            int count = selectdPosArr.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    if (selectdPosArr.contains(position)) {//选中状态
                        if (!isShowLine)
                            view.setBackgroundColor(Color.parseColor("#ffffff"));
                        else {
                            img.setVisibility(View.VISIBLE);
                            view.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        if (!isShowLine)
                            view.setBackgroundColor(Color.parseColor("#f5f5f5"));
                        else {
                            view.setBackgroundColor(Color.parseColor("#eeeeee"));
                        }
                    }
                }
            } else {//没有选中状态
                if (!isShowLine)
                    view.setBackgroundColor(Color.parseColor("#f5f5f5"));
                else {
                    view.setBackgroundColor(Color.parseColor("#eeeeee"));
                }
            }
        } else {
            if (position == selectedPos) {
                if (!isShowLine)
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                else {
                    img.setVisibility(View.VISIBLE);
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                if (!isShowLine)
                    view.setBackgroundColor(Color.parseColor("#f5f5f5"));
                else {
                    view.setBackgroundColor(Color.parseColor("#eeeeee"));
                }
            }
        }
    }

}
