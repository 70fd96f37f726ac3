/*
 * Drives the account screen: it shows login state, order counters, shipment progress, a grid of
 * server-configured shortcut links and the avatar, and routes every tap to the screen it belongs
 * to. Lifecycle callbacks run the flow: onActivityCreated binds views and builds the link grid,
 * and each onResume re-reads the login state and, when logged in, refetches counters and unread
 * messages. Taps that need a login pass a request code to LoginHolder, and onActivityResult maps
 * the same codes to their destinations. Changing the avatar is a chain of pick or capture, then
 * crop, then upload, joined by request codes and the shared mCutUri.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.app.logreport.http.CustomObserver;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.CenterConfBean;
import com.app.shanjiang.model.CenterResponce;
import com.app.shanjiang.model.MemberDialogBean;
import com.app.shanjiang.model.PersonalLinkBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailCreateActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.activity.MessageCenterActivity;
import com.app.shanjiang.user.activity.ReferrerActivity;
import com.app.shanjiang.user.common.GuideUserCenterComponent;
import com.app.shanjiang.user.common.GuideUserCenterHeadComponent;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.user.common.MessageUtils;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.HeadModel;
import com.app.shanjiang.user.model.UserLogisticsBean;
import com.app.shanjiang.util.PersonalLinkUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.view.CircleImageView;
import com.app.shanjiang.view.MemberUserCenterDialog;
import com.app.shanjiang.view.PullToRefreshView;
import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered as the click listener for the fixed header views and for the grid cells, whose ids
 * setItemClickListener rewrites. Receives pull-to-refresh and EasyPermissions callbacks as well.
 */
