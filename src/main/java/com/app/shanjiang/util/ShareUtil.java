/*
 * Builds and sends WeChat shares for a withdraw-deposit offer, and reports finished shares to the
 * server. The mini-program path renders a ShareInfoModel into an off-screen layout, turns it into
 * a bitmap, saves it to the gallery and shares it as a mini-program card. The web path shares a
 * link with a remote image instead. Both register WeChat app info with ShareSDK before fetching
 * the platform, and both attach an EasyPlatformActionListener, whose onComplete posts a share
 * record through uploadShareSuccessInfo.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.LayoutShareNewWithdrawDepositBinding;
import com.app.shanjiang.databinding.LayoutShareWithdrawDepositBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.ShareInfoModel;
import com.app.shanjiang.photo.BitmapUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享工具类
 */

public class ShareUtil {

    /**
     * Card size in dp for the mini-program image. Both layouts in getWithdrawDepositBitmap get
     * this size, passed through UITool.dip2px, before they are drawn.
     */
    private static final int SHARE_WX_MINI_PATH_IMAGE_WIDTH = 210;
    private static final int SHARE_WX_MINI_PATH_IMAGE_HEIGHT = 168;

    public static void shareWithdrawDeposit(ShareInfoModel model, Context context) {
        // The same bitmap is saved to the gallery and then set as the share's image data, so the
        // layout is rendered only once per share.
        Bitmap bitmap = getWithdrawDepositBitmap(model, context);
        BitmapUtil.saveImageToGallery(context, bitmap, null);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(model.getShareTitile());
        shareParams.setUrl(model.getWxMiniPath());
        shareParams.setImageData(bitmap);

        HashMap<String, Object> map = new HashMap<>(3);
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        map.put("BypassApproval", false);
        // Dev info is registered before getPlatform so that the platform fetched next is set up
        // with it. It is registered again on every call.
        ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new EasyPlatformActionListener(Wechat.NAME));
        // The params become a mini-program share whose path is the model's wxMiniPath, the same
        // value that was set as the URL above.
        platform.share(getWxMiniCommonShareParams(shareParams, model.getWxMiniPath()));
    }

    /**
     * Changes the given params in place and returns them. On null, the thrown exception is caught
     * here, its stack trace is printed and null is returned, so callers get null back instead of
     * an exception.
     */
    public static Platform.ShareParams getWxMiniCommonShareParams(Platform.ShareParams shareParams, String wxPathWithParams) {
        try {
            if (shareParams != null) {
                shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                //设置是否显示分享卡片
                shareParams.setWxWithShareTicket(true);
                //设置微信小程序分享的类型
                shareParams.setWxMiniProgramType(0);
                shareParams.setWxPath(wxPathWithParams);
            } else {
                throw new Exception("shareParams can not be empty!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareParams;
    }

    /**
     * Handles the result of a share: completion uploads a share record, while error and cancel
     * only show a toast.
     */
    public static class EasyPlatformActionListener implements PlatformActionListener {

        private String platformName;
        /**
         * Stays null unless setGoodsId is called before the share completes. The share methods in
         * this class never call it, so their uploads send a null goods_id.
         */
        private String goodsId;

        public EasyPlatformActionListener(String platformName) {
            this.platformName = platformName;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // The type sent is 1 when the listener was built for WeChat and 3 for any other
            // platform name.
            if (Wechat.NAME.equals(platformName)) {
                uploadShareSuccessInfo(1, goodsId);
            } else {
                uploadShareSuccessInfo(3, goodsId);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Logger.e(throwable.toString());
            ToastUtils.showToast(throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showToast(MainApp.getAppInstance().getString(R.string.ssdk_oks_share_canceled));
        }
    }


    /**
     * Shares a web-page card with the model's remote image, link and title. No bitmap is rendered
     * or saved, and the params go to the platform unchanged.
     */
    public static void shareWebWithdrawDeposit(ShareInfoModel model) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImageUrl(model.getImgUrl());
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(model.getLinkUrl());
        shareParams.setTitle(model.getShowTitle());
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");
        map.put("BypassApproval", false);
        ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.setPlatformActionListener(new EasyPlatformActionListener(Wechat.NAME));
        platform.share(shareParams);
    }

    private static void bindJointContent(ShareInfoModel model, LayoutShareNewWithdrawDepositBinding binding, Context context) {
        String helpMeWithdrawDeposit = String.format(context.getString(R.string.help_me_withdraw_deposit), model.getAmount());
        // The span starts just after the first '¥' and runs to the end of the text. For a text
        // like "A¥10", indexOf gives 1, so indices 2 to 4, the amount "10", are drawn at 16dp.
        // Without a '¥', indexOf gives -1 and the span covers the whole text.
        int indexOfYuan = helpMeWithdrawDeposit.indexOf("¥");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(helpMeWithdrawDeposit);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), indexOfYuan + 1, helpMeWithdrawDeposit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvHelpMeGetMoney.setText(spannableStringBuilder);

        String helpMeGetYouMoney = String.format(context.getString(R.string.help_me_get_you_money), model.getShareAmountMin(), model.getShareAmountMax());
        indexOfYuan = helpMeGetYouMoney.indexOf("¥");
        // Only the first and last '¥' characters are shrunk to 12dp, each span one character wide.
        // With a single '¥', both spans land on the same character.
        int lastIndexOfYuan = helpMeGetYouMoney.lastIndexOf("¥");
        spannableStringBuilder = new SpannableStringBuilder(helpMeGetYouMoney);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), indexOfYuan, indexOfYuan + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true), lastIndexOfYuan, lastIndexOfYuan + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvYouGetMoney.setText(spannableStringBuilder);
    }

    private static Bitmap getWithdrawDepositBitmap(ShareInfoModel model, Context context) {
        // Style type 0 selects the layout that also gets the span text from bindJointContent. Any
        // other value selects the plain layout.
        if (model.getShareStyleType() == 0) {
            LayoutShareNewWithdrawDepositBinding shareNewWithdrawDepositBinding =
                    DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_share_new_withdraw_deposit, null));
            shareNewWithdrawDepositBinding.setModel(model);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_WIDTH),
                    UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_HEIGHT));
            // Inflated with a null parent, the root has no layout params, so they are set here to
            // fix the card size for BitmapUtil.layoutToBitmap.
            shareNewWithdrawDepositBinding.getRoot().setLayoutParams(layoutParams);
            bindJointContent(model, shareNewWithdrawDepositBinding, context);
            // Flushes the bound model values into the views now rather than on the next frame, so
            // the bitmap drawn next shows them.
            shareNewWithdrawDepositBinding.executePendingBindings();
            return BitmapUtil.layoutToBitmap((ViewGroup) shareNewWithdrawDepositBinding.getRoot());
        } else {
            LayoutShareWithdrawDepositBinding shareWithdrawDepositBinding =
                    DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.layout_share_withdraw_deposit, null));
            shareWithdrawDepositBinding.setModel(model);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_WIDTH),
                    UITool.dip2px(SHARE_WX_MINI_PATH_IMAGE_HEIGHT));
            shareWithdrawDepositBinding.getRoot().setLayoutParams(layoutParams);
            shareWithdrawDepositBinding.executePendingBindings();
            return BitmapUtil.layoutToBitmap((ViewGroup) shareWithdrawDepositBinding.getRoot());
        }
    }


    /**
     * Posts the share record on the schedulers chosen by Transformer.switchSchedulers. Failures
     * are left to CommonObserver, because only onSuccess is overridden here.
     */
    private static void uploadShareSuccessInfo(int appShareFrom, String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("type", appShareFrom + "");
        map.put("item_type", "");
        RxHttpUtils.createApi(ApiService.class).shareGoods(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(MainApp.getAppInstance()) {
                    @Override
                    public void onSuccess(BaseResponce responce) {
                        // Only a non-null response that reports success sets the app's
                        // share-from-wap flag to 1.
                        if (null != responce && responce.success()) {
                            MainApp.getAppInstance().setShareFromWap(1);
                        }
                    }
                });
    }
}
