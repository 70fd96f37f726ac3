// Replacement of the unserved com.netease.neliveplayer ScreenUtil (only the member the app calls): dp to px on the device's density.
package com.netease.neliveplayer.util.sys;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
