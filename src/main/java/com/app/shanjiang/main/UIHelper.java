/*
 * Static helpers for layout sizing and one navigation shortcut. The picture-size methods give each
 * picture an equal share of the screen width after subtracting a margin given in dp, which is
 * converted to pixels first. Other helpers keep a view's padding when its background changes, and
 * size a list's height to fit all its rows.
 */
package com.app.shanjiang.main;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.HorizontalListView;

/**
 * 
 *         完成UI参数得获取工作
 */
public class UIHelper {

	/** 保留背景View的Padding,设置背景 */
	@TargetApi(16)
	public static void setBackgroundKeepingPadding(View view,
			Drawable background) {
		// Padding is saved first because setting a background can replace the view's padding with
		// the drawable's own; it is restored afterwards.
		int[] padding = new int[] { view.getPaddingLeft(),
				view.getPaddingTop(), view.getPaddingRight(),
				view.getPaddingBottom() };
		if (Build.VERSION.SDK_INT >= 16) {
			view.setBackground(background);
		} else {
			view.setBackgroundDrawable(background);
		}
		view.setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	/**
	 * 
	 * @Title: setListViewHeightBasedOnChildren
	 */
	public static void setListViewHeightBasedOnChildren(AdapterView listView) {
		// A null view or an empty or missing adapter leaves the layout unchanged. Any non-ListView
		// is cast to HorizontalListView.
		if (listView == null)
			return;
		boolean isListView = listView instanceof ListView;
		ListAdapter listAdapter = isListView ? ((ListView) listView)
				.getAdapter() : ((HorizontalListView) listView).getAdapter();
		if (listAdapter == null || listAdapter.getCount() == 0) {
			return;
		}

		// 计算所有子View的高度总合
		int totalHeight = 0;
		View listItem = null;
		// For a HorizontalListView only the first item is measured and no divider is added; for a
		// ListView every item is measured.
		int listAdapterCount = 1;
		if (isListView) {
			listAdapterCount = listAdapter.getCount();
		}
		for (int i = 0; i < listAdapterCount; i++) {
			listItem = listAdapter.getView(i, null, listView);
			// 0,0为UNSPECIFIED模式
			listItem.measure(0, 0);
			totalHeight = totalHeight + listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 100 px with a 2 px divider give 300 + 2 × (3 − 1) = 304 px.
		params.height = totalHeight
				+ (isListView ? ((ListView) listView).getDividerHeight()
						* (listAdapter.getCount() - 1) : 0);
		listView.setLayoutParams(params);
	}

	public static RelativeLayout.LayoutParams getVideoPicParams(
			int picMarginWidth, double picNums) {
		int occupyW = UITool
				.dip2px(MainApp.getAppInstance(), picMarginWidth);
		// Example: a 1080 px screen with a margin converting to 60 px and picNums 4 gives 255; the
		// second size is then 255 × 150 / 260 = 147.
		int picHeight = (int) ((MainApp.getAppInstance().getScreenWidth() - occupyW) / picNums);
		int picWidth = picHeight * 150 / 260;
		return new RelativeLayout.LayoutParams(picHeight, picWidth);
	}

	/**
	 * Same division as the picture-size methods, returned as a plain pixel count.
	 */
	public static int getPicWidthForPx(int marginOccupy, double picNums) {
		int occupyW = UITool.dip2px(MainApp.getAppInstance(), marginOccupy);
		int picHeight = (int) ((MainApp.getAppInstance().getScreenWidth() - occupyW) / picNums);
		return picHeight;
	}

	/**
	 * 获取我要反馈界面图片大小
	 * 
	 * @return
	 */
	public static LinearLayout.LayoutParams getReportPicParams(
			int picMarginWidth, double picNums) {
		int occupyW = UITool
				.dip2px(MainApp.getAppInstance(), picMarginWidth);
		int picHeight = (int) ((MainApp.getAppInstance().getScreenWidth() - occupyW) / picNums);
		int picWidth = picHeight;
		return new LinearLayout.LayoutParams(picHeight, picWidth);
	}

	public static int getReportWidth(int marginOccupy, double picNums) {
		int occupyW = UITool.dip2px(MainApp.getAppInstance(), marginOccupy);
		return (int) ((MainApp.getAppInstance().getScreenWidth() - occupyW) / picNums);
	}

	/**
	 * 获取发布图片大小
	 * 
	 * @return
	 */
	public static LinearLayout.LayoutParams getReleasePicHeight() {
		// Three square pictures per row: e.g. 1080 px minus a margin converting to 174 px leaves
		// 906, giving 302 px squares.
		int occupyH = UITool.dip2px(MainApp.getAppInstance(), 58);// 减去margin像素
		int picC = MainApp.getAppInstance().getScreenWidth() - occupyH;
		picC = /* 这里的3是每行要显示的个数 */(int) (picC / 3.0f);
		return new LinearLayout.LayoutParams(picC, picC);
	}

	public static LinearLayout.LayoutParams getReturnPicHeight() {
		// Same three-per-row square sizing as the release pictures, with a larger margin.
		int occupyH = UITool.dip2px(MainApp.getAppInstance(), 73);// 减去margin像素
		int picC = MainApp.getAppInstance().getScreenWidth() - occupyH;
		picC = (int) (picC / 3.0f);
		return new LinearLayout.LayoutParams(picC, picC);
	}

	/**
	 * 品牌达人高度
	 * 
	 * @return
	 */
	public static LinearLayout.LayoutParams getLikeBrandPicHeight() {
		int occupyH = UITool.dip2px(MainApp.getAppInstance(), 32);// 减去margin像素
		int picC = MainApp.getAppInstance().getScreenWidth() - occupyH;
		// Four square pictures per row; e.g. 1080 px minus a margin converting to 96 px leaves
		// 984, giving 246 px squares.
		picC = (int) (picC / 4.0f);
		return new LinearLayout.LayoutParams(picC, picC);
	}

	/**
	 * 跳转到订单列表
	 */
	public static void toOrderActivity(Context context, OrderQueryType orderQueryType,String fromPage) {
		// Passes the query type and source page as extras; the context is used to start
		// OrderActivity directly.
		Intent intent = new Intent(context, OrderActivity.class);
		intent.putExtra("queryType", orderQueryType);
		intent.putExtra("fromPage",fromPage);
		context.startActivity(intent);
	}
}
