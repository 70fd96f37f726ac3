/*
 * Runs the settings screen: it shows contact emails from start data, shows or hides account rows
 * by the stored login, and routes each row tap through one click switch to mail, online consult,
 * the contact panel, cache clearing, version checks, about, password change, account deactivation
 * or logout. Start data comes from the launching intent or, when that is absent, from a callback
 * registered on the app instance. The version request and the cache handler both end in one dialog
 * builder whose layout and buttons are picked by an integer type constant. The prefs, checkbox
 * state and dialog texts live in fields that the builder and its listeners share. initView has to
 * run before initListener, because the listener setup uses a view that initView looks up.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.bean.StatisticInfo;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.model.StartResponce;
import com.app.shanjiang.model.VersionInfoResponce;
import com.app.shanjiang.statistics.api.AnalysisHttpClient;
import com.app.shanjiang.tool.DataCleanManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.AppUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.VersionManage;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener, so every row registered in initListener lands in the
 * single switch in onClick.
 */
public class SettingActivity extends AnalysisSwipeBackActivity implements OnClickListener {

    /**
     * Set to this activity in onCreate before initView runs; it serves as the Context for prefs,
     * toasts, dialogs and requests.
     */
    private Context context;

    /**
     * Opened in initView and used by showDialogMethod under the key "isAttetion", so it must be
     * set before any dialog is built.
     */
    private SharedPreferences settingsUser;

    /**
     * The dimmed background behind the contact panel; tapping it closes the panel through
     * closeConnBg.
     */
    private View layoutBg;

    /**
     * The contact panel that slides in on cell_conn and is hidden again by closeConnBg.
     */
    private View layoutContact;

    /**
     * Parsed as the page to open when the update button is tapped for a non-cache dialog type.
     */
    private String addressUrl;

    /**
     * The SDK level captured in initView; showDialogMethod and mHandler compare it against 10 to
     * decide whether a cache size can be shown.
     */
    private int sysVersion;

    private String title;
    /**
     * Rendered as HTML in the body of the VERSION_UPDATE and VERSION_UPDATE_FORCED dialogs; an
     * empty string gives an empty body.
     */
    private String remark = "";
    /**
     * Points at the checkbox of the most recently built dialog; showDialogMethod reassigns it each
     * time, and its listener redraws it.
     */
    private TextView checkBox;

    /**
     * Holds the formatted external cache size that is appended to the cache dialog text; it stays
     * "" until mHandler receives non-null stats.
     */
    private String infoString = "";
    /**
     * Mirrors the stored "isAttetion" flag: it is seeded when a dialog is built and flipped on
     * each checkbox tap.
     */
    private boolean ischeck;

    /**
     * Selects the dialog variant in showDialogMethod; any value other than the first three falls
     * into the cache-clear branch.
     */
    private final static int VERSION_UPDATE = 0;
    private final static int VERSION_UPDATE_FORCED = 1;
    private final static int VERSION_UPDATE_NOW = 2;
    private final static int CACH_CLEAR = 3;

