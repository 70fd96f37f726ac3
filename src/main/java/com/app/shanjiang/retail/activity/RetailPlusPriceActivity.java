/*
 * Declares the plus-price screen, supplying its layout and a fixed title and handing all behaviour
 * to PlusPriceViewModel, built from the binding, the activity and its launching intent. If it
 * returns RESULT_OK to RetailActivity under RETAIL_PLUS_REQUESTCODE, that screen refreshes.
 */
package com.app.shanjiang.retail.activity;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailPlusPriceBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.PlusPriceViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailPlusPriceActivity extends BindingBaseActivity<ActivityRetailPlusPriceBinding> implements TitleBarListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_retail_plus_price;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new PlusPriceViewModel(getBinding(), this, getIntent());
    }

    @Override
    public String getTitleName() {
        return getString(R.string.retail_plus_title);
    }
}
