/*
 * Home screen activity whose setup waits for start data: onCreate only asks MainApp to load that
 * data, and the registered observer either shows a policy dialog whose confirmation runs the
 * setup, or runs the setup directly. The setup (initMain) initialises SDKs and preferences, checks
 * for an app update, loads user and personal-centre data, and opens the screen named by a clicked
 * push message. The onCall override later shows the new-client promotion dialog, a prompt when
 * notifications are off, and a preference dialog. Login results return through onActivityResult
 * under NEWCLIENT_LOGIN, and new intents are checked for a customer-service notification.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.PushNotificationRecord;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.app.shanjiang.R;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.HttpHelper;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.JpushDataBean;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.model.UserPreferenceBean;
import com.app.shanjiang.model.VersionInfoResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.user.activity.BindingUserActivity;
import com.app.shanjiang.user.activity.TradeMessageActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.SynchronizeUserInfo;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.LoadState;
import com.app.shanjiang.user.model.SystemBoostModel;
import com.app.shanjiang.user.model.UserInfoBean;
import com.app.shanjiang.user.viewmodel.TradeMessageViewModel;
import com.app.shanjiang.util.JuZanAlert;
import com.app.shanjiang.util.NotificationUtils;
import com.app.shanjiang.util.PersonalLinkUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.util.VersionManage;
import com.app.shanjiang.view.HGDialog;
import com.app.shanjiang.view.NewClientBootsDialog;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 *
 */
public class HomeActivity extends MainActivity {
    /**
     * Request code passed to the login screen by the new-client dialog callback; onActivityResult
     * matches it with RESULT_OK to refresh the promotion and close that dialog.
     */
    public static final int NEWCLIENT_LOGIN = 0x0a;

    /**
     * Holds the last preference dialog shown so onDestroy can dismiss it while it is still
     * visible.
     */
    private UserDialogFragment userfragment;
    /**
     * Set to this activity in onCreate; the version-check callback and initMain read it, so it is
     * null before onCreate.
     */
    public Context context;

    /**
     * Holds the last push-permission prompt; showPuahDialog replaces it each time it runs.
     */
    private JuZanAlert juZanAlert;
    /**
     * Built on the first load that should show it and then reused, so it keeps the data of that
     * first load; while null, dismissNewClientDialog does nothing.
     */
    private NewClientBootsDialog  mNewClientBootsDialog;

    /**
     * Non-null once the policy dialog has been built, so a later start-data callback skips
     * building another one and runs the setup directly.
     */
    private HGDialog hgDialog;

    /**
     * A logged-out user is sent to login first, and the promotion opens only after login succeeds;
     * a logged-in user gets the promotion at once. In both cases the new-client dialog is
     * dismissed after the promotion screen is started.
     */
    private NewClientBootsDialog.INewClientBootsDialogCallback clientBootsDialogCallback = new NewClientBootsDialog.INewClientBootsDialogCallback() {
        @Override
        public void save(final String link) {
            if (!Util.getLoginStatus(HomeActivity.this)) {
                LoginHolder.newInstance(HomeActivity.this, new LoginHolder.LoginCallBackListener() {
                    @Override
                    public void onLoginSuccess() {
                        PromotionDetailActivity.start(HomeActivity.this,link,"");
                        mNewClientBootsDialog.dismiss();
                    }
                }).startLoginActivity(NEWCLIENT_LOGIN);
            } else {
                PromotionDetailActivity.start(HomeActivity.this,link,"");
                mNewClientBootsDialog.dismiss();
            }
        }
    };

