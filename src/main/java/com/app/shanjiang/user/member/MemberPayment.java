/*
 * Starts a member-card top-up payment through WeChat or Alipay, chosen by status. For Alipay, a
 * background thread runs PayTask.pay and posts the result string to mHandler as an SDK_PAY_FLAG
 * message. handleMessage parses that string with PayResult and calls the optional PaymentCallback
 * with true on success or false on failure. The handler is created with the instance, so
 * construction needs a thread with a Looper. The WeChat path builds a PayReq and hands it to
 * Wxpay, so its outcome never comes through mHandler.
 */
package com.app.shanjiang.user.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.app.shanjiang.model.PayReturnResponce;
import com.app.shanjiang.pay.PayResult;
import com.app.shanjiang.wxapi.Wxpay;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 会员卡充值支付
 */
public class MemberPayment
{
	private Context mContext;
	private PaymentCallback callback;
	/**
	 * Message id shared by the pay thread and mHandler to mark Alipay results.
	 */
	private final int SDK_PAY_FLAG = 1;

	/**
	 * handler.接收支付返回的消息
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case SDK_PAY_FLAG:
					PayResult payResult = new PayResult((String) msg.obj);
					String resultInfo = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功
					if (TextUtils.equals(resultInfo, "9000"))
					{
						// callback is optional; with the one-argument constructor it stays null
						// and results show only as toasts.
						if (callback != null)
						{
							callback.execute(true);
						}
					}
					else
					{
						// Cancel and pending only show a toast and never call the callback, so the
						// caller is not told about those outcomes.
						if (TextUtils.equals(resultInfo, "6001"))
						{
							Toast.makeText(mContext, "支付取消", Toast.LENGTH_SHORT).show();
						}
						// 判断resultStatus 为非“9000”则代表可能支付失败
						// “8000”代表支付结果确认中
						else if (TextUtils.equals(resultInfo, "8000"))
						{
							Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

						}
						else
						{
							Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
							if (callback != null)
							{
								callback.execute(false);
							}
						}
					}
			}
		}
	};

	public MemberPayment(Context context)
	{
		this.mContext = context;
	}

	public MemberPayment(Context context, PaymentCallback callback)
	{
		this.mContext = context;
		this.callback = callback;
	}

	/**
	 * 充值支付调用
	 * @param status 支付方式
	 * @param responce 订单及支付信息
	 */

	public void payment(int status, PayReturnResponce responce)
	{
		switch (status)
		{
			/*微信支付*/
			case 3:
				Wxpay wxpay = new Wxpay(mContext);
				// Each PayReq field is copied straight from the response. GetAccessToken also
				// receives the pay number.
				final PayReq req = new PayReq();
				req.appId = responce.getAppId();
				req.partnerId = responce.getPartnerId();
				req.prepayId = responce.getPrepayId();
				req.nonceStr = responce.getNonceStr();
				req.timeStamp = responce.getTimeStamp();
				req.packageValue = responce.getPackageValue();
				req.sign = responce.getSign();

				wxpay.GetAccessToken(responce.getPayno(), req);
				break;

			/*支付宝支付*/
			case 1:

				final String orderInfo = responce.getOrderInfo();   // 订单信息
				// A null or empty order string skips Alipay entirely and shows a toast, with no
				// callback.
				if (orderInfo != null && !"".equals(orderInfo))
				{
					// PayTask.pay blocks, so it runs on its own thread. The context is cast to
					// Activity inside, so this path needs an Activity context.
					Runnable payRunnable = new Runnable()
					{

						@Override
						public void run()
						{
							// 构造PayTask 对象
							PayTask alipay = new PayTask((Activity) mContext);
							// 调用支付接口，获取支付结果
							String result = alipay.pay(orderInfo, true);

							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							// The result is passed to mHandler rather than handled here, so toasts
							// and callbacks run on the handler's thread.
							mHandler.sendMessage(msg);
						}
					};
					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}
				else
				{
					Toast.makeText(mContext, "支付失败,请继续支付", Toast.LENGTH_SHORT).show();
				}

				break;
			// Any other status does nothing.
			default:
				break;
		}
	}
}
