/*
 * A bottom-anchored share sheet for either a shop or a product, displayed as soon as it is
 * constructed. Each constructor calls initView to inflate and show the dialog, then wires three
 * buttons, each of which also dismisses it. The WeChat button runs the matching showShare
 * overload, the create-image button opens UserRetailShareActivity for the shop or product, and
 * cancel only dismisses. showShare registers WeChat developer info with ShareSDK and builds a
 * OnekeyShare from the item's name and image. It turns that share into a mini program share
 * pointing at the caller's path. Every outcome goes to the shared platformActionListener, which
 * reports it and registers the same WeChat info again.
 */
package com.app.shanjiang.retail.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.UserRetailShareActivity;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.util.ToastUtils;

import java.util.HashMap;

public class RetailShareDialog {
    /**
     * Must be an Activity, because initView casts it to get the layout inflater and window
     * manager.
     */
    private Context context;
    /**
     * Created in initView; the constructors call findViewById on it, so initView has to run first.
     */
    private Dialog shareDialog;

    private static final String TAG = "RetailShareDialog";

    public RetailShareDialog(final Context context, final String path, final RetailShopInfoBean.DataBean shop) {
        this.context = context;
        // Creates the dialog and sets its content view before the listeners below look up the
        // buttons, and already shows the dialog.
        initView();
        shareDialog.findViewById(R.id.btn_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(path, shop);
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_create_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 生成分享图
                UserRetailShareActivity.startActivity4shop(context, shop);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Shared by both showShare overloads. After logging the outcome, each callback registers the
     * same WeChat developer info with ShareSDK again.
     */
    public PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onCancel(Platform platform, int action) {
            Log.e(TAG, "onCancel: ");
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "4");
            map.put("SortId", "4");
            map.put("AppId", "YOUR_WECHAT_APP_ID");
            map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            map.put("BypassApproval", false);
            ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            // Shows a success toast, then logs the action code and the result map.
            ToastUtils.showToast(R.string.retail_toast_share_success);
            Log.e(TAG, "onComplete: ");
            Log.e(TAG, "onComplete:arg1 " + action);
            Log.e(TAG, "onComplete: " + result.toString());
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "4");
            map.put("SortId", "4");
            map.put("AppId", "YOUR_WECHAT_APP_ID");
            map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            map.put("BypassApproval", false);
            ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Matches the exception by its simple class name. A missing WeChat client is only
            // logged, while any other error shows a failure toast.
            if("WechatClientNotExistException".equals(throwable.getClass().getSimpleName())) {
                Log.e(TAG, "没有安装微信App");
            } else {
                ToastUtils.showToast("分享失败");
            }
            Log.e(TAG, "onError: " + throwable.getMessage());
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "4");
            map.put("SortId", "4");
            map.put("AppId", "YOUR_WECHAT_APP_ID");
            map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
            map.put("BypassApproval", false);
            ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        }
    };

    private void initView() {
        shareDialog = new Dialog(context, R.style.dialog);
        // Inflated without a parent view, so the root layout is sized by the dialog window that
        // receives it.
        View contentView = ((Activity) context).getLayoutInflater().inflate(R.layout.dlg_retail_share, null);
        shareDialog.setContentView(contentView);
        Window dialogWindow = shareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.anim_pop_bottombar);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Sets the dialog window to the full display width, with gravity already set to bottom
        // just above.
        lp.width = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth());
        // Makes the whole dialog window slightly translucent.
        lp.alpha = 0.9f;
        if (shareDialog != null && shareDialog.isShowing()) {
            return;
        }
        shareDialog.show();
    }

    /**
     * Product variant of the shop constructor, with the same layout and buttons, but sharing and
     * image creation use the product overloads.
     */
    public RetailShareDialog(Context context, final String path, final RetailProductBean.DataBean.ListBean product) {
        this.context = context;
        initView();
        shareDialog.findViewById(R.id.btn_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare(path, product);
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.btn_create_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 生成分享图
                UserRetailShareActivity.startActivity4product(context, product);
                shareDialog.dismiss();
            }
        });
    }

    private void showShare(String path, RetailShopInfoBean.DataBean shopInfo) {
        // Registers WeChat developer info before every share, so the platform is configured when
        // OnekeyShare runs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", "4");
        map.put("SortId", "4");
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        map.put("BypassApproval", false);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, map);

        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shopInfo.getShopName());
        // With no avatar, the bundled ic_default drawable is decoded and passed as raw image data.
        // Otherwise the SDK receives the avatar URL and loads the image itself.
        if(TextUtils.isEmpty(shopInfo.getAvatar())){
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default));
        } else {
            oks.setImageUrl(shopInfo.getAvatar());
        }
        oks.setUrl("http://open.qq.com");
        // setPlatform不为空时, 直接分享到指定平台, 不会弹出分享界面
        oks.setPlatform(Wechat.NAME);
        // Runs when the share is sent and rewrites the parameters into a mini program share. The
        // caller's path becomes the page path opened in the mini program.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 11: share as a WeChat mini program
                paramsToShare.setShareType(11);
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                paramsToShare.setWxPath(path);
            }
        });
        // Results of this share are reported through the shared listener above.
        oks.setCallback(platformActionListener);
        // 启动分享
        oks.show(context);
    }


    private void showShare(String path,RetailProductBean.DataBean.ListBean product) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Id", "4");
        map.put("SortId", "4");
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        map.put("BypassApproval", false);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(product.getGoodsName());
        // Uses the same image fallback as the shop overload, based on the product image URL.
        if(TextUtils.isEmpty(product.getImgUrl())){
            Bitmap bitmap= BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default);
            oks.setImageData(bitmap);
        } else{
            oks.setImageUrl(product.getImgUrl());
        }
        oks.setPlatform(Wechat.NAME);
        oks.setUrl("http://open.qq.com");
        // Same mini program customisation as the shop overload, so both shares open the caller's
        // path.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 11: share as a WeChat mini program
                paramsToShare.setShareType(11);
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                paramsToShare.setWxPath(path);
            }
        });
        oks.setCallback(platformActionListener);
        // 启动分享
        oks.show(context);
    }

}
