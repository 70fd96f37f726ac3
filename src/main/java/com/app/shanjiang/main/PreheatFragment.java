/*
 * Shows a promotion web page in a CustomWebView, taking the url from the fragment's "url"
 * argument. The view is inflated once and kept in the view field, and later onCreateView calls
 * return it, so setup and the first load happen only once. The page loads only when DeviceHelper's
 * network state is not "-1"; otherwise a no-network image is shown and a log record is saved. The
 * web view calls back through setWebViewTitle and setHideClose to update the header. On destroy
 * the web view is hidden and destroyed only after a delay.
 */
package com.app.shanjiang.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.view.PullToRefreshView;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class PreheatFragment extends ContentFragment2 implements CustomWebView.TitleOnListener, CustomWebView.HideCloseListener {

	private CustomWebView webview;

	private ImageView ivBack, ivClose, ivShare, ivUpdate;
	private View view;
	private TextView tvTitle;

	private String url;
	public PullToRefreshView mPullToRefreshView;

	private void initListener() {
		ivUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Refresh reloads the original url, not the current page, and only when the
				// network state is not "-1".
				if (!"-1".equals(DeviceHelper.getInstance(getActivity()).getNetworkState())){
					webview.loadUrl(url);
					view.findViewById(R.id.iv_not_net).setVisibility(View.GONE);
				}else{
					view.findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
				}
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webview.loadUrl(url);
			}
		});
		// Back goes through the web history first; when there is none, it closes the keyboard and
		// finishes the host activity.
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webview.canGoBack()) {
					webview.goBack();
				} else {
					MainApp.getAppInstance().closeInput(getActivity());
					getActivity().finish();
				}
			}
		});
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainApp.getAppInstance().closeInput(getActivity());
				getActivity().finish();
			}
		});
	}

	private void initView() {
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		ivBack = (ImageView) view.findViewById(R.id.btn_back);
		ivClose = (ImageView) view.findViewById(R.id.btn_close);
		ivShare = (ImageView) view.findViewById(R.id.btn_share);
		ivUpdate = (ImageView) view.findViewById(R.id.btn_update);
		webview = (CustomWebView) view.findViewById(R.id.gs_webview);
		ivBack.setVisibility(View.GONE);
		ivShare.setVisibility(View.GONE);
		ivClose.setVisibility(View.GONE);
	}

	/**
	 * The url is stored under "url", the key onCreateView reads.
	 */
	public static PreheatFragment newInstance(String url) {
		PreheatFragment preheatFragment = new PreheatFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		preheatFragment.setArguments(bundle);
		return preheatFragment;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		Bundle arguments = getArguments();
		// The url is read again from the arguments before the early return, even when a cached
		// view is reused.
		if (arguments != null && arguments.containsKey("url")) {
			url = getArguments().getString("url");
		}

		// A cached view is returned as it is, so initView, the listeners and the load run only on
		// the first call.
		if (view != null) {
			return view;
		}
		view = View.inflate(getActivity(), R.layout.gs_promotion_view, null);
		initView();
		initListener();
		setStatusTitleBarHeight();
		if (!"-1".equals(DeviceHelper.getInstance(getActivity()).getNetworkState())){
			webview.loadUrl(url);
			view.findViewById(R.id.iv_not_net).setVisibility(View.GONE);
		}else{
			view.findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
			// With no network a logic log is saved with the fixed type "3", level "2" and msg
			// "wv_error", the url as data, the user id and the network state.
			LogInfo noteString = new LogInfo();
			noteString.setAppVer(MainApp.getVersion());
			noteString.setLogType("3");
			noteString.setLogLevel("2");
			noteString.setOs("android");
			noteString.setChan(Util.getChannel(MainApp.getAppInstance()));
			noteString.setData(url);
			noteString.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
			noteString.setMsg("wv_error");
			noteString.setUid(MainApp.getAppInstance().getUser_id());
			noteString.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
			LogReportAPI.saveLogicLogInfo(noteString);
		}
		webview.setOnWebtitle(this);
		webview.setHideClose(this);
		MainApp.getAppInstance().setWebViewSetting(webview, false);
		ivUpdate.setVisibility(View.VISIBLE);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EmptyUtil.isNotEmpty(webview)) {
			webview.getSettings().setBuiltInZoomControls(true);
			webview.setVisibility(View.GONE);
			//缩放控件的显示时长，到时后再销毁WebView
			long ZoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			// The Timer runs its task on its own thread, so destroy is posted to the main looper,
			// and the timer is then cancelled so its thread ends.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						new Handler(Looper.getMainLooper()).post(() -> destroyWebView());
					} catch (Exception e) {
						Logger.e(e.toString());
					}
					timer.cancel();
				}

				private void destroyWebView() {
					webview.destroy();
				}
			}, ZoomControlsTimeout);
		}
	}

	private void setStatusTitleBarHeight() {

		// On KITKAT and above the title_bar_layout view is shown and made as tall as the status
		// bar, and the status bar is switched to light mode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//修改状态栏
			View title_bar_layout = view.findViewById(R.id.title_bar_layout);
			title_bar_layout.setVisibility(View.VISIBLE);
			int statusBarHeight = super.getStatusBarHeight();
			ViewGroup.LayoutParams layoutParams = title_bar_layout.getLayoutParams();
			layoutParams.height = statusBarHeight;
			StatusBarUtils.statusBarLightMode(getActivity());
		}
	}

	@Override
	public void setWebViewTitle(String s) {
		tvTitle.setText(s);
	}

	@Override
	public void setHideClose(boolean isHide) {
		// true shows the close button and false hides it.
		if (isHide) {
			ivClose.setVisibility(View.VISIBLE);
		} else {
			ivClose.setVisibility(View.GONE);
		}
	}

}
