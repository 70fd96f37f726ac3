/*
 * Carries out the clicks on an order's action buttons: cancelling, deleting, confirming receipt,
 * paying, buying again, sharing a proxy-pay link, posting a review and opening customer-service
 * chat. It holds the host Activity (and optionally a Fragment), a reusable confirmation dialog, a
 * lazily built progress dialog and the confirmation text. Confirmed actions go through
 * actionOrder, which shows the dialog. Its confirm button dispatches to cancelOrder, deleteOrder
 * or confirmationReceipt, which post the order number to the server, dismiss the dialog on reply
 * and, on reported success, ask the OrderActionCallback to refresh. setDialogMessage should be
 * called before actionOrder.
 */
package com.app.shanjiang.order.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.PayTools;
import com.qiyukf.unicorn.api.ProductDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 控制订单内部点击事件的类
 */

public class OrderActionManager implements Serializable {
    /**
     * Every toast, dialog and screen change goes through this activity; the Fragment constructor
     * takes it from fragment.getActivity(), which is null if the fragment is not attached at that
     * moment.
     */
    private Activity activity;
    /**
     * Set only by the Fragment constructor; orderBask uses it so that the activity result is
     * delivered to the fragment.
     */
    private Fragment fragment;
    /**
     * May be null; every use is guarded, so without it actions still run but nothing is told to
     * refresh.
     */
    private OrderActionCallback callback;
    /**
     * Built on the first showDialog and reused afterwards, so its text and button listeners are
     * replaced each time it is shown.
     */
    private Dialog dialog;
    /**
     * Built lazily by getProressDialog and shared by the payment and payment-state calls.
     */
    private CustomDialog progressDialog;
    /**
     * Text for the next confirmation dialog; it stays set across calls until setDialogMessage
     * changes it.
     */
    private String message;

    public OrderActionManager(Activity activity, OrderActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public OrderActionManager(Fragment fragment, OrderActionCallback callback) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.callback = callback;
    }

    /**
     * Does nothing when no confirmation dialog has been built yet; the network callbacks call it
     * whether or not the dialog is showing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the product card passed to the chat service from the order number, order time, amount
     * and first goods image; item.getGoods() must hold at least one entry or get(0) throws.
     */
    private ProductDetail getProductDetail(OrderListDataModel item) {

        ProductDetail.Builder builder = new ProductDetail.Builder();
        ProductDetail productDetail = builder.create();
        builder.setTitle(item.getOrderNo());
        builder.setDesc(" 下单时间：" + Util.getFullDataTime(item.getOrderTime()));
        builder.setPicture(item.getGoods().get(0).getImgUrl());
        builder.setNote(item.getOrderAmount());
        builder.setShow(1);
        builder.setAlwaysSend(true);
        return productDetail;
    }

    /**
     * 代付款分享
     */
    private void otherPay(final OrderListDataModel item, ShareDialog.ShareDialogCallBack callBack) {
        // The share payload uses a fixed logo image, a localized title, text formatted with the
        // order amount, and the order's proxy-pay link.
        DataGoods dialogData = new DataGoods();
        dialogData.gsImgSmallUrl = "http://static.shop.example/wapsite/default/images/logo.png";
        dialogData.share_title = activity.getResources().getString(R.string.share_otherpay_title);
        dialogData.share_content = String.format(activity.getString(R.string.share_otherpay_context), item.getOrderAmount());
        dialogData.proxyPayUrl = item.getProxyPayUrl();
        // Falls back to a default set of share channels when the app-wide shareState is unset, and
        // stores it back so later shares reuse it.
        if (MainApp.getAppInstance().shareState == null) {
            MainApp.getAppInstance().shareState = new int[]{1, 3, 6};
        }

        // Without a proxy-pay URL no ShareDialog is constructed, so the share callback never
        // fires.
        if (!TextUtils.isEmpty(item.getProxyPayUrl())) {
            new ShareDialog(activity, true, 0, MainApp.getAppInstance().shareState, dialogData, null, 2, callBack);
        }
    }

