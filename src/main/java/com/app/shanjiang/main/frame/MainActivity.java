/*
 * Hosts the main screen: a bottom tab bar whose taps swap fragments into the R.id.content
 * container, plus the startup work around it. onCreate stores the fragment manager in a static
 * field, creates the home fragment, hands listener wiring and preference checks to an io-thread
 * Completable, and fetches the log-report config. The phone-state permission flow (readPhoneState,
 * showPhoneStateDenied and the EasyPermissions callbacks) leads to initMainView, which hides the
 * splash, follows any deep link, shows the first tab and finally calls the subclass hook onCall.
 * Tab state is shared through the static currentFragment, the number field read by the back key,
 * and hasNoPay/checkMe, which together decide the unpaid-order dot.
 */
package com.app.shanjiang.main.frame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.fragment.AnalysisFragment;
import com.galnovel.statistics.upload.service.LoopPushMessageService;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.beans.ReportConfig;
import com.app.logreport.http.CustomObserver;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.fashionshop.fragment.FashionShopFragment;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.PreheatFragment;
import com.app.shanjiang.mall.fragment.MallHomeFragment;
import com.app.shanjiang.model.CenterResponce;
import com.app.shanjiang.model.SchemeBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.permissions.AppSettingsDialog;
import com.app.shanjiang.permissions.SDPermissions;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.SpUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.BannerSpreadUtils;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.PersonalLinkUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatisticsUtils;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.TeaAgentUtil;
import com.app.shanjiang.util.TraceUtil;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.orhanobut.logger.Logger;
import com.ss.android.common.applog.TeaAgent;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页框架 Activity，管理底部标签与各 Fragment 的切换
 */
