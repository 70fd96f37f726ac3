/*
 * Shows a promotion web page in a CustomWebView under a title bar with back, close, home and a
 * share-or-refresh button. start() puts the URL and title into extras keyed by this class's simple
 * name, and onCreate reads them and hands the URL to updateView. updateView adds query parameters
 * to the URL and loads it. When the network state is "-1" it instead shows a no-network image and
 * saves a log entry. The web view drives the title text and the close/home switch through the two
 * listener interfaces. File-chooser results arrive in onActivityResult, which takes the pending
 * callback, camera Uri and image path from the MainApp instance and answers the callback with a
 * media Uri or null.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogInfo;
import com.app.logreport.utils.ContextUtils;
import com.app.logreport.utils.LogUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.util.DeviceHelper;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.WebViewUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class PromotionDetailActivity extends SwipeBackBaseActivity implements CustomWebView.TitleOnListener, CustomWebView.HideCloseListener {

    public String goods_id;
    /**
     * Title from the start intent. setWebViewTitle prefers it over the page title only when
     * mDataSp is set and this is non-empty.
     */
    public String strTitle = "";
    /**
     * Raw URL from the intent. The refresh button reloads this exact string, without the
     * parameters updateView adds.
     */
    public String activeUrl;
    public String title;
    public String content;
    public String share_content;
    public Dialog shareDialog;
    public Context context;
    public int item_type;
    /**
     * Both are copied from the MainApp instance at the start of each onActivityResult, not kept
     * from an earlier launch.
     */
    public Uri cameraUri;
    public String imagePaths;
    public String compressPath = "";
    private static final String TAG = "PromotionDetailActivity";
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int REQ_CAMERA = 2;
    private static final int REQ_CHOOSE = 3;
    private CustomWebView webview;
    private boolean mIsAddParametes;
    private DataGoods mDataGs;
    private DataSpeciallist mDataSp;
    private ShareDialog.ShareSource mShareSource;
    private ImageView goHome, ivClose;
    /**
     * Web file-chooser callback taking one Uri. It is answered at most once per result and then
     * set to null.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * Inserts a MediaStore row for the file's path with a JPEG MIME type so the camera photo shows
     * up in the gallery; the returned row Uri is not used.
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Turns a picked content Uri into a file path through the DATA column, accepts only exact
     * .png, .PNG, .jpg or .JPG endings, and maps the path back to a media Uri. For example,
     * "x.jpeg" or "x.Jpg" gets a toast and null.
     */
    private Uri afterChosePic(Intent data) {
        String imagePath = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        // 获取游标
        Cursor cursor = null;
        try {
            // managedQuery leaves the cursor to the activity's lifecycle, so it is not closed
            // here. A null intent or Uri fails inside the try and yields null.
            cursor = this.managedQuery(data.getData(), proj, null, null,
                    null);
        } catch (Exception e) {
            return null;
        }
        if (cursor == null) {
            return null;
        }
        // 根据列的索引获取游标的值
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // An empty result has no path to read, so the chooser gets null.
        if (!cursor.moveToFirst()) {
            return null;
        }
        // 提取文件路径
        imagePath = cursor.getString(column_index);
        if (imagePath != null && (imagePath.endsWith(".png") || imagePath.endsWith(".PNG") || imagePath.endsWith(".jpg") || imagePath.endsWith(".JPG"))) {
            // Uses the context field, which onCreate sets to this activity.
            final Uri uri_album = getImageContentUri(context, new File(imagePath));
            return uri_album;
        }
        Toast.makeText(this, getString(R.string.pic_from_support), Toast.LENGTH_SHORT).show();
        return null;
    }

    private void afterOpenCamera(String imagePath) {
        // An empty or null path means no photo file to register, so nothing is inserted.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        File file = new File(imagePath);
        addImageGallery(file);
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Each in-page back step also calls the base activity's requestActionPage.
     */
    private void goBack() {
        webview.goBack();
        super.requestActionPage();
    }

    /**
     * The extra keys become "PromotionDetailActivity_title" and
     * "PromotionDetailActivity_activeUrl", the same keys onCreate reads.
     */
    public static void start(Context context, String activeUrl, String title) {
        Intent starter = new Intent(context, PromotionDetailActivity.class);
        starter.putExtra(PromotionDetailActivity.class.getSimpleName() + "_title", title);
        starter.putExtra(PromotionDetailActivity.class.getSimpleName() + "_activeUrl", activeUrl);
        context.startActivity(starter);
    }

    public void closeInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Hides the keyboard only when some view has focus and is attached to a window.
        if (inputMethodManager != null && view != null && view.getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public String getCurrentPageCode() {
        // Returns an empty code until onCreate has bound the web view.
        if (webview != null) {
            return webview.getWebCurrentPageCode();
        }
        return "";
    }

    public ShareDialog.ShareSource getShareSource() {
        return mShareSource;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 100 returning RESULT_OK (-1) marks the web view as logged in. This check
        // runs before, and apart from, the file-chooser handling below.
        if (requestCode == 100 && resultCode == -1) {
            if (webview != null) {
                webview.setLoginStatus(true);
            }
        }
        try {
            // The pending callback and camera data live on the app instance, so they are read
            // fresh here on every result.
            mUploadMessage = MainApp.getAppInstance().getmUploadMessage();
            cameraUri = MainApp.getAppInstance().getCameraUri();
            imagePaths = MainApp.getAppInstance().getImagePath();
            if (resultCode == RESULT_OK) {  // 结果码正常

                // With no pending callback there is nothing to answer. Returning here also skips
                // the super call at the end of the method.
                if (mUploadMessage == null) {
                    return;
                }
                Uri result = null;
                // For a camera result the saved photo path is registered with the gallery and the
                // callback gets the camera Uri stored before launch. Other request codes leave
                // result null.
                if (requestCode == REQ_CAMERA) {
                    String path = imagePaths;
                    this.afterOpenCamera(path);
                    result = this.cameraUri;
                } else if (requestCode == REQ_CHOOSE) {
                    result = afterChosePic(intent);
                    System.gc();
                }

                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            } else {
                // A cancelled or failed result answers the callback with null so the page's
                // chooser is released.
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        } catch (Exception e) {

        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history first. The activity closes with the swipe-back exit only
        // when there is no history.
        if (webview == null || !webview.canGoBack()) {
            scrollToFinishActivity();
        } else {
            goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_promotion_view);
        context = this;
        ivClose = (ImageView) findViewById(R.id.btn_close);
        goHome = (ImageView) findViewById(R.id.btn_go_home);
        goHome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().goHome();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same history rule as the system back path, but the keyboard is closed before
                // finish.
                if (webview.canGoBack()) {
                    goBack();
                } else {
                    MainApp.getAppInstance().closeInput(PromotionDetailActivity.this);
                    finish();
                }
            }
        });

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApp.getAppInstance().closeInput(PromotionDetailActivity.this);
                finish();
            }
        });

        webview = (CustomWebView) findViewById(R.id.gs_webview);
        webview.setOnWebtitle(this);
        webview.setHideClose(this);
        MainApp.getAppInstance().setWebViewSetting(webview, true);


        strTitle = getIntent().getStringExtra(PromotionDetailActivity.class.getSimpleName() + "_title");

        activeUrl = getIntent().getStringExtra(PromotionDetailActivity.class.getSimpleName() + "_activeUrl");

        // An extra value of 1 makes the button open a ShareDialog built from mDataGs and mDataSp.
        // Any other value turns the same button into a refresh icon that reloads the page.
        if (getIntent().getIntExtra("WebviewActivity_isShare", 0) == 1) {
            findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_share).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // mDataGs and mDataSp are read when the button is clicked, so it does not
                    // matter that they are assigned later in onCreate.
                    new ShareDialog(PromotionDetailActivity.this.context, false, 0, null, mDataGs, mDataSp, 0, null);
                }
            });
        } else {
            findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_share).setBackgroundResource(R.drawable.refresh);
            findViewById(R.id.btn_share).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A network state of "-1" is treated as offline: the no-network image is shown
                    // instead of reloading.
                    if (!"-1".equals(DeviceHelper.getInstance(PromotionDetailActivity.this).getNetworkState())) {
                        webview.loadUrl(activeUrl);
                        findViewById(R.id.iv_not_net).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        mShareSource = (ShareDialog.ShareSource) getIntent().getSerializableExtra("share_source");
        mDataSp = (DataSpeciallist) getIntent().getSerializableExtra("dataSp");
        mDataGs = (DataGoods) getIntent().getSerializableExtra("dataGs");
        // Passes an empty share URL; since it is not null, updateView still goes on to the banner
        // image load.
        updateView("", activeUrl);
        // Posts 39 keyboard-close tasks at 10, 20, ... 390 ms, which keeps the keyboard closed
        // during about the first 0.4 s after creation.
        for (int i = 1; i < 40; i++) {
            webview.postDelayed(new Runnable() {
                @Override
                public void run() {

                    MainApp.getAppInstance().closeInput(PromotionDetailActivity.this);
                }
            }, i * 10);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the web view and waits the zoom-controls timeout before tearing it down. The timer
        // is cancelled in finally so its thread ends after one run.
        if (EmptyUtil.isNotEmpty(webview)) {
            webview.getSettings().setBuiltInZoomControls(true);
            webview.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    try {
                        webview.removeAllViews();
                        // destroy is posted to the main looper because WebView methods must be
                        // called on the UI thread.
                        new Handler(Looper.getMainLooper()).post(() -> destroyWebView());
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    } finally {
                        timer.cancel();
                    }
                }

                private void destroyWebView() {
                    webview.destroy();
                }
            }, timeout);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key closes the keyboard and finishes directly; super still receives
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainApp.getAppInstance().closeInput(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemUtils.checkH5OPPOWxPaySuccess(PromotionDetailActivity.this);
    }

    @Override
    public void setHideClose(boolean ishide) {
        // true shows close, hides home and turns off the swipe-back gesture; false does the
        // reverse.
        if (ishide) {
            ivClose.setVisibility(View.VISIBLE);
            goHome.setVisibility(View.GONE);
            getSwipeBackLayout().setEnableGesture(false);
        } else {
            ivClose.setVisibility(View.GONE);
            goHome.setVisibility(View.VISIBLE);
            getSwipeBackLayout().setEnableGesture(true);
        }
    }

    @Override
    public void setWebViewTitle(String title) {
        // The page title is used unless mDataSp is set and strTitle is non-empty.
        if (mDataSp == null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        } else {
            if (Util.isEmpty(strTitle)) {
                ((TextView) findViewById(R.id.tv_title)).setText(title);
            } else {
                ((TextView) findViewById(R.id.tv_title)).setText(strTitle);
            }
        }
    }

    public void updateView(final String shareUrl, final String activeUrl) {
        String finalUrl;
        // Static pages get the static parameter set and all others get the common parameters. The
        // original activeUrl argument is left unchanged.
        if (!WebViewUtils.isStaticWebPage(activeUrl)) {
            finalUrl = WebViewUtils.addCommonParameters(activeUrl);
        } else {
            finalUrl = WebViewUtils.addStaticParameters(activeUrl);
        }
        // Offline, the page is not loaded. Instead a log entry is saved with type "3", level "2",
        // message "wv_error", the built URL as data and the current network state.
        if (!"-1".equals(DeviceHelper.getInstance(PromotionDetailActivity.this).getNetworkState())) {
            webview.loadUrl(finalUrl);
            findViewById(R.id.iv_not_net).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_not_net).setVisibility(View.VISIBLE);
            final LogInfo loginfo = new LogInfo();
            loginfo.setAppVer(MainApp.getVersion());
            loginfo.setLogType("3");
            loginfo.setLogLevel("2");
            loginfo.setOs("android");
            loginfo.setChan(Util.getChannel(MainApp.getAppInstance()));
            loginfo.setData(finalUrl);
            loginfo.setImei(LogUtils.getImei(ContextUtils.getContext(), "$"));
            loginfo.setMsg("wv_error");
            loginfo.setUid(MainApp.getAppInstance().getUser_id());
            loginfo.setNetType(DeviceHelper.getInstance(PromotionDetailActivity.this).getNetworkState());
            LogReportAPI.saveLogicLogInfo(loginfo);
        }
        // Sent whether or not the page loaded. It is handled on a later main-loop pass, where it
        // sets the title to mDataSp.spTitle when mDataSp is present.
        shareHandler.sendEmptyMessage(200);
        if (shareUrl == null) {
            return;
        }
        APIManager.loadImage(PromotionDetailActivity.this, shareUrl, new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
                // Scales the banner to screen width while keeping its aspect ratio. For example, a
                // 1080 px screen and a 540x300 bitmap give a ratio of 2.0 and a height of 600.
                float ratio = (MainApp.getAppInstance().getScreenWidth()) / (float) bitmap.getWidth();
                imageView1.getLayoutParams().height = (int) (bitmap.getHeight() * ratio);
                imageView1.setImageBitmap(bitmap);
            }
        });

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, and only
     * message 200 is acted on.
     */
    @SuppressLint("HandlerLeak")
    public Handler shareHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    if (mDataSp != null) {
                        ((TextView) findViewById(R.id.tv_title)).setText(mDataSp.spTitle);
                    }
                    break;
            }

        }

    };

}
