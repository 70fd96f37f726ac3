/*
 * Builds and shows a share sheet of up to five channels (WeChat friends, WeChat Moments, QQ,
 * QZone, SMS) for either a goods item or a special-list activity, then sends the tapped cell to
 * the matching ShareSDK platform. The constructor fills lstImageItem with icon and label rows,
 * binds them to a grid, shows the dialog and wires the click listener. That listener turns the
 * grid position into a channel index and calls one of the two clickMethod overloads. Each overload
 * writes title, text and link into shared fields, starts the platform share, and relies on the
 * platform listener to post to shareHandler or isExsitHandler and to report success through
 * shareSuccess. Bargain goods that have no bargain link yet go through requestBargainLog first; it
 * stores the server's bargain data and then re-enters clickMethod.
 */
package com.app.shanjiang.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ItemShareWxminiprogramBinding;
import com.app.shanjiang.goods.model.ShareWxMiniModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BargainLogBean;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.photo.BitmapUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.UITool;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述 分享
 */
public class ShareDialog {
    /**
     * The dialog built in the constructor; closeDialog dismisses it only while it is showing.
     */
    public Dialog shareDialog;
    public Context context;

    /**
     * Grid rows, one map per channel, keyed by "ItemImage" and "ItemText" to match the
     * SimpleAdapter mapping; row i is grid position i.
     */
    public ArrayList<HashMap<String, Object>> lstImageItem;

    /**
     * Set when pay is 1 or 2; shareHandler then shows the other-pay toast instead of the
     * per-channel share toast.
     */
    private boolean otherPay = false;

    /**
     * Share title written by clickMethod; showShare and showSpShare read it for QZone, so
     * clickMethod must set it before either is called.
     */
    private String title;
    /**
     * Share text of the activity path; showSpShare reads it as the QZone text.
     */
    private String share_content;
    /**
     * Link field, set only by the activity overload; the goods overload uses a local variable of
     * the same name instead.
     */
    private String activeUrl;
    /**
     * Set by both clickMethod overloads and sent as goods_id by shareSuccess.
     */
    private String goods_id;
    /**
     * Set only by the activity overload, so a goods share reports whatever value was last stored
     * here, 0 by default.
     */
    private int item_type;
    /**
     * Icon and label arrays filled in parallel by getShowShares, one entry per requested channel
     * code.
     */
    private int[] imgs;
    private String[] strs;

    private ShareSource mShareSource;
    /**
     * Share text of the goods path, read by showShare for QZone.
     */
    private String content;

    private ShareDialogCallBack callBack;

    /**
     * Delegates with bargain off and no share source.
     */
    public ShareDialog(Context context, boolean shares, int type, int[] shareTypes, DataGoods dg, DataSpeciallist ds, int pay, ShareDialogCallBack callBack) {
        this(context, shares, type, shareTypes, dg, ds, pay, callBack, false, null);
    }

    /**
     * Delegates with bargain off, passing the share source through.
     */
    public ShareDialog(Context context, boolean shares, int type, int[] shareTypes, DataGoods dg, DataSpeciallist ds, int pay, ShareDialogCallBack callBack, ShareSource shareSource) {
        this(context, shares, type, shareTypes, dg, ds, pay, callBack, false, shareSource);
    }

    /**
     * The goods item being shared; when non-null it takes priority over mDataSp in the click
     * handler.
     */
    private DataGoods mDataGs;
    private DataSpeciallist mDataSp;
    /**
     * Buy-button listener, looked up on each click, so setBuyOnClickListener may be called after
     * construction.
     */
    private View.OnClickListener onClickListener;

