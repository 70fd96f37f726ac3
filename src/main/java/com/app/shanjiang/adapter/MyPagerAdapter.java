/*
 * Serves fragments from a list by position for a FragmentPagerAdapter, and passes reLoad on to the
 * single listener the caller sets.
 */
package com.app.shanjiang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments for a ViewPager; reLoad asks the reload listener to refresh the page shown.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    public interface OnReloadListener {
        void onReload();
    }

    /**
     * Held as given, so the page count follows the caller's list; a null list gives no pages, and
     * getItem is then never asked.
     */
    private final List<Fragment> fragments;
    private OnReloadListener onReloadListener;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    /**
     * Does nothing without a listener, and never touches the fragments itself.
     */
    public void reLoad() {
        if (onReloadListener != null) {
            onReloadListener.onReload();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
