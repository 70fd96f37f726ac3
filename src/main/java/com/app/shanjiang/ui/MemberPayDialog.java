/*
 * Shows a bottom-anchored member purchase sheet, lets the user pick a payment channel, then runs a
 * two-step network flow: create a member order, then fetch channel-specific payment data and hand
 * it to MemberPayment. onClick writes selectType and the order callback reads it later, so the
 * channel picked before tapping buy decides which payment request follows. payBuyMember must
 * create progressDialog before either payment request runs, because both call setMessage on it and
 * pass it to their observer. Server failures surface as toasts, and a null response body is
 * ignored.
 */
package com.app.shanjiang.ui;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemTempMemberPaymentBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.user.member.MemberPayment;
import com.app.shanjiang.user.member.PaymentCallback;
import com.app.shanjiang.user.model.MemberOrderBean;

import java.util.HashMap;
import java.util.Map;

public class MemberPayDialog extends Dialog implements ViewOnClickListener {
    private ItemTempMemberPaymentBinding binding;
    private MemberPayDialog customProgressDialog;

    private Context mContext;
    /**
     * Read in the order callback: 3 routes to requestWeixinPayment and 1 to requestAlipayPayment.
     * It is also passed on to MemberPayment so it can pick the matching SDK path.
     */
    private int selectType = 3;//3微信 1支付宝
    /**
     * memberType and yearType are only sent with the order request; explain and price are only
     * shown in the layout.
     */
    private String memberType;
    private String yearType;
    private String explain;
    private String price;
    /**
     * Created lazily by payBuyMember and shared by both payment requests as their loading
     * indicator.
     */
    private CustomDialog progressDialog;


    public MemberPayDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the order fields and builds the view, so a dialog made with the
     * one-argument constructor has no binding.
     */
    public MemberPayDialog(@NonNull Context context, String memberType, String yearType, String explain, String price) {
        super(context, R.style.MemberPayDialog);
        this.memberType = memberType;
        this.yearType = yearType;
        this.mContext = context;
        this.explain = explain;
        this.price = price;
        initView(context);
    }

    /**
     * Posts member_type, year_type and a fixed activity_type of "1". On a successful result it
     * flags the app as coming from the member center before starting payment. On a failed result
     * it toasts the server message.
     */
    private void createMemberOrder() {
        Map<String, String> parm = new HashMap();
        parm.put("member_type", memberType);
        parm.put("year_type", yearType);
        parm.put("activity_type", "1");//会员购买来源
        RxHttpUtils.createApi(ApiService.class)
                .createUserOrder(parm)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MemberOrderBean>(mContext) {
                    @Override
                    public void onSuccess(MemberOrderBean time) {
                        if (time != null) {
                            if (time.success()) {
                                MainApp.getAppInstance().setSourceMemberCenter(true);
                                // selectType is read here, when the response arrives, not when the
                                // request was sent.
                                if (selectType == 1) {
                                    requestAlipayPayment(time.getOrderNo());
                                } else if (selectType == 3) {
                                    requestWeixinPayment(time.getOrderNo());
                                }
                            } else {
                                Toast.makeText(mContext, time.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }


    /**
     * The binding's listener is this dialog, so taps on the layout's clickable views arrive in
     * onClick.
     */
    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_temp_member_payment, null, false);
        setContentView(binding.getRoot());
        binding.setListener(this);
        binding.memberRenewTv.setText(explain);
        binding.buyPriceTv.setText(price);
        // Runs after setContentView, so the window already holds this content when its size and
        // gravity are set.
        setBottomLayout();
    }

    /**
     * Unlike the WeChat path, this dialog is dismissed only from the MemberPayment callback, after
     * the payment result comes back, whether or not it succeeded.
     */
    private void requestAlipayPayment(String orderNo) {

        // Requires progressDialog to be non-null, which only payBuyMember guarantees.
        progressDialog.setMessage(mContext.getString(R.string.submit_pay));
        Map<String, String> parm = new HashMap();
        parm.put("order_no", orderNo);
        RxHttpUtils.createApi(ApiService.class)
                .memberAliPay(parm)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(mContext, progressDialog) {
                    @Override
                    public void onSuccess(PayReturnResponce payReturnResponce) {
                        if (payReturnResponce != null) {
                            if (payReturnResponce.success()) {
                                new MemberPayment(mContext, new PaymentCallback() {
                                    @Override
                                    public void execute(boolean isSuccess) {
                                        Log.e("success", "success=" + isSuccess);
                                        MemberPayDialog.this.dismiss();
                                    }
                                }).payment(selectType, payReturnResponce);
                            } else {
                                Toast.makeText(mContext, payReturnResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * Requests WeChat payment parameters for the given order number, using the same request and
     * error handling as the Alipay path.
     */
    private void requestWeixinPayment(String orderNo) {

        progressDialog.setMessage(mContext.getString(R.string.submit_pay));
        Map<String, String> parm = new HashMap();
        parm.put("order_no", orderNo);
        RxHttpUtils.createApi(ApiService.class)
                .memberAWxPay(parm)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(mContext, progressDialog) {
                    @Override
                    public void onSuccess(PayReturnResponce payReturnResponce) {
                        if (payReturnResponce != null) {
                            if (payReturnResponce.success()) {
                                // Dismissed before handing off to MemberPayment, and no completion
                                // callback is registered on this path.
                                MemberPayDialog.this.dismiss();
                                new MemberPayment(mContext).payment(selectType, payReturnResponce);
                            } else {
                                Toast.makeText(mContext, payReturnResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * Zeroing the decor padding lets MATCH_PARENT span the full screen width, and WRAP_CONTENT
     * with BOTTOM gravity makes the dialog sit as a sheet along the bottom edge.
     */
    private void setBottomLayout() {
        Window win = this.getWindow();
        if (win != null) {
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onClick(View view) {
        // The two channel rows toggle the check icons as a pair, so exactly one shows as selected
        // after each tap. payCheckBtn1 belongs to WeChat and payCheckBtn2 to Alipay.
        if (view.getId() == R.id.rel_wx) {
            selectType = 3;
            binding.payCheckBtn1.setImageResource(R.drawable.comment_selecte);
            binding.payCheckBtn2.setImageResource(R.drawable.comment_noselecte);
        } else if (view.getId() == R.id.rel_zfb) {
            selectType = 1;
            binding.payCheckBtn1.setImageResource(R.drawable.comment_noselecte);
            binding.payCheckBtn2.setImageResource(R.drawable.comment_selecte);
        } else if (view.getId() == R.id.buy_btn) {
            // The sheet closes first. The network callbacks still run afterwards and use mContext
            // for toasts and payment.
            dismiss();
            payBuyMember();
        }
    }


    /**
     * 开始支付
     */
    public void payBuyMember() {
        // Built once and kept non-cancelable, so the user cannot dismiss the loading indicator
        // while a payment request is in flight. Later purchases reuse it.
        if (null == progressDialog) {
            progressDialog = CustomDialog.createDialog(mContext);
            progressDialog.setCancelable(false);
        }
        createMemberOrder();
    }
}
