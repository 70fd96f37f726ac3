package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;

import org.json.JSONObject;

public class PayWebViewActivity extends BaseActivity {

	// 应用拥有的Context对象
	public Context context;

	public WebView webview;
	public boolean isFromOrderNew;
	public Handler mHandler = new Handler();

	@SuppressLint("JavascriptInterface")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_webview);
		context = this;
		TextView titleTV = (TextView) findViewById(R.id.txt_title);
		titleTV.setText(getString(R.string.wap_pay));
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				backMethod();
			}
		});
		webview = (WebView) findViewById(R.id.webview1);
		MainApp.getAppInstance().setWebViewSetting(webview, true);

		// Exposes this activity to page scripts as "webAction"; on API 17 and up only methods
		// marked @JavascriptInterface can be called.
		webview.addJavascriptInterface(this, "webAction");
		webview.loadUrl(getIntent().getStringExtra("url"));

		webview.setWebViewClient(webViewClient);
		isFromOrderNew = getIntent().getBooleanExtra("isFromOrderNew",false);
	}

	public WebViewClient webViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if (url.startsWith("sdjj://paySuccess")) {
				try {
					String decode = URLDecoder.decode(url, "UTF-8");
					String replace = decode.replace("sdjj://paySuccess?params=", "");
					JSONObject jsonObject = new JSONObject(replace);
					String payno = jsonObject.getString("payno");
					getPaySuccess(payno);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (url.startsWith("sdjj://payFalure")) {
				try {
					String decode = URLDecoder.decode(url, "UTF-8");
					String replace = decode.replace("sdjj://payFalure?params=", "");
					JSONObject jsonObject = new JSONObject(replace);
					Toast.makeText(PayWebViewActivity.this, jsonObject.getString("desc"), Toast.LENGTH_SHORT).show();
					int intExtra = getIntent().getIntExtra("type", 0);
					if (intExtra == 0){
						UIHelper.toOrderActivity(PayWebViewActivity.this, OrderQueryType.WAITPAY, null);
					}
					PayWebViewActivity.this.finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if (url.startsWith("sdjj://close")) {
				PayWebViewActivity.this.finish();
			}
			return super.shouldOverrideUrlLoading(view, url);

		}

		@SuppressLint("JavascriptInterface")
		@Override
		public void onPageFinished(WebView view, String url) {
		}

	};

	private void getPaySuccess(String payno) {
		// The caller gets RESULT_OK with an empty intent.
		setResult(RESULT_OK, new Intent());
		WithdrawDepositActivity.star(PayWebViewActivity.this, true, payno);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The key event still reaches super after backMethod has finished the activity.
			backMethod();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void backMethod() {
		if(isFromOrderNew){
			Intent pay_in = new Intent();
			// The "EndOrderNewActivity" broadcast is sent only when the isFromOrderNew extra was
			// true.
			pay_in.setAction("EndOrderNewActivity");
			sendBroadcast(pay_in);
		}
		int intExtra = getIntent().getIntExtra("type", 0);
		if (intExtra == 0){
			UIHelper.toOrderActivity(PayWebViewActivity.this, OrderQueryType.WAITPAY, null);
		}
		finish();

	}

	@JavascriptInterface
	public void showMessage(final String msg) {
		// Bridge calls do not arrive on the main thread, so the toast and finish are posted to it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(PayWebViewActivity.this, msg, Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
}