public class MeFragment extends ContentFragment2 implements PullToRefreshView.OnHeaderRefreshListener,
		View.OnClickListener, EasyPermissions.PermissionCallbacks {

	/**
	 * Request codes for the avatar chain. The pick result arrives as BYCROP, the camera result as
	 * BYCAMERA, and both crop intents are launched with BYSDCARD, whose result starts the upload.
	 */
	public static final int REQUEST_CODE_GETIMAGE_BYSDCARD = 0x3001;

	public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 0x3002;

	public static final int REQUEST_CODE_GETIMAGE_BYCROP = 0x3003;

	public static final int RC_CAMERA = 0x2001;

	public static final int RC_STORAGE = 0x2002;

	/**
	 * Base of the login-flow request codes: 0x0065 is 101, so REL_WAITGOODS is 102, REL_LIKE 104,
	 * CELL_MYORDER 105, CELL_USERADDRS 106, REL_WAITSEND 109 and REL_REGOODS 110. onActivityResult
	 * matches some of these through the bare numbers 101 to 110, so changing the base or an offset
	 * breaks those cases.
	 */
	public static final int REL_NOPAY = 0x0065;// 待付款

	public static final int REL_WAITGOODS =  REL_NOPAY + 1;// 待收货

	public static final int REL_LIKE = REL_NOPAY + 3;// 喜欢的商品

	public static final int REL_BARGAIN = REL_NOPAY + 10;// 议价列表

	public static final int REL_REGOODS = REL_NOPAY + 9;// 退货/售后

	public static final int REL_WAITSEND = REL_NOPAY + 8;// 待发货

	public static final int REL_MEMBER_CENTER = REL_NOPAY + 13;// 会员中心

	public static final int REFERRER = REL_NOPAY + 14;// 我的推荐

	public static final int REL_WAIT_HELP = REL_NOPAY + 17;

	/**
	 * 101 + 15 = 116. ReferrerActivity is started with this code, and a RESULT_OK for it makes
	 * onActivityResult rebuild the link grid.
	 */
	public static final int REFERRER_REQUEST_CODE = REL_NOPAY + 15;// 推荐人

	public static final int MESSAGE = REL_NOPAY + 12;// 消息

	public static final int CELL_MYORDER = REL_NOPAY + 4;// 全部订单

	public static final int CELL_USERADDRS = REL_NOPAY + 5;// 收货地址

	public static final int CELL_MYSHOWORDER = REL_NOPAY + 6;// 晒单

	public static final int REL_HISTORY = REL_NOPAY + 7;// 历史浏览记录

	public static final int REL_BRAND = REL_NOPAY + 11;// 关注的品牌

	/**
	 * 开店跳转
	 */
	public static final int RETAIL_REQUEST_CODE = REL_NOPAY + 19;

	/**
	 * Checked together by cameraTask: the camera intent needs CAMERA, and the captured file lives
	 * in external storage. The annotation silences the lint warning about READ_EXTERNAL_STORAGE on
	 * old API levels.
	 */
	@SuppressLint("InlinedApi")
	public static String[] PERMISSIONS_CAMERA = {

			Manifest.permission.READ_EXTERNAL_STORAGE,

			Manifest.permission.WRITE_EXTERNAL_STORAGE,

			Manifest.permission.CAMERA };

	/**
	 * Checked by storageTask before the gallery picker opens.
	 */
	@SuppressLint("InlinedApi")
	public static String[] PERMISSIONS_STORAGE = {

			Manifest.permission.READ_EXTERNAL_STORAGE,

			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private Context context;

	private View view;

	private TextView waitPayTv;// 等待付款

	/**
	 * 代帮看
	 */
	private TextView helpWaitTv;

	private TextView waitGoodsTv;// 等待收货

	/**
	 * 代发货
	 */
	private TextView waitSendTv;

	private TextView reGoodsTv;// 退换货

	private TextView memberIconTv;// vip icon

	private TextView userLikeGoodsTv;// 喜欢的商品

	private TextView userlikeBrand;// 喜欢的品牌

	private TextView accountMoney;// 帐户现金

	private TextView noReadNumberTv;//未读消息数量

	private RelativeLayout accountLayout;//帐户现金

	private TextView userHistoryTv;// 历史浏览记录

	/**
	 * Cached login flag. initView and resetInfo refresh it, and the click handlers read it to
	 * choose between opening a screen and asking for a login first.
	 */
	private boolean islogin;// 标志用户是否登录

	/**
	 * Stays null until the first successful loadCenterInfo. The member-center tap uses null as its
	 * cue to fetch the data instead of navigating.
	 */
	private CenterResponce.CenterData centerData;// 用戶信息

	/**
	 * Startup data taken from the app object or delivered later through the observer set in
	 * loadStartData. The settings tap passes it on, possibly still null.
	 */
	private StartResponce startData;// 启动数据

	private CircleImageView headIv;// 头像

	private View logoutLayout;

	private ViewGroup loginUserLayout; // 登陆成功的布局

	private ViewGroup memberCenterLayout;// 会员中心

	/**
	 * File URI of the crop output. CutForPhoto and CutForCamera set it before the crop screen
	 * starts, and editHead uploads the file it names.
	 */
	private Uri mCutUri;

	private ViewGroup logisticsLayout;// 物流流程

	private View logistics_line;

	private LinearLayout fillView;

	private ImageView ivMeEnter;

	/**
	 * Member level from the last center response. It is forwarded to RetailCreateActivity and
	 * stays 0 until a response arrives.
	 */
	private int memberType;

	/**
	 * Promotion link from the center response. An empty value hides ivMeEnter, and the tap handler
	 * ignores a tap when it is empty.
	 */
	private String entryUrl;

	/**
	 * 点击网页链接
	 */
	private boolean clickLinkWap = false;

	/**
	 * No-op StartDataObservable. Both of its methods do nothing.
	 */
	public static class HomeStartDataObservable implements StartDataObservable {

		public void requestFailure() {
		}

		@Override
		public void updateStartData(StartResponce newData) {
		}

	}

	/**
	 * Supplies click-tracking parameters. All six order-related buttons report the same function
	 * name and type, and any other view falls back to the parent's parameters.
	 */
	@Nullable
	@Override
	public CbdAnalysis getCodeParams(Object s, View view) {
		CbdAnalysis mCbdAnalysis = TraceUtil.getBaseCbdAnalysis(getContext());
		switch (view.getId()) {
			case R.id.cell_myorder:
			case R.id.rel_nopay:
			case R.id.rel_help:
			case R.id.rel_waitsend:
			case R.id.rel_waitgoods:
			case R.id.rel_regoods: {
				mCbdAnalysis.setFunName("我的$_$全部订单");
				mCbdAnalysis.setFunType("GW05");
				return mCbdAnalysis;
			}
			default: {
				return super.getCodeParams(s, view);
			}
		}
	}

	/**
	 * Builds the page-code JSON from one "page" entry. The params object is cleared after
	 * serialization, so the returned string is the only thing that keeps the value.
	 */
	@Override
	public String getCurrentPageCode() {
		RequestParams requestParams = new RequestParams();
		String page = "03500000000";
		requestParams.put("page", page);
		String str = requestParams.formJsonString();
		requestParams.clear();
		return str;
	}

	/**
	 * Maps the tag strings the server sends for each grid link to a handler. setItemClickListener
	 * compares PersonalLinkBean.getTag() with these strings by exact match, so a tag not listed
	 * here gets no click handling.
	 */
	public enum LinkTag {

		WAP("wap"),
		ADDRESS("address"),
		LIKE("like"),
		BARGAIN("bargain"),
		BASK("bask"),
		PREFERENCES("preferences"),
		HISTORY("history"),
		BRAND("brand"),
		FEEDBACK("feedback"),
		MEMBER("memberCenter"),
		REFERRER("referees"),

		RETAILCREATE("retailcreate"),
		RETAILNORMAL("retailnormal");

		private String tag;

		private LinkTag(String tag) {
			this.tag = tag;
		}

		public String getTag() {
			return tag;
		}

	}

	/**
	 * Callback that MainApp uses to deliver startup data after an asynchronous load. loadStartData
	 * registers one.
	 */
	public static interface StartDataObservable {

		void updateStartData(StartResponce startResponce);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered in onCreate and unregistered in onDestroy, so refreshLinkView receives events
		// for the whole life of the fragment, not just while its view exists.
		EventBusUtils.register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// This inflated root is kept in view, and every later findViewById goes through it, so
		// onActivityCreated and onResume depend on onCreateView having run.
		view = inflater.inflate(R.layout.userinfo_view, container, false);
		setStatusTitleBarHeight(view);
		return view;
	}

	/**
	 * 状态栏占位高度
	 */
	private void setStatusTitleBarHeight(View view) {
		// Only from KitKat on does the layout draw under a translucent status bar. The placeholder
		// bar is shown and sized to the status bar height, and the status bar icons are switched
		// to dark.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View titleBarLayout = view.findViewById(R.id.title_bar_layout);
			titleBarLayout.setVisibility(View.VISIBLE);
			int statusBarHeight = super.getStatusBarHeight();
			titleBarLayout.getLayoutParams().height = statusBarHeight;
			StatusBarUtils.statusBarLightMode(getActivity());
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(this);
	}

	/**
	 * Order matters here: context and the view fields must be bound in initView before
	 * initListener attaches handlers to them, and before the grid is built with those fields.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		context = getActivity();
		initView();
		initListener();
		loadStartData();
		addPersoneLinkView();
	}

	/**
	 * Runs every time the screen returns, so logging in or out elsewhere shows up here. The
	 * message entry is shown only to logged-in users.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// resetInfo must run first because it refreshes islogin, which the branches below read.
		resetInfo();
		view.findViewById(R.id.message).setVisibility(islogin ? View.VISIBLE : View.GONE);
		if (islogin) {
			loadCenterInfo();
			isNoReadMessage();
			// Set by startWebview when the tapped link had an unread mark. Only then is the grid
			// refreshed in place, to update the unread dots without rebuilding it.
			if(clickLinkWap){
				clickLinkWap = false;
				reloadLinkView(true);
			}
		} else {
			headIv.setImageResource(R.drawable.non_member_head);
			logisticsLayout.removeAllViews();
			// A logged-out user clears shipment rows. If the config links are cached the grid is
			// updated in place, and otherwise it is built from a fresh load.
			reloadLinkView(MainApp.getAppInstance().getConfLinks() == null ? false : true);
		}
	}

	/**
	 * Only the header views are wired here. Grid cells get their listeners when setPersoneLinkView
	 * builds them.
	 */
	public void initListener() {
		headIv.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		accountLayout.setOnClickListener(this);
		view.findViewById(R.id.user_layout).setOnClickListener(this);
		view.findViewById(R.id.me_enter_iv).setOnClickListener(this);
		view.findViewById(R.id.member_center_layout).setOnClickListener(this);
		view.findViewById(R.id.cell_myorder).setOnClickListener(this);
		view.findViewById(R.id.rel_nopay).setOnClickListener(this);
		view.findViewById(R.id.rel_waitsend).setOnClickListener(this);
		view.findViewById(R.id.rel_waitgoods).setOnClickListener(this);
		view.findViewById(R.id.rel_regoods).setOnClickListener(this);
		view.findViewById(R.id.modiinfo).setOnClickListener(this);
		view.findViewById(R.id.user_like_layout).setOnClickListener(this);
		view.findViewById(R.id.user_brand_layout).setOnClickListener(this);
		view.findViewById(R.id.user_history_layout).setOnClickListener(this);
		view.findViewById(R.id.message).setOnClickListener(this);
	}

	private void initView() {
		logistics_line = view.findViewById(R.id.logistics_line);
		// First read of the login state. loadMemberDialog, called at the end of this method,
		// depends on it.
		islogin = UserInfoCache.getInstance().isLogin(context);
		loginUserLayout = (ViewGroup) view.findViewById(R.id.login_user_layout);

		memberCenterLayout = (ViewGroup) view.findViewById(R.id.member_center_layout);

		logisticsLayout = (ViewGroup) view.findViewById(R.id.logistics_layout);
		userLikeGoodsTv = (TextView) view.findViewById(R.id.user_like);

		userlikeBrand = (TextView) view.findViewById(R.id.user_brand);

		userHistoryTv = (TextView) view.findViewById(R.id.user_history);

		waitPayTv = (TextView) view.findViewById(R.id.tv_waitpay_nums);
		helpWaitTv = (TextView) view.findViewById(R.id.tv_waithelp_nums);

		waitSendTv = (TextView) view.findViewById(R.id.tv_waitsend_nums);

		waitGoodsTv = (TextView) view.findViewById(R.id.tv_waitgoods_nums);

		reGoodsTv = (TextView) view.findViewById(R.id.tv_regoods_nums);

		memberIconTv = (TextView) view.findViewById(R.id.member_icon_tv);

		logoutLayout = view.findViewById(R.id.login_register_tv);
		headIv = (CircleImageView) view.findViewById(R.id.head_iv);
		accountLayout = (RelativeLayout) view.findViewById(R.id.rel_help);
		accountMoney = (TextView) view.findViewById(R.id.tv_account_money);
		ivMeEnter = (ImageView) view.findViewById(R.id.me_enter_iv);

		// Posted so the guide runs after the avatar is laid out and can find the position to
		// highlight. The stored flag limits the guide to the first time a logged-in user sees it.
		headIv.post(new Runnable() {
			@Override
			public void run() {
				if (Util.getLoginStatus(MainApp.getAppInstance())) {
					if (!SharedSetting.isUserCenterShowGuide(MainApp.getAppInstance(), false)) {
						SharedSetting.setUserCenterGuide(MainApp.getAppInstance(), true);
						showGuideView();
					}
				}
			}
		});
		noReadNumberTv = (TextView) view.findViewById(R.id.message_num_tv);
		fillView = (LinearLayout) view.findViewById(R.id.links_layout);
		// Must come after islogin is set above, because the dialog request is made only for
		// logged-in users.
		loadMemberDialog();
	}

	/**
	 * Asks for the unread message count, then shows the number on the badge, hides the badge at
	 * zero, and mirrors the count on the launcher icon through ShortcutBadger.
	 */
	private void isNoReadMessage() {
		final MessageUtils messageUtils = new MessageUtils();
		messageUtils.requestNoReadNumber(getActivity(), new MessageUtils.NoReadNumber() {
			@Override
			public void result(int number) {
				noReadNumberTv.setText(messageUtils.getNumber(number));
				noReadNumberTv.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
				// Sends the raw count to the launcher icon, while the in-app badge shows the text
				// from messageUtils.getNumber.
				ShortcutBadger.applyCount(context, number);
			}
		});
	}

	/**
	 * Fetches the user-center data and, on success, refreshes the avatar, entry icon, counters,
	 * member badge and shipment rows from it. A null or unsuccessful response leaves the screen as
	 * it was. Called from onResume, pull-to-refresh, the member-center tap and a failed avatar
	 * update.
	 */
	private void loadCenterInfo() {
		RxHttpUtils.createApi(ApiService.class).getUsrCenter().compose(Transformer.<CenterResponce> switchSchedulers()).subscribe(new CommonObserver<CenterResponce>(getActivity()) {
			@Override
			public void onSuccess(CenterResponce centerResponce) {
				// The response replaces centerData only when it succeeds. The setters called below
				// all read that field.
				if (centerResponce != null && centerResponce.success()) {
					MeFragment.this.centerData = centerResponce.getData();
					if (!TextUtils.isEmpty(centerData.getHeadIcon())) {
						APIManager.loadUrlImage(centerData.getHeadIcon(), headIv);
					} else {
						headIv.setImageResource(R.drawable.non_member_head);
					}
					// The entry icon is hidden or shown for each response, so a URL that
					// disappears on the server also hides the icon.
					entryUrl = centerData.getEntryUrl();
					if (TextUtils.isEmpty(entryUrl)) {
						ivMeEnter.setVisibility(View.GONE);
					} else {
						ivMeEnter.setVisibility(View.VISIBLE);
					}
					// Counters first, then the member badge, then shipment rows. All three read
					// the centerData that was just stored.
					setViewTextValues();
					setMemberTypeIcon();
					addLogisticsItemViews();
				}
			}
		});

	}

	/**
	 * Shows the member dialog at most once per flag cycle. It needs a logged-in user, the "Send"
	 * preference set to true and "MemberDialog" not yet true.
	 */
	private void loadMemberDialog() {
		// The casts rely on SPUtils.get returning a Boolean when the default is a Boolean.
		if (islogin && (boolean) SPUtils.get("Send", false)) {
			if (!(boolean) SPUtils.get("MemberDialog", false)) {
				RxHttpUtils.createApi(ApiService.class).getMemberDialog()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new CustomObserver<MemberDialogBean>() {
							@Override
							public void onNext(MemberDialogBean object) {
								if (object.success()) {
									if (getActivity() == null) {
										return;
									}
									// The preferences are updated before the dialog opens, so even
									// a dialog that is never seen counts as shown. Another "Send"
									// flag must be set before it appears again.
									SPUtils.put("MemberDialog", true);
									SPUtils.put("Send", false);
									final MemberUserCenterDialog memberDialog = new MemberUserCenterDialog(getActivity(), object);
									memberDialog.show();
									// The Handler is created on the main thread because observeOn
									// moved this callback there. The dialog closes on its own
									// after 6000 ms if it is still open.
									Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (memberDialog != null && memberDialog.isShowing()) {
												memberDialog.dismiss();
											}
										}
									}, 6000);
								}
							}
						});
			}
		}
	}

	/**
	 * Fills the counters from centerData. Unpaid and waiting-to-ship counts arrive as strings and
	 * are parsed, while the others are ints. Each badge is hidden at zero.
	 */
	private void setViewTextValues() {
		boolean hasNopay = Integer.parseInt(centerData.getNopayCount()) > 0 ? true : false;
		boolean hasWaitSend = Integer.parseInt(centerData.getWaitSendCount()) > 0 ? true : false;
		boolean hasWaitGoods = centerData.getWaitgoodsCount() > 0 ? true : false;
		boolean hasReGoods = centerData.getReGoodsCount() > 0 ? true : false;
		// The app-wide unpaid flag changes, and its listeners are notified, only when the value
		// differs. Repeated refreshes with the same state notify no one.
		if (hasNopay != MainApp.getAppInstance().hasNoPay) {
			MainApp.getAppInstance().hasNoPay = hasNopay;
			MainApp.getAppInstance().triggerOnOrderListSizeChangeListener();
		}
		userLikeGoodsTv.setText(getValue(centerData.getLikeCount()));
		userlikeBrand.setText(getValue(centerData.getBrandCount()));
		// History shows "--" for zero, while likes and brands show "0". An example of each case is
		// traced in getValue.
		userHistoryTv.setText(getValue(centerData.getHistoryCount(), true));
		waitPayTv.setVisibility(hasNopay ? View.VISIBLE : View.GONE);
		waitPayTv.setText(centerData.getNopayCount());
		// The "help" badge is hidden only when the count is exactly zero. The other badges use >
		// 0.
		helpWaitTv.setVisibility(centerData.getBoostCount() == 0 ? View.GONE : View.VISIBLE);
		helpWaitTv.setText(String.valueOf(centerData.getBoostCount()));
		waitSendTv.setVisibility(hasWaitSend ? View.VISIBLE : View.GONE);
		waitSendTv.setText(centerData.getWaitSendCount());

		waitGoodsTv.setVisibility(hasWaitGoods ? View.VISIBLE : View.GONE);
		waitGoodsTv.setText(String.valueOf(centerData.getWaitgoodsCount()));
		reGoodsTv.setVisibility(hasReGoods ? View.VISIBLE : View.GONE);
		reGoodsTv.setText(String.valueOf(centerData.getReGoodsCount()));
		// The account balance is left untouched when the response carries no amount, so an earlier
		// value stays visible.
		if (!TextUtils.isEmpty(centerData.getBoostAmount())) {
			SpannableTextViewUtils.setTextViewSpannabel(accountMoney, "¥" + centerData.getBoostAmount(), 12);
		}
	}

	/**
	 * Uses the startup data MainApp already holds. If it has none yet, an observer is registered
	 * before the load is triggered, so a quick result still lands in startData.
	 */
	private void loadStartData() {
		startData = MainApp.getAppInstance().getStartData();
		if (startData == null) {
			MainApp.getAppInstance().setStartDataObservable(new StartDataObservable() {
				@Override
				public void updateStartData(StartResponce newData) {
					startData = newData;
				}
			});
			MainApp.getAppInstance().loadStartData();
		}
	}

	private String getValue(int values) {
		return getValue(values, false);
	}

	/**
	 * Formats a counter. 150 gives "99+". 0 or below gives "--" only when isWord is true, so
	 * getValue(0) gives "0" and getValue(0, true) gives "--". Otherwise the number is returned as
	 * is.
	 */
	private String getValue(int values, boolean isWord) {
		if (values <= 0 && isWord) {
			return "--";
		} else if (values > 99) {
			return "99+";
		}
		return String.valueOf(values);
	}

	/**
	 * Rebuilds the shipment-progress rows from centerData. An empty or null list hides the section
	 * and its divider. Each row stores its bean as a tag, so the click handler can read the order
	 * code.
	 */
	private void addLogisticsItemViews() {
		List<UserLogisticsBean> logisticsList = centerData.getLogistics();
		if (logisticsList == null || logisticsList.isEmpty()) {
			logistics_line.setVisibility(View.GONE);
			logisticsLayout.removeAllViews();
			logisticsLayout.setVisibility(View.GONE);
			return;
		}

		logistics_line.setVisibility(View.VISIBLE);
		// Old rows are always removed first, so repeated refreshes never stack duplicates.
		logisticsLayout.removeAllViews();
		logisticsLayout.setVisibility(View.VISIBLE);
		// 9 dp converted to pixels. It trims the vertical connector line at the top of the first
		// row and the bottom of the last, so the line starts and ends inside the list.
		final int margins = Util.dip2px(getContext(), 9);
		final int count = logisticsList.size();
		int index = 0;
		for (UserLogisticsBean logisticsInfo : logisticsList) {
			View logisticsView = View.inflate(context, R.layout.item_user_logistics, null);
			logisticsView.setTag(logisticsInfo);
			ImageView goodsIv = (ImageView) logisticsView.findViewById(R.id.goods_iv);
			RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) logisticsView.findViewById(R.id.vertical_line).getLayoutParams();
			// index is 1-based after the increment. With three rows, row 1 gets the top margin and
			// row 3 the bottom margin. With one row both checks pass, and the later call leaves
			// only the bottom margin.
			if(++index==1){
				lineParams.setMargins(0, margins, 0, 0);
			}
			if(count==index){
				lineParams.setMargins(0, 0, 0, margins);
			}
			TextView statusTv = (TextView) logisticsView.findViewById(R.id.status_tv);
			TextView timeTv = (TextView) logisticsView.findViewById(R.id.logistics_time_tv);
			TextView stepTv = (TextView) logisticsView.findViewById(R.id.logistics_step_tv);
			statusTv.setText(logisticsInfo.getOrderStatus());
			timeTv.setText(logisticsInfo.getLogisticsTime());
			stepTv.setText(logisticsInfo.getLogisticsStepLog());
			APIManager.loadUrlImage(logisticsInfo.getImageUrl(), goodsIv);
			logisticsView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The bean is read from the clicked view's tag, not from the loop variable,
					// and its order code opens that order's detail screen with scrolling enabled.
					UserLogisticsBean logisticsBean = (UserLogisticsBean) v.getTag();
					Intent intent = new Intent(getContext(), UserOrderDetailActivity.class);
					intent.putExtra("order_no", logisticsBean.getOrderCode());
					intent.putExtra("goods_name", "");
					intent.putExtra("isShowScoll", true);
					getContext().startActivity(intent);
				}
			});
			logisticsLayout.addView(logisticsView);
		}

	}

	/**
	 * Sets the member badge text and icon for VIP, SVIP or neither. It returns early before any
	 * data has arrived, or when the fragment is detached and getActivity would be null.
	 */
	private void setMemberTypeIcon() {

		if (centerData == null || !isAdded()) {
			return;
		}

		memberType = centerData.getMemberType();

		// SVIP shows the member code with the code highlighted in the accent color. Any value
		// other than VIP and SVIP falls to the "buy membership" text with no icon.
		if (MemberTypeEnum.VIP.getValue() == memberType) {
			memberIconTv.setText(R.string.vip_name_zh);
			memberIconTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.me_vip, 0, 0, 0);
		} else if (MemberTypeEnum.SVIP.getValue() == memberType) {
			int matchColor = ContextCompat.getColor(MainApp.getAppInstance(), R.color.vip_code_color);
			String textViewInfo = "会员码：" + centerData.getVipCode();
			memberIconTv.setText(SpannableTextViewUtils.getHighlightStyle(centerData.getVipCode(), textViewInfo, matchColor));
			memberIconTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.me_svip, 0, 0, 0);
		} else {
			memberIconTv.setText(getActivity().getText(R.string.buy_member));
			memberIconTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	/**
	 * Switches between the logged-in and logged-out layouts and refreshes islogin. When logged
	 * out, it also clears every badge and puts "--" in the three favorites counters, so stale
	 * values from a previous user never show.
	 */
	private void resetInfo() {
		// Assigns and tests in one expression, so islogin holds the current state for the rest of
		// the fragment whichever branch runs.
		if (islogin = UserInfoCache.getInstance().isLogin(getActivity())) {
			loginUserLayout.setVisibility(View.VISIBLE);
			memberCenterLayout.setVisibility(View.VISIBLE);
			logoutLayout.setVisibility(View.GONE);
		} else {
			// 未登陆
			loginUserLayout.setVisibility(View.GONE);
			memberCenterLayout.setVisibility(View.GONE);
			logoutLayout.setVisibility(View.VISIBLE);
			((MainActivity) getActivity()).hasNoPay = false;
			waitPayTv.setVisibility(View.GONE);
			waitSendTv.setVisibility(View.GONE);
			helpWaitTv.setVisibility(View.GONE);
			waitGoodsTv.setVisibility(View.GONE);
			reGoodsTv.setVisibility(View.GONE);
			userLikeGoodsTv.setText("--");
			userlikeBrand.setText("--");
			userHistoryTv.setText("--");
		}
		String userName = UserInfoCache.getInstance().getUserName(context);

		String nikeName = UserInfoCache.getInstance().getNikeName(context);

		// The nickname wins when it is set. Otherwise the account name is shown through
		// Util.getFormatUserName.
		userName = Util.isEmpty(nikeName) ? Util.getFormatUserName(userName) : nikeName;
		((TextView) view.findViewById(R.id.username_tv)).setText(userName);
	}

	/**
	 * Handles only RESULT_OK results. Login-flow codes open the screen the user first tapped, and
	 * the three image codes move the avatar chain forward. The bare numbers match the constants:
	 * 101 REL_NOPAY, 102 REL_WAITGOODS, 104 REL_LIKE, 105 CELL_MYORDER, 106 CELL_USERADDRS, 109
	 * REL_WAITSEND, 110 REL_REGOODS.
	 */
	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		Activity ctx = getActivity();
		if (arg1 == Activity.RESULT_OK) {
			switch (arg0) {
			case REL_WAIT_HELP:
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAIT_HELP, null);
				break;
			case 102:// 待收货
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITRECEIVE, null);
				break;

			case 101:// 待付款
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITPAY, null);
				break;

			case 105:// 全部订单
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.ALL_ORDER, null);
				break;

			case 104:// 喜欢的商品
				Intent intent = new Intent(getActivity(), FavorActivity.class);
				intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
				startActivity(intent);
				break;

			case REL_HISTORY:// 历史浏览记录
				Intent historyIntent = new Intent(getActivity(), FavorActivity.class);
				historyIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
				startActivity(historyIntent);
				break;

			case REL_BRAND:// 关注的品牌
				Intent brandIntent = new Intent(getActivity(), FavorActivity.class);
				brandIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_BRAND);
				startActivity(brandIntent);
				break;

			case 106:// 收获地址
				Intent addr = new Intent(getActivity(), NewUserAddrsActivity.class);
				startActivity(addr);
				break;
			case CELL_MYSHOWORDER:// 晒单
				BaskSingleActivity.start(getActivity(), BaskSingleTypeEnum.MY_BASK_SINGLE,null, 0, 0);
				break;
			case 109:// 待发货
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITSEND, null);
				break;

			case 110:// 退货
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.REJECT, null);
				break;
			case REL_BARGAIN:// 议价列表
				startActivity(new Intent(getActivity(), MyBargainActivity.class));
				break;
			case MESSAGE:// 消息列表
				startActivity(new Intent(getActivity(), MessageCenterActivity.class));
				break;
			case REL_MEMBER_CENTER:
				startActivity(new Intent(getActivity(), MemberCenterActivity.class));
				break;
			// A login made for the referrer link lands here and then opens ReferrerActivity. That
			// screen's own result returns as REFERRER_REQUEST_CODE.
			case REFERRER:
				ReferrerActivity.startForResult(this, REFERRER_REQUEST_CODE);
				break;
			// Coming back from ReferrerActivity with RESULT_OK rebuilds the grid, so link states
			// the referrer screen changed are shown.
			case REFERRER_REQUEST_CODE:
				reloadLinkView(false);
				break;
			// Final step of the avatar chain. The crop screen has written to mCutUri, and editHead
			// uploads that file. Any exception from the upload setup is printed and swallowed.
			case REQUEST_CODE_GETIMAGE_BYSDCARD:
				if (mCutUri != null) {
					try {
						editHead();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			// The camera wrote output.png into the external cache dir in cameraPic. The same
			// directory and file name are passed here so the crop screen reads that photo.
			case REQUEST_CODE_GETIMAGE_BYCAMERA:
				String dirPath = getActivity().getExternalCacheDir().getPath();
				Intent cutCammerIntent = CutForCamera(dirPath, "output.png");
				startActivityForResult(cutCammerIntent, REQUEST_CODE_GETIMAGE_BYSDCARD);
				break;
			// The picker's result carries the chosen image URI in the data intent, which goes to
			// the crop screen as its input.
			case REQUEST_CODE_GETIMAGE_BYCROP:
				Intent cutIntent = CutForPhoto(arg2.getData());
				startActivityForResult(cutIntent, REQUEST_CODE_GETIMAGE_BYSDCARD);
				break;
			}
		}
		// Called for every result, including the RESULT_OK cases handled above, so the parent sees
		// all results too.
		super.onActivityResult(arg0, arg1, arg2);

	}

	/**
	 * Edge length in pixels of the square crop output. outputX and outputY both use it.
	 */
	private static final int CROP = 200;

	/**
	 * Builds a crop intent for a picked image: a 1:1 crop scaled to CROP pixels per side, written
	 * to a new file in the external storage root. The file is recreated empty each time, and its
	 * URI goes into mCutUri for editHead. It returns null if the file cannot be created.
	 */
	private Intent CutForPhoto(Uri uri) {
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			// Same path as CutForCamera's output, so both flows overwrite one temporary crop file.
			File file = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			Uri outputUri = Uri.fromFile(file);
			// Set before the intent leaves, because onActivityResult checks mCutUri before it
			// uploads.
			mCutUri = outputUri;
			intent.putExtra("crop", true);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", CROP);
			intent.putExtra("outputY", CROP);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", false);
			if (uri != null) {
				intent.setDataAndType(uri, "image/*");
			}
			if (mCutUri != null) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
			}
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			return intent;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Dispatches taps by view id. Grid cells receive their ids from setItemClickListener. Most
	 * entries that need an account either open the screen or start a login that carries a callback
	 * and a request code for the same destination.
	 */
	@Override
	@ClickTrace
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// 裁剪
		case R.id.head_iv:
			// Checks the login state live instead of using islogin, then offers camera or gallery
			// for a new avatar.
			if (!UserInfoCache.getInstance().isLogin(getActivity())) {
				LoginHolder.newInstance(this).startLoginActivity();
			} else {
				choosePicDialog();
			}

			break;
			// 我的设置
		case R.id.modiinfo:
			Intent intent = new Intent(getActivity(), SettingActivity.class);
			intent.putExtra("startData", startData);
			getActivity().startActivity(intent);

			break;
			// 用户登陆
		case R.id.login_register_tv:
		case R.id.user_layout:
			if (!UserInfoCache.getInstance().isLogin(context)) {
				LoginHolder.newInstance(this).startLoginActivity();
			}
			break;
		case R.id.user_like:
		case R.id.user_like_layout:
			// With no login, the callback and the REL_LIKE request code both lead to the
			// favorite-goods list after a login. With a login, the list opens at once. The cases
			// below follow the same pattern with their own codes.
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						Intent linkIntent = new Intent(getActivity(), FavorActivity.class);
						linkIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
						getActivity().startActivity(linkIntent);
					}
				}).startLoginActivity(REL_LIKE);

				break;
			} else {
				Intent likeIntent = new Intent(getActivity(), FavorActivity.class);
				likeIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
				getActivity().startActivity(likeIntent);
			}

			break;
		case R.id.user_history_layout:// 历史浏览记录
		case R.id.user_history:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						Intent linkIntent = new Intent(getActivity(), FavorActivity.class);
						linkIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
						getActivity().startActivity(linkIntent);
					}
				}).startLoginActivity(REL_HISTORY);
				break;
			} else {
				Intent linkIntent = new Intent(getActivity(), FavorActivity.class);
				linkIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
				getActivity().startActivity(linkIntent);
			}

			break;
		case R.id.user_brand:// 关注的品牌
		case R.id.user_brand_layout:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						Intent linkIntent = new Intent(getActivity(), FavorActivity.class);
						linkIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_BRAND);
						getActivity().startActivity(linkIntent);
					}
				}).startLoginActivity(REL_BRAND);
				break;
			} else {
				// brand
				Intent linkIntent = new Intent(getActivity(), FavorActivity.class);
				linkIntent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_BRAND);
				getActivity().startActivity(linkIntent);
			}

			break;
		// 全部订单
		case R.id.cell_myorder:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						UIHelper.toOrderActivity(getActivity(), OrderQueryType.ALL_ORDER, null);
					}
				}).startLoginActivity(CELL_MYORDER);
				break;
			} else {
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.ALL_ORDER, null);
			}

			break;

		// 待付款
		case R.id.rel_nopay:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITPAY, null);
					}
				}).startLoginActivity(REL_NOPAY);
				break;
			} else {
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITPAY, null);
			}

			break;

		// 待发货
		case R.id.rel_waitsend:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITSEND, null);
					}
				}).startLoginActivity(REL_WAITSEND);
				break;
			} else {
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITSEND, null);
			}

			break;

		// 待接货
		case R.id.rel_waitgoods:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITRECEIVE, null);
					}
				}).startLoginActivity(REL_WAITGOODS);
				break;
			} else {
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITRECEIVE, null);
			}

			break;

		// 退换货;
		case R.id.rel_regoods:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						UIHelper.toOrderActivity(getActivity(), OrderQueryType.REJECT, null);
					}
				}).startLoginActivity(REL_REGOODS);
				break;
			} else {
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.REJECT, null);
			}

			break;
		case R.id.user_bask:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						BaskSingleActivity.start(getActivity(), BaskSingleTypeEnum.MY_BASK_SINGLE,null, 0, 0);
					}
				}).startLoginActivity(CELL_MYSHOWORDER);
			} else {
				BaskSingleActivity.start(getActivity(), BaskSingleTypeEnum.MY_BASK_SINGLE,null, 0, 0);
			}
			break;
		case R.id.user_preferences://喜爱偏好
			((HomeActivity) getActivity()).loadUserPreference();
			break;
		// 议价列表
		case R.id.user_bargain:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						Intent addrModi = new Intent(getActivity(), MyBargainActivity.class);
						getActivity().startActivity(addrModi);
					}
				}).startLoginActivity(REL_BARGAIN);
				break;
			} else {
				Intent addrModi = new Intent(getActivity(), MyBargainActivity.class);
				getActivity().startActivity(addrModi);
			}

			break;
		// 地址管理
		case R.id.user_address:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {

					@Override
					public void onLoginSuccess() {
						Intent addrModi = new Intent(getActivity(), NewUserAddrsActivity.class);
						getActivity().startActivity(addrModi);
					}
				}).startLoginActivity(CELL_USERADDRS);
				break;
			} else {
				Intent addrModi = new Intent(getActivity(), NewUserAddrsActivity.class);
				getActivity().startActivity(addrModi);
			}

			break;
		// 意见反馈
		case R.id.user_feedback:
			startActivity(new Intent(getActivity(), FeedbackActivity.class));
			break;

		case R.id.user_member:
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						getActivity().startActivity(new Intent(getActivity(), MemberCenterActivity.class));
					}
				}).startLoginActivity(REL_MEMBER_CENTER);
			} else {
				getActivity().startActivity(new Intent(getActivity(), MemberCenterActivity.class));
			}
			break;

		// Opens the server-provided entry page only when the last center response held a URL.
		case R.id.me_enter_iv: {
			if (!TextUtils.isEmpty(entryUrl)) {
				Intent mIntent = new Intent(context, PromotionDetailActivity.class);
				mIntent.putExtra("PromotionDetailActivity_activeUrl", entryUrl);
				context.startActivity(mIntent);
			}
		}
		break;
		// With no center data yet, a tap starts a fetch and does nothing else. The next tap can
		// then use the boost URL, and an empty URL is ignored.
		case R.id.member_center_layout: {
			if (centerData == null) {
				loadCenterInfo();
				return;
			}
			String boostUrl = centerData.getBoostUrl();
			if (TextUtils.isEmpty(boostUrl)) {
				return;
			}
			PromotionDetailActivity.start(getActivity(), boostUrl, "");
		}
		break;
		// Logged-in users go straight to ReferrerActivity. After a login the callback opens it,
		// and the REFERRER code lets onActivityResult do the same.
		case R.id.referrer: {//我的推荐
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						ReferrerActivity.startForResult(MeFragment.this, REFERRER_REQUEST_CODE);
					}
				}).startLoginActivity(REFERRER);
			} else {
				ReferrerActivity.startForResult(this, REFERRER_REQUEST_CODE);
			}
		}
		break;
		case R.id.help_layout: {//账户现金
			String url = centerData.getBalanceUrl();
			if (!TextUtils.isEmpty(url)) {
				WebviewActivity.start(getActivity(), url, "");
			}
		}
		break;
		case R.id.message://消息
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
						startActivity(intent);
					}
				}).startLoginActivity(MESSAGE);
			} else {
				startActivity(new Intent(getActivity(), MessageCenterActivity.class));
			}
			break;
		case R.id.rel_help://代帮看
			if (!islogin) {
				LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAIT_HELP, null);
					}
				}).startLoginActivity(REL_WAIT_HELP);
			} else {
				UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAIT_HELP, null);
			}
			break;
		// Retail entries need a login first, with no callback. Create passes the cached member
		// level, and the shop screen opens only when the app holds a shop id.
		case R.id.retailcreate: {//我要开店
			if (!islogin) {
				LoginHolder.newInstance(this).startLoginActivity();
			} else {
				startActivity(new Intent(getActivity(), RetailCreateActivity.class).putExtra("memberType", memberType));
			}
		}
		break;
		case R.id.retailnormal: {
			if (!islogin) {
				LoginHolder.newInstance(this).startLoginActivity();
			} else {
				String shopId = MainApp.getAppInstance().getShop_id();
				if (!TextUtils.isEmpty(shopId)) {
					startActivity(new Intent(getActivity(), RetailActivity.class).putExtra("shopId", shopId));
				}
			}
		}
		break;
		}
	}

	/**
	 * Builds the crop intent for a camera photo. The input is dirPath/fileName, and the output is
	 * cutcamera.png in the external storage root, recorded in mCutUri. The crop settings match
	 * CutForPhoto. It returns null when the output file cannot be created.
	 */
	private Intent CutForCamera(String dirPath, String fileName) {

		try {
			// The temporary output is deleted and recreated so the crop screen always writes to a
			// new empty file.
			File cutTmpFile = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
			if (cutTmpFile.exists()) {
				cutTmpFile.delete();
			}
			cutTmpFile.createNewFile();
			Intent intent = new Intent("com.android.camera.action.CROP");
			File file = new File(dirPath, fileName);
			Uri inputUri;
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				inputUri = FileUtils.getUriByFileProvider(getActivity(), file);

			}else{
				inputUri = Uri.fromFile(file);
			}

			mCutUri = Uri.fromFile(cutTmpFile);
			intent.putExtra("crop", true);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", CROP);
			intent.putExtra("outputY", CROP);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", false);
			if (inputUri != null) {
				intent.setDataAndType(inputUri, "image/*");
			}
			if (mCutUri != null) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
			}
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			return intent;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 头像编辑
	 */
	private void editHead() {
		RequestBody headFile;
		MultipartBody.Part body;
		try {
			File file = new File(new URI(mCutUri.toString()));
			headFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
			body = MultipartBody.Part.createFormData("head", file.getName(), headFile);
		} catch (Exception e) {
			return;
		}
		// On result 1, a returned avatar URL is shown at once. If the response has no URL, the
		// full center data is fetched again to pick up the new avatar. Other results show the
		// server message, and network errors show a generic failure toast.
		RxHttpUtils.createApi(ApiService.class).editHead(body).compose(Transformer.<HeadModel>switchSchedulers())
				.subscribe(new CommonObserver<HeadModel>(getActivity()) {
					@Override
					public void onSuccess(HeadModel headModel) {
						if (headModel != null && headModel.getResult() == 1) {//修改成功
							if (headModel.getData() != null && !TextUtils.isEmpty(headModel.getData().getAvatar())) {
								ToastUtils.showToast(headModel.getMessage());
								APIManager.loadUrlImage(headModel.getData().getAvatar(), headIv);
							} else {
								//重新获取一次用户信息
								loadCenterInfo();
							}
						} else {
							ToastUtils.showToast(headModel.getMessage());
						}
					}

					@Override
					public void onError(String msg) {
						super.onError(msg);
						Toast.makeText(MeFragment.this.context, getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Opens the system image picker. Its result is handled under REQUEST_CODE_GETIMAGE_BYCROP,
	 * which starts the crop step.
	 */
	private void startImagePick() {

		Intent intent = new Intent("android.intent.action.PICK");
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_CODE_GETIMAGE_BYCROP);

	}

	/**
	 * 开起调用照相机.
	 */
	private void cameraPic() {
		// Recreates an empty output.png in the external cache dir and passes it to the camera as
		// EXTRA_OUTPUT. CutForCamera later reads the same path. A failure to create the file is
		// only printed, and the camera still starts.
		File out = new File(getActivity().getExternalCacheDir(), "output.png");
		try {
			if (out.exists()) {
				out.delete();
			}
			out.createNewFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
        Uri uri;
		// FileProvider URI from Android N on, for the same reason as in CutForCamera.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			uri = FileUtils.getUriByFileProvider(getActivity(), out);

		}else{
			uri = Uri.fromFile(out);

		}
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(cameraIntent, REQUEST_CODE_GETIMAGE_BYCAMERA);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Lets the user pick the avatar source from a string array. Index 1 starts the camera, and
	 * every other index, including 0, opens the gallery.
	 */
	public void choosePicDialog() {
		String[] items = getActivity().getResources().getStringArray(R.array.camerae_choose);
		new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.sel_image))
				.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (arg1 == 1) {// 拍照
							cameraTask();
						} else {// 本地图片
							storageTask();
						}
						// Resets the app-level photo counter whichever source was chosen.
						MainApp.getAppInstance().setPhotoNum(0);
					}
				}).create().show();
	}

	/**
	 * EasyPermissions calls this method again after a RC_STORAGE request is fully granted. On that
	 * second call the check passes and the picker opens.
	 */
	@AfterPermissionGranted(RC_STORAGE)
	public void storageTask() {
		if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_STORAGE)) {
			startImagePick();
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_choose), RC_STORAGE, PERMISSIONS_STORAGE);
		}
	}

	/**
	 * Same pattern for the camera. The request covers storage too, because the photo is written to
	 * external storage.
	 */
	@AfterPermissionGranted(RC_CAMERA)
	public void cameraTask() {
		if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_CAMERA)) {
			cameraPic();
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA, PERMISSIONS_CAMERA);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	/**
	 * Acts only when a permission was permanently denied. It opens a dialog that leads to the app
	 * settings, with a rationale that matches the request code, so the user can still grant it.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
		// This will display a dialog directing them to enable the permission in app settings.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			if (requestCode == RC_CAMERA) {
				new AppSettingsDialog.Builder(this)
						.setRationale(getString(R.string.rationale_camera_ask_again))
						.setPositiveButton(getString(R.string.setting))
						.setNegativeButton(getString(R.string.cancel))
						.setRequestCode(RC_CAMERA)
						.build()
						.show();
			} else if (requestCode == RC_STORAGE) {
				new AppSettingsDialog.Builder(this)
						.setRationale(getString(R.string.rationale_camera_choose_again))
						.setPositiveButton(getString(R.string.setting))
						.setNegativeButton(getString(R.string.cancel))
						.setRequestCode(RC_STORAGE)
						.build()
						.show();
			}
		}
	}

	/**
	 * Pull-to-refresh reloads only the center data and leaves the link grid alone.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		loadCenterInfo();
	}


	/**
	 * 添加底部链接.
	 */
	private void addPersoneLinkView() {
		// Builds the grid from links MainApp already holds. When none are cached, it loads them
		// and builds the grid from the result.
		CenterConfBean mCenterConfBean = MainApp.getAppInstance().getConfLinks();
		if (mCenterConfBean == null) {
			reloadLinkView(false);
		} else {
			setPersoneLinkView(mCenterConfBean.getLinks());
		}
	}

	/**
	 * Gives a grid cell the view id of its onClick case so the shared handler can dispatch it. WAP
	 * links get their own listener because each one carries its own URL. A tag not listed here
	 * leaves the cell with no listener.
	 */
	private void setItemClickListener(View mView, final PersonalLinkBean mLink) {
		String mTag = mLink.getTag();
		if (LinkTag.ADDRESS.getTag().equals(mTag)) {
			mView.setId(R.id.user_address);
			mView.setOnClickListener(this);
		} else if (LinkTag.LIKE.getTag().equals(mTag)) {
			mView.setId(R.id.user_like);
			mView.setOnClickListener(this);
		} else if (LinkTag.FEEDBACK.getTag().equals(mTag)) {
			mView.setId(R.id.user_feedback);
			mView.setOnClickListener(this);
		} else if (LinkTag.BRAND.getTag().equals(mTag)) {
			mView.setId(R.id.user_brand);
			mView.setOnClickListener(this);
		} else if (LinkTag.BARGAIN.getTag().equals(mTag)) {
			mView.setId(R.id.user_bargain);
			mView.setOnClickListener(this);
		} else if (LinkTag.HISTORY.getTag().equals(mTag)) {
			mView.setId(R.id.user_history);
			mView.setOnClickListener(this);
		} else if (LinkTag.MEMBER.getTag().equals(mTag)) {
			mView.setId(R.id.user_member);
			mView.setOnClickListener(this);
		} else if (LinkTag.REFERRER.getTag().equals(mTag)) {
			mView.setId(R.id.referrer);
			mView.setOnClickListener(this);
		} else if (LinkTag.PREFERENCES.getTag().equals(mTag)) {
			mView.setId(R.id.user_preferences);
			mView.setOnClickListener(this);
		} else if (LinkTag.BASK.getTag().equals(mTag)) {
			mView.setId(R.id.user_bask);
			mView.setOnClickListener(this);
		} else if (LinkTag.WAP.getTag().equals(mTag)) {


			// The bean is captured in the listener, so the cell keeps this link's URL and name
			// even if updatePersoneLinkView later replaces its tag.
			mView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startWebview(mLink);

				}
			});
		} else if (LinkTag.RETAILCREATE.getTag().equals(mTag)) {
			mView.setId(R.id.retailcreate);
			mView.setOnClickListener(this);
		} else if (LinkTag.RETAILNORMAL.getTag().equals(mTag)) {
			mView.setId(R.id.retailnormal);
			// Saves the link's shop id under the "mkf_shop_id" key each time the grid is built, so
			// the stored id follows the latest configuration.
			SpUtil.setParam(MainApp.getAppInstance(), "mkf_shop_id", mLink.getShopId(), "com.app.shanjiang.main.user");
			mView.setOnClickListener(this);
		}
	}

	/**
	 * Opens a link's web page with the user id added to its URL. A logged-out user is sent to log
	 * in instead, and the page is not opened afterwards.
	 */
	private void startWebview(PersonalLinkBean link) {
		if (!islogin) {
			LoginHolder.newInstance(this).startLoginActivity();
		} else {
			Intent mIntent = new Intent(context, PromotionDetailActivity.class);
			String activeUrl = link.getUrl();
			mIntent.putExtra("PromotionDetailActivity_title", link.getName());
			mIntent.putExtra("PromotionDetailActivity_activeUrl", MainApp.getAppInstance().appendHTTPUrlParamsUserId(activeUrl));
			// Remembers that a link with an unread mark was opened, so the next onResume refreshes
			// the grid's dots.
			if (link.isHave()) {
				clickLinkWap = true;
			}
			context.startActivity(mIntent);
		}
	}

	/**
	 * 添加个人中心常用链接
	 */
	private void setPersoneLinkView(List<PersonalLinkBean> mLinkViews) {

		// Lays the links out four per row in rows of equal cells, then fills the last row with
		// blank cells. A null or empty list returns before anything is cleared, so the old grid
		// stays.
		if (mLinkViews == null || mLinkViews.isEmpty()) {
			return;
		}
		fillView.removeAllViews();
		final int count = mLinkViews.size();
		// Cell size comes from the screen width. At 1080 px wide, each cell is 270 px wide and
		// (int)(270 × 0.90555555) = 244 px tall.
		final int width = MainApp.getAppInstance().getScreenWidth() / 4;
		final int height = (int) (width * 0.90555555f);
		FrameLayout.LayoutParams linearParams;
		LinearLayout mLinearLayout = null;
		for (int i = 0; i < count; i++) {
			// A new horizontal row starts at indices 0, 4, 8 and so on. mLinearLayout always
			// refers to the row being filled.
			if (i % 4 == 0) {
				mLinearLayout = new LinearLayout(getActivity());
				linearParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				mLinearLayout.setLayoutParams(linearParams);
				mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
				fillView.addView(mLinearLayout);
			}
			View mView = View.inflate(context, R.layout.item_userinfo_view, null);
			linearParams = new FrameLayout.LayoutParams(width, height);
			mView.setLayoutParams(linearParams);
			mLinearLayout.addView(mView);

			PersonalLinkBean mLink = mLinkViews.get(i);
			if (mLink != null) {
				mView.setTag(mLink);
				setItemClickListener(mView, mLink);
				ImageView mSimpleDraweeView = (ImageView) mView.findViewById(R.id.icon_iv);
				APIManager.loadUrlImage(mLink.getIcon(), mSimpleDraweeView);
				TextView mLinkTv = (TextView) mView.findViewById(R.id.link_tv);
				mLinkTv.setText(Html.fromHtml(mLink.getName()));
				if (mLink.isNew()) {
					mView.findViewById(R.id.iv_new).setVisibility(View.VISIBLE);
				} else {
					mView.findViewById(R.id.iv_new).setVisibility(View.GONE);
				}
				mView.findViewById(R.id.no_read_iv).setVisibility(mLink.isHave() ? View.VISIBLE : View.GONE);
			}
		}
		// 末行补齐空白格
		int fillNumber = (int) (Math.ceil(count / 4.0f) * 4);
		// Number of blank cells. With 6 links, ceil(6 / 4) × 4 = 8, so 2 blanks are added. With 8
		// links, none are added. Blank cells have no tag, and updatePersoneLinkView uses that to
		// stop.
		int fillSize = fillNumber - count;
		View mView;
		for (int i = 0; i < fillSize; i++) {
			mView = View.inflate(context, R.layout.item_userinfo_view, null);
			linearParams = new FrameLayout.LayoutParams(width, height);
			mView.setLayoutParams(linearParams);
			// Blank cells are inflated from the same layout but get no click listener.
			if (mLinearLayout != null) {
				mLinearLayout.addView(mView);
			}
		}
	}

	/**
	 * Asks PersonalLinkUtils for the link list. With isUpdate true the list is mapped onto the
	 * existing cells, and otherwise the grid is rebuilt. A null list changes nothing.
	 */
	public void reloadLinkView(final boolean isUpdate) {
		PersonalLinkUtils mInitHomePageSettings = PersonalLinkUtils.newInstance(getActivity());
		mInitHomePageSettings.setOnLoadDataListener(new PersonalLinkUtils.OnLoadDataListener() {

			@Override
			public void execute(List<PersonalLinkBean> centerConfBeans) {
				if (centerConfBeans != null) {
					if (isUpdate) {
						updatePersoneLinkView(centerConfBeans);
					} else {
						setPersoneLinkView(centerConfBeans);
					}
				}
			}
		});
		mInitHomePageSettings.loadCenterConf();
	}

	/**
	 * 更新个人中心常用链接
	 */
	private void updatePersoneLinkView(List<PersonalLinkBean> mLinkViews) {
		// Walks the grid row by row, counting cells. Each cell that already has a link gets the
		// link at the same position in the new list, and its unread dot is refreshed. Cells keep
		// their listeners and text. Only the tag and the dot change.
		LinearLayout mLinearLayout = (LinearLayout) view.findViewById(R.id.links_layout);
		int linearCount = mLinearLayout.getChildCount();
		int count = 0;
		ViewGroup mViewGroup;
		ViewGroup mChildViewGroup;
		PersonalLinkBean mLink = null;
		for (int i = 0; i < linearCount; i++) {
			mViewGroup = (ViewGroup) mLinearLayout.getChildAt(i);
			int childCount = mViewGroup.getChildCount();
			for (int j = 0; j < childCount; j++) {
				count++;
				mChildViewGroup = (ViewGroup) mViewGroup.getChildAt(j);
				mLink = (PersonalLinkBean) mChildViewGroup.getTag();
				// The first untagged cell ends the scan of that row. Untagged cells are the blank
				// fillers, which only ever appear at the end of the last row.
				if (mLink == null) {
					break;
				}
				// count is the 1-based position of the cell in the grid. The cell in row 2, column
				// 1 is position 5 and takes element 4.
				mLink = mLinkViews.get(count - 1);
				if (mLink != null) {
					mChildViewGroup.setTag(mLink);
					// Unread dots are shown only for logged-in users, so logging out clears them
					// all.
					if (islogin) {
						 mChildViewGroup.findViewById(R.id.no_read_iv).setVisibility(mLink.isHave() ? View.VISIBLE : View.GONE);
					} else {
						mChildViewGroup.findViewById(R.id.no_read_iv).setVisibility(View.GONE);
					}
				}
			}
		}
	}

	/**
	 * 新手引导
	 */
	private void showGuideView() {

		// Builds the first-use overlay. It dims the screen at alpha 130, highlights the avatar,
		// blocks touches outside, and shows two components drawn over the highlight.
		GuideBuilder builder = new GuideBuilder();
		builder.setTargetView(headIv)
				.setAlpha(130)
				.setHighTargetGraphStyle(1)
				.setOverlayTarget(false)
				.setOutsideTouchable(false);
		builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
			@Override
			public void onShown() {

			}

			@Override
			public void onDismiss() {

			}
		});
		builder.addComponent(new GuideUserCenterComponent());
		builder.addComponent(new GuideUserCenterHeadComponent());
		Guide guide = builder.createGuide();
		guide.setShouldCheckLocInWindow(false);
		guide.show(getActivity());
	}


	/**
	 * 刷新消息通知链接
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshLinkView(Event event){
            // Only this one event code triggers a full rebuild of the link grid. All other events
            // passed to this subscriber are ignored. It runs on the main thread, so views can be
            // changed directly.
            int eventCode = event.getEventCode();
            if(65568==eventCode){
				reloadLinkView(false);
            }
	}

}
