/*
 * Backs the retail shop user screen by loading the shop owner's profile once, at construction, and
 * binding it to the layout. From that same reply it keeps the balance and the minimum withdrawal
 * amount for later checks. onClick routes the bound buttons to order lists filtered by state, to
 * customer service, to closing the screen, or to the withdrawal-rules dialog. gotoWithDraw depends
 * on the loaded data: it checks the balance against the minimum, then picks the bind-card or
 * withdrawal screen by the withdrawal account id. Until the request succeeds, the rules button
 * does nothing and the balance counts as zero.
 */
package com.app.shanjiang.retail.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailUsrInfoBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.retail.RetailOrderQueryType;
import com.app.shanjiang.retail.activity.RetailBindCardActivity;
import com.app.shanjiang.retail.activity.RetailOrderActivity;
import com.app.shanjiang.retail.activity.RetailWithDrawActivity;
import com.app.shanjiang.retail.model.RetailUserInfoBean;
import com.app.shanjiang.retail.view.RetailPopBottomDialog;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.CommonPopDialog;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class RetailInfoViewModel extends BaseViewModel<ActivityRetailUsrInfoBinding> implements View.OnClickListener{

    private AppCompatActivity mActivity;
    /**
     * Balance string from the last successful user-info reply. It stays null until then, and
     * gotoWithDraw treats null as 0.
     */
    private String balance;
    /**
     * Default minimum of 50, used until getShopInfo succeeds and replaces it with the server's min
     * deposit value.
     */
    private int minWithDraw=50;
    /**
     * Built only in onSuccess, so it is null before the first successful load; onClick checks for
     * null before showing it.
     */
    private CommonPopDialog commonPopDialog;
    public RetailInfoViewModel(ActivityRetailUsrInfoBinding binding, AppCompatActivity mActivity){
        super(binding);
        this.mActivity = mActivity;
        initData();
    }

    private void initData(){

        // This class ends the loading indicator started here only in onSuccess.
        binding.loading.beginLoading();
        getShopInfo();
    }

    /**
     * 获取零售店用户信息
     */
    public void getShopInfo(){
        Map<String,String> map = new HashMap<>();
        // The request carries only the current user id taken from the application instance.
        map.put("user_id",MainApp.getAppInstance().getUser_id());
        RxHttpUtils.createApi(ApiService.class).getRetailUserInfo(
                 map).compose(Transformer.switchSchedulers())
               .subscribe(new CommonObserver<RetailUserInfoBean>(mActivity)  {
                   @Override
                   public void onSuccess(RetailUserInfoBean bean) {
                       binding.setBean(bean.getData());
                       // Forces the bound views to update right away instead of at the next frame,
                       // so they are filled before the loading view is hidden.
                       binding.executePendingBindings();
                       binding.loading.loadingCompleted();
                       balance = bean.getData().getBalance();
                       minWithDraw = bean.getData().getMinDeposit();
                       // A new dialog is built on each successful call and replaces the previous
                       // one. The server's rule text holds literal backslash-n pairs, and replace
                       // turns each pair into a real line break, so "a\\nb" shows as two lines.
                       commonPopDialog = CommonPopDialog.create(mActivity.getSupportFragmentManager())
                               .setTitle("提现规则")
                               .titleIsBoldStyle(true)
                               .setTitleColor(R.color.black)
                               .setBodyMessage(bean.getData().getDepositRule().replace("\\n","\n"))
                               .setBodyMessageSize(14)
                               .setBodyMessageGravity(Gravity.LEFT)
                               .setSureContent("知道了")
                               .hideCancelButton();
                   }
               });
    }

    /**
     * 判断是否已绑定提现账户，"0"为未绑定
     */
    public void gotoWithDraw(){
        // A null or empty balance counts as 0; a non-numeric string makes parseFloat throw.
        // Example: a balance of "49.5" against a minWithDraw of 50 shows the toast and returns.
        float f= TextUtils.isEmpty(balance)?0:Float.parseFloat(balance);
        if(f<minWithDraw){
            //余额小于最低提现金额时不能提现
            ToastUtils.showToast("余额小于"+minWithDraw+"不能提现");
            return;
        }
        // The bean read back here is the one onSuccess set. Only the exact string "0" opens the
        // bind-card screen; any other value, null included, is passed as the withdrawalId extra to
        // the withdrawal screen.
        RetailUserInfoBean.DataBean bean = binding.getBean();
        String withdrawalId = bean.getWithdrawalId();
        if("0".equals(withdrawalId)){
            mActivity.startActivity(new Intent(mActivity, RetailBindCardActivity.class));
        }else{
            mActivity.startActivity(new Intent(mActivity, RetailWithDrawActivity.class).putExtra("withdrawalId",withdrawalId));
        }
    }

    @Override
    public void onClick(View view) {
        // Each order-state button opens the same order activity with a different query type, and
        // RetailOrderViewModel maps that type to the matching tab.
        switch (view.getId()){
            case R.id.tv_send:
                //已发货
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.SEND);
                break;
            case R.id.btn_back:
                mActivity.finish();
                break;
            case R.id.tv_no_send:
                //待发货
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.WAITSEND);
                break;

            case R.id.tv_no_pay:
                //待付款
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.WAITPAY);
                break;

            case R.id.tv_ke_fu:
                //客服
                String titleStr = mActivity.getString(R.string.on_line_service);
                MainApp.consultService(mActivity, null, titleStr, null, null);
                break;

            case R.id.tv_cancel:
                //已经取消
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.CANCEL);
                break;

            case R.id.btn_all_order:
                //全部订单
                RetailOrderActivity.start(mActivity, RetailOrderQueryType.ALL_ORDER);
                break;

            case R.id.btn_question:
                //提现问题
               if (commonPopDialog != null) commonPopDialog.show();

                break;
        }
    }


    /**
     * Callbacks for the bottom popup. call() shows a dialog with the customer phone number from
     * the start data, and question() opens the online service chat.
     */
    private RetailPopBottomDialog.PopBottomOnClick popOnClick = new RetailPopBottomDialog.PopBottomOnClick() {
        @Override
        public void call() {
            final StartResponce startData = MainApp.getAppInstance().getStartData();
            // Without start data, call() shows nothing.
            if (startData == null) return;
            RetailPopDialog.create(mActivity.getSupportFragmentManager()).setBodyMessage(startData.getCustomerPhone())
                    .setBodyMessageSize(14)//设置内容字体大小
                    .setSureContent(mActivity.getString(R.string.call)).setCancelContent(mActivity.getString(R.string.cancel))
                    .setCancelContentSize(16).setSureContentSize(16)
                    .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {


                        @Override
                        public void onClick() {

                            // If CALL_PHONE is granted, the number is dialed directly with
                            // ACTION_CALL. Otherwise this branch only raises the system permission
                            // request and places no call.
                            if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CALL_PHONE)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + startData.getCustomerPhone());
                                intent.setData(data);
                                mActivity.startActivity(intent);

                            } else {
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 8193);
                            }

                        }
                    }).show();


        }

        @Override
        public void question() {
            MainApp.consultService(mActivity, null, "客服", null, null);
        }
    };
}
