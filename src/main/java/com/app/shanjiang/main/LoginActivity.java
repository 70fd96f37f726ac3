/*
 * Hosts the sign-in and sign-up screen: two tab buttons, an underline view that slides between
 * them, and a content area that swaps LoginFragment and RegisterFragment through the fragment back
 * stack. Third-party sign-in starts in authorize, whose ShareSDK listener posts an OTHER_LOGIN
 * message to mHandler, which then calls login3rd to send the platform account to the server. A
 * bound account continues into loginSuccData, and an unbound one is handed to BindingUserActivity.
 * The loginType field carries the chosen platform from the listener to the handler. Other helpers
 * fill customer-service user info, push tags and log reports.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.OtherLoginResponce;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.BindingUserActivity;
import com.app.shanjiang.user.common.UserHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseFragmentActivity {
	private Button btn_login, btn_reg;
	/**
	 * Records which tab the underline sits under: 0 for login, 1 for register. loginView and
	 * regView check it so the slide runs only when the tab actually changes.
	 */
	private int index = 0;

	private View tabItemLine;
	/**
	 * Horizontal offsets, computed in initview, that place the underline under the login tab
	 * (leftTo) or the register tab (rigthTo).
	 */
	private int leftTo, rigthTo;
	private final static int OTHER_LOGIN = 3;

	private FragmentManager mFragmentManager;

	private LoginFragment loginFragment;
	private RegisterFragment rsFragment;
	public Context context;
	private CustomDialog progressDialog;

	/**
	 * Read from the "type" intent extra, which defaults to 0; 1 opens the login tab and any other
	 * value opens the register tab. It is also passed to UserHolder.lginUser on success.
	 */
	private int type;//1登陆，其他注册
	private static final int MSG_SET_TAGS = 1001;
	/**
	 * Platform code set in the authorize listener (1 QQ, 2 SinaWeibo, 4 Wechat) and read by
	 * mHandler when it calls login3rd, where it is sent as other_login.
	 */
	private int loginType;
	private boolean isYUE;
	/**
	 * Held in a field so the retry Runnable in loginQiyuIMOld can reach it on later passes.
	 */
	public YSFUserInfo userInfo;

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		// OTHER_LOGIN unpacks the Bundle built in authorize and calls login3rd with an empty
		// access token. MSG_SET_TAGS casts obj to the Set built by setTag and registers it with
		// JPush, using the stored user id as the alias.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case OTHER_LOGIN:
					login3rd(msg.getData().getString("id"), loginType, msg.getData().getString("name"), msg.getData().getString("icon"), "", msg.getData().getString("unionId"));
					break;
				case MSG_SET_TAGS:
					JPushInterface.setAliasAndTags(getApplicationContext(), SharedSetting.getUser_id(LoginActivity.this, ""), (Set<String>) msg.obj, null);
					break;
			}
		}
	};

	/**
	 * Maps "0" to "1" and "1" to "2". Null, empty or any other input gives "-1". The result is
	 * stored as user_gender in loginSuccData.
	 */
	private String getSexString(String sexStr) {
		if (TextUtils.isEmpty(sexStr)) {
			return "-1";
		}
		if (sexStr.equals("0")) {
			return "1";
		} else if (sexStr.equals("1")) {
			return "2";
		}
		return "-1";
	}

	/**
	 * Places the underline and creates the progress dialog. For example, on a 1080 px wide screen
	 * where dip2px gives 240 for w and 108 for lineW, rigthTo = 540 + 120 - 54 = 606 and leftTo =
	 * 540 - 240 + 120 - 54 = 366.
	 */
	private void initview(int type) {
		btn_login = (Button) findViewById(R.id.button1);
		btn_reg = (Button) findViewById(R.id.button2);

		tabItemLine = (View) findViewById(R.id.press_line);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int w_screen = dm.widthPixels;
		int w = Util.dip2px(this, 80);
		int lineW = Util.dip2px(this, 36);
		rigthTo = w_screen / 2 + w / 2 - lineW / 2;
		leftTo = w_screen / 2 - w + w / 2 - lineW / 2;
		TranslateAnimation localTranslateAnimation = new TranslateAnimation(0, leftTo, 0, 0);
		// Type 0 moves the line from leftTo to rigthTo, under register, and sets index 1.
		// Otherwise it moves from 0 to leftTo, under login. The 2 ms duration makes the move look
		// instant, and setFillAfter keeps the line at its end position, because a
		// TranslateAnimation only shifts drawing.
		if (type == 0) {
			localTranslateAnimation = new TranslateAnimation(leftTo, rigthTo, 0, 0);
			index = 1;
		} else {
			index = 0;
		}
		;
		localTranslateAnimation.setDuration(2);
		localTranslateAnimation.setFillAfter(true);
		tabItemLine.startAnimation(localTranslateAnimation);

		// authorize and login3rd both use progressDialog, so initview must run first; onCreate
		// calls it before anything else.
		progressDialog = CustomDialog.createDialog(context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
	}

	/**
	 * Sends the platform account to the server. reqPram carries account, other_login, avatar (an
	 * empty string when none), the channel as source, auth_code, and union_id only when it is
	 * non-empty, which the shown flow makes true only for Wechat. The nickname travels separately
	 * in params. The dialog is made non-cancelable while the request runs.
	 */
	private void login3rd(final String userName, final int otherLog, final String nickName, final String avatar, String accessToken, final String unionId) {
		Map<String, String> reqPram = new HashMap<String, String>();
		progressDialog.setMessage("登录中...");
		reqPram.put("account", userName);
		reqPram.put("other_login", otherLog + "");
		if (!TextUtils.isEmpty(avatar)) {
			reqPram.put("avatar", avatar);
		} else {
			reqPram.put("avatar", "");
		}
		reqPram.put("source", Util.getChannel(this));
		reqPram.put("auth_code", accessToken);
		if (!StringUtils.isEmpty(unionId)) {
			reqPram.put("union_id", unionId);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_name", nickName);
		progressDialog.setCancelable(false);
		RxHttpUtils.createApi(ApiService.class).login3rd(reqPram, params)
				.compose(Transformer.<OtherLoginResponce>switchSchedulers())
				.subscribe(new CommonObserver<OtherLoginResponce>(LoginActivity.this, progressDialog) {
					@Override
					public void onSuccess(OtherLoginResponce response) {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						// A null response does nothing beyond closing the dialog. On success the
						// login type label is saved for codes 1, 2 and 4, and auto-login is set.
						// An unbound account closes this screen and opens the binding screen with
						// the data. A bound one copies userName into nickName and goes to
						// loginSuccData. A failure shows the server message.
						if (response != null) {
							if (response.success()) {
								if (otherLog == 1) { // qq
									UserInfoCache.getInstance().setUserLoginType(LoginActivity.this, "QQ");
								} else if (otherLog == 2) { // 微博
									UserInfoCache.getInstance().setUserLoginType(LoginActivity.this, "微博");
								} else if (otherLog == 4) {//微信
									UserInfoCache.getInstance().setUserLoginType(LoginActivity.this, "微信");
								}
								response.getData().setAutoLogin(true);
								if (!response.getData().isBinding()) {
									finish();
									BindingUserActivity.start(LoginActivity.this, response.getData());
								} else {
									response.getData().setNickName(response.getData().getUserName());
									loginSuccData(response.getData().getUserId(), response.getData().getUserName(), false, response.getData());
								}
							} else {
								Toast.makeText(LoginActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void onError(String msg) {
						// This runs when the request fails rather than the server reporting
						// failure. The dialog is dismissed without the isShowing check used in
						// onSuccess.
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
						Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
					}
				});
	}

	/**
	 * Caches the user info, marks the app as logged in with this id, sets it as the JPush alias
	 * and resets the order list. The phone is saved only when non-null. When the server name is
	 * empty the phone becomes the user name; otherwise the server name is saved as the nickname.
	 * It then closes the screen.
	 */
	private void loginCallback(String phone, String user_id, boolean dia, LoginResponce respData) {
		UserInfoCache.getInstance().setUserInfo(LoginActivity.this, UserInfoCache.getInstance().createUserInfo(respData));
		MainApp application = (MainApp) getApplicationContext();
		application.isLogin = true;
		application.setUser_id(user_id);
		JPushInterface.setAlias(LoginActivity.this, user_id, null);
		MainApp.getAppInstance().resetOrderList(user_id);
		if (phone != null) {
			SharedSetting.setUserPhone(LoginActivity.this, phone);
		}
		if (Util.isEmpty(respData.getUserName())) {
			application.setUser_name(phone);
			SharedSetting.setUser_name(LoginActivity.this, phone);
		} else {
			SharedSetting.setNick_name(LoginActivity.this, respData.getUserName());
		}

		LoginActivity.this.finish();
	}

	//登录七鱼
	private JSONArray qiYuUserInfoData(String realName, String phone, String email) {
		// Always three entries in this order: real_name, mobile_phone, email. Each is visible and
		// has no index, label or href, because -1 and null suppress them in userInfoDataItem.
		JSONArray array = new JSONArray();
		array.add(userInfoDataItem("real_name", realName, false, -1, null, null));
		array.add(userInfoDataItem("mobile_phone", phone, false, -1, null, null));
		array.add(userInfoDataItem("email", email, false, -1, null, null));
		return  array;
	}

	/**
	 * Asks baskOrder for goods_id 0 and index 0. When "totals" is above 0, it stores the JSON,
	 * availableCount and the loginHasShowOrder flag. Parse errors are only printed, so a success
	 * response always ends with RESULT_OK, finish and the success toast.
	 */
	private void requestShowOrder() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("goods_id", "0");
		params.put("index", "0");
		RxHttpUtils.createApi(ApiService.class).baskOrder(params)
				.compose(Transformer.<String>switchSchedulers())
				.subscribe(new CommonObserver<String>(this) {
					@Override
					public void onSuccess(String response) {
						try {
							JSONObject result = new JSONObject(response);
							boolean orders = result.getInt("totals") > 0;
							if (orders) {
								// If availableCount is missing, getInt throws after the JSON is
								// already stored, so the count and the flag are skipped.
								MainApp.getAppInstance().setShowJSONObjectTmp(result);
								MainApp.getAppInstance().setAvailableCount(result.getInt("availableCount"));
								MainApp.mShard.edit().putBoolean("loginHasShowOrder", orders).commit();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						LoginActivity.this.setResult(RESULT_OK, new Intent());
						finish();
						Toast.makeText(LoginActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 设置标签
	 */
	private void setTag() {
		// A negative user type sets no tags. Otherwise the one-element set holding that value goes
		// through mHandler as MSG_SET_TAGS.
		int userTypeValue = UserInfoCache.getInstance().getUserType(LoginActivity.this).getValue();
		if (userTypeValue >= 0) {
			Set<String> set = new LinkedHashSet<>();
			set.add(String.valueOf(userTypeValue));
			mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, set));
		}
	}

	/**
	 * type becomes the request code. When no fragment is given, context must be an Activity, or
	 * the cast in the overload throws ClassCastException.
	 */
	public static void startForResult(Context context, int type) {
		startForResult(context, type, null);
	}

	public static void startForResult(Context context, int type, Fragment fragment) {
		Intent intent = new Intent(context, LoginActivity.class);
		if (fragment == null) {
			((Activity) context).startActivityForResult(intent, type);
		} else {
			// Launching from the fragment sends the result to that fragment's onActivityResult.
			fragment.startActivityForResult(intent, type);
		}
	}

	/**
	 * 上报注册成功输入日志
	 */
	private void upload3rdRegSuccess(String type, String statCode, String errorMsg) {
		JSONObject jsonObject = new JSONObject();
		System.currentTimeMillis();
		try {
			jsonObject.put("type", type);
			jsonObject.put("statCode ", statCode);
			jsonObject.put("errorMsg", errorMsg);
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
		logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
		logInfo.setMsg("APP_REGIST_INFO");
		logInfo.setUid(MainApp.getAppInstance().getUser_id());
		logInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
		LogReportAPI.saveLogicLogInfo(logInfo);
	}

	/**
	 * Same record shape as upload3rdRegSuccess, but the payload holds userName and the message is
	 * APP_LOGIN_ERROR_INFO.
	 */
	private void uploadLoginError(String type, String username, String errorMsg) {
		JSONObject jsonObject = new JSONObject();
		System.currentTimeMillis();
		try {
			jsonObject.put("type", type);
			jsonObject.put("userName", username);
			jsonObject.put("errorMsg", errorMsg);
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
		logInfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
		logInfo.setMsg("APP_LOGIN_ERROR_INFO");
		logInfo.setUid(MainApp.getAppInstance().getUser_id());
		logInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
		LogReportAPI.saveLogicLogInfo(logInfo);
	}

	// 七鱼
	private com.alibaba.fastjson.JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
		com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
		item.put("key", key);
		item.put("value", value);
		if(hidden) {
			item.put("hidden", true);
		}
		if(index >= 0) {
			item.put("index", index);
		}
		if(!TextUtils.isEmpty(label)) {
			item.put("label", label);
		}
		if(!TextUtils.isEmpty(href)) {
			item.put("href", href);
		}
		return item;
	}


	/**
	 * Shows a non-cancelable "authorizing" dialog, removes the platform's stored account and auth
	 * cookies so a new authorization takes place, then calls showUser. The result arrives in the
	 * listener below.
	 */
	public void authorize(final Platform plat) {
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("授权中...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		plat.getDb().removeAccount();
		ShareSDK.removeCookieOnAuthorize(true);
		plat.SSOSetting(false);
		plat.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Logger.e("error=" + throwable);
				// A missing QQ client is detected by comparing the throwable's text with the
				// exception class name. Other errors are only logged.
				if (throwable.toString().equals("cn.sharesdk.tencent.qq.TencentSSOClientNotInstalledException")) {
					ToastUtils.showToast(getResources().getString(R.string.QQ_client_not_install_hint));
				}
			}

			@Override
			public void onComplete(Platform platform, int action,
			 HashMap<String, Object> res) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// The avatar key differs by platform. An unrecognized platform keeps avatar "" and
				// leaves loginType at its previous value. The data goes through mHandler, so
				// login3rd runs on the thread that owns mHandler.
				String id = platform.getDb().getUserId();
				String name = platform.getDb().getUserName();
				String avatar = "";
				String unionId = null;
				if ("QQ".equals(platform.getDb().getPlatformNname())) {
					avatar = (String) res.get("figureurl_qq_1");
					loginType = 1;
				} else if ("SinaWeibo".equals(platform.getDb()
						.getPlatformNname())) {
					avatar = (String) res.get("head");
					loginType = 2;
				} else if (Wechat.NAME.equals(platform.getDb()
						.getPlatformNname())) {
					avatar = (String) res.get("headimgurl");
					loginType = 4;
					unionId = (String) res.get("unionid");
				}
				Message msg = new Message();
				msg.what = OTHER_LOGIN;
				Bundle obj = new Bundle();
				obj.putString("id", id);
				obj.putString("name", name);
				obj.putString("icon", avatar);
				obj.putString("unionId", unionId);
				msg.setData(obj);
				mHandler.sendMessage(msg);
			}

			@Override
			public void onCancel(Platform platform, int action) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

			}

		});
		plat.showUser(null);
	}

	/**
	 * 切换Fragment
	 *
	 * @param targetFragment
	 */
	public void changeFragment(Fragment targetFragment) {
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		transaction.replace(R.id.content, targetFragment, "loginFragTag");
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public String getCurrentPageCode() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("page", "00100000000");
		String pageCode = requestParams.formJsonString();
		requestParams.clear();
		return pageCode;
	}

	/**
	 * Applies the info to the customer-service SDK at once. The name falls back to userId when
	 * nickName is empty, and the email is always empty.
	 */
	public void loginQiyuIM(String userId, String nickName, String phone) {
		YSFUserInfo userInfo = new YSFUserInfo();
		userInfo.userId = userId;
		if (!TextUtils.isEmpty(nickName)) {
			userInfo.data = qiYuUserInfoData(nickName, phone, "").toJSONString(); // 设置用户信息
		} else {
			userInfo.data = qiYuUserInfoData(userId, phone, "").toJSONString(); // 设置用户信息
		}
		Logger.i("qiYuUserInfoData to userInfo.data   ");
		Unicorn.setUserInfo(userInfo);
	}

	/**
	 * Same data as loginQiyuIM, but applied through mHandler. It checks every 1000 ms and reposts
	 * itself until the service reports available, with no limit on attempts.
	 */
	public void loginQiyuIMOld(String userId, String nickName, String phone) {
		userInfo = new YSFUserInfo();
		userInfo.userId = userId;
		if (!TextUtils.isEmpty(nickName)) {
			userInfo.data = qiYuUserInfoData(nickName, phone, "").toJSONString(); // 设置用户信息
		} else {
			userInfo.data = qiYuUserInfoData(userId, phone, "").toJSONString(); // 设置用户信息
		}
		//setUserInfo需要在初始化成功后异步调用
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (Unicorn.isServiceAvailable()) {
					Unicorn.setUserInfo(userInfo);
				} else {
					mHandler.postDelayed(this, 1000L);
				}
			}
		}, 1000L);
	}

	/**
	 * @param user_id
	 * @param user_name
	 * @param dia
	 * @param respData
	 * @Description：直接登陆成功后的操作
	 */
	public void loginSuccData(String user_id, String user_name, boolean dia, LoginResponce respData) {
		UserHolder.lginUser(LoginActivity.this, type, user_name, respData);
		setTag();
		//发送登陆成功消息
		EventPublish.sendEvent(new Event<>(65545));
		EventPublish.sendEvent(new Event<>(65552));
		SPUtils.put("user_gender", getSexString(respData.getSex()), this);
		SPUtils.put("user_is_new", respData.getUserType() == 0 ? "1" : "2", this);
		SPUtils.put("user_is_pay", respData.getVipLevel() > 0 ? "1" : "2", this);
		AnalysisHttpClient.sendDeviceEvent("3");
	}

	@SuppressLint("ResourceAsColor")
	public void loginView(boolean animation) {
		if (animation && index == 1) {
			index = 0;
			moveTabBg(btn_login, tabItemLine, rigthTo, leftTo, 0, 0);
		}
		btn_login.setTextColor(getResources().getColor(R.color.white));
		btn_reg.setTextColor(getResources().getColor(R.color.time_detail_grey));
		if (loginFragment == null) {
			loginFragment = new LoginFragment();
		}
		changeFragment(loginFragment);
	}

	public void moveTabBg(View btnTab, View bg, int start, int end, int x, int y) {
		// Slides bg from start to end over 200 ms. x and y are the from and to vertical offsets,
		// which every shown caller passes as 0.
		TranslateAnimation localTranslateAnimation = new TranslateAnimation(start, end, x, y);
		localTranslateAnimation.setDuration(200);
		localTranslateAnimation.setFillAfter(true);
		bg.startAnimation(localTranslateAnimation);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_register);
		context = this;
		mFragmentManager = getSupportFragmentManager();
		type = getIntent().getIntExtra("type", 0);
		initview(type);
		// Both branches give the same result, so type 1 shows login and any other value shows
		// register.
		if (MainApp.getAppInstance().getLoginStatus() == 0 && type == 1) {
			loginView(false);
		} else {
			if (type == 1) {
				loginView(false);
			} else {
				regView(false);
			}
		}

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getCurrentFocus can return null, and the resulting exception is swallowed so the
				// screen still closes.
				try {
					InputMethodManager imm = (InputMethodManager)
							getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (Exception e) {
				}
				finish();
			}
		});
		btn_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginView(true);
			}
		});
		btn_reg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The keyboard is hidden before the register fragment replaces the login form.
				Util.hidekeyboard(LoginActivity.this, btn_reg);
				regView(true);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any exception from a missing focused view is ignored, as with the back button.
		try {
			InputMethodManager imm = (InputMethodManager)
					getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is reported as handled. Back closes the screen only through this branch.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& mFragmentManager.getBackStackEntryCount() > 0) {
			//返回后，让第一个Fragment退出
			finish();
		}
		// Because onCreate already pushes a back stack entry, once that commit has run, back
		// finishes the activity instead of popping back to an earlier tab.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void regView(boolean animation) {
		// Mirror of loginView: it slides only when moving from the login tab, highlights the
		// register button, and reuses one RegisterFragment.
		if (animation && index == 0) {
			index = 1;
			moveTabBg(btn_reg, tabItemLine, leftTo, rigthTo, 0, 0);
		}
		btn_login.setTextColor(getResources().getColor(R.color.time_detail_grey));
		btn_reg.setTextColor(getResources().getColor(R.color.text_brown));
		if (rsFragment == null) {
			rsFragment = new RegisterFragment();
		}
		changeFragment(rsFragment);
	}

}
