// Stand-in for ShareSDK's OnekeyShare (no share service or client apps here): collects the share content and,
// on show, shares it on the chosen platform, whose error (client app missing) reaches the callback. Without a
// chosen platform there is nothing to share on (the SDK's platform grid has no platforms here): the callback
// hears onCancel.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private boolean silent;
    private boolean disableSSO;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) { params.setTitle(title); }
    public void setTitleUrl(String titleUrl) { params.setTitleUrl(titleUrl); }
    public void setText(String text) { params.setText(text); }
    public void setUrl(String url) { params.setUrl(url); }
    public void setImageUrl(String imageUrl) { params.setImageUrl(imageUrl); }
    public void setImageData(Bitmap bitmap) { params.setImageData(bitmap); }
    public void setImageArray(String[] images) { params.setImageArray(images); }
    public void setSite(String site) { params.setSite(site); }
    public void setSiteUrl(String siteUrl) { params.setSiteUrl(siteUrl); }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    /** Runs after the caller's current message, so a callback set right after show() is used. */
    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platform == null) {
                if (callback != null) callback.onCancel(null, Platform.ACTION_SHARE);
                return;
            }
            Platform p = ShareSDK.getPlatform(platform);
            p.SSOSetting(disableSSO);
            if (customizeCallback != null) customizeCallback.onShare(p, params);
            if (callback != null) p.setPlatformActionListener(callback);
            p.share(params);
        });
    }
}
