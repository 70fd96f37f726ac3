/*
 * Manages the fashion shop pages through FashionShopViewModel. It tracks the current page fragment
 * and shows the title bar's delete action only on the followed-brands page. It keeps one
 * delete-mode flag in the view model and pushes it to each FashionFavFragment.
 */
package com.app.shanjiang.fashionshop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentFashionShopBinding;
import com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * The fashion shop tab of the home screen: brand styles and followed brands as two pages. On the
 * followed-brands page the title bar's action switches delete mode.
 */
public class FashionShopFragment extends BindingBaseFragment<FragmentFashionShopBinding> {

    private FashionShopViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fashion_shop;
    }

    @Override
    public BaseViewModel getViewModel() {
        viewModel = new FashionShopViewModel(getActivity(), getBinding(), getChildFragmentManager());
        return viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first page is set by hand because onPageSelected fires only when the page changes,
        // not for the page shown at start.
        viewModel.setCurrentFragment(viewModel.getFragmentList().get(0));
        getBinding().fashionShopVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Fragment current = viewModel.getFragmentList().get(position);
                viewModel.setCurrentFragment(current);
                viewModel.setShowDeletaBt(current instanceof FashionFavFragment);
                // Turning the page while delete mode is on switches delete mode off on every
                // followed-brands fragment.
                if (viewModel.getIsSelect().get()) {
                    setDeleteMode(false);
                }
            }
        });
    }

    private void setDeleteMode(boolean delete) {
        viewModel.setIsSelect(delete);
        // The flag is set on the view model first, then passed to each FashionFavFragment found in
        // the page list.
        for (Fragment fragment : viewModel.getFragmentList()) {
            if (fragment instanceof FashionFavFragment) {
                ((FashionFavFragment) fragment).showDeleteBt(delete);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Either title action toggles delete mode; any other click goes to the base handler.
        if (view.getId() == R.id.btn_action || view.getId() == R.id.text_action) {
            setDeleteMode(!viewModel.getIsSelect().get());
        } else {
            super.onClick(view);
        }
    }
}
