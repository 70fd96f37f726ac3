package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.galnovel.statistics.fragment.AnalysisFragment;

/** Base of the plain content fragments: keeps the host context and handles clicks. */
public class BaseFragment extends AnalysisFragment implements View.OnClickListener {

    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
    }
}
