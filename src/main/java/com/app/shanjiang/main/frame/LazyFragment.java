package com.app.shanjiang.main.frame;

import com.galnovel.statistics.fragment.AnalysisFragment;

/** A fragment that loads its data only once it becomes visible to the user (lazyLoad). */
public abstract class LazyFragment extends AnalysisFragment {

    /** Whether the fragment is currently visible to the user. */
    public boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden) {
            lazyLoad();
        }
    }

    /** Loads the data when prepared and visible. */
    public abstract void lazyLoad();
}
