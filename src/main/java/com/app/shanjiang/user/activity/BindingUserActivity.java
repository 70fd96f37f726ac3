/*
 * Form screen for binding a user, launched with a login response in the "other_login" extra.
 * getViewModel() builds the view model from the binding and that intent, and each click is
 * forwarded to it.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBindingUserBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.viewmodel.BindingUserViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class BindingUserActivity extends BindingBaseActivity<ActivityBindingUserBinding> {

    public static void start(Context activity, LoginResponce data){
        Intent intent = new Intent();
        intent.setClass(activity, BindingUserActivity.class);
        intent.putExtra("other_login",data);
        activity.startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.binding_user_title);
    }

    @Override
    public BaseViewModel getViewModel() {
        return new BindingUserViewModel(getBinding(),getIntent());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @ClickTrace
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the view id picks the view model action; ids not listed
        // do nothing here.
        switch (v.getId()){
            case R.id.hide_iv:
                getBinding().getViewModel().setPasswordHide();
                break;
            case R.id.delete_iv:
                getBinding().getViewModel().clearInputPhone();
                break;
            case R.id.get_code_tv:
                getBinding().getViewModel().getVerificationCode();
                break;
            case R.id.protocol_name_tv:
                Intent intent = new Intent(this, PromotionDetailActivity.class);
                // Opens the agreement page through PromotionDetailActivity, which receives the URL
                // under this extra key.
                intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
                startActivity(intent);
                break;
            case R.id.binding_btn:
                // The button is disabled before the check so repeated taps cannot start a second
                // one; the callback then closes the screen.
                getBinding().bindingBtn.setEnabled(false);
                getBinding().getViewModel().checkReferrerPhone(this,new BindingUserViewModel.BindingUserCallback() {
                    @Override
                    public void callback() {
                        finish();
                    }
                });
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_user;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is released after the base teardown.
        getBinding().getViewModel().destory();
    }

    @Override
    public String getCurrentPageCode() {
        // The page code is the JSON of a single "page" field; the params are cleared once
        // serialized.
        RequestParams params = new RequestParams();
        params.put("page","07000000000");
        String currentPageCode = params.formJsonString();
        params.clear();
        return currentPageCode;
    }
}
