/*
 * Login screen built on the binding base class: the view model is made from the binding and
 * intent, initView creates a LoginHolder for third-party sign-in, and onDestroy tears both down.
 * Clicks open the agreement page or, once the service protocol is chosen, start QQ, WeChat or
 * Weibo authorization through the holder.
 */
package com.app.shanjiang.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityPhoneCodeLoginBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.PhoneLoginViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class PhoneLoginActivity extends BindingBaseActivity<ActivityPhoneCodeLoginBinding> {

    /**
     * Created in initView and released in onDestroy; the click handling uses it, so it exists only
     * between those calls.
     */
    private LoginHolder holder;
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, PhoneLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts for a result through the fragment, so the fragment's onActivityResult receives
     * requestCode.
     */
    public static void start(Fragment fragment, int requestCode){
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), PhoneLoginActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    /**
     * Same as the fragment variant, with the result going to the given activity's
     * onActivityResult.
     */
    public static void start(Activity activity, int requestCode){
        Intent intent = new Intent();
        intent.setClass(activity, PhoneLoginActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_code_login;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new PhoneLoginViewModel(getBinding(),getIntent());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        holder = new LoginHolder(this,true);
    }

    @ClickTrace
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.protocol_name_tv:
                Intent intent = new Intent(this, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
                startActivity(intent);
                break;
            case R.id.qq_login:
                // Each third-party login runs only when the view model reports the service
                // protocol chosen; otherwise the tap does nothing here.
                if(getBinding().getViewModel().serviceProtocolIsChoose()){
                    holder.authorize(new QQ());
                }
                break;
            case R.id.weixin_login:
                if(getBinding().getViewModel().serviceProtocolIsChoose()){
                    holder.authorize(new Wechat());
                }
                break;
            case R.id.weibo_login:
                if(getBinding().getViewModel().serviceProtocolIsChoose()){
                    holder.authorize(new SinaWeibo());
                }
                break;
        }

    }

    /**
     * Public entry points for switching the shown form; both just forward to the view model.
     */
    public void changePasswordFragment(){
        getBinding().getViewModel().changePasswordFragment();
    }

    public void changeSmsFragment(){
        getBinding().getViewModel().changeSmsFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model and the holder are released after the base teardown.
        getBinding().getViewModel().destory();
        holder.destory();
        // getCurrentFocus() can return null when nothing has focus, which throws here; any
        // exception is swallowed so teardown goes on.
        try{
            InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
        }
    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        // Page code is the JSON of one "page" field; params are cleared after serializing.
        params.put("page", "10000000000");
        String currentPageCode = params.formJsonString();
        params.clear();
        return currentPageCode;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole screen while the fragment back stack has entries, rather than
        // returning to the previous form. Other keys, and Back with an empty stack, go on as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(getSupportFragmentManager().getBackStackEntryCount()>0){
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
