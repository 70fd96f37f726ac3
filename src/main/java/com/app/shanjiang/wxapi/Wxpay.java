package com.app.shanjiang.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays a prepared order with WeChat through the WeChat open SDK. Without the WeChat app installed
 * it cannot pay: the user is told so and no request is sent.
 */
public class Wxpay {

    private final Context context;

    public Wxpay(Context context) {
        this.context = context;
    }

    /** Hands the signed pay request (from the server) for the pay number to WeChat. */
    public void GetAccessToken(String payNo, PayReq req) {
        if (req == null) {
            Toast.makeText(context, "支付失败,请继续支付", Toast.LENGTH_SHORT).show();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(req.appId);
        if (!api.sendReq(req)) {
            Toast.makeText(context, "支付失败,请继续支付", Toast.LENGTH_SHORT).show();
        }
    }
}
