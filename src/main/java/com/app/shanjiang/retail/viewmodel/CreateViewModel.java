/*
 * Runs the create-shop screen. The user accepts a linked agreement, may enter an invite code, and
 * submits to open a retail shop. The constructor reads memberType from the Intent. It then starts
 * an async query that, for SVIP members only, decides whether the invite-code field is shown.
 * Finally it sets up the status bar, back-button margin, agreement link and binding. checkSubmit
 * disables the create button before validating. Every path that stays on this screen re-enables
 * it, so a single request is in flight at a time. A successful creation stores the returned shop
 * id, opens the shop screen and closes this one.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityCreateRetailBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class CreateViewModel extends BaseViewModel<ActivityCreateRetailBinding> {

    private AppCompatActivity mActivity;
    /**
     * Stays 0 when the Intent lacks a "memberType" extra, because getParams only assigns it when
     * the extra exists.
     */
    private int memberType;

    public CreateViewModel(ActivityCreateRetailBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        this.mActivity = activity;
        // memberType must be set before isShowInviteCode's response is handled and before initView
        // passes it to the binding.
        getParams(intent);
        isShowInviteCode();
        initView();
    }

    private void createShop() {
        // An unchecked agreement box stops here. The button is re-enabled because checkSubmit
        // disabled it before calling.
        if (!binding.cbBtn.isChecked()) {
            ToastUtils.showToast("请勾选买手分销店铺注册协议");
            binding.btnCreate.setEnabled(true);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        // An empty code field is sent as "1" rather than as an empty string. This covers the case
        // where the field is hidden.
        map.put("code", TextUtils.isEmpty(binding.etCode.getText().toString())?"1":binding.etCode.getText().toString());

        RxHttpUtils.createApi(ApiService.class)
                .createRetailShop(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        if ("1".equals(responce.getResult())) {
                            // Sends an app-wide event with this fixed id, stores the returned shop
                            // id through SpUtil under "mkf_shop_id", and then opens RetailActivity
                            // with first=true.
                            EventPublish.sendEvent(new Event<>(65568));
                            SpUtil.setParam(mActivity, "mkf_shop_id", responce.getData(), "com.app.shanjiang.main.user");
                            mActivity.startActivity(new Intent(mActivity, RetailActivity.class).putExtra("shopId", responce.getData()).putExtra("first", true));
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(responce.getMessage());
                        }
                        // Reached on both success and server-side failure, and onError below does
                        // the same, so the button lock from checkSubmit is released after any
                        // outcome of the call.
                        binding.btnCreate.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.btnCreate.setEnabled(true);
                    }
                });
    }

    private void getParams(Intent intent) {
        if (intent != null && intent.hasExtra("memberType")) {
            memberType = intent.getIntExtra("memberType", MemberTypeEnum.NON.getValue());
        }
    }

    private void initView() {
        StatusBarUtils.transparencyBar(mActivity);
        ((RelativeLayout.LayoutParams) binding.btnBack.getLayoutParams()).setMargins(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        SpannableString sp = new SpannableString("我已阅读、理解并接受《示例商城买手分销店铺注册协议》的全部内容。");
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebviewActivity.start(mActivity, "https://activity.retail.example/index.php/Active/protocol", "协议");
            }
        }, 11, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A LinkMovementMethod is required for the ClickableSpan to receive taps. Without it the
        // text would render but not react.
        binding.btnLookXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnLookXieyi.setHighlightColor(Color.parseColor("#179AEE"));
        binding.btnLookXieyi.setText(sp);
        binding.setMemberType(memberType);
        binding.executePendingBindings();
    }

    private void isShowInviteCode() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());

        RxHttpUtils.createApi(ApiService.class)
                .isShowInviteCode(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        // Only SVIP members are affected. For other types the response is ignored,
                        // and etCode and tvKey keep whatever the layout and binding gave them.
                        if (MemberTypeEnum.SVIP.getValue() == memberType) {
                            // A data value of "1" shows the invite-code field with one prompt. Any
                            // other value hides it and shows the other prompt, and checkSubmit
                            // then skips the code check.
                            if ("1".equals(responce.getData())) {
                                binding.etCode.setVisibility(View.VISIBLE);
                                binding.tvKey.setText(R.string.retail_prompt_svip_1);
                            } else {
                                binding.etCode.setVisibility(View.GONE);
                                binding.tvKey.setText(R.string.retail_prompt_svip_2);
                            }
                        }
                    }
                });
    }

    public void back() {
        mActivity.finish();
    }

    public void checkSubmit() {
        // Disabled first to block double submits. Each branch below either re-enables it or passes
        // control to createShop, which re-enables it.
        binding.btnCreate.setEnabled(false);
        String code = binding.etCode.getText().toString();
        // The code is mandatory only while the field is visible, and that visibility can change
        // once isShowInviteCode's response arrives.
        if (binding.etCode.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(R.string.retail_toast_yaoqingma);
                binding.btnCreate.setEnabled(true);
            } else {
                createShop();
            }
        } else {
            createShop();
        }
    }

    /**
     * Passes the current memberType to the member center and closes this screen, so the user does
     * not come back to it after returning.
     */
    public void toBuySvip() {
        MemberCenterActivity.start(mActivity, memberType);
        mActivity.finish();
    }
}
