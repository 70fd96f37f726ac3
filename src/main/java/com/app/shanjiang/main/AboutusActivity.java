/*
 * Shows a web page on a screen with a back button and a title, with the page address and the title
 * taken from the launching intent's url and title extras. The only view given the click listener
 * is the back button, and a click on it closes the screen.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;
import com.tencent.smtt.sdk.WebView;

public class AboutusActivity extends AnalysisActivity implements View.OnClickListener {

	public WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus_view);
		webview = (WebView) findViewById(R.id.webview1);
		MainApp.getAppInstance().setWebViewSetting(webview,true);

		findViewById(R.id.btn_back).setOnClickListener(this);
		String trend = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		// With an empty or missing url the web view stays blank, while the title is still set.
		if (!Util.isEmpty(trend)) {
			webview.loadUrl(trend);
		}
		((TextView) findViewById(R.id.text_title)).setText(title);
	}

	@Override
	public void onClick(View v) {
		finish();
	}


	@Override
	public String getCurrentPageCode() {
		RequestParams mParams=new RequestParams();
		mParams.put("page","03800000000");
		String json=mParams.formJsonString();
		mParams.clear();
		return json;
	}
}
