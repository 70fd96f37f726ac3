/*
 * Builds bottom sheet dialogs in code. open creates a new Dialog with a title row, a close button
 * and a scrolling list, and each show method fills that list with rows from row and then shows the
 * dialog. Every open replaces the dialog and list fields, while orderType and the callback last as
 * long as the BottomDialog object, so one instance can be shown several times. Any dismissal calls
 * the callback's closeDialog, and only the order type rows call onResult. Picking promotion
 * options and receiving coupons change the passed model objects in place, so callers see the
 * picks.
 */
package com.app.shanjiang.data;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.model.DataPromotion;
import com.app.shanjiang.model.EventCouponBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sheet at the bottom of the screen for the cart and goods pages: the options of a discount
 * promotion (one may be picked), the order type, the coupons of an event, or the coupons an event
 * lets the user receive. Closing the sheet tells the callback.
 */
public class BottomDialog {

    /**
     * onResult carries the picked order type index, 0 or 1.
     */
    public interface BottomDialogCallBack {
        void onResult(int id);

        void closeDialog();
    }

    private final Context context;
    private final BottomDialogCallBack callBack;
    /**
     * Passed to setCanceledOnTouchOutside; the two-argument constructor uses true.
     */
    private final boolean cancelOutside;
    private Dialog dialog;
    private LinearLayout list;
    /**
     * Kept between shows so the order type dialog marks the previous pick.
     */
    private int orderType;

    public BottomDialog(Context context, BottomDialogCallBack callBack) {
        this(context, callBack, true);
    }

    public BottomDialog(Context context, BottomDialogCallBack callBack, boolean cancelOutside) {
        this.context = context;
        this.callBack = callBack;
        this.cancelOutside = cancelOutside;
    }

    /**
     * Builds a fresh dialog on every call, so each show method must call it before touching list.
     */
    private void open(String title) {
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = Util.dip2px(context, 14);
        LinearLayout head = new LinearLayout(context);
        head.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        head.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.DKGRAY);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        head.addView(close);
        root.addView(head);
        ScrollView scrollView = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, 0, padding, padding);
        scrollView.addView(list);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(cancelOutside);
        // Runs on every dismissal: the close text, an outside tap, the back key or a pick.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callBack != null) {
                    callBack.closeDialog();
                }
            }
        });
    }

    private void dismiss() {
        // Avoids dismissing a dialog that was never shown or is already gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private TextView row(String text, boolean selected) {
        TextView row = new TextView(context);
        int padding = Util.dip2px(context, 12);
        row.setPadding(0, padding, 0, padding);
        // A null text shows only the marker.
        row.setText((selected ? "● " : "○ ") + (text == null ? "" : text));
        row.setTextColor(selected ? Color.RED : Color.DKGRAY);
        return row;
    }

    /** The options of a discount promotion; tapping one makes it the only one picked. */
    public void showDiscountDialog(final DataPromotion dataPromotion) {
        open(dataPromotion.title);
        fillOptions(dataPromotion);
        dialog.show();
    }

    private void fillOptions(final DataPromotion dataPromotion) {
        list.removeAllViews();
        if (dataPromotion.options == null) {
            return;
        }
        for (final DataPromotion.Option option : dataPromotion.options) {
            TextView row = row(option.title, option.isSele);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping works as a toggle: tapping the picked option leaves none picked, and
                    // tapping another option picks only that one. Example: with A picked, tapping
                    // B picks B; tapping B again leaves neither picked. CartController later reads
                    // these isSele flags.
                    boolean pick = !option.isSele;
                    for (DataPromotion.Option other : dataPromotion.options) {
                        other.isSele = false;
                    }
                    option.isSele = pick;
                    // Rebuilds all rows so the markers and colours match the flags.
                    fillOptions(dataPromotion);
                }
            });
            list.addView(row);
        }
    }

    /** Pay it oneself (0) or ask a friend to pay (1); the pick goes to onResult. */
    public void showOrderTypeDialog(boolean first) {
        // When first is true the pick resets to 0; otherwise the last picked type stays marked.
        if (first) {
            orderType = 0;
        }
        open("选择订单类型");
        String[] types = {"自己付款", "找人代付"};
        for (int i = 0; i < types.length; i++) {
            final int id = i;
            TextView row = row(types[i], i == orderType);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderType = id;
                    if (callBack != null) {
                        callBack.onResult(id);
                    }
                    // Dismissing after the result also fires closeDialog.
                    dismiss();
                }
            });
            list.addView(row);
        }
        dialog.show();
    }

    /** The coupons an event gives. */
    public void showEventCouponDialog(List<EventCouponBean> coupons) {
        open("活动优惠券");
        if (coupons != null) {
            for (EventCouponBean coupon : coupons) {
                // These rows are plain text and cannot be clicked; a null description is left out.
                list.addView(row(coupon.getTitle() + (coupon.getDesc() == null ? "" : "  " + coupon.getDesc()), false));
            }
        }
        dialog.show();
    }

    /** Coupons the user may receive; tapping one asks the server for it. */
    public void showEventReceiveCouponDialog(List<EventCouponBean> coupons) {
        open("领取优惠券");
        fillReceive(coupons);
        dialog.show();
    }

    private void fillReceive(final List<EventCouponBean> coupons) {
        list.removeAllViews();
        if (coupons == null) {
            return;
        }
        for (final EventCouponBean coupon : coupons) {
            // Received coupons use the selected look and ignore taps.
            TextView row = row(coupon.getTitle() + (coupon.isReceived() ? "  已领取" : "  点击领取"), coupon.isReceived());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!coupon.isReceived()) {
                        receive(coupon, coupons);
                    }
                }
            });
            list.addView(row);
        }
    }

    private void receive(final EventCouponBean coupon, final List<EventCouponBean> coupons) {
        Map<String, String> params = new HashMap<>();
        // Sends the coupon id; the row changes only after the server answers.
        params.put("coupon_id", coupon.getCouponId());
        RxHttpUtils.createApi(ApiService.class).receiveCoupon(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(context) {
                    @Override
                    public void onSuccess(BaseResponce response) {
                        // On success the coupon is marked received and the list is redrawn, so it
                        // cannot be requested again from this sheet.
                        if (response != null && response.success()) {
                            coupon.setReceived(true);
                            fillReceive(coupons);
                        }
                        // The server's message is shown whether or not the request succeeded.
                        if (response != null && response.getMessage() != null) {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
    }
}
