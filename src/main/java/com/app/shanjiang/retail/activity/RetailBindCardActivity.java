/*
 * Screen for binding or updating a withdrawal account, with the form handled by BindCardViewModel.
 * The title depends on whether the launching intent carries a withdrawalId, and the view model's
 * countdown is stopped when the activity is destroyed.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBindCardBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.BindCardViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailBindCardActivity extends BindingBaseActivity<ActivityRetailBindCardBinding> implements TitleBarListener {
    /**
     * getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats both null
     * and "" as empty, so either case shows the bind title instead of the update title.
     */
    private String withdrawalId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_retail_bind_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentParams();
    }

    private void getIntentParams() {
        Intent intent = getIntent();
        withdrawalId = intent.getStringExtra("withdrawalId");
    }

    @Override
    public BaseViewModel getViewModel() {
        return new BindCardViewModel(getBinding(), this, getIntent());
    }

    @Override
    public String getTitleName() {
        return getString(TextUtils.isEmpty(withdrawalId)?R.string.retail_title_bind_zfb:R.string.retail_title_update_zfb);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the view model's countdown so it does not keep running after the screen is gone.
        getBinding().getViewModel().shutCountDown();
    }
}
