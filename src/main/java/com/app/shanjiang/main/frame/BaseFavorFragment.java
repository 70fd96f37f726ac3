package com.app.shanjiang.main.frame;

import android.content.Context;
import android.view.View;

import com.galnovel.statistics.fragment.AnalysisFragment;

/** Base of the tabs of the favourites screen, told when the tab or the delete mode changes. */
public abstract class BaseFavorFragment extends AnalysisFragment implements View.OnClickListener {

    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
    }

    /** The host switched the delete (edit) mode. */
    public abstract void notifyDeleteStatusChange();

    /** The host switched to another tab. */
    public abstract void notifyTabSelectChange();
}
