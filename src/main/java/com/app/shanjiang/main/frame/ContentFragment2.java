package com.app.shanjiang.main.frame;

import android.app.Activity;
import android.content.Context;

import com.app.shanjiang.util.StatusBarUtils;
import com.galnovel.statistics.fragment.AnalysisFragment;

/** Base of the content fragments of the main screens. */
public class ContentFragment2 extends AnalysisFragment {

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /** The height of the system status bar, for screens that draw under it. */
    public int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }
}
