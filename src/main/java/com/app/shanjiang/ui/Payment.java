/*
 * Starts a payment for an order through one of three channels chosen by an integer type and
 * handles the outcome. Type 1 calls the Alipay SDK on a new thread and posts the raw result to
 * mHandler. mHandler updates the app-wide unpaid flag and records tracking, then either opens the
 * withdraw-deposit screen and closes the activity, or shows a toast, publishes an event and logs
 * the error. Type 2 opens a web payment page and type 3 hands off to Wxpay. payMethod must run
 * before a result arrives, since the handler reads payinfo.
 */
package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataPayInfo;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PayWebViewActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.PayTypeResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.pay.PayResult;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.wxapi.Wxpay;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.text.MessageFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment {
	/**
	 * Message code used by the Alipay worker thread; mHandler acts on no other value.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Set by payMethod and saved later by writePayType, so the stored type is the last channel
	 * tried.
	 */
	private int payType;
	private DataPayInfo payinfo;
	public Context context;
	private boolean isYUE;
	public static PayCallback cb;

	public interface PayCallback {
		public void onResult(boolean success,int amount);
	}
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// 如果之前没有未支付的订单，现在有了未支付的订单，需要更新订单列表的小圆点
				PayResult payResult = new PayResult((String) msg.obj);
				String resultInfo = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				boolean afterPayResult =false;
				 // Any status other than 9000, such as 6001 or 8000, makes afterPayResult true, so
				 // the unpaid flag is set whenever payment did not succeed.
				 if (!TextUtils.equals(resultInfo, "9000")){
					 afterPayResult =true;
				 }else {
					 afterPayResult =false;
				 }
				// Listeners are notified only when the flag changes, so two failures in a row
				// trigger one refresh.
				if( afterPayResult !=MainApp.getAppInstance().hasNoPay){
					MainApp.getAppInstance().hasNoPay =afterPayResult;
					MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
				}
				if (TextUtils.equals(resultInfo, "9000")) {// success
					// Tracking data is optional, and a JSONException from a missing key is only
					// printed; either way the success path still reaches getPaySuccess.
					if (MainApp.getAppInstance().getTalkingDataOrder() != null ) {
						try {
							String orderId = MainApp.getAppInstance().getTalkingDataOrder().getString("keyOrderId");
							int totalPrice = MainApp.getAppInstance().getTalkingDataOrder().getInt("keyTotalPrice");
							TalkingDataAppCpa.onOrderPaySucc(MainApp.getAppInstance().getUser_id(), orderId, totalPrice, "CNY", context.getString(R.string.alipay));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					getPaySuccess();
				} else {
					if (TextUtils.equals(resultInfo, "6001")) {
						//用户点击 支付取消
						Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
					} else if (TextUtils.equals(resultInfo, "8000")) {
						Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();

					}
					EventPublish.sendEvent(new Event<>(65540));
					//添加支付宝日志报备
					if (!TextUtils.equals(resultInfo, "6001")){
						uploadPayError(payinfo.order_no,payResult.getResultStatus());
					}
				}
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * The success event and flag are set before the next screen opens; the cast requires context
	 * to be an Activity.
	 */
	private void getPaySuccess() {
		EventPublish.sendEvent(new Event<>(65560));
		MainApp.getAppInstance().paySuccess = true;
		WithdrawDepositActivity.star(context,true,payinfo.pay_no);
		((Activity) context).finish();
	}

	public Payment(Context context) {
		this.context = context;
	}
	
	public Payment(Context context,boolean isYUE) {
		this.context = context;
		this.isYUE = isYUE;
	}

	public void payMethod(int type, DataPayInfo paninfo) {
		payType = type;
		payinfo = paninfo;
		String orderinfo = payinfo.order_info;
		switch (type) {
		case 1:// 支付宝
			// A null or empty order string skips the SDK and only shows a toast, so nothing
			// reaches mHandler.
			if (orderinfo != null && !"".equals(orderinfo)) {
				Runnable payRunnable = new Runnable() {

					@Override
					public void run() {
						// pay blocks until the Alipay flow ends, so it runs on its own thread and
						// hands its result back through mHandler.
						PayTask alipay = new PayTask((Activity) context);
						String result = alipay.pay(orderinfo, true);

						Message msg = new Message();
						msg.what = SDK_PAY_FLAG;
						msg.obj = result;
						mHandler.sendMessage(msg);
					}
				};

				Thread payThread = new Thread(payRunnable);
				payThread.start();
			} else
				Toast.makeText(context, "支付失败,请继续支付", Toast.LENGTH_SHORT)
						.show();
			break;
		case 2:// 网银
			// The pay_web_url pattern is filled with the order number as argument 0 and the user
			// id as argument 1, then wrapped with the API host and the g version parameter.
			String urldemo = APIManager.HOST
					+ new MessageFormat(context.getString(R.string.pay_web_url))
					.format(new Object[]{payinfo.order_no,MainApp.getAppInstance().getUser_id()})
					+ "&g="
					+ APIManager.getVersionParam();
			Intent intent = new Intent(context, PayWebViewActivity.class);
			intent.putExtra("type", payinfo.type);
			intent.putExtra("url", urldemo);
			if(context instanceof MainActivity){
				intent.putExtra("isFromOrderNew",true);
				intent.putExtra("fromPage","Payment");
			}
			context.startActivity(intent);
			break;
		case 3:// 微信支付
			Wxpay pay = new Wxpay(context);
			pay.GetAccessToken(payinfo.pay_no,payinfo.req);
			break;
		}
	}

	/**
	 * Saves payType from the latest payMethod call; before any call it is 0.
	 */
	public void writePayType(List<PayTypeResponce.PayData> paytypelst) {
		Util.putLastPayType(context, payType,
				paytypelst);
	}


	//上报支付失败日志
	private void uploadPayError(String orderNo,String statCode){
		// A put failure is only printed, so the log is still saved with the fields added before
		// it.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type","2");
			jsonObject.put("paymentSource", MainApp.getAppInstance().getOrderType());
			jsonObject.put("orderNo",orderNo);
			jsonObject.put("statCode ",statCode);
			jsonObject.put("errorMsg ","");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogInfo logInfo = new LogInfo();
		logInfo.setAppVer(MainApp.getVersion());
		logInfo.setLogType("3");
		logInfo.setLogLevel("2");
		logInfo.setOs("android");
		logInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
		  logInfo.setData(jsonObject.toString());
		logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), ""+"$"));
		logInfo.setMsg("APP_PAYMENT_ERROR_INFO");
		logInfo.setUid(MainApp.getAppInstance().getUser_id());
		logInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
		LogReportAPI.saveLogicLogInfo(logInfo);
	}
}
