/*
 * Sets up the fashion shop screen as a view pager with two tabs, a CompeProductsFragment and a
 * FashionFavFragment, titled from fashion_tab_arr and linked to a tab strip. It also holds the
 * currently selected fragment and two observable flags, for delete-button and selection state.
 * Callers use the getters and setters to read and change these.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionShopBinding;
import com.app.shanjiang.fashionshop.adapter.FashionTabAdapter;
import com.app.shanjiang.fashionshop.fragment.CompeProductsFragment;
import com.app.shanjiang.fashionshop.fragment.FashionFavFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class FashionShopViewModel extends BaseViewModel<FragmentFashionShopBinding> {

    public static final int FASHION_FAV = 1005;

    private FragmentFashionShopBinding mFashionShopBinding;
    private FragmentManager mFragmentManager;
    private Activity mActivity;
    private ArrayList<Fragment> mFragmentList;
    private Fragment mCompeProductsFragment;
    private Fragment mFashionFavFragment;
    private Fragment mFashionShopFragment;
    private Fragment mCurrentFragment;
    /**
     * ObservableBoolean notifies bound views when set is called, so the setters below update the
     * layout directly.
     */
    private ObservableBoolean mShowDeletaBt = new ObservableBoolean(false);
    private ObservableBoolean mIsSelect = new ObservableBoolean(false);

    public FashionShopViewModel(Activity activity, FragmentFashionShopBinding binding, FragmentManager fm) {
        super(binding);
        mFashionShopBinding = binding;
        mFragmentManager = fm;
        mActivity = activity;
        initTable();
    }

    /**
     * mFragmentList order is the tab order, with CompeProductsFragment at index 0 and
     * FashionFavFragment at index 1. It is paired with the titles array given to the adapter.
     */
    private void initTable() {
        String[] titles = MainApp.getAppInstance().getResources().getStringArray(R.array.fashion_tab_arr);
        mFragmentList = new ArrayList<Fragment>();
        mCompeProductsFragment = new CompeProductsFragment();
        mFashionFavFragment = new FashionFavFragment();

        mFragmentList.add(mCompeProductsFragment);
        mFragmentList.add(mFashionFavFragment);
        FashionTabAdapter adapter = new FashionTabAdapter(mFragmentManager, mFragmentList, titles);
        mFashionShopBinding.fashionShopVp.setAdapter(adapter);
        mFashionShopBinding.fashionShopVp.setScroll(false);
        // The strip is attached after the pager has its adapter, so it links to a pager that
        // already holds its pages.
        mFashionShopBinding.fashionShopSt.setViewPager(mFashionShopBinding.fashionShopVp);
    }

    /**
     * Returns null until setCurrentFragment has been called, because nothing in this class sets it
     * otherwise.
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    public ObservableBoolean getIsSelect() {
        return mIsSelect;
    }

    public ObservableBoolean getShowDeletaBt() {
        return mShowDeletaBt;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        mCurrentFragment = currentFragment;
    }

    public void setIsSelect(boolean select) {
        mIsSelect.set(select);
    }

    public void setShowDeletaBt(boolean showDeletaBt) {
        mShowDeletaBt.set(showDeletaBt);
    }
}
