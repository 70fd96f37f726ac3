/*
 * Withdrawal screen driven by WithdrawViewModel. It reloads the card information when a screen
 * started with RETAIL_UPDATE_WITHDRWA_REQUESTCODE returns RESULT_OK.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailWithdrawBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.WithdrawViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailWithDrawActivity extends BindingBaseActivity<ActivityRetailWithdrawBinding> implements TitleBarListener {
    /**
     * Request code whose RESULT_OK reply makes onActivityResult call getCardsInfo; other codes or
     * a cancelled reply leave the shown card data as it was.
     */
    public static final int RETAIL_UPDATE_WITHDRWA_REQUESTCODE = 17;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retail_withdraw;
    }

    @Override
    public BaseViewModel<ActivityRetailWithdrawBinding> getViewModel() {
        return new WithdrawViewModel(getBinding(), this, getIntent());
    }

    @Override
    public String getTitleName() {
        return getString(R.string.retail_title_withdraw);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RETAIL_UPDATE_WITHDRWA_REQUESTCODE && resultCode == RESULT_OK) {
            getBinding().getViewModel().getCardsInfo();
        }
    }
}
