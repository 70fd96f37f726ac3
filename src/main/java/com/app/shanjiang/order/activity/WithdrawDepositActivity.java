/*
 * Hosts the withdraw-deposit screen: the layout and view model are supplied to the binding base
 * class, and screen logic such as the give-up dialog, sharing and the countdown stays in the view
 * model. Callers open it through star, which stores the two intent extras that the view model and
 * the tracking methods read back. Clicks are routed to the view model or to the promotion page.
 * getEventCode, getCodeParams and getCurrentPageCode turn the pay number from the intent into
 * statistics payloads.
 */
package com.app.shanjiang.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityWithdrawDepositBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.order.viewmodel.WithdrawDepositViewModel;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.ss.android.common.applog.TeaAgent;

public class WithdrawDepositActivity extends BindingBaseActivity<ActivityWithdrawDepositBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public String getTitleName() {
        return getString(R.string.withdraw_deposit);
    }

    @Override
    public BaseViewModel<ActivityWithdrawDepositBinding> getViewModel() {
        return new WithdrawDepositViewModel(getBinding(),getIntent());
    }

    /**
     * Back does not close the screen directly; the view model's give-up dialog decides what
     * happens.
     */
    @Override
    public void onBackPressed() {
        getBinding().getViewModel().showGiveUpDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        TeaAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        TeaAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the view model's countdown so it does not keep running after the screen is
        // destroyed.
        getBinding().getViewModel().cancelCountDown();
    }

    /**
     * Both extras are read later: "pay_no" here in the tracking payloads, and the whole intent is
     * handed to the view model.
     */
    public static void star(Context context, boolean showWithdrawDeposit, String payNo) {
        Intent intent = new Intent(context,WithdrawDepositActivity.class);
        intent.putExtra("withdraw_deposit",showWithdrawDeposit);
        intent.putExtra("pay_no",payNo);
        context.startActivity(intent);
    }

    @ClickTrace
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                getBinding().getViewModel().showGiveUpDialog();
                break;
            case R.id.text_action:
                // The link comes from the view model's withdraw detail model, so that model must
                // already be loaded when this view is tapped.
                PromotionDetailActivity.start(this,getBinding().getViewModel().getWithdrawDetailModel().getLink(),null);
                break;
            case R.id.share_friend_withdraw_deposit_btn:
                getBinding().getViewModel().share();
                break;
        }
    }

    /**
     * Common fields shared by the click events and the page code.
     */
    private void setCommonCode(RequestParams requestParams) {
        requestParams.put("page","01200000000");
        requestParams.put("content_id",getIntent().getStringExtra("pay_no"));
    }

    /**
     * Returns a JSON payload only for the listed view ids; for any other id, z_action_code is
     * never set and an empty string is returned.
     */
    @Override
    public String getEventCode(int id) {
        RequestParams requestParams = new RequestParams();
        String payNo = getIntent().getStringExtra("pay_no");
        setCommonCode(requestParams);
        switch (id){
            case R.id.close_dialog_view:
                requestParams.put("action_code","020");
                requestParams.put("content_id",payNo);
                requestParams.put("z_action_code","008");
                break;
            case R.id.pay_success_mine_account_btn:
                requestParams.put("action_code","020");
                requestParams.put("content_id",payNo);
                requestParams.put("z_action_code","010");
                break;
            case R.id.share_friend_withdraw_deposit_btn:
            case R.id.share_friend_withdraw_deposit_detail_btn:
                requestParams.put("action_code","001");
                requestParams.put("content_id",payNo);
                requestParams.put("z_action_code","002");
                break;
        }

        // This check is what tells a recognised id from an unrecognised one.
        if(TextUtils.isEmpty(requestParams.get("z_action_code"))){
            return "";
        }

        String analysisParams = requestParams.formJsonString();
        requestParams.clear();
        return analysisParams;
    }
    @Override
    public CbdAnalysis getCodeParams(Object o, View view) {
        CbdAnalysis mAnalysis = TraceUtil.getBaseCbdAnalysis(this);
        String payNo = getIntent().getStringExtra("pay_no");
        switch (view.getId()){
            case R.id.withdraw_deposit_detail:
                mAnalysis.setFunName("支付完成页");
                mAnalysis.setFunType("GW01_1");
                mAnalysis.setParam1(String.valueOf(o));
                return mAnalysis;
            case R.id.share_friend_withdraw_deposit_btn:
                mAnalysis.setFunName("支付完成页");
                mAnalysis.setFunType("GW03");
                mAnalysis.setParam1("1");
                mAnalysis.setParam2(payNo);
                return mAnalysis;
        }
        return super.getCodeParams(o, view);
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams requestParams = new RequestParams();
        setCommonCode(requestParams);
        String analysisParams = requestParams.formJsonString();
        requestParams.clear();
        return analysisParams;
    }
}
