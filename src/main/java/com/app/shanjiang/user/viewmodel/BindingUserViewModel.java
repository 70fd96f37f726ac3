/*
 * Drives a screen that binds a phone number to the user whose login result arrives in the intent.
 * getVerificationCode requests a code and runs a 60-second countdown. checkReferrerPhone screens
 * an optional referrer phone, asking for confirmation in a dialog before it calls bindingUser.
 * bindingUser posts the phone, user id and code, and on success logs the user in through
 * UserHolder. It then hands the user type to mHandler, which registers it with JPush as a push
 * tag. The bind button is re-enabled whenever a step ends without binding, and also after any
 * response arrives.
 */
package com.app.shanjiang.user.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBindingUserBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.BindingUserModel;
import com.app.shanjiang.util.CountDownUtil;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BindingUserViewModel extends BaseViewModel<ActivityBindingUserBinding> {
    private static final int MSG_SET_TAGS = 1001;
    private ActivityBindingUserBinding bindingUserBinding;
    private CountDownUtil countDownUtil;
    private Context mContext;
    @SuppressLint({"HandlerLeak"})
    public Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                default:
                    return;
                case 1001:
            }
            JPushInterface.setAliasAndTags(BindingUserViewModel.this.mContext, SharedSetting.getUser_id(BindingUserViewModel.this.mContext, ""), (Set) message.obj, null);
        }
    };
    private Dialog mReferrerPhoneDialog;
    private LoginResponce loginResponce;
    private String phone;
    private BindingUserModel userModel;
    private String userId;
    private String userName;

    public BindingUserViewModel(ActivityBindingUserBinding binding, Intent intent) {
        super(binding);
        bindingUserBinding = binding;
        this.mContext = binding.getRoot().getContext();
        this.userModel = new BindingUserModel();
        // The "other_login" extra must be present, because a missing value makes the next line
        // throw NullPointerException. The nick name takes the user name here, before bindingUser
        // later overwrites the user name with the phone.
        loginResponce = (LoginResponce) intent.getSerializableExtra("other_login");
        loginResponce.setNickName(loginResponce.getUserName());
        this.userId = loginResponce.getUserId();
        this.userName = loginResponce.getUserName();
        // The tag on the password field records whether its text is hidden. setPasswordHide casts
        // and flips this tag, so it must already be a Boolean when that runs.
        binding.password.setTag(Boolean.TRUE);
    }

    /**
     * Checks, in order, for an empty phone, an empty code and a bad phone format, and shows a
     * short toast for the first failure. For the phone "123" with no code, the user sees the
     * empty-code message rather than the bad-phone one.
     */
    private boolean verificationInfo() {
        if (TextUtils.isEmpty((CharSequence) getUserModel().getPhone().get())) {
            Context context = this.mContext;
            Toast.makeText(context, context.getString(R.string.not_empty_phone), 0).show();
        } else if (TextUtils.isEmpty((CharSequence) getUserModel().getVCode().get())) {
            Context context = this.mContext;
            Toast.makeText(context, context.getString(R.string.not_empty_code), 0).show();
        } else {
            if (StringUtils.isPhoneNum((String) getUserModel().getPhone().get())) {
                return true;
            }
            Context context = this.mContext;
            Toast.makeText(context, context.getString(R.string.error_phone), 0).show();
        }
        return false;
    }

    /**
     * Validates the input, then posts phone_no, user_id and code, adding referrer_phone when it is
     * given. The button is enabled again after a failed validation, after an error and after any
     * non-null response, so the user can retry. A null response leaves the button as it is.
     */
    public void bindingUser(final Activity activity, final BindingUserCallback callback, final String referrerPhone) {
        if (!verificationInfo()) {
            ((ActivityBindingUserBinding) getBinding()).bindingBtn.setEnabled(true);
            return;
        }
        this.phone = ((String) getUserModel().getPhone().get());
        HashMap map = new HashMap();
        map.put("phone_no", this.phone);
        map.put("user_id", this.userId);
        map.put("code", getUserModel().getVCode().get());
        if (!StringUtils.isEmpty(referrerPhone)) {
            map.put("referrer_phone", referrerPhone);
        }
        RxHttpUtils.createApi(ApiService.class).bindingMobile(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseBean>(this.mContext) {
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                ((ActivityBindingUserBinding) BindingUserViewModel.this.getBinding()).bindingBtn.setEnabled(true);
            }

            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.success()) {
                        // The phone becomes the stored user name before lginUser runs, so the
                        // logged-in record carries the phone.
                        BindingUserViewModel.this.loginResponce.setUserName(BindingUserViewModel.this.phone);
                        UserHolder.lginUser(activity, 0, BindingUserViewModel.this.phone, BindingUserViewModel.this.loginResponce);
                        int userType = UserInfoCache.getInstance().getUserType(mContext).getValue();
                        // A negative user type sends no tag. Otherwise the type goes through
                        // mHandler as a one-element tag set, so the JPush call runs after this
                        // callback returns.
                        if (userType >= 0) {
                            Set tags = new LinkedHashSet();
                            tags.add(String.valueOf(userType));
                            Handler handler = BindingUserViewModel.this.mHandler;
                            handler.sendMessage(handler.obtainMessage(1001, tags));
                        }
                        if (callback != null)
                            callback.callback();
                    }
                    // The server message is shown whether the bind succeeded or failed, and the
                    // TalkingData call below also runs in both cases. Only the callback waits for
                    // success.
                    Toast.makeText(mContext, bean.getMessage(), 1).show();
                    ((ActivityBindingUserBinding) BindingUserViewModel.this.getBinding()).bindingBtn.setEnabled(true);
                    TalkingDataAppCpa.onRegister(BindingUserViewModel.this.userId);
                    // The event is published only when no referrer phone was passed.
                    if (StringUtils.isEmpty(referrerPhone))
                        EventPublish.sendEvent(new Event<>(65545));
                }
            }
        });
    }

    /**
     * An empty referrer phone binds at once, and a valid one is confirmed in a dialog first.
     * Anything else shows a hint and re-enables the button without binding.
     */
    public void checkReferrerPhone(final Activity activity, final BindingUserCallback callback) {
        final String referrerPhone = (String) getUserModel().getRecommendPhone().get();
        if (StringUtils.isEmpty(referrerPhone)) {
            bindingUser(activity, callback, null);
        } else if (StringUtils.isPhoneNum(referrerPhone)) {
            // The dialog and its cancel listener are built once and reused. The text and the
            // confirm listener are set again on every call, so they use this call's referrer,
            // activity and callback.
            if (this.mReferrerPhoneDialog == null) {
                this.mReferrerPhoneDialog = new CustomDialog(activity, R.style.dialog);
                this.mReferrerPhoneDialog.setContentView(R.layout.custom_dialog);
                this.mReferrerPhoneDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        BindingUserViewModel.this.mReferrerPhoneDialog.dismiss();
                        ((ActivityBindingUserBinding) BindingUserViewModel.this.getBinding()).bindingBtn.setEnabled(true);
                    }
                });
            }
            ((TextView) this.mReferrerPhoneDialog.findViewById(R.id.txt_content)).setText(String.format(activity.getString(R.string.add_recommend_people_hint), referrerPhone));
            this.mReferrerPhoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The confirm button is turned off before binding, so a second tap cannot send
                    // a second request.
                    BindingUserViewModel.this.mReferrerPhoneDialog.findViewById(R.id.btn_sure).setClickable(false);
                    BindingUserViewModel.this.bindingUser(activity, callback, referrerPhone);
                    BindingUserViewModel.this.mReferrerPhoneDialog.dismiss();
                }
            });
            this.mReferrerPhoneDialog.show();
        } else {
            ToastUtils.showToast(activity.getString(R.string.input_phonenum_hint));
            ((ActivityBindingUserBinding) getBinding()).bindingBtn.setEnabled(true);
        }
    }

    public void clearInputPhone() {
        this.bindingUserBinding.editPhone.setText("");
    }

    /**
     * Stops the countdown and drops it, so a later getVerificationCode builds a fresh one on the
     * current view.
     */
    public void destory()
    {
        if (this.countDownUtil != null)
        {
            this.countDownUtil.reset();
            this.countDownUtil = null;
        }
    }

    public BindingUserModel getUserModel()
    {
        return this.userModel;
    }

    /**
     * Shows a toast and stops if the phone is empty or badly formed. Otherwise it starts the
     * countdown on getCodeTv before sending the request. The countdown is created once with 60000
     * ms and then reused.
     */
    public void getVerificationCode()
    {
        String phoneNumber = (String)getUserModel().getPhone().get();
        if (TextUtils.isEmpty(phoneNumber))
        {
            Toast.makeText(this.mContext, this.mContext.getString(R.string.not_empty_phone), 0).show();
            return;
        }
        if (!StringUtils.isPhoneNum(phoneNumber))
        {
            Toast.makeText(this.mContext, this.mContext.getString(R.string.error_phone), 0).show();
            return;
        }
        if (this.countDownUtil == null) {
            this.countDownUtil = new CountDownUtil(this.bindingUserBinding.getCodeTv).setCountDownMillis(60000L);
        }
        this.countDownUtil.start();
        HashMap map = new HashMap();
        map.put("mobile", phoneNumber);
        map.put("mobile_id", Util.getDeviceId(this.mContext));
        map.put("operate", "3");
        RxHttpUtils.createApi(ApiService.class).getRegVerCode(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseResponce>(this.mContext)
        {
            public void onError(String errorMsg)
            {
                super.onError(errorMsg);
                // A failed request resets the countdown, so the user can ask for a new code at
                // once.
                if (BindingUserViewModel.this.countDownUtil != null) {
                    BindingUserViewModel.this.countDownUtil.reset();
                }
            }

            public void onSuccess(BaseResponce responce)
            {
                // A non-null response only shows its message and leaves the countdown running,
                // while a null one resets it.
                if (responce != null)
                {
                    Toast.makeText(mContext, responce.getMessage(), 0).show();
                    return;
                }
                if (BindingUserViewModel.this.countDownUtil != null) {
                    BindingUserViewModel.this.countDownUtil.reset();
                }
            }
        });
    }

    /**
     * Switches between showing and hiding the text. A true tag means the text is hidden, so the
     * method shows it with the open icon and stores false; otherwise it does the reverse.
     */
    public void setPasswordHide()
    {
        if (((Boolean)this.bindingUserBinding.password.getTag()).booleanValue())
        {
            this.bindingUserBinding.password.setTag(Boolean.valueOf(false));
            this.bindingUserBinding.hideIv.setImageResource(R.drawable.login_password_open);
            this.bindingUserBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            return;
        }
        this.bindingUserBinding.password.setTag(Boolean.valueOf(true));
        this.bindingUserBinding.hideIv.setImageResource(R.drawable.login_password_close);
        this.bindingUserBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * The caller of bindingUser or checkReferrerPhone implements this. callback runs only after a
     * successful bind, once the user has been logged in.
     */
    public static abstract interface BindingUserCallback {
        public abstract void callback();
    }
}