    /**
     * Builds the channel list, lays out and shows the dialog, then attaches the close, cancel and
     * grid listeners. pay 1 only reports the chosen channel, pay 2 reports it and shares, and pay
     * 3 changes the goods title. type 0 gives a bottom sheet; any other value centres it.
     */
    public ShareDialog(final Context context, boolean shares, int type, int[] shareTypes, final DataGoods dg, DataSpeciallist ds, final int pay, final ShareDialogCallBack callBack, final boolean bargain, final ShareSource shareSource) {

        this.callBack = callBack;
        this.context = context;
        this.mDataGs = dg;
        this.mShareSource = shareSource;
        this.mDataSp = ds;
        lstImageItem = new ArrayList<HashMap<String, Object>>();
        shareDialog = new Dialog(context, R.style.dialog);

        // With shares true the grid lists only the channel codes in shareTypes. Otherwise the
        // default label array is used with five fixed icons, so that array must not have more than
        // five entries.
        if (shares) {
            getShowShares(shareTypes);
        } else {
            String[] strs = context.getResources().getStringArray(R.array.share_types);
            int[] imgs = {R.drawable.sele_lg_icon_xl, R.drawable.sele_lg_icon_pyq, R.drawable.sele_lg_icon_qq,
                    R.drawable.sele_lg_icon_qqzone, R.drawable.sele_lg_icon_msg};
            for (int i = 0; i < strs.length; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ItemImage", imgs[i]);
                map.put("ItemText", strs[i]);
                lstImageItem.add(map);
            }
        }

        // The context is cast to Activity here and again for the display width, so it must be an
        // Activity.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dlg_share, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridView);
        View shareTitleLayout = view.findViewById(R.id.share_title_layout);
        TextView share_dialog_title_tv = (TextView) shareTitleLayout.findViewById(R.id.title_name_tv);

        // The bargain area only appears for goods whose sale type is 4. The normal title is
        // hidden, and either the current bargain price with a buy button (already bargaining) or
        // the bargain outline text is shown.
        if (bargain) {
            View bargainLayout = view.findViewById(R.id.bargain_layout);
            TextView bargainPriceInfoTextView = (TextView) bargainLayout.findViewById(R.id.bargain_price_info_tv);
            TextView bargainInfoTextView = (TextView) view.findViewById(R.id.bargain_info_tv);
            if (mDataGs != null && isBargainType()) {
                shareTitleLayout.setVisibility(View.GONE);
                if (isBargain()) {
                    bargainLayout.setVisibility(View.VISIBLE);
                    setBargainPriceInfoTextView(bargainPriceInfoTextView);
                    // Forwards the buy tap to the listener stored through setBuyOnClickListener;
                    // it does nothing if none is set.
                    bargainLayout.findViewById(R.id.bargain_buy_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickListener != null) {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                } else {
                    bargainInfoTextView.setVisibility(View.VISIBLE);
                    setBargainInfoOutTextView(bargainInfoTextView);
                }
            }
        }

        // One column per channel for fewer than five codes, otherwise four columns. For example,
        // codes {1,3,5} give three columns, while five codes give four columns and a second row
        // holding one cell. A null array keeps the layout's own column count.
        if (shareTypes != null) {
            if (shareTypes.length < 5) {
                gridView.setNumColumns(shareTypes.length);
            } else {
                gridView.setNumColumns(4);
            }
        }

        // Both pay modes switch the title and the success toasts to the send-to-friend wording.
        if (pay == 1 || pay == 2) {
            otherPay = true;
            share_dialog_title_tv.setText("发送给朋友");
        }

        // The from-keys and to-ids pair up by position: ItemImage goes to imageView and ItemText
        // goes to title.
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, lstImageItem,
                R.layout.dlg_share_item,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.imageView, R.id.title});

        gridView.setAdapter(simpleAdapter);

        shareDialog.setContentView(view);
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // Window transparency applies only to the default five-channel list.
        if (!shares) wl.alpha = 0.9f;//这句就是设置dialog透明度
        if (type == 0) {
            window.setWindowAnimations(R.style.anim_pop_bottombar);
            window.setGravity(Gravity.BOTTOM);
        } else {
            window.setGravity(Gravity.CENTER);
        }
        // The sheet spans the full display width.
        wl.width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

        // If the dialog is already showing, construction stops here and no close, cancel or grid
        // listeners are attached.
        if (shareDialog != null && shareDialog.isShowing()) {
            return;
        }

        shareDialog.show();

