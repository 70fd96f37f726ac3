/*
 * Supplies the guide-view library with an overlay that is a single ImageView showing the head_pic
 * drawable. The ImageView is built from the inflater's context and positioned by the fixed anchor,
 * fit position and offsets below, including a negative vertical offset.
 */
package com.app.shanjiang.user.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.blog.www.guideview.Component;

public class GuideUserCenterHeadComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        ImageView iv = new ImageView(inflater.getContext());
        iv.setImageResource(R.drawable.head_pic);
        return iv;
    }

    @Override
    public int getAnchor() {
        return 3;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}
