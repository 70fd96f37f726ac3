/*
 * Collects an order remark and an invoice choice, then hands them back to the calling screen.
 * onCreate binds a RemarkViewModel built from the intent and registers this activity as title bar
 * and click listener. Taps set whether an invoice is needed and whether it is personal or company.
 * Submitting returns the view model's result intent with RESULT_OK, but only after its checks
 * pass.
 */
package com.app.shanjiang.goods.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.RemarkViewBinding;
import com.app.shanjiang.goods.viewmodel.RemarkViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;

public class RemarkActivity extends SwipeBackBaseActivity implements ViewOnClickListener, TitleBarListener {

    private RemarkViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.remark_view);
        RemarkViewModel viewModel = new RemarkViewModel(binding, getIntent());
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.setTitleBar(this);
        binding.setListener(this);
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes the page code under "page" into JSON; the params are cleared once the string
        // has been built.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "07400000000");
        String pageJson = requestParams.formJsonString();
        requestParams.clear();
        return pageJson;
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.order_remark);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.need_layout://是
                binding.getViewModel().setInvoice(true);
                break;
            case R.id.no_need_layout://否
                binding.getViewModel().setInvoice(false);
                break;
            case R.id.personal_tv://个人
                // The invoice type is passed as one of the view model's two type constants.
                binding.getViewModel().changedInvoiceType(RemarkViewModel.PERSONAL_TYPE);
                break;
            case R.id.company_tv://单位
                binding.getViewModel().changedInvoiceType(RemarkViewModel.COMPANY_TYPE);
                break;
            case R.id.submit_btn://提交
                // When verificationData returns false the screen stays open and no result is set,
                // so the caller only gets RESULT_OK and data from a valid submit.
                if (binding.getViewModel().verificationData()) {
                    setResult(Activity.RESULT_OK, binding.getViewModel().submitInfo());
                    finish();
                }
                break;
        }

    }
}