        // The close icon goes through closeDialog, which also notifies the callback.
        shareDialog.findViewById(R.id.imageView1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        // Back key or outside-touch cancel notifies the callback directly. The dismiss in
        // closeDialog does not trigger onCancel, so each path reports once.
        shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (callBack != null) {
                    callBack.closeDialog();
                }
            }
        });

        // Maps the tapped cell to a channel and dispatches it, then closes the dialog.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pay 1 hands the 0-based channel index (code minus one) to the caller and shares
                // nothing itself.
                if (pay == 1 && callBack != null) {
                    callBack.onResult(shareTypes[position] - 1);
                    closeDialog();
                    return;
                }

                // pay 2 also remaps position to the 0-based index here. The check below skips
                // remapping it a second time.
                if (pay == 2) {
                    position = shareTypes[position] - 1;
                    callBack.onResult(position);
                }

                // The goods path expects a 0-based index: 0 WeChat, 1 Moments, 2 QQ, 3 QZone, 4
                // SMS. For example, shareTypes {1,3} with a tap on cell 1 gives code 3, index 2,
                // QQ. In the default list the grid position already follows that order.
                if (mDataGs != null) {
                    if (shares && pay != 2) {
                        position = shareTypes[position] - 1;
                    }
                    if (bargain) {
                        // For a bargain item not yet being bargained and with no link, the bargain
                        // record is requested first; the share starts in that request's success
                        // callback.
                        if (isBargainType() && !isBargain() && mDataGs.bargainUrl == null) {
                            requestBargainLog(position, pay);
                        } else {
                            clickMethod(context, position, mDataGs, mDataGs.gsDisplayType, pay, bargain);
                        }
                    } else {
                        clickMethod(context, position, mDataGs, mDataGs.gsDisplayType, pay, bargain);
                    }
                } else if (mDataSp != null) {
                    // The activity overload takes 1-based codes: code 1 is WeChat and 5 is SMS.
                    // For example, default-list cell 2 becomes 3, which is QQ.
                    if (shares) {
                        clickMethod(context, shareTypes[position], mDataSp, mDataSp.type);
                    } else {
                        clickMethod(context, position + 1, mDataSp, mDataSp.type);
                    }
                }

                // Runs right after dispatch, so the dialog is gone while an asynchronous share or
                // bargain request is still pending.
                closeDialog();
            }
        });
    }

    /**
     * Acts only while the dialog is showing, so repeated calls notify the callback at most once
     * per showing.
     */
    private void closeDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            if (callBack != null) {
                callBack.closeDialog();
            }
        }
    }

    /**
     * Turns channel codes 1–5 into icon and label pairs in the same order as the input, so grid
     * cell i stands for shares[i]. An unknown code leaves a zero icon and a null label in its row.
     */
    private void getShowShares(int[] shares) {

        imgs = new int[shares.length];
        strs = new String[shares.length];
        for (int i = 0; i < shares.length; i++) {
            switch (shares[i]) {
                case 1:
                    imgs[i] = R.drawable.sele_lg_icon_xl;
                    strs[i] = "微信好友";
                    break;
                case 2:
                    imgs[i] = R.drawable.sele_lg_icon_pyq;
                    strs[i] = "微信朋友圈";
                    break;
                case 3:
                    imgs[i] = R.drawable.sele_lg_icon_qq;
                    strs[i] = "QQ好友";
                    break;
                case 4:
                    imgs[i] = R.drawable.sele_lg_icon_qqzone;
                    strs[i] = "QQ空间";
                    break;
                case 5:
                    imgs[i] = R.drawable.sele_lg_icon_msg;
                    strs[i] = "短信";
                    break;
            }


        }

        for (int i = 0; i < shares.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("ItemImage", imgs[i]);
            map.put("ItemText", strs[i]);
            lstImageItem.add(map);
        }
    }

    // mDataGs 商品，网络请求参数数据
    public void clickMethod(Context context, int type, DataGoods gs, int displayType, int otherpay, boolean bargain) {

        this.context = context;
        this.mDataGs = gs;
        this.goods_id = gs.gsId;

        float cutPrice;
        // An empty cutPrice counts as 0; a non-empty value that is not a number makes
        // Float.parseFloat throw.
        if (!Util.isEmpty(mDataGs.cutPrice)) {
            cutPrice = Float.parseFloat(mDataGs.cutPrice);
        } else {
            cutPrice = 0;
        }

        float money = 0;
        if (!TextUtils.isEmpty(mDataGs.shareText)) {
            // The sign of the cut is ignored. For example, low price 99 and cutPrice "-10" or "10"
            // both give money 89, which fills {0} of the title template, with the high price in
            // {1}.
            money = gs.gsLowPrice - Math.abs(cutPrice);
            MessageFormat messageFormat = new MessageFormat(context.getString(R.string.point_share_title));
            title = messageFormat.format(new Object[]{money, mDataGs.gsHighPrice});
        } else {
            money = gs.gsLowPrice - Math.abs(cutPrice);
            MessageFormat messageFormat = new MessageFormat(context.getString(R.string.share_title));
            title = messageFormat.format(new Object[]{money, mDataGs.gsHighPrice});
        }

        // A zero low price shares the bare goods name; otherwise the text is the computed money,
        // the share_content string and the name.
        content = mDataGs.gsLowPrice == 0 ? gs.gsName : money + context.getString(R.string.share_content) + mDataGs.gsName;

        // Pay modes use the server-supplied share title and text. A bargain item uses the bargain
        // template, with the bargain price in {0} and the name in {1}.
        if (otherpay == 1 || otherpay == 2) {
            title = mDataGs.share_title;
            content = mDataGs.share_content;
        } else if (bargain && isBargainType()) {
            MessageFormat bargainFormat = new MessageFormat(context.getString(R.string.share_bargain_title));
            title = bargainFormat.format(new Object[]{mDataGs.bargainPrice, mDataGs.gsName});
            content = context.getString(R.string.share_bargain_content);
        }

        // Order-result sharing replaces only the title and keeps the text chosen above.
        if (otherpay == 3) {
            title = context.getString(R.string.share_order_result);
        }

        String activeUrl;
        MessageFormat messageFormat1;
        if (otherpay == 1 || otherpay == 2) {
            activeUrl = mDataGs.proxyPayUrl;
        } else if (bargain && isBargainType()) {
            activeUrl = mDataGs.bargainUrl;
        } else if (!Util.isEmpty(mDataGs.gsId)) {
            messageFormat1 = new MessageFormat(context.getString(R.string.share_good_url));
            activeUrl = messageFormat1.format(new Object[]{mDataGs.gsId});
        } else {
            activeUrl = mDataGs.shareUrl;
        }

        // Developer info for both WeChat platforms is registered again on every call, before
        // getPlatform.
        HashMap<String, Object> data = new HashMap<>();
        data.put("AppId", "YOUR_WECHAT_APP_ID");
        data.put("AppSecret", "YOUR_WECHAT_APP_SECRET");

        switch (type) {
            case 1:
                data.put("BypassApproval", false);
                String wechatCircle = WechatMoments.NAME;
                ShareSDK.setPlatformDevInfo(wechatCircle, data);//微信分享
                Platform weChatMoments = ShareSDK.getPlatform(wechatCircle);
                weChatMoments.setPlatformActionListener(new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        // A missing WeChat client is detected by the exception's simple class name
                        // and triggers the install prompt through isExsitHandler with arg1 1.
                        // Every error or cancel reports shareState(1).
                        if ("WechatClientNotExistException".equals(throwable.getClass().getSimpleName())) {
                            Message message = new Message();
                            message.arg1 = 1;
                            isExsitHandler.sendMessage(message);
                        }

                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                    }

                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The what value 1 selects the Moments toast in shareHandler. The server
                        // type is 2 because shareSuccess codes are the channel index plus one.
                        shareHandler.sendEmptyMessage(1);
                        shareSuccess(2);
                    }

                    public void onCancel(Platform platform, int i) {

                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                    }
                });
                Platform.ShareParams circleParams = new Platform.ShareParams();
                circleParams.setTitle(title);
                circleParams.setText(content);
                circleParams.setImageUrl(mDataGs.gsImgSmallUrl);
                circleParams.setUrl(activeUrl);
                circleParams.setShareType(Platform.SHARE_WEBPAGE);
                weChatMoments.share(circleParams);
                break;
            case 0:
                data.put("BypassApproval", false);
                String wechat = Wechat.NAME;
                ShareSDK.setPlatformDevInfo(wechat, data);//微信分享
                Platform wtFriends = ShareSDK.getPlatform(wechat);
                wtFriends.setPlatformActionListener(new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        String simpleClass = throwable.getClass().getSimpleName();
                        // The WeChat-missing prompt is skipped when otherpay is 1.
                        if ("WechatClientNotExistException".equals(simpleClass) && otherpay != 1) {
                            Message message = new Message();
                            message.arg1 = 1;
                            isExsitHandler.sendMessage(message);
                        }

                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                    }

                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareHandler.sendEmptyMessage(0);
                        shareSuccess(1);
                    }

                    public void onCancel(Platform platform, int i) {

                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                    }
                });
                Platform.ShareParams wechatParams = new Platform.ShareParams();
                wechatParams.setTitle(title);
                wechatParams.setText(content);
                wechatParams.setUrl(activeUrl);
                // Non-bargain goods flagged wxMini are shared as a mini-program card. The card
                // image is rendered from a layout after gsImgUrl2 loads, so the share happens only
                // once Glide delivers that bitmap.
                if (!(bargain && isBargainType()) && mDataGs.wxMini) {
                    // 小程序分享：把商品卡片布局渲染成图片后再分享
                    APIManager.loadImage(context, mDataGs.gsImgUrl2, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // The inflated card's root must be a ScrollView for the layout2Bitmap
                            // cast below.
                            ItemShareWxminiprogramBinding binding = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.item_share_wxminiprogram, null));
                            binding.setModel(makeWxMiniData(mDataGs, null));
                            ViewGroup.LayoutParams layoutParams = binding.goodsImage.getLayoutParams();
                            // The image area is fixed at 210 by 118 dp before rendering.
                            layoutParams.width = UITool.dip2px(210);
                            layoutParams.height = UITool.dip2px(118);
                            binding.goodsImage.setImageBitmap(bitmap);
                            // Strikes through the original price on the card.
                            binding.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            // Applies the bound model to the views now, so the bitmap captures the
                            // prices rather than empty fields.
                            binding.executePendingBindings();
                            Bitmap mBitmap = BitmapUtil.layout2Bitmap((ScrollView) binding.getRoot());

                            wechatParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            wechatParams.setWxPath(mDataGs.wxMiniPath);
                            wechatParams.setImageData(mBitmap);

                            wtFriends.share(wechatParams);
                        }
                    });
                } else {
                    // Plain webpage share with the small image when the mini-program path does not
                    // apply.
                    wechatParams.setImageUrl(mDataGs.gsImgSmallUrl);
                    wechatParams.setShareType(Platform.SHARE_WEBPAGE);
                    wtFriends.share(wechatParams);
                }

                break;
            case 2:
                //分享到qq
                Platform.ShareParams qqParams = new Platform.ShareParams();
                qqParams.setTitle(title);
                qqParams.setTitleUrl(activeUrl); //链接
                qqParams.setImageUrl(mDataGs.gsImgSmallUrl);
                qqParams.setText(content);
                Platform qqFriends = ShareSDK.getPlatform(QQ.NAME);
                qqFriends.setPlatformActionListener(new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        if ("QQClientNotExistException".equals(throwable.getClass().getSimpleName())) {
                            Message message = new Message();
                            message.arg1 = 2;
                            isExsitHandler.sendMessage(message);
                        }

                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                    }

                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareHandler.sendEmptyMessage(2);
                        shareSuccess(3);
                    }

                    public void onCancel(Platform platform, int i) {

                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                    }
                });
                qqFriends.share(qqParams);
                break;
            case 3:
                // QZone goes through the OnekeyShare editor. The link is passed in showShare's
                // title parameter, and showOrGone 1 keeps this.title. The callback is attached to
                // the returned object after show; an error also posts what 404 for the failure
                // toast.
                showShare(false, "QZone", activeUrl, 1).setCallback(new PlatformActionListener() {
                    @Override
                    public void onCancel(Platform platform, int i) {
                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareHandler.sendEmptyMessage(3);
                        shareSuccess(4);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        if (callBack != null) {
                            callBack.shareState(1);
                        }
                        shareHandler.sendEmptyMessage(404);
                    }
                });
                break;
            case 4:
                //分享到短信
                Platform.ShareParams shortMessageParams = new Platform.ShareParams();
                // SMS has no result listener: success is reported right after share is called. The
                // what value 5 matches no case in shareHandler, so no toast appears, and
                // shareState(3) tells the caller the SMS path was used.
                shortMessageParams.setText(content + " " + activeUrl.toString());
                ShareSDK.getPlatform(ShortMessage.NAME).share(shortMessageParams);
                shareHandler.sendEmptyMessage(5);
                shareSuccess(6);
                if (callBack != null) {
                    callBack.shareState(3);
                }
                break;
        }
    }

    /**
     * 分享活动
     */
    public void clickMethod(Context context, int type, DataSpeciallist gs, int item_type) {
        this.context = context;
        this.mDataSp = gs;
        this.item_type = item_type;
        this.goods_id = gs.spId;
        if (TextUtils.isEmpty(gs.spTitle)) {
            title = mDataSp.share_title;
        } else {
            title = gs.spTitle;
        }
        share_content = mDataSp.share_content;
        if (Util.isEmpty(share_content)) {
            MessageFormat messageFormat = new MessageFormat(context.getString(R.string.spec_content));
            share_content = messageFormat.format(new Object[]{title});
        }
        if (!TextUtils.isEmpty(mDataSp.activeUrl)) {
            activeUrl = mDataSp.activeUrl;
        } else {
            MessageFormat messageFormat1 = new MessageFormat(context.getString(R.string.share_special_url));
            activeUrl = messageFormat1.format(new Object[]{mDataSp.spId});
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("AppId", "YOUR_WECHAT_APP_ID");
        map.put("AppSecret", "YOUR_WECHAT_APP_SECRET");

        switch (type) {
            case 1:
                map.put("BypassApproval", false);
                String wxName = Wechat.NAME;
                ShareSDK.setPlatformDevInfo(wxName, map);//微信分享
                Platform wtf = ShareSDK.getPlatform(wxName);
                wtf.setPlatformActionListener(new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        String simpleClass = throwable.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(simpleClass)) {
                            Message message = new Message();
                            message.arg1 = 1;
                            isExsitHandler.sendMessage(message);
                        }
                    }

                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareHandler.sendEmptyMessage(0);
                        shareSuccess(1);
                    }

                    public void onCancel(Platform platform, int i) {
                    }
                });
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(title);
                sp.setText(share_content);
                sp.setUrl(activeUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setImageUrl(mDataSp.imgUrl);
                wtf.share(sp);
                break;
            case 2:
                map.put("BypassApproval", false);
                String cWxName = WechatMoments.NAME;
                ShareSDK.setPlatformDevInfo(cWxName, map);//微信分享
                Platform pyq = ShareSDK.getPlatform(cWxName);
                pyq.setPlatformActionListener(new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        String simpleClass = throwable.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(simpleClass)) {
                            Message message = new Message();
                            message.arg1 = 1;
                            isExsitHandler.sendMessage(message);
                        }
                    }

                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareHandler.sendEmptyMessage(1);
                        shareSuccess(2);
                    }

                    public void onCancel(Platform platform, int i) {
                    }
                });
                Platform.ShareParams sps = new Platform.ShareParams();
                sps.setTitle(title);
                sps.setText(share_content);
                sps.setShareType(Platform.SHARE_WEBPAGE);
                sps.setImageUrl(mDataSp.imgUrl);
                sps.setUrl(activeUrl);
                pyq.share(sps);
                break;
            case 3:
                // The installed-app check comes before anything is sent. If it fails, arg1 2
                // triggers the QQ install prompt and the method returns without sharing.
                if (!Util.checkApkExist(context)) {
                    Message message = new Message();
                    message.arg1 = 2;
                    isExsitHandler.sendMessage(message);
                    return;
                }
                //分享到qq好友
                Platform.ShareParams qqParams = new Platform.ShareParams();
                qqParams.setTitle(title);
                qqParams.setTitleUrl(activeUrl); //链接
                qqParams.setImageUrl(mDataSp.imgUrl);
                qqParams.setText(share_content);
                Platform qqFriends = ShareSDK.getPlatform(QQ.NAME);
                qqFriends.setPlatformActionListener(new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        String simpleClass = throwable.getClass().getSimpleName();
                        if ("QQClientNotExistException".equals(simpleClass)) {
                            Message message = new Message();
                            message.arg1 = 2;
                            isExsitHandler.sendMessage(message);
                        }
                    }

                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareHandler.sendEmptyMessage(2);
                        shareSuccess(3);
                    }

                    public void onCancel(Platform platform, int i) {
                    }
                });
                qqFriends.share(qqParams);
                break;
            case 4:
                // showSpShare picks the goods image if mDataGs is set, otherwise the activity
                // image.
                showSpShare(false, "QZone", activeUrl, 1).setCallback(new PlatformActionListener() {
                    @Override
                    public void onCancel(Platform platform, int i) {
                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareHandler.sendEmptyMessage(3);
                        shareSuccess(4);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        shareHandler.sendEmptyMessage(404);
                    }
                });
                break;
            case 5:
                //分享到短信
                Platform.ShareParams shortMessageParams = new Platform.ShareParams();
                // Unlike the goods path, the text and link are joined without a separator.
                shortMessageParams.setText(share_content + activeUrl);
                ShareSDK.getPlatform(ShortMessage.NAME).share(shortMessageParams);
                shareHandler.sendEmptyMessage(5);
                shareSuccess(6);
                break;
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the
     * constructing thread. what 0–4 show a per-channel toast, or the other-pay toast when otherPay
     * is set, and report shareState(0). 101 and 102 pass msg.arg1 to the install prompt, and 404
     * shows the share-error toast.
     */
    public Handler shareHandler = new Handler() {//用来接收参数
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (otherPay) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.other_pay_success_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_wx), Toast.LENGTH_SHORT).show();
                    }
                    if (callBack != null) {
                        callBack.shareState(0);
                    }
                    break;
                case 1:
                    if (otherPay) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.other_pay_success_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_wxMoments), Toast.LENGTH_SHORT).show();
                    }
                    if (callBack != null) {
                        callBack.shareState(0);
                    }
                    break;
                case 2:

                    if (otherPay) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.other_pay_success_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_qq), Toast.LENGTH_SHORT).show();
                    }
                    if (callBack != null) {
                        callBack.shareState(0);
                    }
                    break;
                case 3:
                    if (otherPay) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.other_pay_success_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_qzone), Toast.LENGTH_SHORT).show();
                    }
                    if (callBack != null) {
                        callBack.shareState(0);
                    }
                    break;
                case 4:
                    if (otherPay) {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.other_pay_success_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_weibo), Toast.LENGTH_SHORT).show();
                    }
                    if (callBack != null) {
                        callBack.shareState(0);
                    }
                    break;//微博
                case 101:
                case 102:
                    Util.isExistWxOrQQ(context, msg.arg1);
                    break;
                case 404:
                    Toast.makeText(context.getApplicationContext(), context.getString(R.string.share_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Fills the bargain outline template, with bargainNum in {0} and bargainPrice in {1}, and
     * colours the first occurrence of each value. For example, "{0} cuts, {1} left" with "3" and
     * "5.00" colours characters 0–1 and the span starting at the index of "5.00". Both values must
     * appear literally in the result, because indexOf returns -1 otherwise and setSpan rejects
     * that range.
     */
    private void setBargainInfoOutTextView(TextView bargiPriceTextView) {
        MessageFormat messageFormat = new MessageFormat(mDataGs.bargainText);
        String bargainText = messageFormat.format(new Object[]{mDataGs.bargainNum, mDataGs.bargainPrice});
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bargainText);

        int indexBargainNum = bargainText.indexOf(mDataGs.bargainNum);
        ForegroundColorSpan numColorSpan = new ForegroundColorSpan(Color.parseColor("#f1148f"));
        spannableStringBuilder.setSpan(numColorSpan, indexBargainNum, indexBargainNum + mDataGs.bargainNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int indexBargainPrice = bargainText.indexOf(mDataGs.bargainPrice);
        ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(Color.parseColor("#f1148f"));
        spannableStringBuilder.setSpan(priceColorSpan, indexBargainPrice, indexBargainPrice + mDataGs.bargainPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        bargiPriceTextView.setText(spannableStringBuilder);
    }

    /**
     * Same highlighting for the current bargain text and values, which requestBargainLog refreshes
     * from the server.
     */
    private void setBargainPriceInfoTextView(TextView bargiPriceTextView) {

        MessageFormat messageFormat = new MessageFormat(mDataGs.cBargainText);
        String bargainText = messageFormat.format(new Object[]{mDataGs.cBargainNum, mDataGs.cBargainPrice});
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bargainText);

        int indexBargainNum = bargainText.indexOf(mDataGs.cBargainNum);
        ForegroundColorSpan numColorSpan = new ForegroundColorSpan(Color.parseColor("#f1148f"));
        spannableStringBuilder.setSpan(numColorSpan, indexBargainNum, indexBargainNum + mDataGs.cBargainNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int indexBargainPrice = bargainText.indexOf(mDataGs.cBargainPrice);
        ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(Color.parseColor("#f1148f"));
        spannableStringBuilder.setSpan(priceColorSpan, indexBargainPrice, indexBargainPrice + mDataGs.cBargainPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        bargiPriceTextView.setText(spannableStringBuilder);
    }

    /**
     * Shows the install prompt for arg1 1 or 2; any other arg1 is ignored.
     */
    public Handler isExsitHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 1:
                    Util.isExistWxOrQQ(context, msg.arg1);
                    break;
                case 2:
                    Util.isExistWxOrQQ(context, msg.arg1);
                    break;

            }
            super.handleMessage(msg);
        }

    };

    /**
     * onResult receives the 0-based channel index in pay modes 1 and 2. closeDialog fires on
     * cancel or close. shareState receives 0 after a confirmed share, 1 after a goods-path error
     * or cancel, and 3 after the SMS call.
     */
    public interface ShareDialogCallBack {
        void onResult(int i);

        void closeDialog();

        void shareState(int state);
    }

    /**
     * Creates or fetches the bargain record for the goods, spec and quantity. On a successful
     * response it stores the returned bargain link and texts, marks the item as bargaining, and
     * re-enters clickMethod with bargain true, so the bargain URL becomes the link. A null or
     * failed response shares nothing.
     */
    private void requestBargainLog(int platform, int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", mDataGs.gsId);
        params.put("spec_id", mDataGs.cBargainSpecId + "");
        params.put("num", mDataGs.cBargainGoodsNum + "");
        RxHttpUtils.createApi(ApiService.class).bargain(params).compose(Transformer.<BargainLogBean>switchSchedulers()).subscribe(new CommonObserver<BargainLogBean>(context) {
            @Override
            public void onSuccess(BargainLogBean bargainLogBean) {
                if (bargainLogBean == null || !bargainLogBean.success()) {
                    return;
                }
                mDataGs.bargainUrl = bargainLogBean.getBargainUrl();
                mDataGs.cBargainText = bargainLogBean.getCBargainText();
                mDataGs.cBargainNum = bargainLogBean.getCBargainNum();
                mDataGs.cBargainPrice = bargainLogBean.getCBargainPrice();
                mDataGs.bargain = true;
                clickMethod(context, platform, mDataGs, mDataGs.gsDisplayType, type, true);
            }
        });
    }

    /**
     * Stores the handler for the bargain buy button; the button reads it at click time.
     */
    public void setBuyOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private boolean isBargain() {
        return mDataGs.bargain;
    }

    /**
     * Sale type 4 marks a bargain item and switches on the bargain layout, title and link.
     */
    private boolean isBargainType() {
        return mDataGs.gsSaleType == 4;
    }

    /**
     * Reports a finished share with goods_id, the channel type code (1 WeChat, 2 Moments, 3 QQ, 4
     * QZone, 6 SMS) and item_type. A successful response sets the app-wide share flag to 1.
     */
    private void shareSuccess(int type) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", goods_id);
        params.put("type", type + "");
        params.put("item_type", item_type + "");
        RxHttpUtils.createApi(ApiService.class).shareGoods(params).compose(Transformer.<BaseResponce>switchSchedulers()).subscribe(new CommonObserver<BaseResponce>(context) {
            @Override
            public void onSuccess(BaseResponce baseResponce) {
                if (baseResponce != null && baseResponce.success()) {
                    MainApp.getAppInstance().setShareFromWap(1);
                }
            }
        });
    }

    /**
     * 商品分享对象
     *
     * @param isSilent   是否跳过编辑直接分享
     * @param platform   指定的分享平台
     * @param title      分享链接
     * @param showOrGone 显示不同的分享内容
     * @return 分享对象
     */
    private OnekeyShare showShare(boolean isSilent, String platform, String title, int showOrGone) {
        // Builds and immediately shows the OnekeyShare editor for a goods item. The title
        // parameter carries the link and is used as both title URL and site URL. showOrGone 1
        // keeps the title computed by clickMethod; any other value recomputes the plain price
        // title the same way clickMethod does. The object is returned so the caller can attach a
        // callback.
        OnekeyShare onekeyShare = new OnekeyShare();

        if (showOrGone == 1) {
            onekeyShare.setTitle(this.title);
        } else {

            float cutPrice = 0;
            if (!Util.isEmpty(mDataGs.cutPrice)) {
                cutPrice = Float.parseFloat(mDataGs.cutPrice);
            }
            float money = mDataGs.gsLowPrice - Math.abs(cutPrice);

            MessageFormat messageFormat = new MessageFormat(context.getString(R.string.share_title));
            onekeyShare.setTitle(messageFormat.format(new Object[]{money, mDataGs.gsHighPrice}));
        }

        onekeyShare.setTitleUrl(title);

        // The text is set again in both branches below; for SinaWeibo the final text has the link
        // appended.
        onekeyShare.setText(content);
        if ("SinaWeibo".equals(platform)) {
            String weiboTitle = content + "  " + title;
            onekeyShare.setText(weiboTitle);
        } else {
            onekeyShare.setText(content);
        }
        onekeyShare.setImageUrl(mDataGs.gsImgSmallUrl);
        onekeyShare.setSite(context.getString(R.string.app_name));
        onekeyShare.setSiteUrl(title);
        onekeyShare.setSilent(isSilent);
        if (platform != null) {
            onekeyShare.setPlatform(platform);
        }
        onekeyShare.disableSSOWhenAuthorize();

        onekeyShare.show(context);

        return onekeyShare;
    }

    /**
     * Activity-path counterpart of showShare. It always uses this.title and share_content, and
     * shows with the application context rather than the Activity.
     */
    private OnekeyShare showSpShare(boolean isSilent, String platform, String title, int showOrGone) {
        String img = "";
        if (mDataGs != null) {
            img = mDataGs.gsImgSmallUrl;
        } else if (mDataSp != null) {
            img = mDataSp.imgUrl;
        }

        OnekeyShare onekeyShare = new OnekeyShare();

        onekeyShare.setTitle(this.title);

        onekeyShare.setTitleUrl(title);

        if ("SinaWeibo".equals(platform)) {
            String weiboTitle = share_content + "  " + title;
            onekeyShare.setText(weiboTitle);
        } else {
            onekeyShare.setText(share_content);
        }

        onekeyShare.setImageUrl(img);
        onekeyShare.setSite(context.getString(R.string.app_name));
        onekeyShare.setSiteUrl(title);
        onekeyShare.setSilent(isSilent);
        if (platform != null) {
            onekeyShare.setPlatform(platform);
        }
        onekeyShare.disableSSOWhenAuthorize();

        onekeyShare.show(context.getApplicationContext());

        return onekeyShare;
    }

    /**
     * Builds the card model for the mini-program image. For goods it appends the cutPrice text to
     * the low price when cutPrice is non-empty, sets the high price as the old price, and formats
     * gsDiscount into the discount string. For an activity it sets only the discount (from
     * salePoint) and the image.
     */
    public ShareWxMiniModel makeWxMiniData(DataGoods model, DataSpeciallist data) {

        ShareWxMiniModel shareWxMiniModel = new ShareWxMiniModel();
        if (model != null) {
            shareWxMiniModel.setCurrentPrice(model.gsLowPrice + (StringUtils.isEmpty(model.cutPrice) ? "" : model.cutPrice));
            shareWxMiniModel.setOldPrice(model.gsHighPrice + "");
            shareWxMiniModel.setImageUrl(model.gsImgSmallUrl);
            shareWxMiniModel.setDiscount(String.format(context.getResources().getString(R.string.gs_flash_numzhe), model.gsDiscount));
        } else if (data != null) {
            shareWxMiniModel.setDiscount(data.salePoint);
            shareWxMiniModel.setImageUrl(data.imgUrl);
        }
        return shareWxMiniModel;
    }

    /**
     * The constructor stores the caller's ShareSource value in mShareSource.
     */
    public enum ShareSource {
        REQUEST_FRIEND,
        SPEC_GOODS_LIST,
        GOODS_DETAILST_DISCOUNT_BUY,
        SHOP_CART_PAY_FOR_ANOTHER,
        BUSINESS_RESULT
    }

}
