/*
 * Runs the login screen's sign-in. login first requires the service-agreement checkbox, then sends
 * the device id as a header and loginToken as the body. On success, the response is marked for
 * auto-login, given the user id from its data field and the phone as user name, and passed to the
 * LoginHolder; the login type is then recorded. setLogonHolder has to be called before a
 * successful reply arrives, because loginHolder is used without a null check.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityLoginBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class UserLoginViewModel extends BaseViewModel<ActivityLoginBinding> {
    private static final int MSG_SET_TAGS = 1001;
    private String phone;//用户手机号码
    private String loginToken;//登录令牌

    private CustomDialog progressDialog;//登录等待提示框
    private ActivityLoginBinding loginBinding;
    private LoginHolder loginHolder;

    private Context mContext;

    public UserLoginViewModel(ActivityLoginBinding binding, Intent intent) {
        super(binding);
        loginBinding = binding;
        mContext = binding.getRoot().getContext();
    }

    /**
     * Drops the context, binding and dialog references when the screen is torn down.
     */
    public void destory() {
        try {
            mContext = null;
            loginBinding = null;
            progressDialog = null;
        } catch (Exception e) {
            Logger.e("UserloginViewModel destory", e);
        }
    }

    public void login() {
        //判断是否勾选了服务协议
        if(!serviceProtocolIsChoose()){
            return ;
        }
        //登录
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);

        //获设备ID
        Map<String,String> loginHead= new HashMap<>();
        // The device id is sent in a separate header map, apart from the body parameters.
        loginHead.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));

        Map<String,String> params = new HashMap<>();
        // loginToken is the only body parameter.
        params.put("loginToken",loginToken);
        ApiService mApiService = RxHttpUtils.createApi(ApiService.class);
        mApiService.login(loginHead,params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginResponce>(mContext,progressDialog) {
                    @Override
                    public void onSuccess(LoginResponce userInfoBean) {
                        // Dismissed only if still showing, so either callback can close it safely.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (userInfoBean != null) {
                            if (userInfoBean.success()) {
                                userInfoBean.setAutoLogin(true);
                                // The user id is read from the response's data field.
                                userInfoBean.setUserId(userInfoBean.getData());
                                userInfoBean.setUserName(phone);//手机号当用户名
                                loginHolder.loginSuccData(phone,userInfoBean);
                                //记录登录方式
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(),"一键登录");
                            } else {
                                Toast.makeText(mContext, userInfoBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Every error reaches the user as a no-network toast; the raw error text
                        // is only logged.
                        Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        Logger.e("login error %s",error);
                    }
                });
    }

    /**
     * 判断是否勾选了服务协议
     */
    public boolean serviceProtocolIsChoose() {
        // An unchecked agreement shows a hint toast and makes login return before any request.
        if (!getBinding().serviceProtocolCb.isChecked()) {
            ToastUtils.showToast(R.string.service_protocol_hint);
            return false;
        }
        return true;
    }

    public void setLogonHolder(LoginHolder logonHolder) {
        this.loginHolder = logonHolder;
    }
}