    /**
     * 展示自定义的消息提示
     */
    private void showDialog(final OrderButton buttonType, final OrderListDataModel data) {
        // Created once; later calls reuse the same dialog and only update its text and listeners.
        if (dialog == null) {
            dialog = new CustomDialog(activity, R.style.dialog);
            dialog.setContentView(R.layout.custom_dialog);
        }
        TextView txtContent = (TextView) dialog.findViewById(R.id.txt_content);
        // A null message falls back to a placeholder prompt instead of showing empty text.
        txtContent.setText(this.message == null ? "请填空消息提示，不能为空" : this.message);
        dialog.show();
        // Listeners are bound again on every show so that they capture the current button and
        // order; confirm acts only for CANCEL, DELETE and CONFIRMATION_RECEIPT, and for any other
        // type the dialog stays open.
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The dialog is not dismissed here; each request method dismisses it when the
                // server replies.
                if (OrderButton.CANCEL == buttonType) {
                    cancelOrder(buttonType, data);
                } else if (OrderButton.DELETE == buttonType) {
                    deleteOrder(buttonType, data);
                } else if (OrderButton.CONFIRMATION_RECEIPT == buttonType) {
                    confirmationReceipt(buttonType, data);
                }
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Entry point for actions that need confirmation; no request is sent until the user presses
     * confirm.
     */
    public void actionOrder(final OrderButton buttonType, final OrderListDataModel data) {
        showDialog(buttonType, data);

    }

    /**
     * 再次购买
     */
    public void buyAgain(OrderListDataModel item) {
        // Only goods still on sale (isSale non-zero) and in stock are added back to both the order
        // list and the cart; an order with one sold-out item and one available item carries
        // forward just the available one. num and specId go through Integer.parseInt, so
        // non-numeric strings throw NumberFormatException.
        for (OrderGoodsModel goodsModel : item.getGoods()) {
            int stocknum = goodsModel.getStocknum();
            if (goodsModel.getIsSale() != 0 && stocknum > 0) {
                OrderItem addGoods = new OrderItem();
                addGoods.gsId = goodsModel.getGoodsId();
                addGoods.num = Integer.parseInt(goodsModel.getNum());
                addGoods.specId = Integer.parseInt(goodsModel.getSpecId());
                addGoods.gsImgSmallUrl = goodsModel.getImgUrl();
                MainApp.getAppInstance().addOrderList(addGoods, true);
                MainApp.getAppInstance().addCartList(addGoods, true);
            }
        }
        // The new-order screen opens and the current activity finishes even if no goods qualified.
        Intent it = new Intent(activity, OrderNewActivity.class);
        it.putExtra("fromPage", "订单详情重新购买");
        activity.startActivity(it);
        activity.finish();
    }

    /**
     * Sends order_no to the cancel endpoint; the reply is raw JSON, where result 1 means success,
     * and its message is toasted either way.
     */
    public void cancelOrder(final OrderButton button, final OrderListDataModel data) {
        Map<String, String> map = new HashMap<>();
        map.put("order_no", data.getOrderNo());
        RxHttpUtils.createApi(ApiService.class)
                .cancelOrder(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(activity) {
                    @Override
                    public void onSuccess(String response) {
                        dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The refresh runs only when result equals 1; if the JSON cannot be
                            // read, the empty catch swallows the error and no toast appears.
                            if (jsonObject.getInt("result") == 1) {
                                if (callback != null) {
                                    callback.refreshData(button, data);
                                }
                            }
                            Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                        }
                    }

                    // When the observer's onFailureClick hook runs, the base handling runs first
                    // and then the confirmation dialog closes.
                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        dismissDialog();
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param button
     * @param data
     */
    public void confirmationReceipt(final OrderButton button, final OrderListDataModel data) {
        // Unlike cancel and delete, this endpoint returns a typed BaseBean, so success comes from
        // bean.success(), and an empty message produces no toast.
        Map<String, String> map = new HashMap<>();
        map.put("order_no", data.getOrderNo());
        RxHttpUtils.createApi(ApiService.class)
                .confirmReceipt(map)
                .compose(Transformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(activity) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        dismissDialog();
                        if (bean.success() && callback != null) {
                            callback.refreshData(button, data);
                        }
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // After the base observer's own error handling, the confirmation dialog is
                        // also closed.
                        super.onError(errorMsg);
                        dismissDialog();
                    }
                });
    }

    /**
     * 单个删除订单
     *
     * @param button
     * @param data
     */
    public void deleteOrder(final OrderButton button, final OrderListDataModel data) {

        // Same request and reply handling as cancelOrder, sent to the delete endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("order_no", data.getOrderNo());
        RxHttpUtils.createApi(ApiService.class)
                .delOrder(map)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(activity) {
                    @Override
                    public void onSuccess(String response) {
                        dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("result") == 1) {
                                if (callback != null) {
                                    callback.refreshData(button, data);
                                }
                            }
                            Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        dismissDialog();
                    }
                });
    }

    /**
     * 获取窗口（加载中效果）
     */
    public CustomDialog getProressDialog() {
        // Built once and marked non-cancelable, so the back key does not close it while a request
        // runs.
        if (progressDialog == null) {
            progressDialog = CustomDialog.createDialog(activity);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }

    public void goPayment(OrderListDataModel item) {
        // The payment id and order amount are parsed from strings, so non-numeric values throw;
        // ids other than 1, 2 and 3 do nothing. For example, a payment id of "2" starts the web
        // payment flow, which gets no progress dialog.
        int paymentId = Integer.parseInt(item.getPaymentId());
        float payMoney = Float.parseFloat(item.getOrderAmount());
        //支付宝客户端
        if (paymentId == 1) {
            PayTools.alipayClientPay(activity, item.getOrderNo(), getProressDialog(), activity.getString(R.string.wait_pay_list), paymentId);
        } else if (paymentId == 3) {
            //微信支付
            PayTools.weixinPay(activity, progressDialog, item.getOrderNo(), item.getOrderName(), payMoney, activity.getString(R.string.wait_pay_list), paymentId);
        } else if (paymentId == 2) {
            PayTools.alipayWebPay(activity, item.getOrderNo(), activity.getString(R.string.wait_pay_list), paymentId);
        }
    }

    /**
     * 晒单
     */
    public void orderBask(OrderGoodsModel item, int regCode) {
        // The extras describe the goods being reviewed; gsId is added only when the goods id is
        // non-empty, and it is parsed to an int.
        Intent intent = new Intent(activity, ReleaseSingleActivity.class);
        if (!TextUtils.isEmpty(item.getGoodsId())) {
            intent.putExtra("gsId", Integer.parseInt(item.getGoodsId()));
        }
        intent.putExtra("specId", item.getSpecId());
        intent.putExtra("isBask", 1);
        intent.putExtra("orderNo", item.getOrderNo());
        // Starting through the fragment, when one was given, delivers the result to the fragment's
        // onActivityResult instead of the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, regCode);
        } else {
            activity.startActivityForResult(intent, regCode);
        }

    }


    /**
     * 支付状态查询
     *
     * @param item   订单
     * @param button
     */
    public void proxyPayState(final OrderListDataModel item, final OrderButton button) {
        // Queries the payment state of a proxy-paid order, handing the shared progress dialog to
        // the observer with a loading message. Unlike the other requests, this one sets its
        // schedulers explicitly: work runs on io and results arrive on the main thread.
        final CustomDialog mProgressDialog = getProressDialog();
        mProgressDialog.setMessage(activity.getString(R.string.loading));
        Map<String, String> map = new HashMap<>();
        map.put("order_no", item.getOrderNo());
        RxHttpUtils.createApi(ApiService.class)
                .getOtherNoPayState(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<BaseBean>(activity, mProgressDialog) {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // A null bean is ignored; otherwise the message is toasted whatever the
                        // outcome, and the refresh runs only on success.
                        if (bean != null) {
                            if (bean.success()) {
                                if (callback != null) {
                                    callback.refreshData(button, item);
                                }

                            }
                            Toast.makeText(activity, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    /**
     * Sets the text of the next confirmation dialog; call this before actionOrder.
     */
    public void setDialogMessage(String message) {
        this.message = message;
    }

    /**
     * 代付款分享控制
     */
    public void shareProxyPay(final OrderListDataModel item) {
        // On a share result the callback closes the confirmation dialog; when the share dialog
        // closes it resets the progress dialog's message; share-state updates are ignored.
        otherPay(item, new ShareDialog.ShareDialogCallBack() {
            @Override
            public void onResult(int status) {
                dismissDialog();
            }

            @Override
            public void closeDialog() {
                getProressDialog().setMessage(activity.getString(R.string.loading));
            }

            @Override
            public void shareState(int state) {

            }
        });
    }

    /**
     * Opens customer-service chat for this order, routed to the order's assigned group and staff,
     * tagged with the user's VIP level, and with the order card attached.
     */
    public void toChatActivity(final OrderListDataModel item) {
        ConsultSourceBean sourceBean = new ConsultSourceBean();
        sourceBean.setGroupId(item.getRGroupId());
        sourceBean.setStaffId(item.getRStaffId());
        sourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(activity));
        String url = activity.getString(R.string.order_detail);
        MainApp.consultService(activity, item.getOrderNo(), url, getProductDetail(item), sourceBean);
    }
}
