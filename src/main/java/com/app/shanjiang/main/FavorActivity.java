/*
 * Builds the favourites screen on the binding base class. It supplies the layout, creates a
 * FavorViewModel from the binding, the fragment manager and the requested list type, and picks the
 * title. The title bar's action icon and action text are both routed to the view model's delete
 * action.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * "My favourites": favourite goods and followed brands, or the browsing history (extra
 * "favor_type", a FavorViewModel.FavorTypeEnume; optional "title").
 */
public class FavorActivity extends BindingBaseActivity<ActivityFavorBinding> {

    private FavorViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_favor;
    }

    @Override
    public BaseViewModel getViewModel() {
        FavorViewModel.FavorTypeEnume favorType = (FavorViewModel.FavorTypeEnume) getIntent().getSerializableExtra("favor_type");
        // A missing "favor_type" extra falls back to favourite goods; the view model is kept so
        // that click handling can reach it later.
        viewModel = new FavorViewModel(getBinding(), getSupportFragmentManager(),
                favorType == null ? FavorViewModel.FavorTypeEnume.FAVOR_GOODS : favorType);
        return viewModel;
    }

    @Override
    public String getTitleName() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            return title;
        }
        // Without a title extra, only LOOK_HISTORY gives the history title, and a missing or any
        // other type gives the favourites title. Comparing with == works because deserialized enum
        // constants keep their identity.
        return getIntent().getSerializableExtra("favor_type") == FavorViewModel.FavorTypeEnume.LOOK_HISTORY ? "浏览记录" : "我的收藏";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getBinding().titleBarLayout.btnAction.setOnClickListener(this);
        getBinding().titleBarLayout.textAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the icon and the text trigger deletion, which relies on getViewModel having already
        // set viewModel; every other view goes to the base class's handling.
        if (v == getBinding().titleBarLayout.btnAction || v == getBinding().titleBarLayout.textAction) {
            viewModel.deleteAction();
        } else {
            super.onClick(v);
        }
    }
}
