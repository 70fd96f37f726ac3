/*
 * Supplies the guide-view library with an overlay inflated from the guide_user_center layout as a
 * LinearLayout. The overlay is positioned by the fixed anchor, fit position and offsets that the
 * Component methods below return.
 */
package com.app.shanjiang.user.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.blog.www.guideview.Component;

public class GuideUserCenterComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.guide_user_center, null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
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
        return 7;
    }
}
