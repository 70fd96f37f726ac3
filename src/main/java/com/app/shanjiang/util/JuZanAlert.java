package com.app.shanjiang.util;

import android.os.Bundle;

import com.app.shanjiang.ui.AlertDialogFragment;

/** The "turn on notifications" prompt: the app's AlertDialogFragment, whose button opens the settings. */
public class JuZanAlert extends AlertDialogFragment {

    public static JuZanAlert newInstance(float downScaleFactor) {
        JuZanAlert fragment = new JuZanAlert();
        Bundle args = new Bundle();
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }
}
