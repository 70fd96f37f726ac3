/*
 * Shows a category goods list through ClassifyGoodsWebViewModel and the
 * activity_classify_goods_web layout, using the same flow as the plain category screen. onCreate
 * attaches the view model and then registers this activity for the title bar, clicks and refresh
 * events. Every list action is delegated to the view model. The favourites button may require a
 * login under request code LIKE. The search button takes its sex code from SharedSetting instead
 * of from the intent.
 */
package com.app.shanjiang.mall.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityClassifyGoodsWebBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.SharedSetting;

public class ClassifyGoodsItemsWebActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,ViewOnClickListener, TitleBarListener {
    private ActivityClassifyGoodsWebBinding binding;

    /**
     * Request code for the login screen opened from the favourites button; it is checked in
     * onActivityResult.
     */
    public static final int LIKE= 0x0068;

    /**
     * Called after the view model is set, because getTitleName and the refresh delegate read it
     * through binding.
     */
    private void initListener(){
        binding.setTitleBar(this);
        binding.setListener(this);
        binding.goodslistRefreshLayout.setDelegate(this);
    }

    @Override
    public String getTitleName() {
        return binding.getViewModel().getTitleName();
    }

    @Override
    public String getCurrentPageCode() {
        // Page-code JSON: a fixed page value plus the "cat_id" extra as content_id, serialized
        // before the params are cleared.
        RequestParams params=new RequestParams();
        params.put("page","02200000000");
        params.put("content_id",getIntent().getStringExtra("cat_id"));
        String param=params.formJsonString();
        params.clear();
        return param;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Favourites opens only when the LIKE request returns RESULT_OK; all results also go to
        // super.
        if(resultCode==RESULT_OK&&requestCode==LIKE){
            startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_classify_goods_web);
        // The view model reads the launch extras from the intent it is given;
        // executePendingBindings applies it to the views right away.
        binding.setViewModel(new ClassifyGoodsWebViewModel(binding,intent));
        binding.executePendingBindings();
        initListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The base-class click handling runs first, and then the id branches below.
        super.onClick(v);
        // The dropdown toggle is shared by chooseType and mask, so a tap on the mask hides the
        // dropdown again.
        if (id == R.id.chooseType) {
            binding.getViewModel().setDropDownVisibiliy();
        } else if (id == R.id.show_stock_tv) {
            binding.getViewModel().setShowStock();
        } else if (id == R.id.sort_choose_btn) {
            binding.getViewModel().showDialog();
        } else if (id == R.id.mask) {
            binding.getViewModel().setDropDownVisibiliy();
        } else if (id == R.id.like_btn) {
            // A logged-out user is sent to login under LIKE; success leads to startFavActivity
            // through either the callback or onActivityResult.
            if (!Util.getLoginStatus(this)) {
                LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                    @Override
                    public void onLoginSuccess() {
                        startFavActivity();
                    }
                }).startLoginActivity(LIKE);
            } else {
                startFavActivity();
            }
        } else if (id == R.id.list_top_btn) {
            binding.goodsRecycler.scrollToPosition(0);
        } else if (id == R.id.btn_action) {
            // Unlike the plain category screen, no source type is passed here; the sex code comes
            // from stored settings.
            MallSearchActivity.start(this, SharedSetting.getSexCode(this));
        }
    }

    /**
     * Starts FavorActivity on the goods tab via the FAVOR_GOODS "favor_type" extra.
     */
    private void startFavActivity() {
        Intent intent = new Intent(ClassifyGoodsItemsWebActivity.this, FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        startActivity(intent);
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down reload is fully delegated to the view model.
        binding.getViewModel().refreshingGoodsData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's answer tells BGARefreshLayout whether a load-more is in progress.
        return binding.getViewModel().loadMoreData();
    }

}
