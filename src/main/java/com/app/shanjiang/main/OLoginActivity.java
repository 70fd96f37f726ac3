/*
 * Login screen offering WeChat, QQ and Weibo authorization through a LoginHolder, one-key login
 * through UserLoginViewModel, a separate phone-login screen and the service-agreement page.
 * initView creates the holder and registers for EventBus events. getViewModel passes that holder
 * and the launch intent to the view model. onDestroy releases both and unregisters, and a matching
 * event finishes the screen.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityLoginBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.viewmodel.UserLoginViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OLoginActivity extends BindingBaseActivity<ActivityLoginBinding> {
    private LoginHolder holder;

    /**
     * Launches this screen with a LoginResponce stored under "other_login"; the view model later
     * receives the whole intent.
     */
    public static void start(Context context, LoginResponce responce) {
        Intent intent = new Intent();
        intent.setClass(context, OLoginActivity.class);
        intent.putExtra("other_login", responce);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getViewModel reads this field, so it would pass null if it ran before this line.
        holder = new LoginHolder(this);
        holder.setTelNumberValue(getBinding().loginMobileTv);
        EventBusUtils.register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The view model gets the binding and the launch intent, including the "other_login" extra
        // put there by start.
        UserLoginViewModel viewModel = new UserLoginViewModel(getBinding(), getIntent());
        viewModel.setLogonHolder(holder);
        return viewModel;
    }

    @ClickTrace
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.weixin_login:     //  微信登录
                // Each third-party login proceeds only when serviceProtocolIsChoose() returns
                // true; one-key and phone login skip this check here.
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) {
                    return;
                }
                holder.authorize(new Wechat());
                break;
            case R.id.qq_login:         // QQ登录
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) {
                    return;
                }
                holder.authorize(new QQ());
                break;
            case R.id.weibo_login:      // 微博登录
                if (!getBinding().getViewModel().serviceProtocolIsChoose()) {
                    return;
                }
                holder.authorize(new SinaWeibo());
                break;
            case R.id.onkey_login_btn:  // 一键登录
                getBinding().getViewModel().login();
                break;
            case R.id.mobile_login_btn: // 手机号登录
                PhoneLoginActivity.start(this);
                break;
            case R.id.protocol_name_tv:         //  服务协议
                // Opens the agreement page with the agree_url string under the key
                // PromotionDetailActivity_activeUrl.
                Intent intent = new Intent(this, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
                startActivity(intent);
                break;
        }
    }

    @Override
    public String getTitleName() {
        return getResources().getString(R.string.binding_user_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destory is called on both the view model and the holder, and then the EventBus
        // registration made in initView is removed.
        getBinding().getViewModel().destory();
        holder.destory();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread; only event code 65571 closes this screen, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oneKeyLoginSuccessEventBus(Event event) {
        if (65571 == event.getEventCode()) {
            finish();
        }
    }

    @Override
    public String getCurrentPageCode() {
        // A fixed page code serialized to JSON for statistics, built the same way as in
        // NewUserAddrsActivity2.
        RequestParams params = new RequestParams();
        params.put("page", "09000000000");
        String formJsonString = params.formJsonString();
        params.clear();
        return formJsonString;
    }
}
