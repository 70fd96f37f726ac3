// Stand-in for ShareSDK's Platform (no share service or client apps here): share and showUser (authorize and get the user) report
// an error through the PlatformActionListener (on the main looper), as the SDK does when the platform's client
// app is not installed.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
        db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /** true: do not use the client app (SSO) to authorize. */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    /** The error the SDK reports for this platform when its client app is missing. */
    protected Throwable clientMissing() {
        return new IllegalStateException(name + " client is not installed");
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(final int action) {
        final PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, action, clientMissing()));
    }

    /** What is to be shared. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String v) { params.put("title", v); }
        public void setTitleUrl(String v) { params.put("titleUrl", v); }
        public void setText(String v) { params.put("text", v); }
        public void setUrl(String v) { params.put("url", v); }
        public void setImageUrl(String v) { params.put("imageUrl", v); }
        public void setImageData(Bitmap v) { params.put("imageData", v); }
        public void setImageArray(String[] v) { params.put("imageArray", v); }
        public void setSite(String v) { params.put("site", v); }
        public void setSiteUrl(String v) { params.put("siteUrl", v); }
        public void setShareType(int v) { params.put("shareType", v); }
        public void setWxPath(String v) { params.put("wxPath", v); }
        public void setWxUserName(String v) { params.put("wxUserName", v); }
        public void setWxWithShareTicket(boolean v) { params.put("wxWithShareTicket", v); }
        public void setWxMiniProgramType(int v) { params.put("wxMiniProgramType", v); }
    }
}
