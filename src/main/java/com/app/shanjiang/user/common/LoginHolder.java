/*
 * Drives user login for an Activity or a Fragment in two ways: one-key carrier login through
 * JVerification, which falls back to PhoneLoginActivity, and third-party authorization through
 * ShareSDK for QQ, Weibo and WeChat. Third-party results reach mHandler as an OTHER_LOGIN message,
 * and the handler passes them to login3rd; one-key tokens go to autologin. Both success paths end
 * in loginSuccData, which stores the user, signs in analytics, sets push tags, publishes events
 * and records profile stats, and then the optional LoginCallBackListener is notified. A single
 * progressDialog field is shared, and several methods create or reuse it. The protocol checkbox
 * flag is set only by auth-page events and gates the third-party buttons on that page.
 */
package com.app.shanjiang.user.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.SPUtils;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.OtherLoginResponce;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LoginHolder {

    /**
     * Result codes compared in the loginAuth callback: 6000 sends the returned content to
     * autologin as the token, and 6002 ends the flow without opening the phone-login screen.
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_CANCELD = 6002;
    /**
     * Host activity used for dialogs, toasts, resources and launching PhoneLoginActivity; destory
     * sets it to null, so no other method may run afterwards.
     */
    private Activity mContext;
    /**
     * Shared progress dialog; loginAuth and autologin always replace it, authorize recreates it
     * only when it is null, and login3rd reuses whatever instance is current.
     */
    private CustomDialog progressDialog;
    private LoginCallBackListener loginCallBackListener;
    /**
     * Platform code chosen in onComplete (1 QQ, 2 Weibo, 4 WeChat); the handler reads it and
     * login3rd sends it as other_login.
     */
    private int loginType;
    /**
     * Message code that carries third-party user data from the ShareSDK callback to login3rd.
     */
    private static final int OTHER_LOGIN = 3;
    /**
     * Message code that carries the JPush tag set built by setTag.
     */
    private static final int MSG_SET_TAGS = 1001;

    /**
     * When true, a successful third-party login also publishes event 65571; only the (Activity,
     * boolean) constructor sets it.
     */
    private boolean phoneLogin = false;

    public interface LoginCallBackListener {
        void onLoginSuccess();
    }


    /**
     * Click handler for the third-party icons on the one-key auth page: it rejects the click with
     * a hint until the protocol checkbox is checked, then picks the platform by view id.
     */
    public class ThirdPartyLoginClickListener implements View.OnClickListener {

        private ThirdPartyLoginClickListener() {
        }

        @Override
        public void onClick(View v) {
            if (!mIsChooseServiceProtocol) {
                ToastUtils.showToast(R.string.service_protocol_hint);
                return;
            }
            if (v.getId() == R.id.weixin_login) {
                // Passing false means the response data is later marked with setFinish(false)
                // through the bundle's "close" flag.
                authorize(new Wechat(), false);
            } else if (v.getId() == R.id.qq_login) {
                authorize(new QQ(), false);
            } else if (v.getId() == R.id.weibo_login) {
                authorize(new SinaWeibo(), false);
            }
        }
    }

    /**
     * The dialog can be cancelled with the back key but not by touching outside; no callback is
     * set, so success notifies nobody.
     */
    public LoginHolder(Activity context) {
        mContext = context;
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    public LoginHolder(Activity context, LoginCallBackListener loginCallBackListener) {
        mContext = context;
        setLoginCallBackListener(loginCallBackListener);
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }



    /**
     * Constructor for the phone-login screen; phoneLogin enables the extra success event in
     * login3rd.
     */
    public LoginHolder(Activity context,boolean isPhoneLogin) {
        mContext = context;
        phoneLogin = isPhoneLogin;
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    /**
     * When non-null, the phone-login screen is started from this fragment instead of from the
     * activity.
     */
    private Fragment fragment;
    /**
     * Keeps the fragment so fallbacks can launch PhoneLoginActivity from it.
     */
    public LoginHolder(Activity context,Fragment fragment, LoginCallBackListener loginCallBackListener) {
        this.fragment = fragment;
        mContext = context;
        setLoginCallBackListener(loginCallBackListener);
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    /**
     * Passes a null callback through the two-argument constructor, so phoneLogin stays false and
     * fragment stays null.
     */
    public static LoginHolder newInstance(Activity context) {
        return new LoginHolder(context, null);
    }

    /**
     * Uses fragment.getActivity() as the context, so the fragment must already be attached.
     */
    public static LoginHolder newInstance(Fragment fragment) {
        return  new LoginHolder(fragment.getActivity(),fragment, null);
    }


    public static LoginHolder newInstance(Activity context,LoginCallBackListener loginCallBackListener) {
        return new LoginHolder(context, loginCallBackListener);
    }

    public static LoginHolder newInstance(Fragment fragment, LoginCallBackListener loginCallBackListener) {
        return  new LoginHolder(fragment.getActivity(),fragment, loginCallBackListener);
    }


    /**
     * Drops the activity and dialog references; after this call, any method that touches mContext
     * would fail.
     */
    public void destory() {
        mContext = null;
        progressDialog = null;
    }

    /**
     * Starts false, so a new holder rejects third-party clicks until the auth page reports the
     * checkbox as checked.
     */
    private boolean mIsChooseServiceProtocol;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the holder, so
     * ShareSDK and tag work posted here runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OTHER_LOGIN: {
                    // Third-party login sends an empty auth_code.
                    login3rd(msg,loginType,"");
                }
                break;
                case MSG_SET_TAGS:
                    // Registers the stored user id as the JPush alias, together with the
                    // one-element user-type tag set built by setTag.
                    JPushInterface.setAliasAndTags(mContext.getApplicationContext(),
                            SharedSetting.getUser_id(mContext, ""),
                            (Set<String>) msg.obj,
                            null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Default entry point: the response is marked to finish (close = true).
     */
    public void authorize(Platform plat) {
        authorize(plat, true);
    }

    /**
     * Shows a non-cancelable dialog, clears the platform's stored account, then asks for
     * authorization and user info; results arrive in the listener below.
     */
    public void authorize(Platform plat, boolean finish) {
        // The dialog may be null after destory, so it is recreated here before use.
        if(progressDialog == null){
            progressDialog = CustomDialog.createDialog(mContext);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("授权中...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Removing the stored account makes showUser run a fresh authorization instead of reusing
        // the saved one.
        plat.getDb().removeAccount();
        ShareSDK.removeCookieOnAuthorize(true);
        // true不使用SSO授权方式
        plat.SSOSetting(false);
        // 设置授权事件回调
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int arg1, Throwable t) {
                // 操作失败的处理代码
                if(progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Logger.e("error=" + t);
                // Only the missing-QQ-client error is matched, by the exception's toString, and
                // shown to the user; every other error is only logged.
                if (t.toString()
                        .equals("cn.sharesdk.tencent.qq.TencentSSOClientNotInstalledException")) {
                    ToastUtils.showToast(mContext.getResources().getString(R.string.QQ_client_not_install_hint));
                }
            }

            @Override
            public void onComplete(Platform platform, int arg1, HashMap<String, Object> res) {
                // 操作成功的处理代码
                if(progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Platform name picks both the avatar key and loginType; for any other platform
                // the avatar stays empty and loginType keeps its previous value.
                String uid = "";
                String name = "";
                String figureurl_qq_1 = "";
                uid = platform.getDb().getUserId();
                name = platform.getDb().getUserName();
                String unionId = null;
                if ("QQ".equals(platform.getDb().getPlatformNname())) {
                    figureurl_qq_1 = (String) res.get("figureurl_qq_1");
                    loginType = 1;
                } else if ("SinaWeibo".equals(platform.getDb().getPlatformNname())) {
                    figureurl_qq_1 = (String) res.get("head");
                    loginType = 2;
                } else if (Wechat.NAME.equals(platform.getDb().getPlatformNname())) {
                    figureurl_qq_1 = (String) res.get("headimgurl");
                    loginType = 4;
                    // unionId is filled only for WeChat and stays null otherwise.
                    unionId = (String) res.get("unionid");
                }

                // Results go through mHandler rather than calling login3rd directly, which moves
                // the network call onto the handler's thread.
                Message msg = new Message();
                msg.what = OTHER_LOGIN;
                Bundle b = new Bundle();
                b.putString("id", uid);
                b.putString("name", name);
                b.putString("icon", figureurl_qq_1);
                b.putString("unionId", unionId);
                b.putBoolean("close",finish);
                msg.setData(b);
                mHandler.sendMessage(msg);

            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                // 操作取消的处理代码
                if(progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });
        plat.showUser(null);//授权并获取用户信息
    }

    /**
     * Builds a one-tag set from the cached user type and posts it as MSG_SET_TAGS; negative types
     * send nothing.
     */
    private void setTag() {
        int type = UserInfoCache.getInstance().getUserType(mContext).getValue();
        if (type >= 0) {
            LinkedHashSet<String> tags = new LinkedHashSet<>();
            tags.add(String.valueOf(type));
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tags));
        }
    }

    /**
     * Unpacks the bundle that onComplete built and sends the account, avatar, channel, device id
     * and union id as one map, with user_name in a separate map.
     */
    private void login3rd(Message msg, int loginType,String token) {
        final String uid = msg.getData().getString("id");
        final String name = msg.getData().getString("name");
        final String figureurl_qq_1 = msg.getData().getString("icon");
        String unionId = msg.getData().getString("unionId");
        final boolean close = msg.getData().getBoolean("close");
        Map<String, String> map = new HashMap<>();
        // Reuses the current dialog, which is also passed to CommonObserver below.
        progressDialog.setMessage("登录中...");
        map.put("account", uid);
        map.put("other_login", loginType + "");
        // avatar is always sent, as an empty string when the platform gave none.
        if (!TextUtils.isEmpty(figureurl_qq_1)) {
            map.put("avatar", figureurl_qq_1);
        } else {
            map.put("avatar", "");
        }
        map.put("source", Util.getChannel(mContext));
        map.put("auth_code",token);
        map.put("imei", Util.getDeviceId(mContext));
        // union_id is added only when present, which in practice means WeChat.
        if (!StringUtils.isEmpty(unionId)) {
            map.put("union_id", unionId);
        }

        Map<String, String> postMap = new HashMap<>();
        postMap.put("user_name", name);
        progressDialog.setCancelable(false);
        RxHttpUtils.createApi(ApiService.class)
                .login3rd(map,postMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<OtherLoginResponce>(mContext, progressDialog) {
                    @Override
                    public void onSuccess(OtherLoginResponce responce) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A null response is ignored; a failed response shows the server message.
                        if (responce != null) {
                            if (responce.success()) {
                                String loginTypeName = "";
                                // Maps the code to an analytics name and a stored login-type
                                // label; any other code leaves loginTypeName empty, so
                                // loginSuccData uses the name-less analytics sign-in.
                                if (loginType == 1) {//qq
                                    UserInfoCache.getInstance().setUserLoginType(mContext,"QQ");
                                    loginTypeName = "qq";
                                } else if (loginType == 2) {//微博
                                    loginTypeName = "weibo";
                                    UserInfoCache.getInstance().setUserLoginType(mContext,"微博");
                                } else if (loginType == 4) {//微信
                                    loginTypeName = "weixin";
                                    UserInfoCache.getInstance().setUserLoginType(mContext,"微信");
                                }
                                // Marks auto-login, copies the user name into the nickname, and
                                // carries the close flag from authorize before the user is stored.
                                responce.getData().setAutoLogin(true);
                                responce.getData().setNickName(responce.getData().getUserName());
                                responce.getData().setFinish(close);
                                loginSuccData(responce.getData().getUserName(), loginTypeName, responce.getData());
                                if(phoneLogin){
                                    // This event goes out only from holders built with
                                    // isPhoneLogin true.
                                    EventPublish.sendEvent(new Event<String>(65571));
                                }
                                if (loginCallBackListener != null) {
                                    loginCallBackListener.onLoginSuccess();
                                }
                            } else {
                                Toast.makeText(mContext, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * 一键登录，不成功时转到手机号登录
     */
    public void loginAuth(int loginType) {
        // A fresh non-cancelable dialog covers the gap until the SDK answers; onResult dismisses
        // it.
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The UI config must be set before loginAuth so the auth page uses this layout and the
        // third-party listener.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(loginType,new ThirdPartyLoginClickListener()));
        JVerificationInterface.loginAuth(mContext, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator) {
                progressDialog.dismiss();
                if (code == CODE_LOGIN_SUCCESS) {
                    autologin(content, "");
                } else  if (code != CODE_LOGIN_CANCELD){
                    if(loginType>0){
                        if(fragment != null){
                            PhoneLoginActivity.start(fragment,loginType);
                        }else{
                            PhoneLoginActivity.start(mContext,loginType);
                        }
                    }else {
                        PhoneLoginActivity.start(mContext);
                    }
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Logger.e("[onEvent]. [" + cmd + "]message=" + msg);
                // cmd 6 sets the flag and cmd 7 clears it; other commands are only logged.
                if(cmd == 6){ //协议选择框已勾选
                    mIsChooseServiceProtocol = true;
                }else if(cmd == 7){
                    mIsChooseServiceProtocol = false;
                }
            }
        });
    }

    /**
     * 一键登录不可用时打开手机号登录
     */
    public void startLoginActivity() {
        // When one-key login cannot be used, the auth page is skipped entirely.
        if (!JVerificationInterface.checkVerifyEnable(mContext)) {  //SIM卡不可用或网络没开
            PhoneLoginActivity.start(mContext);
        }else{
            loginAuth(0);
        }
    }

    /**
     * Same as the no-argument version, but it forwards loginType and starts from the fragment when
     * one is held.
     */
    public void startLoginActivity(int loginType) {
        if (!JVerificationInterface.checkVerifyEnable(mContext)) {  //SIM卡不可用或网络没开
            if(fragment != null){
                PhoneLoginActivity.start(fragment,loginType);
            }else{
                PhoneLoginActivity.start(mContext,loginType);
            }
        }else{
            loginAuth(loginType);
        }
    }

    /**
     * Builds the full-screen auth page; vertical offsets are in dp from the top: logo at 45,
     * number at 160, login button at 220, phone-login button at 286, third-party bar at 350.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(final int type,final View.OnClickListener listener) {

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setSloganHidden(true);
        builder.setLogoOffsetY(45);
        builder.setNumFieldOffsetY(160);
        // The checkbox starts unchecked, which matches the initial false value of
        // mIsChooseServiceProtocol.
        builder.setPrivacyState(false);
        //设置logo布局
        builder.setLogoImgPath("sdjj_icon");
        builder.setLogoWidth(28);  //单位：dp
        builder.setLogoHeight(28);  //单位：dp
        //设置导航栏状态
        builder.setNavTransparent(true);  //隐藏其自带的导航栏
        builder.setNavReturnImgPath("text_login_del");
        //设置手机号码栏属性
        builder.setNumberColor(0xff222328);
        //设置登录按钮样式
        builder.setLogBtnImgPath("login_bg");//设置登录按钮背景图片
        builder.setLogBtnHeight(Util.dip2px(mContext,56));  //单位：dp
        builder.setLogBtnText(mContext.getString(R.string.onekey_login));
        builder.setLogBtnTextColor(0xff333333);
        builder.setLogBtnOffsetY(220);  //距离屏幕顶部变量，单位：dp
        builder.setLogBtnWidth(300);    //单位：dp
        builder.setLogBtnHeight(45);    //单位：dp
        //设置协议栏属性
        builder.setAppPrivacyColor(0xffBBBCC5,0xff8998FF);
        builder.setAppPrivacyTwo(mContext.getString(R.string.protocol_name),mContext.getString(R.string.agree_url));
        builder.setPrivacyText("同意","和","","并授权获取本机号码");
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(true);
        //设置勾选框的大小
        builder.setPrivacyCheckboxSize(20);//单位dp
        builder.setCheckedImgPath("comment_selecte");
        builder.setUncheckedImgPath("comment_noselecte");
        // Shows service_protocol_hint when login is tapped before the checkbox is checked.
        builder.enableHintToast(true, Toast.makeText(mContext,R.string.service_protocol_hint,Toast.LENGTH_SHORT));
        builder.setPrivacyTextSize(12);


        //添加自定义控件
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Util.dip2px(mContext,300),Util.dip2px(mContext,45));
        lp.setMargins(0,Util.dip2px(mContext,286),0,0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        TextView phoneLogin = new TextView(mContext);
        phoneLogin.setText(mContext.getString(R.string.mobile_login));
        phoneLogin.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        phoneLogin.setBackgroundResource(R.drawable.mobile_login_bg);
        phoneLogin.setGravity(Gravity.CENTER);
        phoneLogin.setLayoutParams(lp);
        JVerifyUIClickCallback clickCallback = new JVerifyUIClickCallback() {
            @Override
            @ClickTrace
            public void onClicked(Context context, View view) {
                // Both branches start PhoneLoginActivity with the type as given, from the fragment
                // when one is held.
                if(type>0){
                    if(fragment != null){
                        PhoneLoginActivity.start(fragment,type);
                    }else{
                        PhoneLoginActivity.start(mContext,type);
                    }
                }else{
                    if(fragment != null){
                        PhoneLoginActivity.start(fragment,type);
                    }else{
                        PhoneLoginActivity.start(mContext,type);
                    }
                }

            }
        };
        builder.addCustomView(phoneLogin, false,clickCallback);

        //添加第三方登录标识
        View typeView = View.inflate(mContext,R.layout.login_type_layout,null);
        LinearLayout bar = new LinearLayout(mContext);
        RelativeLayout.LayoutParams log = new
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        log.setMargins(0, Util.dip2px(mContext,350), 0, 0);
        log.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        log.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        log.setLayoutDirection(RelativeLayout.LAYOUT_DIRECTION_RTL);
        bar.setLayoutParams(log);
        bar.addView(typeView);
        typeView.findViewById(R.id.weixin_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked before use, so a null listener makes the icons do
                // nothing.
                if(EmptyUtil.isNotEmpty(listener)){
                    listener.onClick(v);
                }

            }
        });
        typeView.findViewById(R.id.qq_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtil.isNotEmpty(listener)){
                    listener.onClick(v);
                }
            }
        });

        typeView.findViewById(R.id.weibo_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EmptyUtil.isNotEmpty(listener)){
                    listener.onClick(v);
                }
            }
        });
        // No SDK callback for the bar; its clicks are handled by the per-icon listeners above.
        builder.addCustomView(bar,false,null);
        //隐私协议页面返回时导航栏的样式：
        builder.setPrivacyNavColor(R.drawable.title_bar_bg);//隐私协议页面返回时导航栏的颜色

        return builder.build(); //设置完成后，使用该方法得到JVerifyUIConfig实例，然后设置到SDK中
    }

    /**
     * Exchanges the one-key token for a login; the device id is sent as imei and mobile_id in the
     * query and again as mobile_id in the body.
     */
    public void autologin(final String token,final String userName) {
        progressDialog = CustomDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("登录中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("imei", Util.getDeviceId(MainApp.getAppInstance()));
        queryMap.put("mobile_id", Util.getDeviceId(MainApp.getAppInstance()));
        Map<String,String> params = new HashMap<>();
        params.put("loginToken",token);
        params.put("mobile_id",Util.getDeviceId(MainApp.getAppInstance()));
        RxHttpUtils.createApi(ApiService.class)
                .autoLogin(queryMap,params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LoginResponce>(mContext,progressDialog) {
                    @Override
                    public void onSuccess(LoginResponce responce) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (responce != null) {
                            if (responce.success()) {
                                responce.setAutoLogin(true);
                                responce.setFinish(false);
                                // The response's data field is used as the user id; loginAuth
                                // passes an empty userName, so the mobile number becomes the user
                                // name.
                                responce.setUserId(responce.getData());
                                responce.setUserName(TextUtils.isEmpty(userName)? responce.getMobile() : userName);
                                loginSuccData(TextUtils.isEmpty(userName) ? responce.getMobile() : userName,responce);
                                // The login type is stored only after loginSuccData has run.
                                UserInfoCache.getInstance().setUserLoginType(MainApp.getAppInstance(),"一键登录");
                                if (loginCallBackListener != null) {
                                    loginCallBackListener.onLoginSuccess();
                                }
                            } else {
                                Toast.makeText(mContext, responce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Any failure shows the generic no_network toast whatever the cause; the
                        // real message goes to the log.
                        if((progressDialog != null) && progressDialog.isShowing())
                            progressDialog.dismiss();
                        Toast.makeText(mContext, mContext.getString(R.string.no_network), Toast.LENGTH_LONG).show();
                        Logger.e("login error %s",message);
                    }
                });

    }

    /**
     * An empty login-type name makes loginSuccData use the analytics sign-in without a provider.
     */
    public void loginSuccData(String name, LoginResponce responce) {
        loginSuccData(name, "", responce);
    }

    /**
     * Stores the user first and then runs setTag, which reads the user type from UserInfoCache;
     * events and profile stats follow.
     */
    public void loginSuccData(String name, String loginTypeName, LoginResponce responce) {
        UserHolder.lginUser(mContext, 0, name, responce);

        if (!TextUtils.isEmpty(loginTypeName)) {
            MobclickAgent.onProfileSignIn(loginTypeName, responce.getUserId());    // 友盟设置新授权第三方登录的用户账户
        } else {
            MobclickAgent.onProfileSignIn(responce.getUserId());
        }

        setTag();  // 设置极光推送Tag

        EventPublish.sendEvent(new Event<String>(65545));
        EventPublish.sendEvent(new Event<String>(65552));

        // 统计埋点
        SPUtils.put("user_gender", getSexString(responce.getSex()), mContext);
        // user_is_new is "1" only when userType is 0, and user_is_pay is "1" only when vipLevel is
        // above 0; otherwise each is "2".
        SPUtils.put("user_is_new", responce.getUserType() == 0 ? "1" : "2", mContext);
        SPUtils.put("user_is_pay", responce.getVipLevel() > 0 ? "1" : "2", mContext);
        AnalysisHttpClient.sendDeviceEvent("3");
    }

    /**
     * Maps "0" to "1" and "1" to "2"; null, empty or any other value gives "-1".
     */
    private String getSexString(String sex) {
        if (TextUtils.isEmpty(sex)) return "-1";

        String sexValue = "-1";
        if (sex.equals("0")) {
            sexValue = "1";
        } else if (sex.equals("1")) {
            sexValue = "2";
        }
        return sexValue;
    }

    public void setLoginCallBackListener(LoginCallBackListener loginCallBackListener) {
        this.loginCallBackListener = loginCallBackListener;
    }

    /**
     * Fills the view with the device's line number only when READ_PHONE_STATE is granted and the
     * number starts with "+86"; the first three characters are stripped.
     */
    public void setTelNumberValue(TextView view){
        TelephonyManager tManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String nativePhoneNumber = tManager.getLine1Number();
        // Numbers without the +86 prefix, and empty numbers, leave the view unchanged.
        if(!StringUtils.isEmpty(nativePhoneNumber) && nativePhoneNumber.startsWith("+86"))
            view.setText(nativePhoneNumber.substring(3, nativePhoneNumber.length()));
    }
}
