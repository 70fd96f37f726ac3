/*
 * Declares the retail creation screen, supplying the activity_create_retail layout and handing all
 * behaviour to CreateViewModel, built from the binding, this activity and its launching intent.
 */
package com.app.shanjiang.retail.activity;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCreateRetailBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.viewmodel.CreateViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class RetailCreateActivity extends BindingBaseActivity<ActivityCreateRetailBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_retail;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new CreateViewModel(getBinding(), this, getIntent());
    }
}
