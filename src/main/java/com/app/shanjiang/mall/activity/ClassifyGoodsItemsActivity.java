/*
 * Shows the goods list for one category. onCreate binds the layout, attaches a
 * ClassifyGoodsViewModel built from the launching intent, and then registers this activity as
 * title-bar provider, click listener and refresh-layout delegate. Taps, pull-to-refresh and
 * load-more events are all forwarded to that view model, which holds the list state. The
 * favourites button opens FavorActivity either at once, or after a login that is started under
 * request code LIKE.
 */
package com.app.shanjiang.mall.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityClassifyGoodsBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;

public class ClassifyGoodsItemsActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,ViewOnClickListener, TitleBarListener {
    private ActivityClassifyGoodsBinding binding;

    /**
     * Request code for the login screen started from the favourites button; onActivityResult
     * matches it to open favourites once login returns RESULT_OK.
     */
    public static final int LIKE= 0x0068;

    /**
     * Runs after the view model is attached in onCreate, so getTitleName and the refresh callbacks
     * find it through binding.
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
        // Builds the page-code JSON from a fixed page value and the "cat_id" extra as content_id;
        // the params are cleared only after the string has been produced.
        RequestParams params=new RequestParams();
        params.put("page","02200000000");
        params.put("content_id",getIntent().getStringExtra("cat_id"));
        String param=params.formJsonString();
        params.clear();
        return param;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the LIKE request opens favourites; every result is still passed on
        // to super.
        if(resultCode==RESULT_OK&&requestCode==LIKE){
            startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding= DataBindingUtil.setContentView(this,R.layout.activity_classify_goods);
        // The view model gets the binding and the intent, so it reads the launch extras itself;
        // executePendingBindings then pushes it to the views before the listeners are attached.
        binding.setViewModel(new ClassifyGoodsViewModel(binding,intent));
        binding.executePendingBindings();
        initListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // super.onClick runs for every click before the id-based dispatch below.
        super.onClick(v);
        // chooseType and mask both toggle the same dropdown, so tapping the mask closes an open
        // dropdown.
        if (id == R.id.chooseType) {
            binding.getViewModel().setDropDownVisibiliy();
        } else if (id == R.id.show_stock_tv) {
            binding.getViewModel().setShowStock();
        } else if (id == R.id.sort_choose_btn) {
            binding.getViewModel().showDialog();
        } else if (id == R.id.mask) {
            binding.getViewModel().setDropDownVisibiliy();
        } else if (id == R.id.like_btn) {
            // When logged out, the login screen is started with LIKE; favourites then opens from
            // onLoginSuccess or from onActivityResult.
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
            // getSerializableExtra returns null when "from_type" is absent, and in that case null
            // is forwarded to the search screen.
            JumpPageData.FromType fromType = (JumpPageData.FromType) getIntent().getSerializableExtra("from_type");
            MallSearchActivity.start(this, getIntent().getStringExtra("sex"),fromType);
        }
    }

    /**
     * Opens FavorActivity on its goods tab by passing FAVOR_GOODS as the "favor_type" extra.
     */
    private void startFavActivity() {
        Intent intent = new Intent(ClassifyGoodsItemsActivity.this, FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        startActivity(intent);
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh asks the view model to reload the goods from the start.
        binding.getViewModel().refreshingGoodsData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model decides whether a load-more is started, and its boolean is handed back to
        // BGARefreshLayout unchanged.
        return binding.getViewModel().loadMoreData();
    }

}
