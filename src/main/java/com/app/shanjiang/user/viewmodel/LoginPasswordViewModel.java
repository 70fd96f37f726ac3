/*
 * Drives the phone-and-password login form. It validates the input, checks service-protocol
 * consent when hosted by PhoneLoginActivity, posts the credentials with a device-id header, and
 * hands a successful response to the LoginHolder. setHolder must be called before a login
 * succeeds, because the success path calls getHolder() directly. A progress dialog covers the
 * request and is dismissed in both the success and error callbacks. onDestroy drops the dialog and
 * takes the keyboard and focus away from the inputs.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentPasswordLoginBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginPasswordViewModel extends BaseViewModel<FragmentPasswordLoginBinding> {
    private FragmentPasswordLoginBinding binding;
    private Context mContext;
    private LoginHolder holder;
    private CustomDialog progressDialog;
    /**
     * False means the password is masked; only setShow flips it.
     */
    public boolean showPassword = false;

    public LoginPasswordViewModel(FragmentPasswordLoginBinding bind) {
        super(bind);
        binding = bind;
        mContext = binding.getRoot().getContext();
    }

    /**
     * Returns true after showing a toast for the first empty field; the phone is checked before
     * the password, so only one toast appears. Values are not trimmed here, so whitespace-only
     * input passes this check.
     */
    private boolean checkInputEmpty() {
        if (TextUtils.isEmpty(binding.phoneEv.getText().toString())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(binding.passwordEv.getText().toString())) {
            Toast.makeText(mContext, mContext.getString(R.string.not_empty_password), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Exceptions are only logged so teardown can continue.
     */
    private void hidekeyboard() {
        try {
            Util.hidekeyboard(mContext, ((FragmentPasswordLoginBinding) getBinding()).phoneEv);
            Util.hidekeyboard(mContext, ((FragmentPasswordLoginBinding) getBinding()).passwordEv);
        } catch (Exception e) {
            Logger.e(e.getMessage(), e);
        }
    }

    /**
     * Both fields lose focusability so they cannot take focus after teardown; failures are logged
     * at info level.
     */
    private void setFocusable() {
        try {
            ((FragmentPasswordLoginBinding) getBinding()).phoneEv.setFocusable(false);
            ((FragmentPasswordLoginBinding) getBinding()).passwordEv.setFocusable(false);
        } catch (Exception e) {
            Logger.i(e.getMessage(), e);
        }
    }

    public LoginHolder getHolder() {
        return holder;
    }

    public void login() {
        // Validation and consent are checked before the dialog is created, so a rejected attempt
        // shows no progress dialog.
        if (checkInputEmpty()) {
            return;
        }
        if (!serviceProtocolIsChoose()) {
            return;
        }
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Util.hidekeyboard(getContext(), binding.passwordEv);
        Map<String, String> header = new HashMap<>();
        header.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));
        String userName = binding.phoneEv.getText().toString();

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("user_name", userName);
        // The invitation code and password are trimmed; the user name is sent as typed.
        bodyMap.put("inv_code", binding.requestCodeTv.getText().toString().trim());
        bodyMap.put("password", binding.passwordEv.getText().toString().trim());
        RxHttpUtils.createApi(ApiService.class)
                .login(header, bodyMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginResponce>(mContext, progressDialog) {
                    @Override
                    public void onSuccess(LoginResponce response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (response != null) {
                            // On success the response is marked for auto-login, its data is used
                            // as the user id, and it is passed to the holder. The login type
                            // "手机密码登录" is then recorded and event 65571 is published. On failure
                            // the server's message is toasted. A null response only dismisses the
                            // dialog.
                            if (response.success()) {
                                response.setAutoLogin(true);
                                response.setUserId(response.getData());
                                response.setUserName(userName);
                                getHolder().loginSuccData(userName, response);
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(), "手机密码登录");
                                EventPublish.sendEvent(new Event<>(65571));
                            } else {
                                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        Logger.e("login error %s", response);
                    }
                });
    }

    public void onDestroy() {
        progressDialog = null;
        hidekeyboard();
        setFocusable();
    }

    public boolean serviceProtocolIsChoose() {
        // Hosts other than PhoneLoginActivity skip the consent check and always pass. Otherwise
        // the activity's view model decides, and a refusal shows the service_protocol_hint toast.
        if (mContext instanceof PhoneLoginActivity) {
            if (!((PhoneLoginActivity) mContext).getBinding().getViewModel().serviceProtocolIsChoose()) {
                ToastUtils.showToast(R.string.service_protocol_hint);
                return false;
            }
        }
        return true;
    }

    public void setHolder(LoginHolder holder) {
        this.holder = holder;
    }

    public void setShow() {
        // Masking uses TYPE_CLASS_TEXT with the password variation; revealing sets
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. The eye icon changes with each switch.
        if (showPassword) {
            binding.imgHide.setImageResource(R.drawable.login_password_close);
            binding.passwordEv.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showPassword = false;
        } else {
            binding.imgHide.setImageResource(R.drawable.login_password_open);
            binding.passwordEv.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            showPassword = true;
        }
    }
}
