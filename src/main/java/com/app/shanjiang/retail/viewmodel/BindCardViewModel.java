/*
 * Drives a screen where the user binds a withdrawal account, or updates an existing one, using
 * their name, phone, ID number, account and an SMS code. The constructor reads an optional
 * withdrawalId from the launching Intent. When the id is present, the constructor prefills the
 * form from the server and bindCard later sends it so the request updates that record. getVerCode
 * checks the phone number, asks the server for a code and starts a 60-second countdown on the code
 * button. shutCountDown stops that countdown. editChangedListener enables the bind button only
 * while all five inputs hold text.
 */
package com.app.shanjiang.retail.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBindCardBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailWithDrawActivity;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class BindCardViewModel extends BaseViewModel<ActivityRetailBindCardBinding> {

    private AppCompatActivity mActivity;
    private android.os.CountDownTimer countDownTimer;
    private EditText[] editTexts;
    /**
     * Empty or null means a new binding, and non-empty means an existing record is being edited;
     * every request and result branch below checks this with TextUtils.isEmpty, which treats null
     * as empty.
     */
    private String withdrawalId = "";

    /**
     * getParams must run before the check below, and initView must run before editChangedListener
     * first fires, because the listener loops over editTexts.
     */
    public BindCardViewModel(ActivityRetailBindCardBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        this.mActivity = activity;
        getParams(intent);
        initView();
        if (!TextUtils.isEmpty(withdrawalId)) {
            getCardsInfo();
        }
    }

    private void countDown() {
        // Runs for 60000 ms and ticks every 100 ms, so the label refreshes often enough to move on
        // each whole second.
        countDownTimer = new android.os.CountDownTimer(60000, 100) {

            @Override
            public void onFinish() {
                // Restores the button that getVerCode made unclickable. shutCountDown also calls
                // this directly so the button resets when the countdown is cut short.
                binding.btnGetVerCode.setText("绑定");
                binding.btnGetVerCode.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59950 ms remaining shows "59S" and 999 ms shows
                // "0S".
                binding.btnGetVerCode.setText((millisUntilFinished / 1000) + "S");
            }
        }.start();
    }

    /**
     * Shows the loading view and fills the form through the binding's bean once the card data
     * arrives. loadingCompleted is only reached in onSuccess.
     */
    private void getCardsInfo() {
        binding.loading.beginLoading();
        Map<String, String> map = new HashMap<>();
        map.put("withdrawalId", withdrawalId);

        RxHttpUtils.createApi(ApiService.class)
                .getRetailCardInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RetailCardInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(RetailCardInfoBean responce) {
                        binding.setBean(responce.getData());
                        binding.executePendingBindings();
                        binding.loading.loadingCompleted();
                    }
                });
    }

    private void getParams(Intent intent) {
        // Can return null when the extra is absent. Every later use goes through
        // TextUtils.isEmpty, so null behaves like "".
        withdrawalId = intent.getStringExtra("withdrawalId");
    }

    private void initView() {
        // The five fields that editChangedListener requires to be non-empty before bind is
        // allowed. Adding a required input means adding it here too.
        editTexts = new EditText[]{binding.etName,
                binding.etPhone,
                binding.etIdcard,
                binding.etZfb,
                binding.etVerCode};
    }

    public void bindCard() {
        Map<String, String> map = new HashMap<>();
        // withdrawalId is sent only in update mode, so the server receives a request without it
        // for a new binding.
        if (!TextUtils.isEmpty(withdrawalId)) {
            map.put("withdrawalId", withdrawalId);
        }
        map.put("payeeId", binding.etIdcard.getText().toString());
        map.put("payeeName", binding.etName.getText().toString());
        // Sent as a fixed value on every request. No field on this screen changes it.
        map.put("payeeType", "1");
        map.put("payeeAccount", binding.etZfb.getText().toString());
        map.put("payeeMobile", binding.etPhone.getText().toString());
        map.put("code", binding.etVerCode.getText().toString());

        RxHttpUtils.createApi(ApiService.class)
                .bindCard(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        // A result of "1" is success. Any other result shows the server's message
                        // and leaves the screen open for correction.
                        if ("1".equals(responce.getResult())) {
                            // On a new binding, the returned data is used as the new withdrawalId
                            // and passed to the withdraw screen. On an update, it is returned to
                            // the caller with RESULT_OK instead.
                            if (TextUtils.isEmpty(withdrawalId)) {
                                ToastUtils.showToast(R.string.retail_bind_success);
                                mActivity.startActivity(new Intent(mActivity, RetailWithDrawActivity.class)
                                        .putExtra("withdrawalId", responce.getData()));
                                mActivity.finish();
                            } else {
                                ToastUtils.showToast(R.string.retail_update_success);
                                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("withdrawalId", responce.getData()));
                            }
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(responce.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                    }
                });
    }

    public void getVerCode() {
        String phone = binding.etPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            // Only a non-empty input of exactly 11 characters is accepted. Length is the only
            // check here, so "1234567890a" would pass.
            if (phone.length() == 11) {
                // The button is locked and the countdown started right after the request is sent,
                // without waiting for the response. A failed send still leaves the user waiting 60
                // seconds.
                binding.btnGetVerCode.setClickable(false);
                getVerCode(phone);
                countDown();
            } else {
                ToastUtils.showToast(R.string.retail_hint_phone_length);
            }
        } else {
            ToastUtils.showToast(R.string.retail_hint_phone_empty);
        }
    }

    /**
     * Calls onFinish by hand before cancel, because cancel alone does not invoke it and the button
     * would otherwise stay locked on its countdown text. Nulling the field makes repeated calls do
     * nothing.
     */
    public void shutCountDown() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void getVerCode(String phone) {
        Map<String, String> map = new HashMap<>();
        // Sends a fixed operate value together with the phone and the device id from
        // Util.getDeviceId.
        map.put("operate", "3");
        map.put("mobile", phone);
        map.put("mobile_id", Util.getDeviceId(mActivity));
        RxHttpUtils.createApi(ApiService.class)
                .getVerCode(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        if ("1".equals(responce.getResult())) {
                            ToastUtils.showToast(R.string.retail_toast_vercode_send);
                        } else {
                            ToastUtils.showToast(responce.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                    }
                });
    }

    /**
     * Attach this to each field in editTexts. On every change it rechecks all five fields, not
     * just the one that changed.
     */
    public TextWatcher editChangedListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean visible = true;
            // A single empty field is enough to disable the button. The loop still visits every
            // field.
            for (EditText editText : editTexts) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    visible = false;
                }
            }
            // The enabled and disabled states use different text and background colours and toggle
            // clickability, so bindCard can only be triggered while the form is complete.
            if (visible) {
                binding.btnBind.setTextColor(Color.parseColor("#FF333333"));
                binding.btnBind.setBackgroundColor(Color.parseColor("#FFFED11F"));
                binding.btnBind.setClickable(true);
            } else {
                binding.btnBind.setTextColor(Color.parseColor("#4C333333"));
                binding.btnBind.setBackgroundColor(Color.parseColor("#FFFEF2C0"));
                binding.btnBind.setClickable(false);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };
}
