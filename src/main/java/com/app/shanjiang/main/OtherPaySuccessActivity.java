/*
 * Shows a pending pay-by-another order and lets the user re-send the payment request or confirm
 * payment with the server while the pay window is still open. onCreate finds the views, wires the
 * clicks, reads the price, order number and other extras, and writes the formatted price and order
 * number. Each onResume asks the server for the remaining pay time and starts a countdown. When
 * the countdown ends, or the server answers with an error, timeEnd sets isEnd, which makes the two
 * action buttons do nothing. A loading dialog is shown on arrival from the commit-order page and
 * during the pay-again flow, and it is closed on pause.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.CountByNopayResponce;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.PayTools;

import java.util.HashMap;
import java.util.Map;

public class OtherPaySuccessActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView backup;
	private ImageView TimeoutTV;
	/**
	 * Set to true by timeEnd once the pay window is over, and reset by setTimeText; onClick checks
	 * it before running either action button.
	 */
	private boolean isEnd = false;

	
	private TextView priceTV;
	private String price;
	private String priceShow;
	
	private TextView orderNumTV;
	private String orderNum;
	private String orderId;
	private String orderNumShow;
		
	private RelativeLayout orderDetailRL;
	private TextView otherPayAgainTV;
	private TextView otherPaySuccessTV;

	private String goodsName;
	private String proxyPayUrl;
	private String fromPage;
	private TextView timeTV;
	
	private int goodsId;
	private Handler uiHandler = new Handler();

	/**
	 * Only this one loading dialog exists at a time, because initDialog dismisses any showing
	 * instance before it creates a new one.
	 */
	private CustomDialog progressPayDialog;
	
	
	private boolean isLoad = false;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_pay_success_activity);
		initView();
		initListener();
		// initData has to run before updateView, because updateView reads the price and orderNum
		// that initData sets.
		initData();
		updateView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closing the dialog here means a loading dialog opened before leaving the screen is gone
		// when the user comes back.
		closeProgressDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isLoad) {
			closeProgressDialog();
			isLoad = true;
		}

		// The pay time is fetched again on every resume, so the countdown is re-synced with the
		// server after the user returns.
		getEndTime();

	}
	

	private void initView() {
		backup = (ImageView) findViewById(R.id.btn_back);
		timeTV = (TextView) findViewById(R.id.time_tv);
		priceTV = (TextView) findViewById(R.id.price_tv);

		orderNumTV = (TextView) findViewById(R.id.order_num_tv);
		
		
		
		orderDetailRL = (RelativeLayout) findViewById(R.id.order_detail_rl);
		otherPayAgainTV = (TextView) findViewById(R.id.other_pay_again_tv);
		otherPaySuccessTV = (TextView) findViewById(R.id.other_pay_success_tv);
		
		TimeoutTV = (ImageView) findViewById(R.id.text_Timeout);

	}

	private void initListener() {
		backup.setOnClickListener(this);
		orderDetailRL.setOnClickListener(this);
		otherPayAgainTV.setOnClickListener(this);
		otherPaySuccessTV.setOnClickListener(this);
		TimeoutTV.setOnClickListener(this);
	}

	private void initData() {
		Intent _Intent = getIntent();
		price = _Intent.getStringExtra("payamount");
		orderNum = _Intent.getStringExtra("order_no");
		orderId = _Intent.getStringExtra("order_id");
		goodsName = _Intent.getStringExtra("goods_name");
		proxyPayUrl = _Intent.getStringExtra("proxyPayUrl");
		fromPage = _Intent.getStringExtra("fromPage");
		if (!TextUtils.isEmpty(fromPage)) {
			if (fromPage.equals("commitOrderPager")) {
				initDialog();
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (!TextUtils.isEmpty(fromPage)) {
			if (fromPage.equals("commitOrderPager")) {
				// Coming from the commit-order page, back also opens the order list filtered to
				// orders waiting for payment.
				UIHelper.toOrderActivity(OtherPaySuccessActivity.this,OrderQueryType.WAITPAY, null);
			}
		}
		finish();
	}

	private void updateView() {
		if (!TextUtils.isEmpty(price)) {
			// priceShow keeps the formatted text, which comes from the pay_price string resource
			// used as a format with the price as its one argument.
			priceTV.setText(priceShow = String.format(getResources().getString(R.string.pay_price), price));
		}else {
			priceTV.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(orderNum)) {
			orderNumTV.setText(orderNumShow = String.format(getResources().getString(R.string.order_number), orderNum));
		}else {
			orderNumTV.setVisibility(View.GONE);
		}
	}

	private void getEndTime() {
		View rootView = findViewById(R.id.layoutLoading);
		// The loading view is handed to CommonObserver, and onFailureClick below retries the same
		// request.
		RxHttpUtils.createApi(ApiService.class).countByNopay().compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<CountByNopayResponce>(this,rootView) {
			@Override
			public void onSuccess(CountByNopayResponce response) {
				if (response != null) {
					if (response.success()){
						// A successful response with a null payTime leaves the countdown views
						// unchanged.
						Integer payTime = response.getData().getPayTime();
						if (payTime != null) {
							setTimeText(payTime);
						}
					} else {
						// A failed response is handled as an expired window: -1 makes setTimeText
						// go straight to timeEnd.
						setTimeText(-1);
					}
				}else {
					// The toast for a null response appears only after the one-second delay in
					// notifyUser.
					notifyUser(getString(R.string.date_parse_wrong));
				}
			}

			@Override
			public void onFailureClick() {
				getEndTime();
			}
		});
	}

	private void setTimeText(int time) {
		// The active look is restored first, so a positive time that follows an ended state shows
		// the labels and button backgrounds again.
		isEnd=false;
		findViewById(R.id.time_tv2).setVisibility(View.VISIBLE);
		findViewById(R.id.time_tv1).setVisibility(View.VISIBLE);
		otherPayAgainTV.setBackgroundResource(R.drawable.other_pay_btn);
		otherPaySuccessTV.setBackgroundResource(R.drawable.sele_buybtn02);
		// For example, 0 or -1 ends the window at once, while 300 lets MainApp count down in
		// timeTV and then call timeEnd from the callback.
		if (time > 0){
			MainApp.getAppInstance().refreshLimitedPayTime(time, timeTV,
					new MainApp.RefreshViewTimeCallBack() {
						@Override
						public void callback() {
							//倒计时结束执行该方法
							timeEnd(timeTV);

						}
					});
		}else {
			timeEnd(timeTV);
		}
	}

	private void timeEnd(TextView timeTV2) {
		// Hides the labels around the countdown, writes the finished text in its place, and gives
		// both action buttons the disabled background.
		isEnd = true;
		findViewById(R.id.time_tv2).setVisibility(View.GONE);
		findViewById(R.id.time_tv1).setVisibility(View.GONE);
		timeTV2.setText(getString(R.string.alr_finish));
		otherPayAgainTV.setBackgroundResource(R.drawable.btn_not_comit_other);
		otherPaySuccessTV.setBackgroundResource(R.drawable.btn_not_comit_other);
	}
	
	   /*查看详情*/
		private void toOrderDetail() {
			Intent intent = new Intent(this, UserOrderDetailActivity.class);
			intent.putExtra("order_no", orderNum);
			intent.putExtra("goods_name", goodsName);
			intent.putExtra("payamount", price);
			// The detail screen is told it was opened from this screen through the
			// "otherPaySuccess" marker.
			intent.putExtra("fromPage", "otherPaySuccess");
			startActivity(intent);
		}

		private void closeProgressDialog() {
			if (progressPayDialog != null && progressPayDialog.isShowing()) {
				progressPayDialog.dismiss();
			}

		}
		
		private void initDialog() {
			if (progressPayDialog != null && progressPayDialog.isShowing()) {
				progressPayDialog.dismiss();
			}
			progressPayDialog = CustomDialog.createDialog(this);
			// The dialog can be cancelled with back but not by touching outside it.
			progressPayDialog.setCanceledOnTouchOutside(false);
			progressPayDialog.setCancelable(true);
			progressPayDialog.setMessage(getString(R.string.loading));
			progressPayDialog.show();
		}
		
	private void otherPayState() {

		// This dialog is not cancelable and is not shown here; it is passed to CommonObserver.
		final CustomDialog dialog = CustomDialog.createDialog(this);
		dialog.setMessage(getString(R.string.loading));
		dialog.setCancelable(false);


		Map<String,String> paramsMap = new HashMap<>();
		paramsMap.put("order_no", orderNum);
		RxHttpUtils.createApi(ApiService.class).getOtherNoPayState(paramsMap).compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<BaseBean>(this,dialog) {
			@Override
			public void onSuccess(BaseBean response) {
				if (response != null) {
					if (response.success()) {
						// When the server confirms payment, the app opens the all-orders list and
						// passes "commitOrderPager" as the extra argument.
						UIHelper.toOrderActivity(OtherPaySuccessActivity.this,OrderQueryType.ALL_ORDER, "commitOrderPager");
					} else {
						notifyUser(response.getMessage());
					}
				}
			}
		});
	}

	private void notifyUser(final String msg){
		if(uiHandler == null){
			uiHandler = new Handler();
		}
		// The toast is posted 1000 ms later through uiHandler.
		uiHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(OtherPaySuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
			
			
		}, 1000 );
	}


	@Override
	public void clearData() {
		price = null;
		priceShow = null;
		orderNum = null;
		orderNumShow = null;
		goodsName = null;
		proxyPayUrl = null;
		fromPage = null;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.btn_back:
				onBackPressed();
				break;
			case R.id.order_detail_rl:
				toOrderDetail();
				break;


			case R.id.other_pay_again_tv:
				if (!isEnd) {
					// The pay-again flow shows the loading dialog in onResult and closes it in
					// shareState.
					PayTools.otherPay(this, proxyPayUrl, "" + price,
							getString(R.string.wait_pay_list), new ShareDialog.ShareDialogCallBack() {
								@Override
								public void shareState(int result) {
									closeProgressDialog();
								}
								
								@Override
								public void onResult(int result) {
									initDialog();
								}

								@Override
								public void closeDialog() {
								}
							});
				 }
				 break;
			case R.id.other_pay_success_tv:
				if (!isEnd) {
					otherPayState();
				}
				break;
			// Shows the gif1 view, hides this retry image and runs onResume again so the pay time
			// is fetched anew.
			case R.id.text_Timeout:
				findViewById(R.id.gif1).setVisibility(View.VISIBLE);
				TimeoutTV.setVisibility(View.GONE);
				onResume();
			default:
				break;
		}
	}

}
