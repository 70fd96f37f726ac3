/*
 * Runs the phone-number registration screen inside the login activity. The layout is inflated once
 * and reused. Registration checks the phone, SMS code and password fields, can confirm a referrer
 * phone in a dialog, then posts the request and hands a successful response to the host
 * LoginActivity before finishing it. A 60-second countdown locks the resend-code text while a code
 * request is pending, and a failed request resets it early. The QQ, Weibo and WeChat buttons hide
 * the keyboard and pass third-party authorization to the host activity, which the code casts to
 * LoginActivity.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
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
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends ContentFragment2 implements OnClickListener {
	// 手机号码输入框
	private EditText editPhoneEt;
	// 验证码
	private EditText checkCodeEt;
	// 重置验证码
	private TextView txtResetTv;
	// 输入密码框
	private EditText editPasswordEt;
	//推荐人手机号
	private EditText mRecommendPhoneEt;
	private TextView tvLink;
	// 隐藏密码
	private ImageView imageHide;
	/**
	 * Starts false, so the first tap on the eye icon switches the password field to masked mode
	 * and later taps alternate.
	 */
	private boolean isHide;

	// 注册按钮
	private Button btnRegBt;
	/**
	 * Root view inflated once in onCreateView and kept across view recreation; initView and
	 * initListener look up every child widget from it.
	 */
	private View view;

	private Dialog mRecommendPhoneDialog;

	/**
	 * Phone number captured when registration is sent. The asynchronous success callback and the
	 * storing and IM helpers read it, so they see the submitted value even if the field is edited
	 * meanwhile.
	 */
	private String userName;

	/**
	 * True while a new verification code may be requested; the timer's onTick sets it false and
	 * onFinish sets it back to true.
	 */
	private boolean isClick=true;
	/**
	 * Current countdown: null before the first request and again after a failed send.
	 */
	private SmsCountdownTimer time;


	private int otherLogin;
	/**
	 * 判断输入信息是否为空
	 * 
	 * @return
	 */

	private boolean checkEdit() {
		// Fields are checked in order phone, code, password, and a toast appears only for the
		// first blank one; the result is true only when all three are non-blank after trimming.
		boolean i = false;

		if (editPhoneEt.getText().toString().trim().equals("")) {
			Toast.makeText(getActivity(), getString(R.string.not_empty_phone),
					Toast.LENGTH_SHORT).show();

		} else if (checkCodeEt.getText().toString().trim().equals("")) {
			Toast.makeText(getActivity(), getString(R.string.not_empty_code),
					Toast.LENGTH_SHORT).show();

		} else if (editPasswordEt.getText().toString().trim().equals("")) {
			Toast.makeText(getActivity(), getString(R.string.not_empty_password),
					Toast.LENGTH_SHORT).show();
		} else
			i = true;
		return i;
	}

	private void checkRecommendPhone() {
		// A blank referrer skips the dialog and registers at once; a non-blank one that fails
		// StringUtils.isPhoneNum only shows a hint toast, and nothing is sent.
		final String phoneNum = mRecommendPhoneEt.getText().toString().trim();
		if(StringUtils.isEmpty(phoneNum)){
			registUser(null);
		}else {
			if(StringUtils.isPhoneNum(phoneNum)){
				// The dialog is built lazily on first use and reused, so its cancel listener is
				// attached once.
				if(mRecommendPhoneDialog==null){
					mRecommendPhoneDialog = new CustomDialog(getActivity(), R.style.dialog);
					mRecommendPhoneDialog.setContentView(R.layout.custom_dialog);
					mRecommendPhoneDialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mRecommendPhoneDialog.dismiss();
						}
					});
				}

				TextView textView = (TextView) mRecommendPhoneDialog.findViewById(R.id.txt_content);
				textView.setText(String.format(getActivity().getString(R.string.add_recommend_people_hint),
						phoneNum));
				// The confirm listener is set again on every show so it captures the current
				// phoneNum; setting it replaces the earlier listener rather than adding another.
				mRecommendPhoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						registUser(phoneNum);
						mRecommendPhoneDialog.dismiss();
					}
				});
				mRecommendPhoneDialog.show();

			}else {
				ToastUtils.showToast(getActivity().getString(R.string.input_phonenum_hint));
			}
		}
	}

	/**
	 * 获取应用版本名称
	 * @return
	 */
	private String getVersionName(){
		String versionName = null;
		// Returns null when the package lookup throws NameNotFoundException.
		PackageManager pm = getActivity().getPackageManager();
		try{
			versionName = pm.getPackageInfo("com.xuanshi.app.youpin",0).versionName;
		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		return versionName;
	}
	

	/**
	 * 隐藏输入法
	 */
	private void hidekeyboard() {
		// The exception is logged rather than rethrown, so teardown in onDestroy is not
		// interrupted.
		try{
			Util.hidekeyboard(getActivity(), editPhoneEt);// 隐藏输入法
			Util.hidekeyboard(getActivity(), editPasswordEt);// 隐藏输入法
			Util.hidekeyboard(getActivity(), checkCodeEt);// 隐藏输入法
		}catch (Exception e){
			Logger.e(e.getMessage(), e);
		}
	}

	/**
	 * 初始化控件事件
	 */
	private void initListener() {
		txtResetTv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A trimmed number shorter than 11 characters ignores the tap with no message; for
				// example, seven typed digits do nothing.
				if(editPhoneEt.getText().toString().trim().length()<11){

					return;
				}
				// The timer starts before the SMS request is sent, so the resend control is locked
				// at once; sendSMS's error handler cancels and resets it.
				if (isClick){
					 // 60000 ms in total with 1000 ms ticks gives about one label update per
					 // second for a minute.
					 time=new SmsCountdownTimer(60000, 1000);
					time.start();

					sendSMS();

				}
			}
		});
		imageHide.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (!isHide) {
					imageHide
							.setImageResource(R.drawable.login_password_close);
					editPasswordEt.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
					isHide = true;

				} else {
					imageHide
							.setImageResource(R.drawable.login_password_open);
					editPasswordEt
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					isHide = false;
				}
				// Changing the transformation method moves the cursor, so it is put back at the
				// end of the text.
				editPasswordEt.setSelection(editPasswordEt.length());

			}

		});
		btnRegBt.setOnClickListener(this);
		tvLink.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), PromotionDetailActivity.class);
				intent.putExtra("PromotionDetailActivity_activeUrl", getString(R.string.agree_url));
				getActivity().startActivity(intent);
			}
		});
		// The social login buttons share the fragment's own onClick, along with the register
		// button.
		view.findViewById(R.id.qq_login).setOnClickListener(this);
		view.findViewById(R.id.weibo_login).setOnClickListener(this);
		view.findViewById(R.id.weixin_login).setOnClickListener(this);
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		editPhoneEt = (EditText) view.findViewById(R.id.edit_hone);
		checkCodeEt = (EditText) view.findViewById(R.id.check_code);
		txtResetTv = (TextView) view.findViewById(R.id.text_reset);
		editPasswordEt = (EditText) view.findViewById(R.id.edit_password);
		mRecommendPhoneEt = (EditText) view.findViewById(R.id.recommend_phone_et);
		imageHide = (ImageView) view.findViewById(R.id.img_hide);
		btnRegBt = (Button) view.findViewById(R.id.button_reg);
		// Each divider background is set to alpha 120 out of 255, about 47% opaque.
		view.findViewById(R.id.line1).getBackground().setAlpha(120);
		view.findViewById(R.id.line2).getBackground().setAlpha(120);
		view.findViewById(R.id.line3).getBackground().setAlpha(120);
		tvLink = (TextView)view.findViewById(R.id.protocol_name_tv);
	}

	/**
	 * 注册用户
	 */
	private void registUser(String recommendPhone) {


		// The host activity is cast here and captured by the success callback, which null-checks
		// it before use.
		final LoginActivity loginActivity = (LoginActivity) getActivity();
		// 录入的数据验证
		if (!checkEdit()) {
			return;
		}
		Util.hidekeyboard(getActivity(), editPasswordEt);// 隐藏输入法
		userName = editPhoneEt.getText().toString().trim();
		//请求参数
		Map<String, String> map =new HashMap<>();
		map.put("user_name",editPhoneEt.getText().toString().trim());
		map.put("password",editPasswordEt.getText().toString().trim());
		map.put("code",checkCodeEt.getText().toString().trim());
		map.put("source", Util.getChannel(getActivity()));
		map.put("uuid", Util.getUUID(getActivity()));
		if (!StringUtils.isEmpty(recommendPhone)) {
			map.put("referrer_phone", recommendPhone);
		}
		RxHttpUtils.createApi(ApiService.class)
				.reg(map)
				.compose(Transformer.<LoginResponce>switchSchedulers())
				.subscribe(new CommonObserver<LoginResponce>(getActivity()){
					@Override
					public void onSuccess(LoginResponce responce) {
						// A null response is ignored, and a failed one shows the server message in
						// a long toast. On success the response is marked for auto-login and
						// filled with the user id and name, then registration is reported to
						// TalkingData and the response goes to loginSuccData. The server's
						// showText, or the default success text, is shown before the activity
						// finishes.
						if (responce != null){
							if (responce.success()){
								responce.setAutoLogin(true);
								responce.setUserId(responce.getUid());
								responce.setUserName(userName);
								TalkingDataAppCpa.onRegister(responce.getUid());
								if (null != loginActivity) {
									loginActivity.loginSuccData(responce.getUid(),userName,true,responce);
								}
								if (TextUtils.isEmpty(responce.getShowText())) {
									Toast.makeText(getActivity(),getString(R.string.login_success),
											Toast.LENGTH_SHORT).show();
								} else {
									ToastUtils.showToast(responce.getShowText());
								}
								if(null!= loginActivity){
									loginActivity.finish();
								}
							}else{
								Toast.makeText(getActivity(), responce.getMessage(),
										Toast.LENGTH_LONG).show();
							}

						}
					}
				});
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {

		// Unlike registUser, the social branches call loginActivity without a null check.
		final LoginActivity loginActivity = (LoginActivity) getActivity();
		switch (v.getId()) {
			case R.id.button_reg:// 注册
				checkRecommendPhone();
				break;
			case R.id.qq_login://qq登录
				hidekeyboard();
				loginActivity.authorize(new QQ());
				break;
			case R.id.weibo_login://微博登录
				hidekeyboard();
				loginActivity.authorize(new SinaWeibo());
				break;
			case R.id.weixin_login://微信登录
				hidekeyboard();
				loginActivity.authorize(new Wechat());
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// On reuse the saved view is detached from its old parent first, because a view can have
		// only one parent and adding it again would throw.
		if (view!=null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
			return view;
		}

		// attachToRoot is false because the fragment framework attaches the returned view itself.
		view = inflater.inflate(R.layout.register_view, container,false);
		initView();
		initListener();

		return view;
	}
	
	@Override
	public void onDestroy() {
		// The timer is cancelled so its callbacks do not update views after the fragment is
		// destroyed.
		if (time!=null){
			time.cancel();
		}
		super.onDestroy();
		hidekeyboard();
		
	}
	
	
	
	@Override
	public void onPause() {
		super.onPause();
	}


	/**
	 * 发送短信
	 */
	private void sendSMS(){
		Map<String,String> map=new HashMap<>();
		map.put("mobile",editPhoneEt.getText().toString().trim());
		map.put("mobile_id",Util.getDeviceId(getActivity()));
		map.put("operate","1");

		RxHttpUtils.createApi(ApiService.class)
				.getRegVerCode(map)
				.compose(Transformer.<BaseResponce>switchSchedulers())
				.subscribe(new CommonObserver<BaseResponce>(getActivity()){
					@Override
					public void onSuccess(BaseResponce responce) {
						// The server message is shown whatever the response status; only a null
						// response is silent.
						if (responce!=null){
							Toast.makeText(getActivity(),responce.getMessage(),Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// After cancelling, onFinish is called directly to restore the label and
						// re-enable the control. Setting the timer to null lets onDestroy skip it.
						if (time!=null){
							time.cancel();
							time.onFinish();
							time = null;
						}
					}
				});




	}


	/**
	 *IM&调用电话信息
	 * @param responce
	 */
	private void setIMAndCallPhoneInfo(LoginResponce responce) {
		// The IM login uses userName as both name arguments. The phone is saved only when userName
		// is set, and any exception, such as a failed cast, is only logged.
		try {
			LoginActivity activity = (LoginActivity) getActivity();
			activity.loginQiyuIM(responce.getUid(), userName, userName);
			if (userName != null) {
				SharedSetting.setUserPhone(getActivity(), userName);
			}
		} catch(Exception e) {
			Logger.e("setIMAndCallPhoneInfo error ", e);
		}
	}
	private void storeLoginInfo(LoginResponce resp) {
		// The user id and name are written to both the application object and SharedSetting, and
		// login is flagged in both. The push alias becomes the uid. newStock is stored only when
		// non-empty, wealth always, and the order list is reset for this uid.
		MainApp apps = (MainApp) (getActivity().getApplicationContext());
		apps.setUser_id(resp.getUid());
		apps.setUser_name(userName);

		SharedSetting.setUser_id(getActivity(), resp.getUid());
		SharedSetting.setUser_name(getActivity(), userName);
		MainApp.isLogin=true;
		SharedSetting.setLogin(getActivity(), true);
		JPushInterface.setAlias(getActivity(),resp.getUid(),
				null);
		MainApp.getAppInstance().setLoginAgain(true);
		if (resp.getNewStock() != null && !"".equals(resp.getNewStock())) {
			SharedSetting.setNewStock(getActivity(), resp.getNewStock());
		}
		SharedSetting.setMyWealth(getActivity(), resp.getMyWealth());
		MainApp.getAppInstance().resetOrderList(resp.getUid());
	}


	/**
	 * 注册时上报数据 注册结果上报
	 */
	private void uploadRegSuccess(String status, String text) {
		// A JSONException is only printed, leaving the fields already added in the payload.
		JSONObject obj = new JSONObject();
		long sysTime = System.currentTimeMillis();
		try {
			obj.put("type", "0");
			obj.put("statCode ", status);
			obj.put("errorMsg", text);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogInfo loginInfo = new LogInfo();
		String appVersion = MainApp.getVersion();
		// App版本
		loginInfo.setAppVer(appVersion);
		// 日志类别
		loginInfo.setLogType("3");
		// 日志级别
		loginInfo.setLogLevel("2");
		// 接入方
		loginInfo.setOs("android");
		// 渠道
		loginInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
		// 数据
		loginInfo.setData(obj.toString());
		// Imei信息
		loginInfo.setImei(LogUtils.getImei(ContextUtils.getContext(),"$"));
		// 上报标识
		loginInfo.setMsg("APP_REGIST_INFO");
		// 用户ID
		loginInfo.setUid(MainApp.getAppInstance().getUser_id());
		// 网络连接类别
		loginInfo.setNetType(DeviceHelper.getInstance(MainApp.getAppInstance())
				.getNetworkState());

		// The assembled record is handed to LogReportAPI for storage and reporting under the
		// APP_REGIST_INFO tag.
		LogReportAPI.saveLogicLogInfo(loginInfo);

	}


	/**
	 * Inner class so its callbacks can change txtResetTv and isClick on the enclosing fragment.
	 */
	public class SmsCountdownTimer extends CountDownTimer {


		public SmsCountdownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);

		}

		@Override
		public void onFinish() {

			// Restores the resend label and makes it tappable. It is also called by hand from
			// sendSMS on error.
			txtResetTv.setText(getResources().getString(R.string.reg_resetobtain));
			txtResetTv.setClickable(true);
			isClick=true;

		}


		@Override
		public void onTick(long millisUntilFinished) {

			txtResetTv.setClickable(false);
			// Integer division shows whole seconds: 45800 ms left becomes 45 followed by the
			// seconds string.
			txtResetTv.setText(	millisUntilFinished / 1000+getString(R.string.second));
			isClick=false;

		}
	}

}
