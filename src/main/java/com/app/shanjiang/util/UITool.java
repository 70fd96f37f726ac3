/*
 * Converts dp to pixels, rounding to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28
 * px.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.content.res.Resources;

/** Size conversion with the system display metrics. */
public class UITool {

    /**
     * Uses the system's display metrics, so it needs no context.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
