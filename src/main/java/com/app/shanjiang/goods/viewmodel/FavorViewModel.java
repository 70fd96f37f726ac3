package com.app.shanjiang.goods.viewmodel;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.main.LookHistoryFragment;
import com.app.shanjiang.main.FavorBrandFragment;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.user.fragment.FavoriteGoodsFragment;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The "my favourites" screen: favourite goods, followed brands and the browsing history as three
 * tabs, opening on the one asked for; the title bar's action switches the current tab's delete mode.
 */
public class FavorViewModel extends BaseViewModel<ActivityFavorBinding> {

    public enum FavorTypeEnume {
        FAVOR_GOODS, FAVOR_BRAND, LOOK_HISTORY
    }

    private final List<BaseFavorFragment> fragments = new ArrayList<>();

    public FavorViewModel(ActivityFavorBinding binding, FragmentManager fragmentManager, FavorTypeEnume favorType) {
        super(binding);
        final List<String> titles = new ArrayList<>();
        fragments.add(new FavoriteGoodsFragment());
        titles.add("商品");
        fragments.add(new FavorBrandFragment());
        titles.add("品牌");
        fragments.add(new LookHistoryFragment());
        titles.add("浏览记录");
        binding.favorViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public BaseFavorFragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The tabs follow the enum: goods 0, brands 1, history 2.
        binding.favorViewPager.setCurrentItem(favorType.ordinal());
        binding.favorTabLayout.setViewPager(binding.favorViewPager);
        binding.favorViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A tab whose view is not built yet has nothing to update.
                if (getCurrentFragment().getView() != null) {
                    getCurrentFragment().notifyTabSelectChange();
                }
            }
        });
    }

    public BaseFavorFragment getCurrentFragment() {
        return fragments.get(getBinding().favorViewPager.getCurrentItem());
    }

    /** The title bar's action: switches the delete mode of the tab shown. */
    public void deleteAction() {
        if (getCurrentFragment().getView() != null) {
            getCurrentFragment().notifyDeleteStatusChange();
        }
    }
}
