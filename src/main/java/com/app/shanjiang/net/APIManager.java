package com.app.shanjiang.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.SystemUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

/**
 * The server address and the helpers built on it: the common query parameters of the old request client,
 * and Glide image loading (relative image paths are served by HOST).
 */
public class APIManager {

    /** The one host setting: system property "shanjiang.host"; it ends with "/". */
    public static final String HOST = System.getProperty("shanjiang.host", "http://127.0.0.1:8080/");

    /** Server time: answers {"result": time in seconds}. */
    public static final String TIMEURL = HOST + "api/time";

    /** Salt of the wap login key; it is the app's secret code (SDJJKEY), which stays hidden. */
    public static final String preEncrypt = SDJJKEY.MKF_SECRET_CODE;

    public interface OnLoadBytes {
        void onLoadBytesOk(byte[] bytes);
    }

    public interface LoadEndCallBack {
        void callback();

        void onFail();
    }

    public interface LoadEndCallBackBitmap {
        void callback(Bitmap bitmap);
    }

    /** Value of the "g" parameter: "Api" and the version name with '_' for '.', e.g. Api2_3_0. */
    public static String getVersionParam() {
        return "Api" + MainApp.getVersion().replace('.', '_');
    }

    /**
     * The common parameters appended to an old-style request URL, each as "&key=value". user_id is left out
     * when the URL carries one already.
     */
    public static String parmsAddString(Context context, boolean isHaveUserId) {
        StringBuilder sb = new StringBuilder();
        sb.append("&version=").append(MainApp.getVersion());
        if (!isHaveUserId) {
            sb.append("&user_id=").append(nonNull(MainApp.getAppInstance().getUser_id()));
        }
        sb.append("&uuid=").append(nonNull(Util.getUUID(context)));
        sb.append("&os=android&app_type=3");
        sb.append("&system_model=").append(encode(SystemUtils.getSystemModel()));
        sb.append("&system_version=").append(encode(SystemUtils.getSystemVersion()));
        sb.append("&channel=").append(encode(Util.getChannel(context)));
        sb.append("&token=").append(encode(UserInfoCache.getInstance().getToken(context)));
        sb.append("&g=").append(getVersionParam());
        return sb.toString();
    }

    /** A path without scheme is a path on HOST. */
    public static String fullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")
                || url.startsWith("file:") || url.startsWith("content:") || url.startsWith("data:")) {
            return url;
        }
        return HOST + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static void loadUrlImage(String url, ImageView imageView) {
        if (imageView == null || !canLoad(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext()).load(fullUrl(url)).into(imageView);
    }

    public static void loadUrlImage(Context context, String url, SimpleTarget<Bitmap> target) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).asBitmap().load(fullUrl(url)).into(target);
    }

    public static void loadImage(String url, ImageView imageView) {
        loadUrlImage(url, imageView);
    }

    public static void loadImage(Context context, String url, SimpleTarget<Bitmap> target) {
        loadUrlImage(context, url, target);
    }

    public static void loadGifImage(Context context, String url, ImageView imageView) {
        if (imageView == null || !canLoad(context)) {
            return;
        }
        Glide.with(context).asGif().load(fullUrl(url)).into(imageView);
    }

    /** Loads the image into the view and hands the bitmap to the callback once it is shown. */
    public static void urlImage(String url, ImageView imageView, final LoadEndCallBackBitmap callBack) {
        if (imageView == null || !canLoad(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext()).asBitmap().load(fullUrl(url)).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (callBack != null) {
                    callBack.callback(resource);
                }
                return false;
            }
        }).into(imageView);
    }

    /** Loads the image into the view and tells the callback when it is shown. */
    public static void urlImage3(String url, ImageView imageView, final LoadEndCallBack callBack) {
        if (imageView == null || !canLoad(imageView.getContext())) {
            return;
        }
        Glide.with(imageView.getContext()).load(fullUrl(url)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callBack != null) {
                    callBack.onFail();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callBack != null) {
                    callBack.callback();
                }
                return false;
            }
        }).into(imageView);
    }

    public static void showErrorDialog(Context context) {
        if (!canLoad(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("网络不给力，请检查网络后重试")
                .setPositiveButton("确定", null)
                .show();
    }

    /** Glide refuses a destroyed activity. */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(nonNull(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