public abstract class MainActivity extends AnalysisActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Home tab fragment, created once in onCreate; setHomeFragment and changeFragmentToHomePage do
     * nothing while it is null.
     */
    private GoodsFragment gsFragment;
    /**
     * Created lazily on the first brand tap and reused on later taps, so the tab keeps one
     * instance per activity.
     */
    private MallHomeFragment mallFragment;
    private FashionShopFragment mFashionShopFragment;
    /**
     * Holds the drawable the fashion-shop tab had in the layout, captured on the first changeIcon
     * call so later calls can restore it; the other tabs restore from fixed resources instead.
     */
    private Drawable fashionShopIcon;
    /**
     * Static so that the static initFragment and setCurrentFragment can set it; changeFragment
     * also writes it, and getBaseFragment/getCurrentFragment read it. Being static, it is shared
     * by every instance of this activity.
     */
    public static AnalysisFragment currentFragment;
    private PreheatFragment preheatFragment;
    private MeFragment meFragment;
    /**
     * Batch transaction shared by attachFragment, detachFragment and commitTransactions; null
     * means no batch is open. The changeFragment methods begin their own transactions and do not
     * touch it.
     */
    private FragmentTransaction mFragmentTransaction;
    private static final String STATE_ACTIVE_VIEW_ID = "com.app.shanjiang.main.frame.MainActivity.activeViewId";
    /**
     * Read from the saved-state bundle in onCreate and written back in onSaveInstanceState, so it
     * survives recreation.
     */
    private int mActiveViewId;
    private static final int RC_READ_PHONE_STATE = 1;
    public static String[] PERMISSIONS_MUST = {
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Set by loadCenterNoPayInfo when the server reports an unpaid count above zero;
     * changeFragment reads it to decide the dot on tabs other than Me.
     */
    public boolean hasNoPay;
    /**
     * True while the Me tab is current; it keeps loadCenterNoPayInfo from showing the unpaid dot
     * while that tab is shown.
     */
    private boolean checkMe;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; showPhoneStateDenied compares the time since the last
     * permission result against it.
     */
    private long ONE_DAY_MILLISECOND = 24 * 60 * 60 * 1000;
    /**
     * Read by onKeyDown: any value other than 1 makes back return to home instead of starting the
     * exit check; set by setId and reset to 1 by onKeyDown and setHomeFragment.
     */
    private int number = 1;

    /**
     * Set to this in onCreate; the tab listener uses it for intents and statistics and ShowToast
     * uses it for the toast, so it is null before onCreate.
     */
    public Context context;

    /**
     * One listener for all five tab views, attached in initListener and also triggered through
     * performClick by the EventBus handlers. Every branch ends by reporting a page action through
     * requestActionPage.
     */
    public View.OnClickListener onClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_home: {
                    changeIcon(TabType.HOME);
                    changeFragment(gsFragment);
                    requestActionPage();
                    aspectOnClick(v, null);
                    break;
                }
                // The fragment is swapped before the icon is changed, and the mall entrance is
                // logged last.
                case R.id.layout_brand: {
                    if (mallFragment == null) {
                        mallFragment = new MallHomeFragment();
                    }
                    changeFragment(mallFragment);
                    changeIcon(TabType.BRAND);
                    requestActionPage();
                    aspectOnClick(v, null);
                    StatisticsUtils.newInstance(context).mallEntranceLog();
                    break;
                }
                case R.id.layout_fashion_shop: {
                    if (mFashionShopFragment == null) {
                        mFashionShopFragment = new FashionShopFragment();
                    }
                    changeFragment(mFashionShopFragment);
                    changeIcon(TabType.FASHION_SHOP);
                    requestActionPage();
                    break;
                }
                // The bag tab never swaps the content or tab icon; it opens the order page
                // directly when logged in, otherwise through login with request code BUYRETURN,
                // whose success callback opens the page.
                case R.id.layout_bag: {
                    if (!Util.getLoginStatus(context)) {
                        LoginHolder.newInstance(MainActivity.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                Intent intent = new Intent(context, OrderNewActivity.class);
                                startActivity(intent);
                            }
                        }).startLoginActivity(BUYRETURN);
                    } else {
                        Intent intent = new Intent(context, OrderNewActivity.class);
                        startActivity(intent);
                    }
                    requestActionPage();
                    break;
                }
                case R.id.layout_me: {
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }
                    changeFragment(meFragment);
                    changeIcon(TabType.ME);
                    requestActionPage();
                    break;
                }
            }
        }
    };

    /**
     * HOT has no case in changeIcon or in the TabType event handler: changeIcon(HOT) resets every
     * icon without highlighting one, and the event handler clicks nothing for it.
     */
    public enum TabType {
        HOME, HOT, BRAND, FASHION_SHOP, BAG, ME
    }

    @Override
    public AnalysisFragment getBaseFragment() {
        return getCurrentFragment();
    }

    /**
     * Builds the click-trace record for the tab views: a base record from TraceUtil gets a tab
     * name and function code chosen by the view id. A null view, or any view id not matched here
     * (the fashion-shop tab included), yields null.
     */
    @Override
    public CbdAnalysis getCodeParams(Object joinPoint, View view) {
        CbdAnalysis cbdAnalysis = TraceUtil.getBaseCbdAnalysis(this);
        if (null == view) {
            return null;
        } else if (R.id.layout_home == view.getId()) {
            cbdAnalysis.setFunName("首页");
            cbdAnalysis.setFunType("H01");
            return cbdAnalysis;
        } else if (R.id.layout_brand == view.getId()) {
            cbdAnalysis.setFunName("预热");
            cbdAnalysis.setFunType("H04");
            return cbdAnalysis;
        } else if (R.id.layout_bag == view.getId()) {
            cbdAnalysis.setFunName("购物车");
            cbdAnalysis.setFunType("H05");
            return cbdAnalysis;
        } else if (R.id.layout_me == view.getId()) {
            cbdAnalysis.setFunName("我的");
            cbdAnalysis.setFunType("H06");
            return cbdAnalysis;
        }
        return null;
    }

    @ClickTrace
    private void aspectOnClick(View view, Object object) {
        tracePathInfoNow();
    }

    /**
     * Resets all tabs to their normal look first, then marks only the chosen one, so at most one
     * tab appears selected; BAG and HOT leave none selected.
     */
    private void changeIcon(TabType type) {
        findViewById(R.id.tv_home).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_brand).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_bag).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_me).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.iv_home)).setImageResource(R.drawable.tab_icon1);
        ((ImageView) findViewById(R.id.iv_brand)).setImageResource(R.drawable.tab_icon2);
        ((ImageView) findViewById(R.id.iv_bag)).setImageResource(R.drawable.tab_icon4);
        ((ImageView) findViewById(R.id.iv_me)).setImageResource(R.drawable.tab_icon5);
        ImageView ivFashionShop = (ImageView) findViewById(R.id.iv_fashion_shop);
        // The first call stores the layout's original fashion-shop drawable; later calls restore
        // from it because the pressed image replaces it on that view.
        if (fashionShopIcon == null) {
            fashionShopIcon = ivFashionShop.getDrawable();
        }
        ivFashionShop.setImageDrawable(fashionShopIcon);
        switch (type) {
            case HOME:
                ((ImageView) findViewById(R.id.iv_home)).setImageResource(R.drawable.tab_icon1_press);
                break;
            case BRAND:
                ((ImageView) findViewById(R.id.iv_brand)).setImageResource(R.drawable.tab_icon2_press);
                break;
            case FASHION_SHOP:
                ((ImageView) findViewById(R.id.iv_fashion_shop)).setImageResource(R.drawable.fashion_icon_press);
                break;
            // BAG sets tab_icon4 again, the same image the reset above uses, so the bag tab never
            // looks pressed.
            case BAG:
                ((ImageView) findViewById(R.id.iv_bag)).setImageResource(R.drawable.tab_icon4);
                break;
            case ME:
                ((ImageView) findViewById(R.id.iv_me)).setImageResource(R.drawable.tab_icon5_press);
                break;
        }
    }

    /*
     * 读取手机状态权限被拒绝后的处理
     */
    private void showPhoneStateDenied() {
        // The rationale text is formatted with the app name passed for both placeholders.
        String appName = getString(R.string.app_name);
        String rationale = String.format(getString(R.string.rationale_phone), appName, appName);
        // When the permission is held the decision waits for the settings dialog's positive
        // button; otherwise it runs at once. Both branches apply the same rule: more than a day
        // since the last stored permission result asks again, anything shorter goes on to the main
        // view without asking.
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_MUST)) {
            new AppSettingsDialog.Builder(MainActivity.this, rationale)
                    .setRequestCode(RC_READ_PHONE_STATE)
                    .setPositiveButton(getString(R.string.rationale_allow), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            long lastTimeRefusePermissionsTimeInMillis =
                                    SharedSetting.getLastTimeRefusePermissionsTime(MainActivity.this);
                            long currentTimeInMillis = System.currentTimeMillis();
                            // Example: a stored time of 1,000,000 ms and now 90,000,000 ms give
                            // 89,000,000 > 86,400,000, so the permission is requested again; at
                            // 50,000,000 ms the difference is 49,000,000 and initMainView runs
                            // instead.
                            if ((currentTimeInMillis - lastTimeRefusePermissionsTimeInMillis) > ONE_DAY_MILLISECOND) {
                                SDPermissions.executePermissionsRequest(MainActivity.this,
                                        PERMISSIONS_MUST,
                                        RC_READ_PHONE_STATE);
                            } else {
                                initMainView();
                                // Pre-login is started with a 5000 timeout argument; its result is
                                // only logged, so nothing here waits on it.
                                JVerificationInterface.preLogin(MainActivity.this, 5000, new PreLoginListener() {
                                    @Override
                                    public void onResult(int code, String content) {
                                        Logger.i("JVerificationInterface code = " + code + "   " + content);
                                    }
                                });
                            }
                        }
                    }).build()
                    .show();
        } else {
            long lastTimeRefusePermissionsTimeInMillis =
                    SharedSetting.getLastTimeRefusePermissionsTime(MainActivity.this);
            long currentTimeInMillis = System.currentTimeMillis();
            // Same one-day rule as the dialog path, applied without showing the dialog.
            if ((currentTimeInMillis - lastTimeRefusePermissionsTimeInMillis) > ONE_DAY_MILLISECOND) {
                SDPermissions.executePermissionsRequest(MainActivity.this,
                        PERMISSIONS_MUST,
                        RC_READ_PHONE_STATE);
            } else {
                initMainView();
                JVerificationInterface.preLogin(MainActivity.this, 5000, new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content) {
                        Logger.i("JVerificationInterface code = " + code + "   " + content);
                    }
                });
            }
        }
    }

    /**
     * Subclass hook run as the last step of initMainView, after the first fragment, tracking,
     * MobSDK and the device report are set up.
     */
    public abstract void onCall();

    /*
     * 获取读取手机状态权限后初始化主界面
     */
    @AfterPermissionGranted(RC_READ_PHONE_STATE)
    public void readPhoneState() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_MUST)) {
            initMainView();
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String content) {
                    Logger.i("JVerificationInterface code = " + code + "   " + content);
                }
            });
        } else {
            showPhoneStateDenied();
        }
    }

    @SuppressLint("WrongConstant")
    public void initMainView() {
        findViewById(R.id.splash_container).setVisibility(View.GONE);
        // The deep link is followed unless the launch intent's flags equal exactly the constant
        // compared here; any other flag combination, including none, lets getScheme run.
        if (getIntent().getFlags() != 269500416) {
            SchemeBean scheme = getScheme();
            if (null != scheme) {
                CommJumpPage.startFromWebActivity(MainActivity.this, scheme);
            }
        }
        // The "loginFragment" extra opens the Me tab, but only when meFragment does not exist yet;
        // any other non-null value leaves the content as it is, and only a missing extra shows the
        // home fragment.
        String value = getIntent().getStringExtra("fromPage");
        if (value != null) {
            if (value.equals("loginFragment")) {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    changeIcon(TabType.ME);
                    changeFragment(meFragment);
                }
            }
        } else {
            changeFragment(gsFragment);
        }
        initTrackingData();
        initMobSDK();
        /*
         * 设备展示信息上报
         */
        if (!SharedSetting.spered(MainActivity.this)) {
            try {
                BannerSpreadUtils.spered(MainActivity.this);
            } catch (Exception e) {
                Logger.e("get device_id error ", e);
            }
        }
        //预处理
        onCall();
    }

    /**
     * 初始化数据（加载中）
     */
    private void initInBackground() throws Exception {
        // Runs on an io thread via workInOtherThread, in this order: tab listeners and EventBus,
        // the first-start flag, the one-time install event, then the stored login settings.
        initListener();
        fristStart();
        // 头条渠道：统计安装的情况
        if (TeaAgentUtil.isTouTiaoChannel(this) && (boolean) SPUtils.get("INSTALL", true)) {
            SPUtils.put("INSTALL", false);
            Bundle bundle = new Bundle();
            bundle.putString("os", "android");
            bundle.putString("time", new Date().toString());
            bundle.putString("imei", Util.getDeviceId(this));
            TeaAgentUtil.onEventUpLoad(this, "install", bundle);
        }
        initSP();
    }

    private void loadData() {
        // Start data is requested only when MainApp holds none; the observer registered first has
        // an empty callback, so the result is not used here.
        if (MainApp.getAppInstance().getStartData() == null) {
            MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {
                @Override
                public void updateStartData(StartResponce responce) {
                }
            });
            MainApp.getAppInstance().loadStartData();
        }
    }

    /**
     * Static and set in onCreate; the static changeFragment and initFragment depend on it, so they
     * need an instance's onCreate to have run, and the most recently created instance's manager is
     * the one used.
     */
    private static FragmentManager mFragmentManager;

    private void initMobSDK() {
        // Turns off MobSDK's own dialog and submits a granted privacy result; success or failure
        // is only logged.
        MobSDK.setAllowDialog(false);
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                Logger.d("隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable t) {
                Logger.d("隐私协议授权结果提交：失败");
            }
        });
    }

    /**
     * Replaces the content without a back-stack entry, then marks the fragment current; unlike the
     * instance changeFragment it does not refresh the cart badge or the unpaid dot.
     */
    public static void initFragment(AnalysisFragment fragment) {
        changeFragment(fragment, true);
        currentFragment = fragment;
    }

    public static void setCurrentFragment(AnalysisFragment fragment) {
        currentFragment = fragment;
    }

    public AnalysisFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * new一个FragmentTransaction实例
     */
    public FragmentTransaction ensureTransaction() {
        // Opens a fade transaction only when none is pending, so attach and detach calls between
        // commits collect in one transaction.
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }


    /**
     * 提交事务
     */
    public void commitTransactions() {
        // An empty transaction is not committed and stays open for reuse; after a commit the field
        // is cleared so the next ensureTransaction begins a new one.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    /**
     * 将Fragment附加到Activity(加载过程)
     */
    public void attachFragment(final int containerViewId, Fragment fragment, final String TAG) {
        // Null is ignored; a detached fragment is reattached, a fragment never added is added to
        // the container under the tag, and one already attached is left alone. Nothing takes
        // effect until commitTransactions.
        if (fragment != null) {
            if (fragment.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(fragment);
            } else {
                if (!fragment.isAdded()) {
                    ensureTransaction();
                    mFragmentTransaction.add(containerViewId, fragment, TAG);
                }
            }
        }

    }

    /**
     * 分离Fragment与Activity
     */
    public void detachFragment(Fragment fragment) {
        // Null or already-detached fragments are skipped; the detach is only queued until
        // commitTransactions.
        if (fragment != null && !fragment.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(fragment);
        }
    }

    /**
     * 是否显示购物车数量
     */
    public void showOrderNum() {
        TextView tv_orderNum = (TextView) findViewById(R.id.tv_bag_nums);
        // The badge shows only when logged in and the cart list is non-null and non-empty; the
        // text is the total goods count, or empty when the list is null, and is set even while the
        // badge is hidden.
        tv_orderNum.setVisibility(((Util.getLoginStatus(this)) && MainApp.getAppInstance().getOrderList() != null && !MainApp.getAppInstance()
                .getOrderList().isEmpty()) ? View.VISIBLE : View.GONE);
        tv_orderNum.setText(MainApp.getAppInstance().getOrderList() != null ? String
                .valueOf(MainApp.getAppInstance().getShopCarGoodsTotalCount()) : "");
    }


    /**
     * 切换Fragment
     */
    public void changeFragment(AnalysisFragment fragment) {
        // Every switch goes on the back stack and uses commitAllowingStateLoss, so it can run
        // after the state has been saved (from onResume or an event) without throwing, though such
        // a change may not survive restoration.
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        showOrderNum();
        // After the swap, the mall home refreshes its user state, Me hides the unpaid dot and sets
        // checkMe, and any other tab clears checkMe and shows the dot according to hasNoPay.
        if (currentFragment instanceof MallHomeFragment) {
            MallHomeFragment mallHomeFragment = (MallHomeFragment) currentFragment;
            mallHomeFragment.changedUserOnResume();
        } else if (fragment instanceof MeFragment) {
            findViewById(R.id.nopay_me).setVisibility(View.GONE);
            checkMe = true;
        } else {
            checkMe = false;
            if (hasNoPay) {
                findViewById(R.id.nopay_me).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.nopay_me).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 切换Fragment，initial 为 true 时不加入回退栈
     */
    private static void changeFragment(Fragment fragment, boolean initial) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        // With initial true no back-stack entry is added, so back does not return to an empty
        // container.
        if (!initial) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    /**
     * Only one back listener is kept: a later call replaces the earlier one, and null removes it.
     */
    public void setOnBackKeyClickListener(OnBackKeyClickListener onBackKeyClickListener) {
        this.onBackKeyClickListener = onBackKeyClickListener;
    }

    private OnBackKeyClickListener onBackKeyClickListener;

    /**
     * 监听到返回键后的回调
     */
    public interface OnBackKeyClickListener {
        /**
         * Notified on each back key press in onKeyDown before the activity's own handling; the
         * void return means it cannot consume the event.
         */
        void onBackKeyClick(int keyCode, KeyEvent event);
    }


    private void workInOtherThread() {
        // Starts initInBackground on the io scheduler and returns at once, so onCreate goes on to
        // getReportConfig and uploadTime while it runs.
        Completable.fromAction(() -> initInBackground()).subscribeOn(Schedulers.io()).subscribe();
    }

    private void initListener() {
        // Attaches the same listener to all five tab views; reached only through initInBackground.
        findViewById(R.id.layout_home).setOnClickListener(onClickListner);
        findViewById(R.id.layout_brand).setOnClickListener(onClickListner);
        findViewById(R.id.layout_bag).setOnClickListener(onClickListner);
        findViewById(R.id.layout_me).setOnClickListener(onClickListner);
        findViewById(R.id.layout_fashion_shop).setOnClickListener(onClickListner);
        EventBusUtils.register(this);
    }

    private void initSP() {
        int mode = Activity.MODE_PRIVATE;
        // Above API 10 the file is opened with MODE_MULTI_PROCESS so values written by other
        // processes are read again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            mode = Activity.MODE_MULTI_PROCESS;
        }
        SharedPreferences settings1 = getSharedPreferences(
                "com.app.shanjiang.main.user", mode);
        // isLoginUpdate defaults to true, so logout happens only when false was stored; the stored
        // head icon, or an empty string, is copied into MainApp.
        boolean isLoginUpdate = settings1.getBoolean("isLoginUpdate", true);
        MainApp.getAppInstance().headIcon = settings1.getString("mkf_user_icon", "");

        //清除存储空间  开平判断是否更新了 //默认有更新
        if (!isLoginUpdate) {
            Util.loginout(this, false);
        }
    }

    public void getReportConfig() {
        RxHttpUtils.createApi(ApiService.class)
                .getReprotConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<ReportConfig>() {
                    @Override
                    public void onNext(ReportConfig bean) {
                        // The config is applied only when the bean is non-null and its result is
                        // 1; it is then set on LogReportAPI and also stored as JSON through
                        // LogUtils. Any other response changes nothing.
                        if (null != bean && 1 == bean.getResult()) {
                            LogReportAPI.setReportConfig(bean);
                            LogUtils.setReportConfig(MainActivity.this, JSON.toJSONString(bean));
                        }
                    }
                });
    }

    private void initTrackingData() {
        // TalkingData is initialised with the channel name read by Util.getChannel.
        String channelName = Util.getChannel(getApplicationContext());
        // TalkingData 应用统计
        TalkingDataAppCpa.init(getApplicationContext(),
                "YOUR_TALKINGDATA_APP_ID",
                channelName);
    }

    public Toast mToast = null;
    private long exitTime = 0;

    private void ShowToast() {
        // Posting to the UI thread lets this be called from any thread; the exit toast is created
        // once and reused on later presses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(context, R.string.app_exit, Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }

    private void StopToast() {
        // Cancels the exit toast if one was created; called from onDestroy.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled; other keys go straight to the superclass. The back
        // listener is notified first, and the handling below runs regardless.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监听返回键
            if (null != onBackKeyClickListener) {
                onBackKeyClickListener.onBackKeyClick(keyCode, event);
            }
            // Away from home (number not 1) back resets number and backNum, shows the home
            // fragment and consumes the key.
            if (number != 1) {
                backNum = 0;
                number = 1;
                changeFragment(gsFragment);
                return true;
            } else {
                //连续按两次才退出
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ShowToast();
                    exitTime = System.currentTimeMillis();
                    return true;
                } else {
                    MainApp.getAppInstance().showNotice = true;
                    //退出时清理所有Activity
                    MainApp.getAppInstance().clearAllActivity();

                    MainApp.getAppInstance().unRegisterHomeBroad();
                    //退出的时候调用下接口
                    AnalysisHttpClient.sendDeviceEvent("5");
                    LoopPushMessageService.stopService(this);
                    // The keyword cleanup passes 10 to deleteOldKeyword; a failure is only logged,
                    // and the finally block kills the process either way, so nothing after it
                    // runs.
                    try {
                        MainApp.getDaoSession(this).getCbdKeywordDao().deleteOldKeyword(10);
                    } catch (Exception e) {
                        Logger.e(e, e.getMessage());
                    } finally {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public int backNum = 0;

    /**
     * Sets the value onKeyDown reads; 1 means the home tab.
     */
    public void setId(int number) {
        this.number = number;
    }

    /**
     * Request code passed to login from the bag tab; onActivityResult opens the order page when
     * that request ends with RESULT_OK.
     */
    private static final int BUYRETURN = 181;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BUYRETURN && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(context, OrderNewActivity.class);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

    public void changeFragmentToHomePage(boolean needFresh) {
        // Nothing happens while gsFragment is null; needFresh scrolls the home fragment before it
        // is shown.
        if (null != gsFragment) {
            if (needFresh) {
                gsFragment.scrollTo();
            }
            changeFragment(gsFragment);
            changeIcon(MainActivity.TabType.HOME);
        }
    }

    private SchemeBean getSchemeData(Intent intent) {
        // Copies the URI parts plus the id, url and ad_source query parameters into a SchemeBean;
        // a missing parameter is stored as null. The caller checks that the intent has data first.
        Uri uri = intent.getData();
        SchemeBean schemeBean = new SchemeBean();
        schemeBean.setHost(uri.getHost());
        schemeBean.setPath(uri.getPath());
        schemeBean.setEncodedPath(uri.getEncodedPath());
        schemeBean.setQuery(uri.getQuery());
        schemeBean.setDataString(intent.getDataString());
        schemeBean.setId(uri.getQueryParameter("id"));
        schemeBean.setUrl(uri.getQueryParameter("url"));
        schemeBean.setAdSource(uri.getQueryParameter("ad_source"));
        return schemeBean;
    }

    private SchemeBean getScheme() {
        Intent intent = getIntent();
        // A serialized schemeData extra wins; otherwise the intent's scheme must equal
        // R.string.scheme and carry data. Any other intent yields null, and initMainView then
        // skips the jump.
        if (intent.getSerializableExtra("schemeData") != null) {
            return (SchemeBean) intent.getSerializableExtra("schemeData");
        }
        String action = intent.getScheme();
        if (getResources().getString(R.string.scheme).equals(action) && intent.getData() != null) {
            return getSchemeData(intent);
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment2(Event<String> event) {
        // Code 65559 carries the tab as "0" to "4" (home, brand, fashion shop, bag, me); other
        // strings and codes are ignored. performClick runs the same listener as a real tap, so
        // fragment, icon and page reporting stay in step.
        if (65559 == event.getEventCode()) {
            String data = event.getData();
            if ("0".equals(data)) {
                findViewById(R.id.layout_home).performClick();
            } else if ("1".equals(data)) {
                findViewById(R.id.layout_brand).performClick();
            } else if ("2".equals(data)) {
                findViewById(R.id.layout_fashion_shop).performClick();
            } else if ("3".equals(data)) {
                findViewById(R.id.layout_bag).performClick();
            } else if ("4".equals(data)) {
                findViewById(R.id.layout_me).performClick();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(Event<TabType> event) {
        // Same routing for code 65542 with a TabType payload; HOT and null match no branch.
        if (65542 == event.getEventCode()) {
            TabType data = event.getData();
            if (data == TabType.HOME) {
                findViewById(R.id.layout_home).performClick();
            } else if (data == TabType.BRAND) {
                findViewById(R.id.layout_brand).performClick();
            } else if (data == TabType.FASHION_SHOP) {
                findViewById(R.id.layout_fashion_shop).performClick();
            } else if (data == TabType.BAG) {
                findViewById(R.id.layout_bag).performClick();
            } else if (data == TabType.ME) {
                findViewById(R.id.layout_me).performClick();
            }
        }
    }

    /**
     * 判断首次启动
     */
    public void fristStart() {
        // Writes isfrist as true into the named preference file each time initInBackground runs.
        SpUtil.setParam(MainActivity.this, "isfrist", true, "com.xuanshi.app.youpin");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToUserOrderEventBus(Event event) {
        // For code 65545: without a Me fragment the center config is loaded through
        // PersonalLinkUtils; with one, reloadLinkView(false) refreshes it.
        if (65545 == event.getEventCode()) {
            if (null == meFragment) {
                PersonalLinkUtils.newInstance(this).loadCenterConf();
            } else {
                meFragment.reloadLinkView(false);
            }
        }
    }

    public void loadCenterNoPayInfo() {
        Map<String, String> loadMaps = new HashMap<>();
        loadMaps.put("type", "1");
        RxHttpUtils.createApi(ApiService.class)
                .userNoPay(loadMaps)
                .compose(Transformer.<CenterResponce>switchSchedulers())
                .subscribe(new CommonObserver<CenterResponce>(this) {
                    @Override
                    public void onSuccess(CenterResponce responce) {
                        if (responce != null && responce.success()) {
                            // Only a successful response changes state: a count of "3" sets
                            // hasNoPay true and "0" sets it false; the dot then shows only if
                            // hasNoPay is true and the Me tab is not current.
                            hasNoPay = Integer.parseInt(responce.getData().getNopayCount()) > 0;
                            if (hasNoPay && !checkMe) {
                                findViewById(R.id.nopay_me).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.nopay_me).setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_content);
        context = this;
        // EventBus registration and the static fragment manager are set before any fragment work,
        // and gsFragment is created before the background task attaches the tab listeners.
        EventBusUtils.register(this);

        mFragmentManager = getSupportFragmentManager();
        // mActiveViewId is restored only on recreation; a fresh start leaves it at 0.
        if (null != savedInstanceState) {
            mActiveViewId = savedInstanceState.getInt(STATE_ACTIVE_VIEW_ID);
        }

        gsFragment = GoodsFragment.newInstance();
        workInOtherThread();

        // 获取埋点上报相关的配置信息
        getReportConfig();
        uploadTime();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the exit toast and unregisters from EventBus so this instance's event handlers
        // stop receiving events.
        StopToast();
        EventBusUtils.unregister(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        TeaAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TeaAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // The returnHome flag in MainApp makes this resume jump to home once and then clears it;
        // the badge is refreshed on each resume and the unpaid check runs only when logged in.
        if (MainApp.getAppInstance().returnHome) {
            setHomeFragment();
            MainApp.getAppInstance().returnHome = false;
        }
        showOrderNum();
        if (Util.getLoginStatus(this)) {
            loadCenterNoPayInfo();
        }
        SystemUtils.checkOPPOWxPaySuccess(this);
    }

    /**
     * 设置首页fragment
     */
    public void setHomeFragment() {
        // Shows home, resets number so back starts the exit check, and highlights the home icon;
        // does nothing while gsFragment is null.
        if (null != gsFragment) {
            changeFragment(gsFragment);
            number = 1;
            changeIcon(TabType.HOME);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_ACTIVE_VIEW_ID, mActiveViewId);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
    }

    /*
     * 上报应用启动耗时
     * */
    private void uploadTime() {
        // Runs once while appCreateFlag is true and clears it first, so later creations of this
        // activity skip it. takeUpTime is now minus appCreateTime, e.g. 3,500 − 1,000 = 2,500 ms;
        // adPageTime is always 0.
        if (MainApp.getAppInstance().appCreateFlag) {
            MainApp.getAppInstance().appCreateFlag = false;
            JSONObject dataObject = new JSONObject();
            long currentTime = System.currentTimeMillis();
            try {
                dataObject.put("takeUpTime", (currentTime - MainApp.getAppInstance().appCreateTime));
                dataObject.put("adPageTime", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogInfo appInfo = new LogInfo();
            appInfo.setAppVer(MainApp.getVersion());
            appInfo.setLogType("3");
            appInfo.setLogLevel("2");
            appInfo.setOs("android");
            appInfo.setChan(Util.getChannel(MainApp.getAppInstance()));
            appInfo.setData(dataObject.toString());
            appInfo.setMsg("APP_START_TAKE_UP_TIME");
            appInfo.setUid(MainApp.getAppInstance().getUser_id());
            appInfo.setNetType(DeviceHelper.getInstance(MainActivity.this).getNetworkState());
            LogReportAPI.saveLogicLogInfo(appInfo);
        }
    }

    @Override
    public void requestActionPage() {
        // Each tab tap ends here, handing the page-action request to AnalysisManager.
        AnalysisManager.requestPageActionHttp();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        SharedSetting.updateRefusePermissionsTime(MainActivity.this);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial does not block the app: the main view is built and pre-login started, the same
        // as the under-a-day path in showPhoneStateDenied.
        initMainView();
        JVerificationInterface.preLogin(MainActivity.this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {
                Logger.i("JVerificationInterface code = " + code + "   " + content);
            }
        });
    }
}
