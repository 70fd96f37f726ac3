/*
 * Starts the retail order screen and hands its binding, fragment manager and launch intent to
 * RetailOrderViewModel, which builds the tabs. The activity then asks that view model for the
 * current tab's fragment whenever the base class wants one.
 */
package com.app.shanjiang.retail.activity;

import android.content.Context;
import android.content.Intent;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailOrderListBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.viewmodel.RetailOrderViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.galnovel.statistics.fragment.AnalysisFragment;

/**
 * The retail shop's orders, one tab per order state (extra "queryType" picks the first tab).
 */
public class RetailOrderActivity extends BindingBaseActivity<ActivityRetailOrderListBinding> {

    private RetailOrderViewModel viewModel;

    public static void start(Context context, RetailOrderQueryType queryType) {
        Intent intent = new Intent(context, RetailOrderActivity.class);
        // getViewModel passes the whole launch intent on, so this extra reaches the view model
        // unchanged.
        intent.putExtra("queryType", queryType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retail_order_list;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The view model is created here and kept in the field, so getBaseFragment has something
        // to return only after the base class has called this method.
        viewModel = new RetailOrderViewModel(this, getBinding(), getSupportFragmentManager(), getIntent());
        return viewModel;
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.string_order);
    }

    @Override
    public AnalysisFragment getBaseFragment() {
        // Null is returned before getViewModel has run, because only getViewModel sets the field.
        return viewModel == null ? null : viewModel.getCurrentFragment();
    }
}
