/*
 * Builds a tabbed screen of per-category pages from a category list fetched over the network. The
 * constructor hides the drop-down grid and its mask, then starts the request. Only a successful
 * reply reaches initPages, which creates the fragments, wires the ViewPager, the tab strip and the
 * HotCatAdapter grid, and chooses the starting page. After that, the pager and the grid adapter
 * share one selected position: swipes update the adapter through a page listener, and grid clicks
 * move the pager through onCatTypeItemClick.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityMallSaleTopBinding;
import com.app.shanjiang.databinding.FragmentSaleTopBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.mall.adapter.HotCatAdapter;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallCatTypeListBean;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sales top list: one page of best sellers per category (tabs), and a drop-down grid of the same
 * categories to jump to one. Opens on the category of the "cat_id" extra.
 */
public class MallSaleTopViewModel extends BaseViewModel<ActivityMallSaleTopBinding> {

    private final ActivityMallSaleTopBinding binding;
    private final Intent intent;
    /**
     * Stays null until the category request succeeds and initPages runs; onCatTypeItemClick takes
     * its adapter as a parameter instead of reading this field.
     */
    private HotCatAdapter hotCatAdapter;

    public MallSaleTopViewModel(ActivityMallSaleTopBinding binding, Intent intent, FragmentManager fragmentManager) {
        super(binding);
        this.binding = binding;
        this.intent = intent;
        // Both start hidden, so the first setCartPupwindowVisibiliy call sees the grid as not
        // visible and opens it.
        binding.cartFlowlayout.setVisibility(View.GONE);
        binding.mask.setVisibility(View.GONE);
        loadCatTypes(fragmentManager);
    }

    private void loadCatTypes(final FragmentManager fragmentManager) {
        Map<String, String> params = new HashMap<>();
        // Only the TREND from_type adds from_trend=1; any other value, or a missing extra, sends
        // an empty parameter map.
        if (intent.getSerializableExtra("from_type") == JumpPageData.FromType.TREND) {
            params.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class).mallCatType(params)
                .compose(Transformer.<MallCatTypeListBean>switchSchedulers())
                .subscribe(new CommonObserver<MallCatTypeListBean>(binding.getRoot().getContext()) {
                    @Override
                    public void onSuccess(MallCatTypeListBean bean) {
                        // A null body, a result other than "1" or a null category list builds no
                        // pages, and the screen stays empty; nothing in this class reacts to those
                        // cases.
                        if (bean != null && bean.success() && bean.getCatTypes() != null) {
                            initPages(bean.getCatTypes(), fragmentManager);
                        }
                    }
                });
    }

    private void initPages(final List<MallCatTypeBean> catTypes, FragmentManager fragmentManager) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Stays at the first page when no category id matches, or when the "cat_id" extra is
        // absent and getStringExtra returns null.
        int current = 0;
        String catId = intent.getStringExtra("cat_id");
        for (int i = 0; i < catTypes.size(); i++) {
            MallCatTypeBean catType = catTypes.get(i);
            titles.add(catType.getCatName());
            fragments.add(PageFragment.newInstance(catType));
            // The category id is turned into text to compare it with the String extra; for
            // example, id 12 matches "12". If two categories share an id, the later index wins.
            if (String.valueOf(catType.getCatId()).equals(catId)) {
                current = i;
            }
        }
        binding.saleTopViewPager.setAdapter(new TabAdapter(fragmentManager, fragments, titles));
        binding.saleTopTabLayout.setViewPager(binding.saleTopViewPager);
        hotCatAdapter = new HotCatAdapter(binding.getRoot().getContext(), catTypes);
        binding.cartFlowlayout.setAdapter(hotCatAdapter);
        // Keeps the grid's highlight in step with swipes between pages.
        binding.saleTopViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                hotCatAdapter.setSelectPosition(position);
            }
        });
        binding.saleTopViewPager.setCurrentItem(current);
        // Set again explicitly because ViewPager fires onPageSelected only when the item changes;
        // with current 0 on a new pager no callback runs, and the grid would show no selection.
        hotCatAdapter.setSelectPosition(current);
    }

    /** Shows or hides the drop-down grid of categories (and the mask behind it). */
    public void setCartPupwindowVisibiliy() {
        // Toggles from the grid's current state, so the grid, the mask and the arrow rotation (180
        // when open, 0 when closed) always change together.
        boolean show = binding.cartFlowlayout.getVisibility() != View.VISIBLE;
        binding.cartFlowlayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.mask.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.spreadBtn.setRotation(show ? 180 : 0);
    }

    /** A category chosen in the grid: its page is shown and, from the drop-down, the grid closes. */
    public void onCatTypeItemClick(HotCatAdapter adapter, int position, boolean fromPopup) {
        adapter.setSelectPosition(position);
        binding.saleTopViewPager.setCurrentItem(position);
        // Closes the grid only for clicks made inside it and only while it is open, because the
        // toggle called on a hidden grid would open it instead.
        if (fromPopup && binding.cartFlowlayout.getVisibility() == View.VISIBLE) {
            setCartPupwindowVisibiliy();
        }
    }

    /** One category's best sellers. */
    public static class PageFragment extends BindingBaseFragment<FragmentSaleTopBinding> {

        /**
         * Puts only the id and name into the argument Bundle, so a fragment rebuilt from its
         * arguments can recreate its category without the original object.
         */
        static PageFragment newInstance(MallCatTypeBean catType) {
            PageFragment fragment = new PageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", catType.getCatId());
            bundle.putString("cat_name", catType.getCatName());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_sale_top;
        }

        @Override
        public BaseViewModel getViewModel() {
            // Any other fields of the original category are lost here; only the id, the name and
            // the host activity's intent reach MallSaleTopPageViewModel.
            MallCatTypeBean catType = new MallCatTypeBean();
            catType.setCatId(getArguments().getInt("cat_id"));
            catType.setCatName(getArguments().getString("cat_name"));
            return new MallSaleTopPageViewModel(getBinding(), getActivity().getIntent(), catType);
        }
    }
}
