/*
 * Hosts two ShowOrderFragment tabs in a pager, created with 1 and 2 and titled by the indicator.
 * The first fragment is also kept in a field: the delete icon toggles its adapter's recycle mode,
 * and page selection reads its list. The bottom bar starts a flow that needs login, handled by
 * LoginHolder with request code 110, then checks the loginHasShowOrder flag in MainApp.mShard.
 * Other code can set ischange; the next page selection then reloads the current fragment through
 * the adapter's reload listener.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.order.fragment.ShowOrderFragment;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.PageIndicator;
import com.app.shanjiang.user.common.LoginHolder;

import java.util.ArrayList;
import java.util.List;

public class MySingleActivity extends BaseFragmentActivity {
	private PageIndicator indicator = null;
	private ViewPager pager = null;
	public MyPagerAdapter adapter;
	private List<Fragment> fgs = null;
	private ShowOrderFragment showOrderFragment;
	private ImageView mImgDel;
	/**
	 * 0 is normal mode and 1 is delete mode; each tap on mImgDel switches between them.
	 */
	private int change;
	/**
	 * Read once, when the activity object is constructed.
	 */
	public String userId = MainApp.getAppInstance().getUser_id(); // 取登陆的用户id
	public RelativeLayout layout_bottom;
	/**
	 * Updated in onPageSelected; onResume uses it to choose between hiding the bottom bar and
	 * refreshing it.
	 */
	private int selectPosition = 0;
	/**
	 * Together with a non-null mList, it decides whether the delete icon appears on the first tab.
	 */
	public boolean hasList = false;
	public DataGoods gsd;
	/**
	 * When true, the next page selection calls adapter.reLoad() and then sets it back to false.
	 */
	public boolean ischange = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_order2);
		gsd = MainApp.getAppInstance().getTmpDataGoods();
		initViews();
		initFragment();
		initListener();
	}

	private void initListener() {
		mImgDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going from 0 to 1 shows the back image and turns recycle mode on; going back
				// restores the delete image and turns it off. The adapter is then redrawn.
				if (change == 0) {
					mImgDel.setImageResource(R.drawable.img_back);
					change = 1;
					showOrderFragment.getShowOrderAdapter().setIsRecyleBack(true);
				} else {
					mImgDel.setImageResource(R.drawable.img_delete);
					change = 0;
					showOrderFragment.getShowOrderAdapter().setIsRecyleBack(false);
				}
				if(showOrderFragment.getShowOrderAdapter() != null ){
					showOrderFragment.getShowOrderAdapter().notifyDataSetChanged();
				}
			}
		});

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.relativeLayout1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the user is not logged in, the flag check is moved into the login callback,
				// and the method returns so it does not run twice.
				if (!Util.getLoginStatus(MySingleActivity.this)) {
					LoginHolder loginHolder = LoginHolder.newInstance(MySingleActivity.this, new LoginHolder.LoginCallBackListener() {
						@Override
						public void onLoginSuccess() {
							if (MainApp.mShard.getBoolean("loginHasShowOrder", false))//有没有晒单数据
								start();
							else
								Toast.makeText(MySingleActivity.this, "无发货数据", Toast.LENGTH_SHORT).show();
						}
					});
					loginHolder.startLoginActivity(110);
					return;
				}
				// For a user who is already logged in, the check runs at once: start() if the flag
				// is set, a toast otherwise.
				if (MainApp.mShard.getBoolean("loginHasShowOrder", false))//有没有晒单数据
					start();
				else
					Toast.makeText(MySingleActivity.this, "无发货数据", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void initViews() {
		layout_bottom = (RelativeLayout) findViewById(R.id.relativeLayout1);
		mImgDel = (ImageView) findViewById(R.id.img_del);
		indicator = (PageIndicator) findViewById(R.id.indicator);
	}

	public void initFragment() {
		// Both tabs use ShowOrderFragment; the first is kept in a field so the delete toggle and
		// the page listener can reach it.
		showOrderFragment = new ShowOrderFragment(this, 1);
		pager = (ViewPager) findViewById(R.id.pager);
		fgs = new ArrayList<>();
		fgs.add(showOrderFragment);
		fgs.add(new ShowOrderFragment(this, 2));
		adapter = new MyPagerAdapter(getSupportFragmentManager(), fgs);
		// Refreshes only the fragment on the current page, by calling its onHeaderRefresh(null).
		// Items that are neither ShowLikeFragment nor ShowOrderFragment are ignored.
		adapter.setOnReloadListener(new MyPagerAdapter.OnReloadListener() {
			@Override
			public void onReload() {
				Fragment item = adapter.getItem(pager.getCurrentItem());
				if(item instanceof ShowLikeFragment){
					ShowLikeFragment fgs1 = (ShowLikeFragment) item ;
					fgs1.onHeaderRefresh(null);
				}else if(item instanceof ShowOrderFragment){
					ShowOrderFragment fgs1 = (ShowOrderFragment) item ;
					fgs1.onHeaderRefresh(null);
				}

			}
		});
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(changeListener);
		indicator.setTitleText("我的晒单", 0);
		indicator.setTitleText("我的赞", 1);
	}

	public void dismissDeleIcon() {
		findViewById(R.id.img_del).setVisibility(View.GONE);// 隐藏删除的图标
	}

	@Override
	public void onResume() {
		super.onResume();
		// The bottom bar is hidden on the second tab. On the first tab, getSingleList(0,
		// layout_bottom, null) is called again to refresh it.
		if (selectPosition == 1) {
			findViewById(R.id.relativeLayout1).setVisibility(View.GONE);
		} else {
			MainApp.getAppInstance().getSingleList(0, layout_bottom, null);
		}
	}

	public MyPagerAdapter getAdapter() {
		return adapter;
	}

	/**
	 * 切换页的时候重新加载数据
	 */
	public ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Stored before the switch, so onResume later sees the tab that was last selected.
			selectPosition = arg0;
			switch (arg0) {
				case 0:
					if(showOrderFragment.mList != null && hasList){
						findViewById(R.id.img_del).setVisibility(View.VISIBLE);
					}else{
						findViewById(R.id.img_del).setVisibility(View.GONE);
					}

					layout_bottom.setVisibility(View.VISIBLE);
					// adapter.reLoad() goes through the OnReloadListener set in initFragment, so
					// only the newly selected fragment refreshes.
					if (ischange) {
						adapter.reLoad();
						setIschange(false);
					}
					break;
				case 1:
					findViewById(R.id.img_del).setVisibility(View.GONE);// 隐藏删除的图标
					layout_bottom.setVisibility(View.GONE);
					if (ischange) {
						adapter.reLoad();
						setIschange(false);
					}
					break;
			}
		}
	};

	public void start() {
	}

	public void setSingleNum() {
		MainApp.getAppInstance().getSingleList(0, layout_bottom, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 110 with RESULT_OK continues to startReleaseSingleActivity; every
		// result is still passed to super.
		switch (requestCode) {
			case 110: {// 发布新货单的登陆
				if (resultCode == RESULT_OK) {
					startReleaseSingleActivity();
				}
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows a long toast when the loginHasShowOrder flag is false; otherwise calls start().
	 */
	public void startReleaseSingleActivity() {
		// 判断是否有货单
		if (!MainApp.mShard.getBoolean("loginHasShowOrder", false)) {// 有没有晒单数据
			Toast toast = Toast.makeText(MySingleActivity.this, "暂时还没买商品", Toast.LENGTH_LONG);
			toast.show();
		} else {
			start();
		}
	}

	public boolean isIschange() {
		return ischange;
	}

	public void setIschange(boolean ischange) {
		this.ischange = ischange;
	}

}
