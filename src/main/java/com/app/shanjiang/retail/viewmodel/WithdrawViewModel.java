/*
 * Runs the withdraw screen. The constructor reads withdrawalId from the intent and loads card
 * info, whose response sets the allowed minimum and the balance ceiling. request checks the typed
 * amount against those limits before posting it with channel "1". When the result is "1", it
 * publishes an event and closes the screen; any other result shows the server's message. The text
 * watcher enables the request button only while the amount field has text.
 */
package com.app.shanjiang.retail.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailWithdrawBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailBindCardActivity;
import com.app.shanjiang.retail.model.RetailCardInfoBean;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class WithdrawViewModel extends BaseViewModel<ActivityRetailWithdrawBinding> {
    private Activity mActivity;
    private String withdrawalId;
    /**
     * Both limits stay 0 until the card-info response arrives, so a request made before then is
     * checked against zeros.
     */
    private int minMoney;
    private int maxMoney;

    public WithdrawViewModel(ActivityRetailWithdrawBinding binding, Activity mActivity, Intent intent) {
        super(binding);
        this.mActivity = mActivity;
        getParams(intent);
        getCardsInfo();
    }

    private void getParams(Intent intent) {
        withdrawalId = intent.getStringExtra("withdrawalId");
    }


    /**
     * 获取绑定卡信息
     */
    public void getCardsInfo() {

        // Shows the loading state until onSuccess calls loadingCompleted.
        binding.loading.beginLoading();
        Map<String, String> map = new HashMap<>();
        map.put("withdrawalId", withdrawalId);
        RxHttpUtils.createApi(ApiService.class)
                .getRetailCardInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RetailCardInfoBean>(mActivity) {
                    @Override
                    public void onSuccess(RetailCardInfoBean bean) {
                        binding.setBean(bean.getData());
                        minMoney = bean.getData().getAmountMin();
                        // The balance may carry cents ("12.50"); whole amounts up to it pass, so
                        // it is cut to whole yuan: 12 passes and 13 is rejected.
                        maxMoney = (int) Double.parseDouble(bean.getData().getBalance());
                        binding.executePendingBindings();
                        binding.loading.loadingCompleted();
                    }

                });
    }

    public void request() {
        String money = binding.etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {

            ToastUtils.showToast("请输入提现金额");
            return;
        }
        // Non-integer text or values above 2147483647 are rejected here. Only emptiness is
        // checked before this point.
        int money1;
        try {
            money1 = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入提现金额");
            return;
        }
        // Both bounds are inclusive: with a minimum of 10 and a balance of "12.50", the amounts
        // 10, 11 and 12 pass.
        if (money1 < minMoney) {

            ToastUtils.showToast("请输入大于" + minMoney + "的提现金额");
            return;
        }
        if (money1 > maxMoney) {
            ToastUtils.showToast("请输入余额内金额");
            return;
        }
        request(money1);
    }

    public void update() {
        // Opens the card-binding screen for the same withdrawalId with request code 17.
        mActivity.startActivityForResult(new Intent(mActivity, RetailBindCardActivity.class).putExtra("withdrawalId", withdrawalId), 17);
    }

    private void request(int money) {
        Map map = new HashMap();
        // withdrawalId is sent only when it is non-empty; channel is always "1" and amount is the
        // whole-yuan value.
        if (!TextUtils.isEmpty(withdrawalId))
            map.put("withdrawalId", withdrawalId);
        map.put("channel", "1");
        map.put("amount", money + "");
        RxHttpUtils.createApi(ApiService.class)
                .appleyMoney(map)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce bean) {
                        if ("1".equals(bean.getResult())) {
                            ToastUtils.showToast(R.string.retail_withdraw_request_success);
                            // Publishes an Event with code 65569, then closes the screen.
                            EventPublish.sendEvent(new Event<>(65569));
                            mActivity.finish();
                        } else {
                            // Any result other than "1" shows the server's message and keeps the
                            // screen open.
                            ToastUtils.showToast(bean.getMessage());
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
     * Reads the field's text rather than s, and toggles the request button between an active
     * colour scheme that is clickable and a faded one that is not.
     */
    public TextWatcher editChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(binding.etMoney.getText().toString())) {
                binding.btnRequest.setTextColor(Color.parseColor("#FF333333"));
                binding.btnRequest.setBackgroundColor(Color.parseColor("#FFFED11F"));
                binding.btnRequest.setClickable(true);
            } else {
                binding.btnRequest.setTextColor(Color.parseColor("#4C333333"));
                binding.btnRequest.setBackgroundColor(Color.parseColor("#FFFEF2C0"));
                binding.btnRequest.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