	/**
	 * Holds the contact emails, shop id and about URL; until it arrives, the click cases that
	 * depend on it return without acting.
	 */
	private StartResponce startData;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.setting_view);
        context = this;
        // Back simply finishes the activity, with no state to save.
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        // Order matters: initListener registers on layoutBg, which is assigned near the end of
        // initView, so swapping these calls would pass a null view.
        initView();
        initListener();

    }

    private void initListener() {
        layoutBg.setOnClickListener(this);
        findViewById(R.id.tv_mail).setOnClickListener(this);
        findViewById(R.id.settled_mail).setOnClickListener(this);
        findViewById(R.id.tv_phone).setOnClickListener(this);
        findViewById(R.id.cell_conn).setOnClickListener(this);
        findViewById(R.id.cell_cache).setOnClickListener(this);
        findViewById(R.id.cell_version).setOnClickListener(this);
        findViewById(R.id.cell_aboutus).setOnClickListener(this);
        findViewById(R.id.layout_logout).setOnClickListener(this);
        findViewById(R.id.cell_changepwd).setOnClickListener(this);
        findViewById(R.id.cell_userOff).setOnClickListener(this);
    }

    private void initView() {
        // Reads the "startData" extra; it is null when the launcher did not supply it.
        startData = (StartResponce) this.getIntent().getSerializableExtra("startData");
        if (startData == null) {
            // The observer is set on the app instance first and the load is then requested; the
            // callback fills both email labels once the response arrives.
            MainApp.getAppInstance().setStartDataObservable(new MeFragment.StartDataObservable() {
                @Override
                public void updateStartData(StartResponce responce) {
                    // Storing the response here lets later taps on mail, consult and about see
                    // non-null data.
                    startData = responce;
                    ((TextView) findViewById(R.id.tv_mail)).setText(startData.getCustomerEmail());
                    ((TextView) findViewById(R.id.settled_mail)).setText(String.format(getResources().getString(R.string.us_settled_mail), startData.getSettledEmail()));
                }
            });
            MainApp.getAppInstance().loadStartData();
        } else {
            ((TextView) findViewById(R.id.tv_mail)).setText(startData.getCustomerEmail());
            ((TextView) findViewById(R.id.settled_mail)).setText(String.format(getResources().getString(R.string.us_settled_mail), startData.getSettledEmail()));
        }

        sysVersion = Build.VERSION.SDK_INT;
        // On API levels above GINGERBREAD_MR1 (10) the file opens in multi-process mode, otherwise
        // in private mode; for example, API 21 uses MODE_MULTI_PROCESS.
        settingsUser = context.getSharedPreferences("com.app.shanjiang.main.user", sysVersion > Build.VERSION_CODES.GINGERBREAD_MR1 ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);

        // A stored VersionInfo means a newer version is known, so the update marker is shown;
        // otherwise the plain version text is shown.
        if (MainApp.getAppInstance().getVersionInfo() != null) {
            findViewById(R.id.iv_version).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.txt_version).setVisibility(View.VISIBLE);
        }

        // Visibility rules: with no user id all three rows are hidden; with an id but no name only
        // logout shows; with both, password change, deactivation and logout all show.
        if (!Util.isEmpty(SharedSetting.getUser_id(context, ""))) {
            if (!Util.isEmpty(SharedSetting.getUser_name(context, ""))) {
                findViewById(R.id.cell_changepwd).setVisibility(View.VISIBLE);
                findViewById(R.id.cell_userOff).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_logout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.cell_changepwd).setVisibility(View.GONE);
                findViewById(R.id.cell_userOff).setVisibility(View.GONE);
                findViewById(R.id.layout_logout).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.cell_changepwd).setVisibility(View.GONE);
            findViewById(R.id.cell_userOff).setVisibility(View.GONE);
            findViewById(R.id.layout_logout).setVisibility(View.GONE);
        }

        layoutBg = findViewById(R.id.layout_bg);
        layoutContact = findViewById(R.id.layout_contact);
        ((TextView) findViewById(R.id.txt_cur_version)).setText(AppUtils.getVersion());
    }

    /**
     * Asks the server for version data with app=android and rebuilds the app-wide VersionInfo from
     * the reply.
     */
    private void getVersionInfo() {
        JPushInterface.getRegistrationID(this);
        Map<String, String> map = new HashMap<>();
        map.put("app", "android");
        RxHttpUtils.createApi(ApiService.class).getVersion(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<VersionInfoResponce>(this) {
                    @Override
                    public void onSuccess(VersionInfoResponce result) {
                        if (result != null) {
                            if (result.success()) {
                                // Stored info is cleared first, so every early return below leaves
                                // it null, which later reads as "no update known" in cell_version
                                // and initView.
                                MainApp.getAppInstance().setVersionInfo(null);
                                String now = result.getData().getNow();
                                // An empty version, or one equal to the installed name ignoring
                                // case, such as "2.1.0" against "2.1.0", ends here with nothing
                                // stored.
                                if (Util.isEmpty(now)) return;
                                if (now.equalsIgnoreCase(Util.getVersionName(context))) {
                                    return;
                                }

                                // Remark lines are joined with "<p>" between them and not after
                                // the last one, e.g. ["a","b","c"] becomes "a<p>b<p>c"; an empty
                                // array gives "".
                                String[] data = result.getData().getRemark();
                                String remark = "";
                                for (int i = 0; i < data.length; i++) {
                                    if (i == data.length - 1) {
                                        remark = remark + data[i];
                                    } else {
                                        remark = remark + data[i] + "<p>";
                                    }
                                }
                                String title = result.getData().getTitle();
                                String address = result.getData().getAddress();
                                // Type 0 means there is no update to offer; in that case the
                                // method returns below before anything is stored.
                                int type = 0;
                                if (result.getData().getType() != 0) {
                                    type = result.getData().getType();
                                }

                                final VersionInfo info = new VersionInfo();
                                info.setNow(now);
                                info.setType(type);
                                info.setTitle(title);
                                info.setRemark(remark);
                                info.setAddress(address);
                                if (type == 0) {
                                    return;
                                }
                                // The dialog pops up only when the server version compares as
                                // newer and the type is not 1, yet the info is stored for any
                                // nonzero type, so the version cell can still open it later.
                                boolean isNew = Util.compare_version(now, MainApp.getVersion());
                                if (isNew && type != 1) {
                                    VersionManage version = new VersionManage(SettingActivity.this);
                                    version.showDialogMethod(SettingActivity.this, info);
                                }
                                MainApp.getAppInstance().setVersionInfo(info);
                            }
                        }
                    }
                });
    }

    /**
     * Clears the local login through Util.loginout, publishes two events for other listeners,
     * drops the cached configuration links, reports a device event and closes the screen.
     */
    private void loginout() {

        Util.loginout(context);
        EventPublish.sendEvent(new Event<>(65543));
        EventPublish.sendEvent(new Event<>(65544));
        MainApp.getAppInstance().setConfLinks(null);
        AnalysisHttpClient.sendDeviceEvent("6");
        finish();
    }


    /**
     * Builds one dialog from update_dialog_view; the type picks the texts and the visible buttons,
     * and the listeners below read the same final type.
     */
    private void showDialogMethod(final int type) {
        final CustomDialog dialog = new CustomDialog(this, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.update_dialog_view, null);
        LinearLayout layout_del = (LinearLayout) view.findViewById(R.id.layout_del);
        TextView txt_content = (TextView) view.findViewById(R.id.txt_content);
        TextView txtversion = (TextView) view.findViewById(R.id.txtversion);
        TextView btn_update = (TextView) view.findViewById(R.id.btn_update);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        View line_middle = (View) view.findViewById(R.id.line_middle);
        checkBox = (TextView) view.findViewById(R.id.textview_check);
        // A stored value of 1 draws the box as checked; any other value, including a missing key
        // read as 0, draws it unchecked.
        if (settingsUser.getInt("isAttetion", 0) == 1) {
            Drawable d1 = getResources().getDrawable(R.drawable.login_checkbox_press);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would have zero size and not appear.
            d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
            checkBox.setCompoundDrawables(d1, null, null, null);
            ischeck = true;
        } else {
            Drawable d1 = getResources().getDrawable(R.drawable.login_checkbox);
            d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
            checkBox.setCompoundDrawables(d1, null, null, null);
            ischeck = false;
        }

        LinearLayout layout_update = (LinearLayout) view.findViewById(R.id.layout_update);
        // The normal update shows the version title and the HTML remark, and it can be cancelled.
        if (type == VERSION_UPDATE) {
            txtversion.setText(title);
            txt_content.setText(Html.fromHtml(remark));
        } else if (type == VERSION_UPDATE_FORCED) {
            dialog.setCancelable(false);
            checkBox.setVisibility(View.GONE);
            btn_cancel.setText(getString(R.string.exit_app));
            txt_content.setText(Html.fromHtml(remark));
        } else if (type == VERSION_UPDATE_NOW) {
            txtversion.setText(getString(R.string.message_hint));
            layout_del.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.VISIBLE);
            layout_update.setVisibility(View.GONE);
            line_middle.setVisibility(View.GONE);
            txt_content.setText(getString(R.string.now_version));

        } else {
            // The fallback branch serves CACH_CLEAR: the update button becomes "clear now" and the
            // text includes the cache size when the SDK is above 10.
            txtversion.setText(getString(R.string.cache_clear));
            layout_del.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.VISIBLE);
            if (sysVersion > 10) {
                // infoString may still be "" here if mHandler had no stats, in which case only the
                // label shows.
                txt_content.setText(getString(R.string.location_cache_data) + infoString);
            } else {
                txt_content.setText(getString(R.string.clear_location_pic_cache));
            }
            btn_update.setText(getString(R.string.imme_clear));
        }
        // Each tap flips the checkbox icon and writes the new flag with commit, so the value is on
        // disk before the listener returns.
        checkBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Gives haptic and click-sound feedback, because the checkbox is a TextView rather
                // than a real CheckBox.
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 0);
                v.playSoundEffect(SoundEffectConstants.CLICK);

                Editor edit = settingsUser.edit();
                if (!ischeck) {
                    Drawable d1 = getResources().getDrawable(R.drawable.login_checkbox_press);
                    d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
                    checkBox.setCompoundDrawables(d1, null, null, null);
                    ischeck = true;
                    edit.putInt("isAttetion", 1);
                    edit.commit();
                } else {
                    Drawable d1 = getResources().getDrawable(R.drawable.login_checkbox);
                    d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
                    checkBox.setCompoundDrawables(d1, null, null, null);
                    ischeck = false;
                    edit.putInt("isAttetion", 0);
                    edit.commit();
                }

                if (type == VERSION_UPDATE_FORCED) {

                }
            }
        });


        // The content must be set before show; the listeners added after show still apply, because
        // they are attached to the dialog itself.
        dialog.setContentView(view);
        dialog.show();
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        dialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is swallowed only for a forced update
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    // Returning true consumes only the first press, where the repeat count is 0;
                    // for other types false lets the dialog close on back as usual.
                    return type == VERSION_UPDATE_FORCED;
                }
                return false;
            }
        });

        // The dialog is always dismissed first; the cache type clears external cache and toasts,
        // while every other type opens addressUrl through ACTION_VIEW.
        btn_update.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == CACH_CLEAR) {
                    DataCleanManager.cleanExternalCache(context);
                    Toast.makeText(context, getString(R.string.clear_finish), Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(addressUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);

            }
        });
        // Cancel on a forced update closes the dialog and also finishes the activity; for other
        // types it only closes the dialog.
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == VERSION_UPDATE_FORCED) {
                    dialog.dismiss();
                    SettingActivity.this.finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Handles message what == 1: it reads PackageStats from the bundle under ATTR_PACKAGE_STATS,
     * formats the external cache size, then opens the cache-clear dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                PackageStats stats = data.getParcelable(ATTR_PACKAGE_STATS);
                // With null stats or an old SDK, infoString keeps its previous value, which starts
                // as "".
                if (stats != null && sysVersion > 10) {
                    infoString = formatFileSize(stats.externalCacheSize);
                }
                showDialogMethod(CACH_CLEAR);
            }
        }
    };

    /**
     * Uses 1024-based thresholds and cuts the number to two decimals by string slicing rather than
     * rounding: 1536 gives 1.5, padded to "1.5000", sliced to "1.50", so the result is "1.50KB";
     * 500 gives "500B".
     */
    public static String formatFileSize(long fileS) {
        String fileSizeString = "";

        if (fileS >= 1073741824) {//超过1G
            float i = fileS / 1073741824f;
            // The "000" padding makes sure two digits follow the dot even when the float prints
            // one, e.g. "2.0" becomes "2.00".
            fileSizeString = (String.valueOf(i) + "000").substring(0, String.valueOf(i).indexOf(".") + 3) + "GB";
        } else if (fileS >= 1048576) {
            float i = fileS / 1048576f;
            fileSizeString = (String.valueOf(i) + "000").substring(0, String.valueOf(i).indexOf(".") + 3) + "MB";
        } else if (fileS >= 1024) {
            float i = fileS / 1024f;
            fileSizeString = (String.valueOf(i) + "000").substring(0, String.valueOf(i).indexOf(".") + 3) + "KB";
        } else if (fileS < 1024) {
            // Any value below 1024, including 0 and negative values, is printed as raw bytes, e.g.
            // "0B".
            fileSizeString = Long.toString(fileS) + "B";
        }
        return fileSizeString;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics pause and page-end calls pair with the resume and page-start calls in
        // onResume, keyed by the simple class name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    /**
     * The bundle key under which mHandler looks for the PackageStats parcel.
     */
    private static final String ATTR_PACKAGE_STATS = "PackageStats";

    /**
     * Handles every registered row through one switch; the annotation is the statistics library's
     * click-tracing hook.
     */
    @Override
    @ClickTrace
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_mail:
                // The startData-dependent cases break out while data is null, so taps do nothing
                // before the start data loads.
                if (startData == null) break;
                try {
                    // ACTION_SENDTO with a mailto: URI targets mail apps only; when none is
                    // installed startActivity throws and the catch shows a toast instead.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"+startData.getCustomerEmail()));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");//邮件主题
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");//邮件正文
                    startActivity(emailIntent);
                } catch (Exception e) {
                    ToastUtils.showToast(getString(R.string.not_email));
                }
                break;
            case R.id.settled_mail:
                if (startData == null) break;
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"+startData.getSettledEmail()));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast(getString(R.string.not_email));
                }
                break;
            case R.id.tv_phone:
                // The phone row opens the in-app online consult for the shop rather than a dialer.
                if (startData == null) break;
            	connectIM(startData.getShopId());
                break;
            case R.id.cell_conn:
                // clearAnimation before each start replaces any open or close animation still
                // running, so fast repeated taps do not stack.
                layoutContact.setVisibility(View.VISIBLE);
                layoutContact.clearAnimation();
                layoutContact.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bot_conn_start));
                layoutBg.setVisibility(View.VISIBLE);
                layoutBg.clearAnimation();
                layoutBg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bot_cnbg_start));
                break;
            case R.id.cell_cache:
                // This row clears external cache at once with a toast, without the confirmation
                // dialog.
                DataCleanManager.cleanExternalCache(context);
                Toast.makeText(context, getString(R.string.cache_clean), Toast.LENGTH_SHORT).show();
                break;
            case R.id.cell_version:
                // With stored version info the shared update dialog from VersionManage opens; with
                // none, the local "already latest" dialog opens.
                if (MainApp.getAppInstance().getVersionInfo() != null) {
                    if (MainApp.getAppInstance().getVersionInfo() == null) {
                        getVersionInfo();
                    } else {
                        VersionManage version = new VersionManage(context);
                        version.showDialogMethod(context, MainApp.getAppInstance().getVersionInfo());
                    }
                } else {
                    showDialogMethod(VERSION_UPDATE_NOW);
                }
                break;
            case R.id.cell_aboutus:
                if (startData == null) break;
                // Passes the about URL and a localized title to AboutusActivity.
                Intent intent = new Intent(this, AboutusActivity.class);
                intent.putExtra("url", startData.getAbout());
                intent.putExtra("title", getResources().getString(R.string.us_about));
                startActivity(intent);
                break;
            case R.id.cell_appsuggest:
                Intent fintent = new Intent(this, FeedbackActivity.class);
                startActivity(fintent);
                break;
            case R.id.cell_changepwd:
                Intent cntent = new Intent(this, ModiPwdActivity.class);
                startActivity(cntent);
                break;
            case R.id.cell_userOff:
            	// Deactivation first asks for confirmation; the request is sent only from the
            	// confirm button.
            	showOffUserDialog();
            	break;
            case R.id.layout_logout:
                loginout();
                break;
            // Both the dimmed background and the cancel text close the contact panel.
            case R.id.layout_bg:
            case R.id.tv_cancel:
                closeConnBg();
                break;
        }
    }

    /**
     * Shows a confirm dialog with the deactivation hint; confirm sends the request and closes, and
     * cancel only closes.
     */
    private void showOffUserDialog() {
        CustomDialog callDialog = new CustomDialog(this, R.style.dialog);
        callDialog.setContentView(R.layout.custom_dialog);
        ((TextView) callDialog.findViewById(R.id.txt_content)).setText(R.string.us_off_hint);
        callDialog.show();
        callDialog.findViewById(R.id.btn_sure).setOnClickListener(v -> confirmUserOff(callDialog, v));
        callDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> callDialog.dismiss());
    }

    private void confirmUserOff(Dialog callDialog, View v) {
    	// The request starts before the dialog closes; its result arrives later through the
    	// observer in userOff.
    	userOff();
        callDialog.dismiss();
    }
    
    /**
     * Sends the deactivation request: success toasts the server message, failure toasts a local
     * error, and a null result shows nothing; nothing here changes the local login.
     */
    private void userOff() {
    	RxHttpUtils.createApi(ApiService.class).userOff()
    		.compose(Transformer.switchSchedulers())
    		.subscribe(new CommonObserver<BaseBean>(this){

				@Override
				public void onSuccess(BaseBean result) {
					if(result!=null){
						if(result.success()){
                            Toast.makeText(context, result.getMessage(), Toast.LENGTH_LONG).show();
						}else{
							Toast.makeText(context, context.getResources().getString(R.string.us_request_off_error), Toast.LENGTH_LONG).show();
						}
					}
				}
    			
    		});
    }

    /**
     * 发起咨询的方法
     *
     * @param shopId 店铺ID
     */
    private void connectIM(String shopId) {
        // The consult source carries the shop id and the user's VIP level from the user cache, and
        // the same localized string serves as both titles.
        ConsultSourceBean sourceBean = new ConsultSourceBean();
        sourceBean.setShopId(shopId);
        sourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(this));
        String serviceTitle = getString(R.string.on_line_service);
        MainApp.consultService(this, serviceTitle, serviceTitle, null, sourceBean);
    }

    /**
     * Visibility is set right after the close animations start; a view with a running animation is
     * still drawn, so the animation plays and the views stay hidden, while INVISIBLE keeps their
     * layout space.
     */
    private void closeConnBg() {
        layoutContact.clearAnimation();
        layoutContact.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bot_conn_close));
        layoutContact.setVisibility(View.INVISIBLE);
        layoutBg.clearAnimation();
        layoutBg.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bot_cnbg_close));
        layoutBg.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getCurrentPageCode() {
    	// Builds a JSON object holding the page code and clears the params once the string is
    	// made, so only the returned string survives.
    	RequestParams params = new RequestParams();
    	params.put("page", "03600000000");
    	String result = params.formJsonString();
    	params.clear();
    	return result;
    }
    
    @Override
    public void saveBiLogInfo(StatisticInfo info) {

    }
}
