/*
 * Shows category rows in single-select mode with the choose_left_item layout, taking each row's
 * icon URLs from the dcs array at the same position. The selected row gets a drawable background,
 * highlight text and the pressed icon; others get a transparent background and the normal icon.
 */
package com.app.shanjiang.view.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.net.APIManager;

import java.util.List;

public class LeftItemAdapter extends FliterItemAdapter {

    public DataClassify dcs[];

    public LeftItemAdapter(Context context, List<String> arrayList, DataClassify[] classifies) {
        super(context, arrayList);
        layoutId = R.layout.choose_left_item;
        dcs = classifies;
    }

    /**
     * Rows keep their old icons until the next redraw.
     */
    public void updateDataClassify(DataClassify classify[]){
        dcs=classify;
    }

    /**
     * dcs must hold at least as many entries as the list, since each bound row indexes it by
     * position.
     */
    @Override
    public void updateView(View view, int position) {
        TextView txt = (TextView) view.findViewById(R.id.txt);
        ImageView img = (ImageView) view.findViewById(R.id.img_left);
        if (position == selectedPos) {
            view.findViewById(R.id.item_bg).setBackgroundResource(R.drawable.choose_left_bg_sele);
            txt.setTextColor(Color.parseColor("#ef485a"));
            APIManager.loadUrlImage(dcs[position].catPressIcon,img);
        } else {
            APIManager.loadUrlImage(dcs[position].catIcon,img);
            txt.setTextColor(Color.parseColor("#3e3e3e"));
            view.findViewById(R.id.item_bg).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
