/*
 * Feeds the marquee view. onCreateView inflates one entry layout, and onBindView fills it for a
 * position with a head image and HTML message text.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.view.marquee.XMarqueeViewAdapter;

import java.util.List;

/**
 * Entries of the withdraw page's loop: a user head image and the message of who withdrew.
 */
public class WithDrawDepositAdapter extends XMarqueeViewAdapter<MarqueeGroupModel> {

    public WithDrawDepositAdapter(List<MarqueeGroupModel> data, Context context) {
        super(data, context);
    }

    @Override
    public View onCreateView(View parent) {
        // Inflated with a null root, so the layout's own root layout params are not applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.user_group_marquee_item, null);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        // APIManager.loadImage resolves a path without a scheme against HOST. It does nothing when
        // the view is null or its activity is finishing or destroyed.
        APIManager.loadImage(getItem(position).getImgUrl(), (ImageView) view.findViewById(R.id.ivUserHead));
        String message = getItem(position).getMessage();
        ((TextView) view.findViewById(R.id.tvGroupMessage)).setText(message == null ? "" : Html.fromHtml(message));
    }
}
