/*
 * Turns a list of strings into cells of a three-per-row grid through the CommonAdapter hooks. It
 * inflates a cell layout, keeps its text view and container in a ViewHolder, and then fills the
 * cell with the string at that position. Selected and unselected styling comes from the checked
 * state of the grid the subclass returns. bindViewData casts its holder argument, so it expects
 * the object that buildHolder made.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;

import java.util.List;

public abstract class AngryTypeAdapter extends CommonAdapter<String> {

    public AngryTypeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater, int position) {
        return layoutInflater.inflate(R.layout.angry_item, null);
    }

    @Override
    public Object buildHolder(View convertView, int position) {
        ViewHolder holder = new ViewHolder();
        holder.chooseTv = (TextView) convertView.findViewById(R.id.angry_tv);
        holder.angryAreaLayout = (LinearLayout) convertView.findViewById(R.id.angry_area_layout);
        return holder;
    }

    @Override
    public void bindViewData(Object holder, List<String> data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String text = data.get(position);
        TextView tv = viewHolder.chooseTv;
        tv.setText(text);
        // Alignment assumes three cells per row. position%3==0 is the first column and is aligned
        // left, (position+1)%3==0 is the third column and is aligned right, and any other cell is
        // centred. For example, position 5 gives (5+1)%3==0, so it aligns right.
        if(position%3 == 0){
            viewHolder.angryAreaLayout.setGravity(Gravity.LEFT);
        }else if((position+1)%3 == 0){
            viewHolder.angryAreaLayout.setGravity(Gravity.RIGHT);
        }else{
            viewHolder.angryAreaLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Checked state is read from the grid on every bind. AbsListView.isItemChecked returns
        // false unless the grid has a choice mode set, so without one every cell gets the
        // unselected style.
        if(getGridView().isItemChecked(position)){
            tv.setBackground(context.getResources().getDrawable(R.drawable.angry_seleced_bg));
            tv.setTextColor(context.getResources().getColor(R.color.text_brown));
        }else{
            tv.setBackground(context.getResources().getDrawable(R.drawable.angry_bg));
            tv.setTextColor(context.getResources().getColor(R.color.text_history));
        }

    }

    public abstract GridView getGridView();

    public class ViewHolder {
        public TextView chooseTv;
        public LinearLayout angryAreaLayout;
    }
}
