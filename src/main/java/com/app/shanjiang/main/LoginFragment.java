/*
 * Signs a user in by phone and password, or hands off to QQ, Weibo or WeChat authorization on the
 * hosting LoginActivity. onCreateView inflates the layout once and calls initview to bind widgets,
 * read the device id and build the progress dialog. It then attaches the listeners, and later
 * calls reuse the cached view. The login button runs checkEdit and, only if both fields are
 * filled, calls login, whose callback passes the result and the auto-login flag to the activity.
 * The ischeck and ishide flags keep the state of the auto-login and password toggles between
 * clicks.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.DeviceHelper;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends ContentFragment2 implements View.OnClickListener {
	private View view;
	private EditText edit_phone;
	private EditText edit_password;
	private TextView text_box;
	private TextView text_forget;
	private ImageView image_hide;
	private Button btn_login;
	private CustomDialog progressDialog;
	/**
	 * Auto-login choice, true by default; the text_box toggle flips it, and getAutoLogin reads it
	 * when a login succeeds.
	 */
	private boolean ischeck = true;
	/**
	 * Device id read in initview and sent as the mobile_id request header on every password login.
	 */
	private String mobile_id;
	/**
	 * Records which of two password input types image_hide applied last; it starts false, so the
	 * first tap applies the close icon.
	 */
	private boolean ishide = false;

	/**
	 * Binds widgets from the inflated view, so view must already be set. It also underlines the
	 * forgot-password link, stores the device id and routes the three social buttons to this
	 * fragment's onClick.
	 */
	@SuppressLint("MissingPermission")
	private void initview() {
		edit_phone = (EditText) view.findViewById(R.id.editText1);
		edit_password = (EditText) view.findViewById(R.id.editText2);
		text_box = (TextView) view.findViewById(R.id.textView1);
		text_forget = (TextView) view.findViewById(R.id.textView2);
		image_hide = (ImageView) view.findViewById(R.id.img_hide);
		btn_login = (Button) view.findViewById(R.id.button1);
		edit_phone = (EditText) view.findViewById(R.id.editText1);
		text_forget.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
		text_forget.getPaint().setAntiAlias(true);
		TelephonyManager mTm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String imei = mTm.getDeviceId();
		mobile_id = imei;

		// Created once here and reused by login; back can cancel it until login turns that off.
		progressDialog = CustomDialog.createDialog(getActivity());
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);

		//设置界面透明度120
		view.findViewById(R.id.line1).getBackground().setAlpha(120);
		view.findViewById(R.id.line2).getBackground().setAlpha(120);


		view.findViewById(R.id.qq_login).setOnClickListener(this);
		view.findViewById(R.id.weibo_login).setOnClickListener(this);
		view.findViewById(R.id.weixin_login).setOnClickListener(this);
	}

	public boolean getAutoLogin() {
		return ischeck;
	}

	/**
	 * Trimmed, so surrounding spaces never reach the request or the stored user name.
	 */
	public String getInputPhone() {
		return edit_phone.getText().toString().trim();
	}

	/**
	 * The phone is checked before the password, so with both fields empty only the phone hint is
	 * shown; the fields are tested untrimmed.
	 */
	private boolean checkEdit() {
		int hint = -1;
		if (TextUtils.isEmpty(edit_phone.getText().toString())) {
			hint = R.string.not_empty_phone;
			Toast.makeText(getActivity(), getString(hint), 0).show();;
			return false;
		} else if (TextUtils.isEmpty(edit_password.getText().toString())) {
			hint = R.string.not_empty_password;
			Toast.makeText(getActivity(), getString(hint), 0).show();;
			return false;
		}
		return true;
	}

	/**
	 * Builds a JSON payload of type, user name and error text. It wraps that in a LogInfo tagged
	 * with app version, channel, device id, user id and network state, then hands it to
	 * LogReportAPI. A JSONException only prints its stack trace, so the record is still saved with
	 * the fields put before it.
	 */
	private void uploadLoginError(String userName, String errorMsg) {
		JSONObject data = new JSONObject();
		long timestamp = System.currentTimeMillis();
		try {
			data.put("type", "0");
			data.put("userName", userName);
			data.put("errorMsg", errorMsg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogInfo loginfo = new LogInfo();
		loginfo.setAppVer(MainApp.getVersion());
		loginfo.setLogType("3");
		loginfo.setLogLevel("2");
		loginfo.setOs("android");
		loginfo.setChan(Util.getChannel(MainApp.getAppInstance()));
		loginfo.setData(data.toString());
		loginfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
		loginfo.setMsg("APP_LOGIN_ERROR_INFO");
		loginfo.setUid(MainApp.getAppInstance().getUser_id());
		loginfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance()).getNetworkState());
		LogReportAPI.saveLogicLogInfo(loginfo);
	}

	/**
	 * Locks the progress dialog against back and outside taps while the request runs, and hides
	 * the keyboard. It then posts the trimmed phone and password, with the device id as a header.
	 */
	private void login() {
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("登录中...");
		progressDialog.setCancelable(false);

		// The host must be a LoginActivity, or this cast throws ClassCastException.
		final LoginActivity loginActivity = (LoginActivity)getActivity();
		Util.hidekeyboard(loginActivity, edit_password);

		Map<String, String> headers = new HashMap<>();
		headers.put("mobile_id", mobile_id);

		// Held as a final local so the callback stores the same phone that was sent, even if the
		// field changes before the response arrives.
		final String phone = getInputPhone();
		Map<String, String> params = new HashMap<>();
		params.put("user_name", phone);
		params.put("password", edit_password.getText().toString().trim());
		RxHttpUtils.createApi(ApiService.class).login(headers, params).compose(Transformer.<LoginResponce>switchSchedulers()).subscribe(new CommonObserver<LoginResponce>(loginActivity, progressDialog) {
			@Override
			public void onSuccess(LoginResponce responce) {
				// Dismissed before the result is examined, so the dialog closes for success,
				// rejection and a null response alike.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (responce != null) {
					if (responce.success()) {
						responce.setAutoLogin(getAutoLogin());
						// The response's data value serves both as the user id and as the first
						// argument to loginSuccData; the login type is recorded after the activity
						// gets the result.
						responce.setUserId(responce.getData());
						responce.setUserName(phone);
						if (loginActivity != null) {
							loginActivity.loginSuccData(responce.getData(), phone, false, responce);
						}
						UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(), "手机登录");
					} else {
						// A rejected login shows the server's own message.
						Toast.makeText(getActivity(), responce.getMessage(), 0).show();
					}
				}
			}

			@Override
			public void onError(String message) {
				// Any transport error shows the generic no-network text; the detailed message goes
				// only to the log.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(getActivity(), getString(R.string.no_network), 1).show();
				Logger.e("login error %s", message);
			}
		});
	}

	/**
	 * Exceptions are caught and logged, so onDestroy keeps going if a widget call fails.
	 */
	private void setFocusable() {
		try {
			edit_password.setFocusable(false);
			edit_phone.setFocusable(false);
		} catch (Exception e) {
			Logger.i(e.getMessage(), e);
		}
	}

	/**
	 * Same catch-and-log guard as setFocusable, covering both fields.
	 */
	private void hidekeyboard() {
		try {
			Util.hidekeyboard(getActivity(), edit_password);
			Util.hidekeyboard(getActivity(), edit_phone);
		} catch (Exception e) {
			Logger.i(e.getMessage(), e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// A cached view is detached from its old parent, because adding a view that still has a
		// parent throws IllegalStateException. The method then returns early, since the listeners
		// were attached on the first pass.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			return view;
		} else {
			view = inflater.inflate(R.layout.login_view, container, false);
			initview();
		}

		btn_login.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				if (checkEdit()) {
					login();
				}
			}
		});
		text_box.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Drawable drawable;
				if (!ischeck) {
					drawable = getResources().getDrawable(R.drawable.login_auto_open);
					// setCompoundDrawables draws with the drawable's own bounds, so they are set
					// to its minimum size first; with empty bounds nothing would appear.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					text_box.setCompoundDrawables(drawable, null, null, null);
					ischeck = true;
				} else {
					drawable = getResources().getDrawable(R.drawable.login_auto_close);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					text_box.setCompoundDrawables(drawable, null, null, null);
					ischeck = false;
				}
			}
		});
		text_forget.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), GetbackPwdActivity.class);
				getActivity().startActivity(intent);
			}
		});
		// Alternates the password field between input types 129 and 144 and swaps the icon; ishide
		// records which one was applied.
		image_hide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!ishide) {
					image_hide.setImageResource(R.drawable.login_password_close);
					edit_password.setInputType(129);
					ishide = true;
				} else {
					image_hide.setImageResource(R.drawable.login_password_open);
					edit_password.setInputType(144);
					ishide = false;
				}
				// Puts the cursor back at the end of the text after the input type changes.
				edit_password.setSelection(edit_password.length());
			}
		});
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Hides the keyboard and makes both fields unfocusable as the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		hidekeyboard();
		setFocusable();
	}

	public void onPause() {
		super.onPause();
	}

	/**
	 * Each social button hides the keyboard, then passes a new platform object to
	 * LoginActivity.authorize; other ids are ignored.
	 */
	@Override
	public void onClick(View v) {
		final LoginActivity activity = (LoginActivity) getActivity();
		switch (v.getId()) {
			case R.id.weibo_login:
				hidekeyboard();
				activity.authorize(new SinaWeibo());
				break;
			case R.id.qq_login:
				hidekeyboard();
				activity.authorize(new QQ());
				break;
			case R.id.weixin_login:
				hidekeyboard();
				activity.authorize(new Wechat());
				break;
			default:
				break;
		}
	}
}
