/*
 * Backs one tab of the order list: it loads orders of a single query type into the recycler items
 * and drives the refresh layout, empty view and end-of-list footer. The constructor shows the
 * loading view and requests the first page. Pull-down refresh and load-more both go through
 * loginOrderList, where a boolean chooses whether results replace or extend the items. nextPage is
 * shared paging state: it is set to 1 before a refresh, replaced by the server's next page after
 * each successful non-empty response, and 0 means there is no further page. Row actions such as
 * cancel, receipt and delete edit items in place and then notify the adapter. The service dialog
 * leads either to a phone call or to a chat session carrying the order.
 */
package com.app.shanjiang.order.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentOrderListBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.OrderStatus;
import com.app.shanjiang.order.fragment.OrderListFragment;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.model.OrderListModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.JuZanAlert;
import com.app.shanjiang.util.NotificationUtils;
import com.app.shanjiang.util.PhoneBindUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.qiyukf.unicorn.api.ProductDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragmentViewModel extends BaseRecyclerViewModel<OrderListDataModel, FragmentOrderListBinding> {

    private Context mContext;

    /**
     * Page number sent as "nowpage". A value of 0 after a response means the server reported no
     * more pages, which stops loadMoreData.
     */
    private int nextPage = 1;

    private OrderQueryType orderQueryType;

    private OrderListFragment mOrderListFragment;

    private FragmentOrderListBinding binding;

    /**
     * Built on first use in showChooseIMDialog and reused after that.
     */
    private Dialog mCallServiceDialog;

    public OrderFragmentViewModel(FragmentOrderListBinding binding, OrderQueryType orderQueryType, OrderListFragment orderListFragment) {
        super(R.layout.item_order_view);
        mContext = binding.getRoot().getContext();
        this.binding = binding;
        this.orderQueryType = orderQueryType;
        this.mOrderListFragment = orderListFragment;
        MainApp.getAppInstance().setOrderType("1");

        initPageView();

        // The loading view started here is completed in endRefreshing, which runs on every
        // first-page outcome.
        binding.loading.beginLoading();
        loginOrderList(orderQueryType, false);//获取订单列表
    }

    /**
     * With no stored phone for the user, the number is dialled directly. Otherwise, a number that
     * PhoneBindUtils.isExtPhone accepts first triggers a bind request with the user's phone and
     * the extracted code. The call is placed either way.
     */
    private void callPhone(String uPhone) {
        //判断是否有手机号
        String userPhone = SharedSetting.getUserPhone(mContext, "");
        if (Util.isEmpty(userPhone)) {
            Util.callPhone(mContext, uPhone);
        } else {
            //有手机号 判断号码是否是虚拟号 是 绑定手机号
            if (PhoneBindUtils.isExtPhone(uPhone)) {
                String extPhoneCode = PhoneBindUtils.getExtPhoneCode(uPhone);
                PhoneBindUtils.requestBindPhone(mContext, userPhone, extPhoneCode, uPhone);
            }
            Util.callPhone(mContext, uPhone);
        }
    }


    private void endLoadingMore() {
        binding.orderRefreshLayout.endLoadingMore();
    }

    private ProductDetail getProductDetail(OrderListDataModel model) {
        ProductDetail.Builder builder = new ProductDetail.Builder();
        ProductDetail detail = builder.create();
        builder.setTitle(model.getOrderNo());
        builder.setDesc(" 下单时间：" + model.getOrderTime());
        // The goods list must hold at least one entry, since get(0) throws on an empty list.
        builder.setPicture(((OrderGoodsModel) model.getGoods().get(0)).getImgUrl());
        builder.setNote(model.getOrderAmount());
        builder.setShow(1);
        builder.setAlwaysSend(true);
        return detail;
    }

    private void initPageView() {
        setItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.drawable.divide_line));
        setRefreshLayout();
    }

    private void loginOrderList(OrderQueryType queryType, final boolean queryNextPage) {
        Map<String, String> queryMap = new HashMap<>();
        // Only ALL_ORDER sends a page number; other types send just the type, though nextPage is
        // still updated from their responses.
        queryMap.put("type", queryType.getValue() + "");
        if (queryType == OrderQueryType.ALL_ORDER) {
            queryMap.put("nowpage", "" + nextPage);

        }
        RxHttpUtils.createApi(ApiService.class)
                .getOrderList(queryMap)
                .compose(Transformer.<OrderListModel>switchSchedulers())
                .subscribe(new CommonObserver<OrderListModel>(MainApp.getAppInstance()) {

                    @Override
                    public void onSuccess(OrderListModel response) {
                        if (response != null && response.success()) {
                            List<OrderListDataModel> datas = null;
                            // Load-more branch: new orders are appended to the existing items, and
                            // a footer is added once the server returns next page 0. Example:
                            // after page 1, a response with next page 0 appends page 2's orders
                            // and shows the footer, so loadMoreData then returns false.
                            if (queryNextPage) {
                                endLoadingMore();
                                nextPage = response.getNextPage();
                                if (response.getOrders() != null) {
                                    items.addAll(response.getOrders());
                                }

                                if (nextPage == 0) {
                                    //footer不需要数据填充时，直接设置为空new一个即可
                                    OrderListDataModel model = new OrderListDataModel();
                                    addFooter(R.layout.order_footer, model);
                                }
                            } else {
                                // Refresh branch: items and footers are cleared first so a reload
                                // never duplicates rows. A null or empty list shows the empty
                                // layout and leaves nextPage unchanged.
                                items.clear();
                                removeFooters();
                                datas = response.getOrders();
                                if (datas == null || datas.isEmpty()) {
                                    setEmptyLayout(true);
                                } else {
                                    setEmptyLayout(false);
                                    nextPage = response.getNextPage();
                                    items.addAll(response.getOrders());
                                    if (nextPage == 0) {
                                        //footer不需要数据填充时，直接设置为空new一个即可
                                        OrderListDataModel model = new OrderListDataModel();
                                        addFooter(R.layout.order_footer, model);
                                    }
                                }
                                endRefreshing();
                            }

                        } else if (queryNextPage) {
                            endLoadingMore();
                        } else {
                            endRefreshing();
                        }
                    }


                    @Override
                    public void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // An error ends the running load-more or refresh.
                        if (queryNextPage) {
                            endLoadingMore();
                        } else {
                            endRefreshing();
                        }
                    }
                });
    }

    /**
     * Pull-down refresh is disabled while the empty layout is shown and enabled again when data
     * arrives.
     */
    private void setEmptyLayout(boolean emptyData) {
        binding.emptyLayout.orderEmptyLayout.setVisibility(emptyData ? View.VISIBLE : View.GONE);
        binding.orderRefreshLayout.setPullDownRefreshEnable(!emptyData);
    }

    /**
     * Resets paging before the layout starts refreshing, so the request it triggers asks for page
     * 1.
     */
    public void beginRefreshing() {
        nextPage = 1;
        binding.orderRefreshLayout.beginRefreshing();
    }

    /**
     * On the WAITPAY tab a cancelled order is removed, and the empty view appears if it was the
     * last one. On other tabs the order stays, with its state and label changed to USER_CANCEL.
     */
    public void cancelOrder(OrderListDataModel model) {
        if (orderQueryType == OrderQueryType.WAITPAY) {
            items.remove(model);
            if (items.size() == 0) {
                //设置无订单
                setEmptyLayout(true);
            }
        } else {
            model.setOrderState(OrderStatus.USER_CANCEL.getStatusCode());
            model.getStateText().setText(OrderStatus.USER_CANCEL.getOrderName());
        }
        binding.orderRecyler.getAdapter().notifyDataSetChanged();
    }

    /**
     * On the ALL_ORDER tab the row is marked COMPLETE, and on the WAITRECEIVE tab it is removed
     * through deleteOrder. On any other tab only the adapter is notified.
     */
    public void confirmationReceiptOrder(OrderListDataModel model) {
        if (orderQueryType == OrderQueryType.ALL_ORDER) {
            model.setOrderState(OrderStatus.COMPLETE.getStatusCode());
            model.getStateText().setText(OrderStatus.COMPLETE.getOrderName());
        } else if (orderQueryType == OrderQueryType.WAITRECEIVE) {
            deleteOrder(model);
        }
        binding.orderRecyler.getAdapter().notifyDataSetChanged();
    }

    public void deleteOrder(OrderListDataModel model) {
        items.remove(model);
        if (items.size() == 0) {
            //设置无订单
            setEmptyLayout(true);
        }
        binding.orderRecyler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Each view is null-checked before use. Besides stopping the pull-down indicator, this
     * completes the loading view shown by the constructor.
     */
    public void endRefreshing() {
        if (binding != null && binding.orderRefreshLayout != null)
            binding.orderRefreshLayout.endRefreshing();
        if (binding != null && binding.loading != null)
            binding.loading.loadingCompleted();
    }

    /**
     * Returns whether a next-page request was started. It returns false when nextPage is 0 or
     * below, so the caller can stop load-more.
     */
    public boolean loadMoreData() {
        if (nextPage > 0) {
            loginOrderList(orderQueryType, true);
            return true;
        }
        return false;
    }

    public void refreshingOrderData() {
        nextPage = 1;
        loginOrderList(orderQueryType, false);
    }

    public void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        binding.orderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        binding.orderRefreshLayout.setEnabled(true);
    }

    /**
     * The dialog and its layout are built once, at full screen width and anchored at the bottom.
     * Click listeners are set again on every call so they use the current model and afterSale. The
     * phone option dials only when afterSale is "1"; otherwise it just closes the dialog.
     */
    public void showChooseIMDialog(final String afterSale, final OrderListDataModel model) {
        if (mCallServiceDialog == null) {
            mCallServiceDialog = new Dialog(mContext, R.style.dialog_choose_attr);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsdetail_services, null);
            mCallServiceDialog.setContentView(view);
            mCallServiceDialog.setCanceledOnTouchOutside(true);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = mContext.getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(params);
            final TextView mCallPhoneTv = view.findViewById(R.id.call_phone_tv);
            final TextView mCallQiyvIMTv = view.findViewById(R.id.call_service_tv);
            mCallServiceDialog.getWindow().setGravity(Gravity.BOTTOM);
            mCallServiceDialog.getWindow().setWindowAnimations(R.style.anim_pop_bottombar);
        }
        final TextView mCallPhoneTv = mCallServiceDialog.findViewById(R.id.call_phone_tv);
        final TextView mCallQiyvIMTv = mCallServiceDialog.findViewById(R.id.call_service_tv);
        mCallPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallServiceDialog.dismiss();
                if ("1".equals(afterSale)) {
                    callPhone(model.getAfterSalePhone());
                }
            }
        });
        mCallQiyvIMTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallServiceDialog.dismiss();
                toChatActivity(model);
            }
        });
        mCallServiceDialog.show();
    }

    /**
     * Runs only while the first-time flag is set. If notifications are off, a hint dialog is
     * shown, and the flag is cleared either way, so the check happens at most once.
     */
    public void showPushDialog(FragmentManager fragmentManager) {
        if (SharedSetting.isFirstQiuyuIM(mContext)) {
            if (!NotificationUtils.isNotificationEnabled(mContext)) {
                JuZanAlert juZanAlert = JuZanAlert.newInstance(2.0f);
                juZanAlert.setHintContent(mContext.getString(R.string.notice_push_hint));
                juZanAlert.setHintMessage(mContext.getString(R.string.notice_hint_message));
                juZanAlert.setButtonName(mContext.getString(R.string.off_hand));
                juZanAlert.show(fragmentManager, "pushDialog");
            }
            SharedSetting.setFirstQiuyuIM(mContext, false);
        }
    }

    /**
     * Group and staff ids come from the order and the VIP level from the user cache. The order
     * number, the order-detail label and the product card then go to MainApp.consultService.
     */
    public void toChatActivity(OrderListDataModel listDataModel) {
        ConsultSourceBean sourceBean = new ConsultSourceBean();
        sourceBean.setGroupId(listDataModel.getRGroupId());
        sourceBean.setStaffId(listDataModel.getRStaffId());
        sourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(mContext));
        String otherStr = mContext.getString(R.string.order_detail);
        MainApp.consultService(mContext, listDataModel.getOrderNo(), otherStr, getProductDetail(listDataModel), sourceBean);
    }


    /**
     * Opens the order detail through the fragment with request code 4099, so the result comes back
     * to that fragment; a null model is ignored.
     */
    @Override
    public void onItemClick(View view, int position, View v, OrderListDataModel model) {
        if (model != null) {
            Intent intent = new Intent(mContext, UserOrderDetailActivity.class);
            intent.putExtra("order_no", model.getOrderNo());
            intent.putExtra("goods_name", "");
            intent.putExtra("payamount", model.getOrderAmount());
            mOrderListFragment.startActivityForResult(intent, 4099);
        }
    }

}
