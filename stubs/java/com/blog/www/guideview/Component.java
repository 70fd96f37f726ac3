// Replacement of the unserved com.blog.www.guideview Component: a view the guide overlay places next to its target.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    int FIT_START = 32;
    int FIT_END = 48;
    int FIT_CENTER = 16;
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    /** Which side of the target the view goes to: ANCHOR_*. */
    int getAnchor();

    /** How the view lines up along that side: FIT_*. */
    int getFitPosition();

    /** dp */
    int getXOffset();

    /** dp */
    int getYOffset();
}
