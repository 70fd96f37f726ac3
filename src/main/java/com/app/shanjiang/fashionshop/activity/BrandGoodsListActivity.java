/*
 * Opens a brand's goods page from the intent extras packed by start. It builds the goods view
 * model and a scene view model over the same binding, and forwards taps and refresh gestures to
 * the goods view model. getViewModel reads the brand id, picture and style id once. The scene view
 * model is attached to both the page binding and the filter include, so both show the same scenes.
 */
package com.app.shanjiang.fashionshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBrandGoodsBinding;
import com.app.shanjiang.fashionshop.viewmodel.BrandGoodsListViewModel;
import com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.viewmodel.BaseViewModel;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * A brand's goods (fashion shop): brand banner, like button, filter bar (sort, stock, filter
 * dialog), scenes of the style, and the goods grid with pull to refresh and load more.
 */
public class BrandGoodsListActivity extends BindingBaseActivity<ActivityBrandGoodsBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These extra keys are shared by start and the getters below; a key changed in one place but
     * not the other yields null extras.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BRAND_ID = "brand_id";
    private static final String EXTRA_BRAND_PIC = "brand_pic";
    private static final String EXTRA_BRAND_STYLE_ID = "brand_style_id";

    private BrandGoodsListViewModel viewModel;

    public static void start(Context context, String title, String brandId, String brandPic, String brandStyleId) {
        Intent intent = new Intent(context, BrandGoodsListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_BRAND_ID, brandId);
        intent.putExtra(EXTRA_BRAND_PIC, brandPic);
        intent.putExtra(EXTRA_BRAND_STYLE_ID, brandStyleId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_goods;
    }

    @Override
    public BaseViewModel getViewModel() {
        Intent intent = getIntent();
        String brandId = intent.getStringExtra(EXTRA_BRAND_ID);
        String brandStyleId = intent.getStringExtra(EXTRA_BRAND_STYLE_ID);
        // The goods view model is kept in the field because every click and refresh callback goes
        // through it.
        viewModel = new BrandGoodsListViewModel(getBinding(), brandId, intent.getStringExtra(EXTRA_BRAND_PIC), brandStyleId);
        // Bound before the goods view model's first (asynchronous) answer, which may hand the
        // load over to the scenes.
        BrandSceneViewModel sceneViewModel = new BrandSceneViewModel(this, viewModel, brandId, brandStyleId);
        getBinding().setSceneViewModel(sceneViewModel);
        getBinding().brandGoodsFilterInclude.setSceneViewModel(sceneViewModel);
        return viewModel;
    }

    @Override
    public String getTitleName() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title extra gives an empty title instead of null.
        return title == null ? "" : title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The refresh callbacks below use the view model created in getViewModel.
        getBinding().swipeRefreshLayout.setDelegate(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.chooseType) {
            viewModel.showSortPop();
        } else if (id == R.id.show_stock_tv) {
            viewModel.showStock();
        } else if (id == R.id.sort_choose_btn) {
            viewModel.showFilterDialog();
        } else if (id == R.id.list_top_btn) {
            viewModel.scrollToTop();
        } else if (v == getBinding().indexLayoutIc.gsFootprint) {
            viewModel.startHistoryActivity();
        } else if (id == R.id.btn_action || id == R.id.like_btn) {
            viewModel.likeBrand();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        viewModel.loadData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The result of loadMoreData goes straight back to the refresh layout, which uses it to
        // decide whether to show loading more.
        return viewModel.loadMoreData();
    }
}
