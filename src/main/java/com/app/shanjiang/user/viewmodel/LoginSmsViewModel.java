/*
 * Drives the SMS-code login screen: it checks the phone and code fields, requests a verification
 * code, and submits the code login. setSMSCode and login each send a request through RxHttpUtils
 * and handle the answer in a CommonObserver callback. Each must run after the host's
 * service-agreement check, which login makes through serviceProtocolIsChoose. A successful login
 * is handed to the LoginHolder given in setHolder, which must be set before the answer arrives.
 * The progress dialog and countdown timer are fields shared between the request and its callbacks.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSmsLoginBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.CountDownUtil;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录ViewModel
 */
public class LoginSmsViewModel extends BaseViewModel<FragmentSmsLoginBinding> {

    /**
     * Taken from the binding's root view, so toasts and dialogs use the hosting screen's context,
     * which serviceProtocolIsChoose also inspects.
     */
    private Context mContext;
    /**
     * Created fresh on each login call and dismissed from either callback; onDestroy clears it so
     * a late callback skips the dismiss.
     */
    private CustomDialog progressDialog;
    /**
     * Created lazily on the first valid code request and reused, so repeat requests restart the
     * same timer on resetCodeTv.
     */
    private CountDownUtil countDownUtil;
    /**
     * Receives the login result; onSuccess calls it without a null check.
     */
    private LoginHolder holder;
    private FragmentSmsLoginBinding binding;

    public LoginSmsViewModel(FragmentSmsLoginBinding binding) {
        super(binding);
        this.binding = binding;
        mContext = binding.getRoot().getContext();
    }

    /**
     * Returns true when input is missing, the opposite of what the name suggests, and shows a
     * toast for the first empty field only: phone is checked before code.
     */
    private boolean checkInputEmpty() {
        if (TextUtils.isEmpty(binding.phoneTv.getText().toString())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone),
                    Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(binding.smsCodeTv.getText().toString())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_password),
                    Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }


    /**
     * Failures here are logged and swallowed so teardown in onDestroy keeps going.
     */
    private void hidekeyboard() {
        try {
            Util.hidekeyboard(mContext, getBinding().phoneTv);
            Util.hidekeyboard(mContext, getBinding().smsCodeTv);
        } catch (Exception e) {
            Logger.e(e.getMessage(), e);
        }
    }

    /**
     * Making both fields unfocusable during teardown stops them from taking focus and reopening
     * the keyboard.
     */
    private void setFocusable() {
        try {
            getBinding().phoneTv.setFocusable(false);
            getBinding().smsCodeTv.setFocusable(false);
        } catch (Exception e) {
            Logger.i(e.getMessage(), e);
        }
    }

    public LoginHolder getHolder() {
        return holder;
    }

    /**
     * Order matters: the cheap local checks run first, so no dialog or request starts when a field
     * is empty or the agreement box is unchecked.
     */
    public void login() {
        if (checkInputEmpty())
            return;
        if (!serviceProtocolIsChoose()){
            return;
        }
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        // Not cancelable, so the user cannot dismiss it and send a second login while one is in
        // flight; only the callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // 隐藏键盘
        Util.hidekeyboard(getContext(), binding.phoneTv);
        Util.hidekeyboard(getContext(), binding.smsCodeTv);
        String phone = binding.phoneTv.getText().toString();

        // The device id is sent twice, as the imei header and as the mobile_id body field.
        Map<String, String> headParams = new HashMap<>();
        headParams.put("imei", Util.getDeviceId(MainApp.getAppInstance()));
        Map<String, String> params = new HashMap<>();
        params.put("code", binding.smsCodeTv.getText().toString().trim());
        params.put("mobile", phone);
        // The invitation code is optional and may be sent as an empty string.
        params.put("inv_code", binding.requestCodeTv.getText().toString().trim());
        params.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));
        params.put("os", "android");
        RxHttpUtils.createApi(ApiService.class)
                .codeLogin(headParams, params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginResponce>(mContext, progressDialog) {
                    @Override
                    public void onSuccess(LoginResponce responce) {
                        Logger.e("login Success", responce);
                        // Uses the outer field instead of the observer's copy, so a null left by
                        // onDestroy skips the dismiss.
                        if (LoginSmsViewModel.this.progressDialog != null && LoginSmsViewModel.this.progressDialog.isShowing()) {
                            LoginSmsViewModel.this.progressDialog.dismiss();
                        }
                        if (responce != null) {
                            if (responce.success()) {
                                responce.setAutoLogin(true);
                                // The user id comes from the response data field; the name is the
                                // typed phone, or the server's mobile when the typed value is
                                // empty.
                                responce.setUserId(responce.getData());
                                responce.setUserName(TextUtils.isEmpty(phone)?responce.getMobile():phone);
                                getHolder().loginSuccData(TextUtils.isEmpty(phone)?responce.getMobile():phone, responce);
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(),"手机验证码登录");
                                EventPublish.sendEvent(new Event<>(65571));
                            } else {
                                Toast.makeText(mContext, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // Every transport failure shows the same no-network message, whatever the
                        // error text says.
                        if (LoginSmsViewModel.this.progressDialog != null && LoginSmsViewModel.this.progressDialog.isShowing()) {
                            LoginSmsViewModel.this.progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        Logger.e("login error %s", e);
                    }

                });

    }

    public void onDestroy() {
        progressDialog = null;
        hidekeyboard();
        setFocusable();
    }

    /**
     * Only a PhoneLoginActivity host is asked; any other context counts as agreed and returns
     * true.
     */
    public boolean serviceProtocolIsChoose(){
        if (mContext instanceof PhoneLoginActivity) {
            if (!((PhoneLoginActivity) mContext).getBinding().getViewModel().serviceProtocolIsChoose()){
                ToastUtils.showToast(R.string.service_protocol_hint);
                return false;
            }
        }
        return true;
    }

    public void setHolder(LoginHolder holder) {
        this.holder = holder;
    }

    /**
     * The phone is validated in three steps, each with a toast: empty, shorter than 11 characters,
     * then StringUtils.isPhoneNum; for example "1380013800" has 10 characters and is rejected
     * before the pattern check.
     */
    public void setSMSCode() {
        String phone = binding.phoneTv.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            return;
        }

        if(phone.length()<11){
            Toast.makeText(mContext, mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!StringUtils.isPhoneNum(phone)) {
            Toast.makeText(mContext, mContext.getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            return;
        }

        if (countDownUtil == null) {
            // 60 * 1000 gives a 60-second countdown shown on resetCodeTv.
            countDownUtil = new CountDownUtil(getBinding().resetCodeTv).setCountDownMillis(60 * 1000);
        }
        // The countdown starts before the request is sent, so the button is locked while it is in
        // flight; the callbacks reset it only on a null response or an error.
        countDownUtil.start();

        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("imei", Util.getDeviceId(mContext));

        RxHttpUtils.createApi(ApiService.class)
                .sendSMSCode(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mContext) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        if (responce != null) {
                            if (responce.success()) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.sms_send_success), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (countDownUtil != null) {
                                countDownUtil.reset();
                            }
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // The base observer's error handling runs first, then the timer is reset
                        // so the user can request again at once.
                        super.onError(e);
                        if (countDownUtil != null) {
                            countDownUtil.reset();
                        }
                    }
                });
    }

}
