/*
 * Runs the launch screen: checks the three needed permissions, preloads start data and the
 * log-report config, and then opens HomeActivity no sooner than one second after creation.
 * onCreate calls readPhoneState. If a permission is missing, that call leads into the rationale,
 * request and settings-dialog loop, and each grant or settings return comes back to
 * readPhoneState. Once all are granted, a worker thread runs run(), which sleeps out the rest of
 * the second and then messages the main-thread handler to call toHomePage. A deep link whose
 * scheme matches R.string.scheme is forwarded to HomeActivity as a SchemeBean. If the activity was
 * only brought to the front, the link is opened directly instead.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import cn.jpush.android.api.InstrumentedActivity;

import com.alibaba.fastjson.JSON;
import com.allen.library.RxHttpUtils;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.ReportConfig;
import com.app.logreport.http.CustomObserver;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.SchemeBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.permissions.AppSettingsDialog;
import com.app.shanjiang.permissions.SDPermissions;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.orhanobut.logger.Logger;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StartupActivity extends InstrumentedActivity implements
		Runnable, EasyPermissions.PermissionCallbacks {
    /**
     * startTime is set in onCreate; run() compares it with the current time to enforce the minimum
     * display time.
     */
    private long startTime;
    private long disTime;
    private long endTime;
    // 所有需要的权限
    private static String[] PERMISSIONS_MUST = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int RC_READ_PHONE_STATE = 0x0001;

    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
				toHomePage();
		}
	};

	/**
	 * Returns parsed link data only when the Intent's scheme equals the app's configured scheme
	 * and it carries a data Uri; otherwise null.
	 */
	private SchemeBean getScheme() {
		Intent intent = getIntent();
		String scheme = intent.getScheme();
		String host   = getResources().getString(R.string.scheme);
		if (host.equals(scheme) && intent.getData() != null) {
			return getSchemeData(intent);
		}
		return null;
	}
	/**
	 * Copies the Uri's parts and the "id", "url" and "ad_source" query parameters into a
	 * SchemeBean; a parameter that is absent comes back as null.
	 */
	private SchemeBean getSchemeData(Intent intent) {
		Uri uri = intent.getData();
		SchemeBean data = new SchemeBean();
		data.setHost(uri.getHost());
		data.setPath(uri.getPath());
		data.setEncodedPath(uri.getEncodedPath());
		data.setQuery(uri.getQuery());
		data.setDataString(intent.getDataString());
		data.setId(uri.getQueryParameter("id"));
		data.setUrl(uri.getQueryParameter("url"));
		data.setAdSource(uri.getQueryParameter("ad_source"));
		return data;
	}
	private void initSP() {
		SharedPreferences sp = StartupActivity.this.getSharedPreferences(
				"com.app.shanjiang.main.user",
				Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS : 0);
		// A missing flag counts as true, so the user is logged out only when the flag was stored
		// as false.
		boolean isLoginUpdate = sp.getBoolean("isLoginUpdate", true);
		MainApp.getAppInstance().headIcon = sp.getString("mkf_user_icon", "");
        if (!isLoginUpdate){
            Util.loginout(this, false);
        }
	}
	
	private void loadData(){
		// Starts loading only when no start data is cached yet. The registered observer ignores
		// the result, so the data is simply left in MainApp.
		if (MainApp.getAppInstance().getStartData() == null) {
			MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {
				@Override
				public void updateStartData(StartResponce responce) {

				}
			});
			MainApp.getAppInstance().loadStartData();
		}
	}

    private void showPhoneStateDenied() {
        String appName = getString(R.string.app_name);
        // The rationale string is formatted with the app name in both placeholders.
        String rationale = String.format(getString(R.string.rationale_phone), appName, appName);
        // When a rationale is due, the request is sent only after the user taps allow; otherwise
        // it is sent at once.
        if (SDPermissions.isShouldShowRationale(this, PERMISSIONS_MUST)) {
            new AppSettingsDialog.Builder(this, rationale)
                    .setRequestCode(RC_READ_PHONE_STATE)
                    .setPositiveButton(getString(R.string.rationale_allow),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SDPermissions.executePermissionsRequest(StartupActivity.this,
                                            PERMISSIONS_MUST, RC_READ_PHONE_STATE);
                                }
                            })
                    .build()
                    .show();
        } else {
            SDPermissions.executePermissionsRequest(this, PERMISSIONS_MUST,
                    RC_READ_PHONE_STATE);
        }
    }

	private void toHomePage() {
		Intent intent = new Intent(this, HomeActivity.class);

		Intent startIntent = getIntent();
		String scheme = startIntent.getScheme();
		String host   = getResources().getString(R.string.scheme);
		// Scheme data is forwarded only when the launch flags differ from this fixed value and the
		// Intent carries a link with the app's scheme.
		if (getIntent().getFlags() != 269500416
				&& host.equals(scheme) && startIntent.getData() != null) {
			SchemeBean data = getSchemeData(startIntent);
			Bundle mBundle = new Bundle();
			mBundle.putSerializable("schemeData", data);
			intent.putExtras(mBundle);
		}
		startActivity(intent);
		// finish runs before the transition override, so the fade animation applies to leaving
		// this screen for HomeActivity.
		finish();
		this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}
	public void getReportConfig() {
        // Fetches the config on an IO thread and handles it on the main thread. Only a non-null
        // response with result 1 is applied to LogReportAPI and also saved as JSON through
        // LogUtils.
        RxHttpUtils
                .createApi(ApiService.class)
                .getReprotConfig()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<ReportConfig>() {
                    @Override
                    public void onNext(ReportConfig config) {
                        Logger.e("reportConfig: "+JSON.toJSONString(config));
                        if (config != null && config.getResult() == 1){
                            LogReportAPI.setReportConfig(config);
                            LogUtils.setReportConfig(StartupActivity.this,JSON.toJSONString(config));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Coming back from the settings dialog, which uses this request code, re-checks the
            // permissions.
            case RC_READ_PHONE_STATE:
                readPhoneState();
                break;
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // If the launch only brought an existing task forward, any matching deep link opens its
        // page directly and the splash closes without the permission or timer flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            SchemeBean scheme = getScheme();
            if (scheme != null) {
                CommJumpPage.startFromWebActivity(this, scheme);
            }
            finish();
            return;
        }
        startTime = System.currentTimeMillis();
        // 处理权限问题
        readPhoneState();
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * A permanent denial leads to a settings dialog whose result returns through onActivityResult;
     * any other denial shows the rationale flow again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // This will display a dialog directing them to enable the permission in app settings.
            String rationaleAskAgain =
                    String.format(getString(R.string.rationale_phone_ask_again),
                            getString(R.string.app_name));
            new AppSettingsDialog.Builder(this, rationaleAskAgain)
                    .setPositiveButton(getString(R.string.setting))
                    .setRequestCode(RC_READ_PHONE_STATE)
                    .build()
                    .show();
        } else {
            // display explanation
            showPhoneStateDenied();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls the granted or denied callbacks and,
        // on full grant, readPhoneState through its annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(RC_READ_PHONE_STATE)
    public void readPhoneState() {
        // With any of the three missing the flow loops back to the request; only with all granted
        // does it preload and start the timer thread.
        if (!EasyPermissions.hasPermissions(this,PERMISSIONS_MUST)) {
            showPhoneStateDenied();
        }else {
            //预加载数据
            loadData();
            // 获取埋点信息
            getReportConfig();
            new Thread(this).start();
        }
    }

    @Override
	public void run() {
        // Runs on the worker thread, so the preference read and the sleep stay off the UI thread.
        initSP();

        endTime = System.currentTimeMillis();
        disTime = endTime - startTime;
        // 启动页至少停留1秒
        if (disTime < 1000L) {
            SystemClock.sleep(1000L - disTime);
        }
        handler.sendEmptyMessage(0);
	}
}