    /**
     * Assigned only in initMain; the update check reads "isAttetion" and "version" from it, so it
     * must not be used before initMain has run.
     */
    private SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The translucent status bar flag exists from API 19 (KITKAT), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // No main setup happens here; it runs from the start-data callbacks registered in
        // showUserPrivacyAgreement.
        showUserPrivacyAgreement();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed only if it was created and is still shown, so an activity that
        // never reached those steps is handled without error.
        if (mNewClientBootsDialog != null && mNewClientBootsDialog.isShowing()){
            mNewClientBootsDialog.dismiss();
        }
        if (userfragment != null && userfragment.isVisible()){
            userfragment.dismiss();
        }
        if (juZanAlert != null && juZanAlert.isVisible()){
            juZanAlert.dismiss();
        }
    }

    /**
     * 初始化主页面
     */
    private void initMain() {
        // SDK setup comes first so the network parameters and requests below run on initialised
        // libraries.
        MainApp.getAppInstance().initSdk();

        HttpHelper.updateMobileCommonParameter();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        MainApp.getAppInstance().density = dm.density;
        // Above API 10 the file is opened with MODE_MULTI_PROCESS so values written by another
        // process are picked up; older devices use MODE_PRIVATE.
        settings = context.getSharedPreferences("com.app.shanjiang.main.user", Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);

        // Called after settings is assigned because the update callback reads settings.
        getVersionInfo();
        // Null when no user id has been stored, and passed on as is.
        String user_id = settings.getString("mkf_user_id", null);
        MainApp.getAppInstance().resetOrderList(user_id);
        MainApp.getAppInstance().getSingleList(0, null, null);
        MainApp.getAppInstance().clearAllActivity(this);


        Intent intent = getIntent();

        // 尚未获取配置时加载个人中心配置
        if (MainApp.getAppInstance().getConfLinks() == null) {
            PersonalLinkUtils.newInstance(this).loadCenterConf();
        }

        //加载用户类型信息
        SynchronizeUserInfo.loadUserType(this);

        //点击推送信息的记录
        JpushDataBean jpushDataBean = (JpushDataBean) intent.getSerializableExtra("jpush_data");
        // The push payload arrives as a serializable extra; when it is present, the click is
        // recorded and the matching screen is opened.
        if (jpushDataBean != null) {
            //点击的推送信息统计记录
            PushNotificationRecord.getInstance().onNotificationsClicked(this,getCbdAnalysisByPushData(jpushDataBean));
            // May be null, for example for type 6, which loads return details itself, or for an
            // unlisted type, in which case nothing is started.
            Intent intent0 = returnToIntent(this, jpushDataBean);
            if (intent0 != null) {
                startActivity(intent0);
            }

        }
    }

    /**
     * 加载首页数据
     */
    public void loadStartData() {
        // Replaces the observer with one whose only job is to check the binding flag; an isBinding
        // of "1" leads to the phone-binding check.
        MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {

            @Override
            public void updateStartData(StartResponce startResponce) {
                if (startResponce != null) {
                    String isBinding = startResponce.getIsBinding();
                    if ("1".equals(isBinding)) {
                        otherLoginBindingPhone();
                    }
                }

            }
        });
        MainApp.getAppInstance().loadStartData();

    }

    /**
     * Starts the launch flow: the observer registered here decides between the policy dialog and
     * running the main setup, then the start data is requested.
     */
    public void showUserPrivacyAgreement() {
        MainApp.getAppInstance().setStartDataObservable(new MeFragment.HomeStartDataObservable() {
            @Override
            public void requestFailure() {
                // A failed start-data request still runs the full setup, so the home screen works
                // without start data.
                super.requestFailure();
                HomeActivity.this.initMain();
                // When permissions can be requested, readPhoneState takes over; otherwise the main
                // view is built here and one-tap login is preloaded with a 5000 timeout, ignoring
                // its result.
                if (Util.canRequestPermission()) {
                    readPhoneState();
                } else {
                    initMainView();
                    JVerificationInterface.preLogin(HomeActivity.this, 5000, new PreLoginListener() {
                        @Override
                        public void onResult(int code, String message) {

                        }
                    });
                }
            }

            @Override
            public void updateStartData(StartResponce startResponce) {
                if (startResponce != null) {
                    // POPINFO is read with a default of false, so the policy dialog is considered
                    // until that flag is stored as true; nothing here writes it.
                    boolean popinfo = SPUtils.get("POPINFO", false);
                    if (!popinfo) {
                        // Example: POPINFO unset, no dialog yet and popup content present, so the
                        // dialog is built and setup waits for sure(); if the content is null the
                        // else branch runs setup at once.
                        if (hgDialog == null && startResponce.getPopupContent() != null){
                            hgDialog = HGDialog.create(getSupportFragmentManager()).setContent(startResponce.getPopupContent().getRules())
                                    .setLink(startResponce.getPopupContent().getLink()).setCallback(new HGDialog.HGCallback() {
                                        @Override
                                        public void sure() {
                                            HomeActivity.this.initMain();
                                            if (Util.canRequestPermission()) {
                                                readPhoneState();
                                            } else {
                                                initMainView();
                                                JVerificationInterface.preLogin(HomeActivity.this, 5000, new PreLoginListener() {
                                                    @Override
                                                    public void onResult(int i, String s) {

                                                    }
                                                });
                                            }
                                            // The notice is loaded only if the current fragment is
                                            // a GoodsFragment when the user confirms.
                                            if (MainApp.getAppInstance().showNotice) {
                                                AnalysisFragment fragment = MainActivity.currentFragment;
                                                if (fragment instanceof GoodsFragment) {
                                                    GoodsFragment goodsFragment = (GoodsFragment) fragment;
                                                    goodsFragment.loadNotice();
                                                }
                                            }
                                            // The policy grant is reported to MobSDK only on this
                                            // confirmation path, not on the paths that skip the
                                            // dialog.
                                            MobSDK.submitPolicyGrantResult(true, null);
                                        }
                                    });
                            hgDialog.show();
                        }else {

                            // Reached when a dialog already exists or the response has no popup
                            // content; setup runs without asking.
                            HomeActivity.this.initMain();
                            if (Util.canRequestPermission()) {
                                readPhoneState();
                            } else {
                                initMainView();
                                JVerificationInterface.preLogin(HomeActivity.this, 5000, new PreLoginListener() {
                                    @Override
                                    public void onResult(int i, String s) {

                                    }
                                });
                            }

                        }
                    } else {
                        // POPINFO is already true, so the dialog is skipped and setup runs
                        // directly.
                        HomeActivity.this.initMain();
                        if (Util.canRequestPermission()) {
                            readPhoneState();
                        } else {
                            initMainView();
                            JVerificationInterface.preLogin(HomeActivity.this, 5000, new PreLoginListener() {
                                @Override
                                public void onResult(int i, String s) {

                                }
                            });
                        }

                    }
                }
            }
        });
        MainApp.getAppInstance().loadStartData();
    }

    /**
     * Acts only for a logged-in user whose user name is not a phone number and who is not bound; a
     * new LoginResponce copies id, level, avatar, nickname and user type from the cache.
     */
    private void otherLoginBindingPhone() {
        UserInfoBean loginInfo = UserInfoCache.getInstance().getUserInfo(this);
        if (UserInfoCache.getInstance().isLogin(this) && !StringUtils.isPhoneNum(loginInfo.getUserName()) && !loginInfo.binding()) {
            LoginResponce loginResponce = new LoginResponce();
            loginResponce.setUserId(loginInfo.getUserId());
            loginResponce.setAutoLogin(true);
            loginResponce.setLevel(loginInfo.getLevel());
            loginResponce.setHeadIcon(loginInfo.getAvatar());
            loginResponce.setNickName(loginInfo.getNickName());
            loginResponce.setUserType(loginInfo.getUserType().getValue());
            // The cached user info is cleared before the binding screen opens, and the
            // LoginResponce built above carries that identity over to it.
            UserInfoCache.getInstance().clearCache(this);
            BindingUserActivity.start(this, loginResponce);
        }
    }

    /**
     * 获取版本信息
     */
    private void getVersionInfo() {
        JPushInterface.getRegistrationID(this);
        Map<String, String> map = new HashMap<>();
        map.put("app", "android");

        // Requests the latest version with app=android; the result is handled on the scheduler
        // chosen by switchSchedulers.
        RxHttpUtils.createApi(ApiService.class).
                getVersion(map).
                compose(Transformer.switchSchedulers()).
                subscribe(new CommonObserver<VersionInfoResponce>(this) {
                    @Override
                    public void onSuccess(VersionInfoResponce data) {
                        if (data != null && data.success()) {
                            // Stored version info is cleared first, so any early return below
                            // leaves no stale update info.
                            MainApp.getAppInstance().setVersionInfo(null);
                            String now = data.getData().getNow();
                            if (Util.isEmpty(now)) {
                                return;
                            }
                            // Matching the installed version name, ignoring case, means there is
                            // no update, so nothing is stored or shown.
                            if (now.equalsIgnoreCase(Util.getVersionName(context))) {
                                return;
                            }
                            String[] remark = data.getData().getRemark();
                            String remarks = "";
                            // Remarks are joined with "<p>" between items and none after the last;
                            // for example {"a","b","c"} gives "a<p>b<p>c", and an empty array
                            // gives "".
                            for (int i = 0; i < remark.length; i++) {
                                if (i == remark.length - 1) {
                                    remarks = remarks + remark[i];
                                } else {
                                    remarks = remarks + remark[i] + "<p>";
                                }

                            }
                            String title = data.getData().getTitle();
                            String address = data.getData().getAddress();

                            // The net effect is type = getType(), since a zero reading leaves the
                            // default of 0.
                            int type = 0;
                            if (data.getData().getType() != 0) {
                                type = data.getData().getType();
                            }
                            VersionInfo versionInfo = new VersionInfo();
                            versionInfo.setNow(now);
                            versionInfo.setType(type);
                            versionInfo.setTitle(title);
                            versionInfo.setRemark(remarks);
                            versionInfo.setAddress(address);

                            // Type 0 stores nothing; any other type is stored on MainApp, but type
                            // 1 never opens the dialog.
                            if (type != 0) {
                                MainApp.getAppInstance().setVersionInfo(versionInfo);
                                // With isAttetion set to 1, the dialog also needs compare_version
                                // to hold between now and the stored "version" (default ""), in
                                // addition to the check against the app version.
                                if (settings.getInt("isAttetion", 0) == 1) {
                                    if (Util.compare_version(now, settings.getString("version", ""))) {
                                        if (Util.compare_version(now, MainApp.getVersion())
                                                && (type != 1)) {
                                            new VersionManage(HomeActivity.this).showDialogMethod(context,
                                                    versionInfo);
                                        }
                                    }

                                } else {
                                    if (Util.compare_version(now,
                                            MainApp.getVersion())
                                            && (type != 1)) {
                                        new VersionManage(HomeActivity.this).showDialogMethod(context,
                                                versionInfo);
                                    }
                                }
                            }
                        }

                    }
                });

    }

    /**
     * Runs the first-load new-client check, the push-prompt check and, when start data is cached,
     * the preference dialog.
     */
    @Override
    public void onCall() {
        loadNewClientBoost(LoadState.FIRST_LOAD);
        compareVersionShowPushDialog();
        StartResponce startResponce = MainApp.getAppInstance().getStartData();
        if (startResponce != null) {
            showUserSettingDialog(startResponce);
        }
    }

    /**
     * Builds and shows the preference dialog; on change, a GoodsFragment refreshes its header and
     * a MeFragment leaves a preference-changed flag on MainApp.
     */
    public void showUserDialog(UserPreferenceBean userPreferenceBean) {
        try {
            userfragment = UserDialogFragment.newInstance(2.0F, userPreferenceBean);
            userfragment.setOnChangedClickListener(new UserDialogFragment.OnChangedClickListener() {
                @Override
                public void onChanged() {
                    AnalysisFragment fragment = getCurrentFragment();
                    if (fragment instanceof GoodsFragment) {
                        GoodsFragment goodsFragment = (GoodsFragment) fragment;
                        goodsFragment.onHeaderRefresh(null);
                    } else if (fragment instanceof MeFragment) {
                        MainApp.getAppInstance().setPreferenceSetting(true);
                    }
                }
            });
            userfragment.show(getSupportFragmentManager(), "userInfoDialog");
        } catch (IllegalStateException stateException) {
            Log.e("dialogFragment", "Can not perform this action after onSaveInstanceState", stateException);
        }
    }

    /**
     * 显示新人专享Dialog
     */
    private void loadNewClientBoost(final LoadState state) {
        //已登录时首次加载不展示
        boolean isLogin = Util.getLoginStatus(this);
        // Example: logged in with FIRST_LOAD gives no request; logged out, or REFRESH_LOAD in any
        // login state, makes the request.
        if (!isLogin || state != LoadState.FIRST_LOAD) {
            RxHttpUtils.createApi(ApiService.class).getSystemBoost().
                    compose(Transformer.<SystemBoostModel>switchSchedulers()).
                    subscribe(new CommonObserver<SystemBoostModel>(this) {
                        @Override
                        public void onSuccess(SystemBoostModel data) {
                            // On first load an isShow of 0 suppresses the dialog; on refresh the
                            // link is opened instead, and only when it is non-empty.
                            if (state == LoadState.FIRST_LOAD) {
                                if (data.getIsShow() == 0) {
                                    return;
                                }
                                // The dialog is built once and not shown again while it is already
                                // showing.
                                if (mNewClientBootsDialog == null) {
                                    mNewClientBootsDialog = new NewClientBootsDialog(HomeActivity.this, data);
                                    mNewClientBootsDialog.setClientBootsDialogCallback(clientBootsDialogCallback);
                                }
                                if (!mNewClientBootsDialog.isShowing()) {
                                    mNewClientBootsDialog.show();
                                }
                            } else {
                                if (data!=null && !StringUtils.isEmpty(data.getLink())){
                                    PromotionDetailActivity.start(HomeActivity.this,data.getLink(),"");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 通知未开启时，按版本判断是否弹出推送提示
     */
    public void compareVersionShowPushDialog() {
        // Runs only when notifications are off: the prompt shows when no version name is stored,
        // or when compare_version holds for the current version against the stored one.
        if (!NotificationUtils.isNotificationEnabled(this)) {
            String versionName = SharedSetting.getVersionName(this);
            if (TextUtils.isEmpty(versionName)) {
                showPuahDialog();
            } else {
                if (Util.compare_version(MainApp.getVersion(), versionName)) {
                    showPuahDialog();
                }
            }

        }
    }

    /**
     * Each call builds a new prompt with a 2.0F argument and the push hint, message and button
     * texts.
     */
    private void showPuahDialog() {
        juZanAlert = JuZanAlert.newInstance(2.0F);
        juZanAlert.setHintContent(getString(R.string.notice_push_hint));
        juZanAlert.setHintMessage(getString(R.string.notice_hint_message));
        juZanAlert.setButtonName(getString(R.string.off_hand));
        juZanAlert.show(getSupportFragmentManager(), "pushDialog");
    }

    public void loadUserPreference() {
        // The preferences shown are those of the start data, with the sex chosen on this device
        // taking precedence.
        UserPreferenceBean userPreferenceBean = new UserPreferenceBean();
        StartResponce startResponce = MainApp.getAppInstance().getStartData();
        if (startResponce != null) {
            userPreferenceBean.setCats(startResponce.getCats());
            userPreferenceBean.setSex(startResponce.getSex());
        }
        String sexCode = SharedSetting.getSexCode(this);
        if (!TextUtils.isEmpty(sexCode)) {
            userPreferenceBean.setSex(sexCode);
        }
        showUserDialog(userPreferenceBean);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is stored first so parseIntent reads it through getIntent.
        setIntent(intent);
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        boolean fromUnicornPush = false;
        if (intent != null) {
            // A customer-service notification is recognised only by the presence of this extra;
            // its value is not read.
            fromUnicornPush = intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN");
            if (fromUnicornPush) {
                MainApp.consultService(this, null, null, null, null);
                // The intent is replaced with an empty one so later reads of getIntent do not open
                // the service again.
                setIntent(new Intent());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login started with NEWCLIENT_LOGIN closes the new-client dialog.
        if (resultCode == RESULT_OK && requestCode == NEWCLIENT_LOGIN){
            dismissNewClientDialog();
        }
    }

    public void showUserSettingDialog(StartResponce startResponce) {
        // An isCollect start response means preferences are already held, so no dialog is shown.
        if (startResponce.isCollect()) {
            return;
        }
        UserPreferenceBean userPreferenceBean = new UserPreferenceBean();
        userPreferenceBean.setCats(startResponce.getCats());
        userPreferenceBean.setSex(startResponce.getSex());
        showUserDialog(userPreferenceBean);
    }

    /**
     * Builds a push-click statistics record: types 1 and 2 put the activity URL in param1, type 4
     * puts the goods id, and every other type returns null.
     */
    private CbdAnalysis getCbdAnalysisByPushData(JpushDataBean jpushDataBean) {
        CbdAnalysis bean = TraceUtil.getBaseCbdAnalysis(HomeActivity.this);
        bean.setParam2("-1");
        bean.setFunName("推送");
        bean.setFunType("SYS0");
        int type = jpushDataBean.getType();
        switch (type) {
            case 1:
            case 2:
                bean.setParam1(jpushDataBean.getActivity_url());
                return bean;
            case 4:
                bean.setParam1(jpushDataBean.getGoods_id());
                return bean;
        }
        return null;
    }

    /**
     * Maps the push type to a screen: 0 order detail, 1 promotion, 2 external URL, 3 special
     * goods, 4 goods detail, 5 trade messages on the compensation tab; type 6 and unlisted types
     * leave the intent null.
     */
    private Intent returnToIntent(Context context, JpushDataBean jpushDataBean) {
        Intent intent = null;
        try {
            if (jpushDataBean != null) {
                int type = jpushDataBean.getType();
                if (type == 0) {

                    intent = new Intent(context, UserOrderDetailActivity.class);
                    intent.putExtra("order_no", jpushDataBean.getOrder_no());

                } else if (type == 1) {
                    intent = new Intent(context, PromotionDetailActivity.class);
                    intent.putExtra("PromotionDetailActivity_activeUrl", jpushDataBean.getActivity_url());

                } else if (type == 2) {
                    // Type 2 with an empty URL returns null at once; otherwise the URL opens
                    // through ACTION_VIEW.
                    if (!TextUtils.isEmpty(jpushDataBean.getActivity_url())) {
                        try {
                            Uri uri = Uri.parse(jpushDataBean.getActivity_url());
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            Log.i("activity_url ", jpushDataBean.getActivity_url());
                        } catch (Exception e) {
                            // If the URL cannot be turned into an intent, the home screen is
                            // opened instead.
                            intent = new Intent(HomeActivity.this, HomeActivity.class);
                        }
                    } else {
                        return null;
                    }
                } else if (type == 3) {
                    intent = new Intent(context, SpecialGoodsActivity.class);
                    intent.putExtra("SpecialGoodsActivity_gsId", jpushDataBean.getSpecial_id());
                    intent.putExtra("fromType", "推送");
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else if (type == 4) {
                    intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("GoodsDetailActivity_gsId", jpushDataBean.getGoods_id());
                    intent.putExtra("fromPage", "推送");
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else if (type == 5) {
                    intent = new Intent(context, TradeMessageActivity.class);
                    intent.putExtra("trade_type", TradeMessageViewModel.TradeTypeTab.COMPENSATE);
                } else if (type == 6) {
                    // Type 6 starts loading the return details itself and returns no intent.
                    Util.loadReturnDetailData(this, jpushDataBean.getReturn_no());
                }
            } else {
                // A null payload falls back to reopening the home screen.
                intent = new Intent(this, HomeActivity.class);
            }

        } catch (Exception e) {

            // Any exception while building the intent also falls back to the home screen.
            intent = new Intent(this, HomeActivity.class);
        }
        return intent;

    }

    /**
     * Called after login: the refresh load opens the promotion link, then the dialog closes; while
     * no dialog was ever built, no request is made.
     */
    public void dismissNewClientDialog() {
        if (mNewClientBootsDialog != null) {
            loadNewClientBoost(LoadState.REFRESH_LOAD);
            mNewClientBootsDialog.dismiss();
        }
    }
}
