/*
 * Supplies the rows of a vertically scrolling marquee. onCreateView inflates one group message
 * row, and onBindView fills it with the item's avatar image and its message rendered from HTML.
 */
package com.app.shanjiang.goods.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.view.marquee.XMarqueeViewAdapter;

import java.util.List;

public class GoodsDetailVerticalMarqueeViewAdapter extends XMarqueeViewAdapter<MarqueeGroupModel> {

    public GoodsDetailVerticalMarqueeViewAdapter(List<MarqueeGroupModel> list, Context context) {
        super(list, context);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        ImageView imgView = (ImageView) view.findViewById(R.id.ivUserHead);
        APIManager.loadImage(getItem(position).getImgUrl(), imgView);
        TextView textView = (TextView) view.findViewById(R.id.tvGroupMessage);

        // Html.fromHtml turns markup in the message into styled spans, so the message text may
        // carry tags such as bold.
        Spanned sp = Html.fromHtml(getItem(position).getMessage());
        textView.setText(sp);
    }

    @Override
    public View onCreateView(View parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.user_group_marquee_item, null);
        return v;
    }


}
