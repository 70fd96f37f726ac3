/*
 * Base activity for swipe-back screens. It registers each instance in MainApp's global activity
 * list and removes it on destroy, cancelling the instance's JsonRequest requests. It also reports
 * page timing to Umeng on pause and resume and submits usage time on resume unless the subclass
 * marked itself as nesting. The overridden setContentView wires the standard header views to the
 * shared onClick, and setHeadTitle fills a title bar that a subclass must first supply through
 * setTitleBarLayout.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.bean.StatisticInfo;
import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UseTimeUtils;
import com.umeng.analytics.MobclickAgent;

public class SwipeBackBaseActivity extends AnalysisSwipeBackActivity implements
		View.OnClickListener, TitleBarListener {
	/**
	 * Must be set before onResume to take effect, since the usage-time report is decided there.
	 */
	public boolean nesting = false; // 是否嵌套,为true时不做时长打点
	public View titleBarLayout;
	/**
	 * Static, so one main-thread handler is shared by every subclass instance in the process once
	 * created.
	 */
	private static Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MainApp.getAppInstance().allActivitys.add(this);
		// 左侧边缘滑动返回
		getSwipeBackLayout().setEdgeTrackingEnabled(1);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels pending requests tied to this activity so their callbacks do not reach a
		// destroyed screen.
		JsonRequest.cancelRequest(this);
		MainApp.getAppInstance().allActivitys.remove(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (!nesting) {
			// 时长打点
			UseTimeUtils.newInstance(this).submitUserTime();
		}
		MobclickAgent.onResume(this);
	}

	@Override
	public String getTitleName() {
		return "";
	}

	@Override
	public String getCurrentPageCode() {
		return null;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only btn_back is handled here; clicks on the other wired header views reach this method
		// but do nothing unless a subclass overrides it.
		switch (id) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Wiring runs right after the layout is inflated, so every subclass that calls
		// setContentView gets the header listeners; views absent from the layout are skipped.
		initHeadListener();
	}

	/**
	 * 注册基本监听事件
	 */
	private void initHeadListener() {
		View btn_action = findViewById(R.id.text_action);
		if (btn_action != null) {
			btn_action.setOnClickListener(this);
		}
		View action_button = findViewById(R.id.btn_action);
		if (action_button != null) {
			action_button.setOnClickListener(this);
		}
		View text_back = findViewById(R.id.text_back);
		if (text_back != null) {
			text_back.setOnClickListener(this);
		}
		View btn_back = findViewById(R.id.btn_back);
		if (btn_back != null) {
			btn_back.setOnClickListener(this);
		}
	}

	/**
	 * 设置titleBar默认值
	 * 
	 * @param title
	 */
	public void setHeadTitle(String title) {
		setHeadTitle(title, null);
	}

	public void setNestingFragment(boolean nesting) {
		this.nesting = nesting;
	}

	public void setTitleBarLayout(View titleBarLayout) {
		this.titleBarLayout = titleBarLayout;
	}

	public View getTitleBarLayout() {
		return titleBarLayout;
	}

	/**
	 * 设置titleBar值
	 * 
	 * @param title
	 *            标题
	 * @param action
	 *            右上角事件名称
	 */
	public void setHeadTitle(String title, String action) {
		View titleBarLayout = getTitleBarLayout();
		// Does nothing until setTitleBarLayout has been called; the action text is set and shown
		// only when action is non-empty, and is never hidden again here.
		if (titleBarLayout != null) {
			TextView titleTV = (TextView) titleBarLayout
					.findViewById(R.id.title_tv);
			titleTV.setText(title);
			if (!Util.isEmpty(action)) {
				TextView actionTV = (TextView) titleBarLayout
						.findViewById(R.id.text_action);
				actionTV.setText(action);
				actionTV.setOnClickListener(this);
				actionTV.setVisibility(View.VISIBLE);
			}
		}
	}

	public void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 创建handler,提供所有子类使用,一个进程内所有子类都使用同一个handler
	 * 
	 * @return 主线程handler
	 */
	public final Handler getHandler() {
		// Lazy creation is unsynchronised and relies on being called from the main thread.
		if (handler == null) {
			handler = new Handler(getMainLooper());
		}
		return handler;
	}

	@Override
	public void saveBiLogInfo(StatisticInfo statisticInfo) {
	}
}
