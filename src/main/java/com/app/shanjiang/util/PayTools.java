/*
 * Starts the payment of an order and hands the prepared data to ui.Payment, whose payMethod takes
 * the pay type. The client and WeChat paths share requestPayInfo, which shows the progress dialog,
 * posts the order number and pay type to payOrder, closes the dialog, and passes only a successful
 * reply to a per-type PayInfoHandler that fills a DataPayInfo. The web path builds its DataPayInfo
 * locally with no request, and otherPay opens a share dialog with the proxy link instead. Each
 * public path logs the pay-order event through UMLouDou with fromPage and the type.
 */
package com.app.shanjiang.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataPayInfo;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.ui.Payment;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order by pay type through ui.Payment: 1 the Alipay client, 2 Alipay on the web, 3 WeChat.
 * For 1 and 3 the signed payment data of the order come from the server first (api/payOrder).
 * fromPage names the screen the payment starts from, for the statistics.
 */
public class PayTools {

    private static void requestPayInfo(final Activity activity, final Dialog progressDialog, final String orderNo,
                                       final int payType, final PayInfoHandler handler) {
        // The dialog is shown only if it is not already showing, so a caller that displayed it
        // first does not trigger a second show.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        // The pay type travels as a decimal string; for example, 3 becomes "3".
        params.put("pay_type", String.valueOf(payType));
        RxHttpUtils.createApi(ApiService.class).payOrder(params)
                .compose(Transformer.<PayReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<PayReturnResponce>(activity, progressDialog) {
                    @Override
                    public void onSuccess(PayReturnResponce response) {
                        // The dialog is closed before the reply is judged, so it goes away on
                        // failure as well as on success.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A null reply, or one without success, shows the server's message, or the
                        // fixed fallback text when that message is empty, and the handler is never
                        // called.
                        if (response == null || !response.success()) {
                            Toast.makeText(activity, response == null || TextUtils.isEmpty(response.getMessage())
                                    ? "支付失败,请继续支付" : response.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        handler.handle(response);
                    }
                });
    }

    /**
     * Turns a successful payOrder reply into the platform call; each payment path supplies its
     * own.
     */
    private interface PayInfoHandler {
        void handle(PayReturnResponce response);
    }

    /** Alipay client payment (type 1). */
    public static void alipayClientPay(final Activity activity, final String orderNo, Dialog progressDialog,
                                       String fromPage, final int payType) {
        // The event is logged before the request, so it counts attempts even when the server
        // refuses.
        UMLouDou.payOrderShow(activity, fromPage, String.valueOf(payType));
        requestPayInfo(activity, progressDialog, orderNo, payType, new PayInfoHandler() {
            @Override
            public void handle(PayReturnResponce response) {
                // The client payment uses the server's pay number and order string, together with
                // the local order number.
                DataPayInfo info = new DataPayInfo();
                info.order_no = orderNo;
                info.pay_no = response.getPayno();
                info.order_info = response.getOrderInfo();
                new Payment(activity).payMethod(1, info);
            }
        });
    }

    /** WeChat payment (type 3) of the order named orderName over amount yuan. */
    public static void weixinPay(final Activity activity, Dialog progressDialog, final String orderNo, String orderName,
                                 float amount, String fromPage, final int payType) {
        UMLouDou.payOrderShow(activity, fromPage, String.valueOf(payType));
        requestPayInfo(activity, progressDialog, orderNo, payType, new PayInfoHandler() {
            @Override
            public void handle(PayReturnResponce response) {
                // The WeChat SDK request is filled field by field from the server reply, including
                // the sign, so nothing is signed on the device.
                PayReq req = new PayReq();
                req.appId = response.getAppId();
                req.partnerId = response.getPartnerId();
                req.prepayId = response.getPrepayId();
                req.nonceStr = response.getNonceStr();
                req.timeStamp = response.getTimeStamp();
                req.packageValue = response.getPackageValue();
                req.sign = response.getSign();
                DataPayInfo info = new DataPayInfo();
                info.order_no = orderNo;
                info.pay_no = response.getPayno();
                // The request travels inside DataPayInfo, together with the order and pay numbers,
                // to Payment type 3.
                info.req = req;
                new Payment(activity).payMethod(3, info);
            }
        });
    }

    /** Alipay web payment (type 2): opens the pay page of the order. */
    public static void alipayWebPay(Activity activity, String orderNo, String fromPage, int payType) {
        UMLouDou.payOrderShow(activity, fromPage, String.valueOf(payType));
        // There is no server call here: only the order number and the type as a string go to
        // Payment type 2.
        DataPayInfo info = new DataPayInfo();
        info.order_no = orderNo;
        info.type = String.valueOf(payType);
        new Payment(activity).payMethod(2, info);
    }

    /** Pay by another person: shares the order's proxy-pay link with the price. */
    public static void otherPay(Activity activity, String proxyPayUrl, String price, String fromPage,
                                ShareDialog.ShareDialogCallBack callBack) {
        // Without a link nothing happens, not even the statistics event.
        if (TextUtils.isEmpty(proxyPayUrl)) {
            return;
        }
        // The event records the type as "other" rather than a number.
        UMLouDou.payOrderShow(activity, fromPage, "other");
        DataGoods dialogData = new DataGoods();
        dialogData.share_title = activity.getString(R.string.share_otherpay_title);
        // The price string fills the placeholder of the share text resource.
        dialogData.share_content = String.format(activity.getString(R.string.share_otherpay_context), price);
        dialogData.proxyPayUrl = proxyPayUrl;
        // When the app-wide share platforms are unset, they default to 1, 3 and 6, and that
        // default stays on MainApp for later shares.
        if (MainApp.getAppInstance().shareState == null) {
            MainApp.getAppInstance().shareState = new int[]{1, 3, 6};
        }
        new ShareDialog(activity, true, 0, MainApp.getAppInstance().shareState, dialogData, null, 2, callBack);
    }
}
