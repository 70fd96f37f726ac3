/*
 * Shows one tab of the user's orders, filtered by the OrderQueryType passed to newInstance, and
 * routes button taps to OrderActionManager and OrderFragmentViewModel. onCreate restores the query
 * type from the arguments. getViewModel, initView, onActivityResult and the analytics codes all
 * read it, so they depend on onCreate having run. Cancel, delete and confirm-receipt taps go
 * through manager.actionOrder. The OrderActionCallback entry point refreshData then hands each
 * OrderButton to the matching view model call, and a proxy-pay result switches to the WAITSEND tab
 * instead. Activity results for ORDER_BASK and DELETE_ORDER reload the list.
 */
package com.app.shanjiang.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentOrderListBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.order.adapter.OrderListAdapter;
import com.app.shanjiang.order.holder.OrderActionCallback;
import com.app.shanjiang.order.holder.OrderActionManager;
import com.app.shanjiang.order.holder.OrderButton;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.order.viewmodel.OrderFragmentViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

public class OrderListFragment extends BindingBaseFragment<FragmentOrderListBinding>
        implements ViewOnClickListener, OrderActionCallback,BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Null until onCreate reads it from the arguments.
     */
    private OrderQueryType orderQueryType;
    /**
     * Created in initView with this fragment as both host and callback; the click listeners use
     * it, so they must not fire before initView.
     */
    private OrderActionManager manager;
    /**
     * Request code passed to manager.orderBask and matched again in onActivityResult.
     */
    public static final int ORDER_BASK = 0x1002;
    /**
     * Request code that onActivityResult answers by reloading the orders on any tab.
     */
    public static final int DELETE_ORDER = 0x1003;

    public static OrderListFragment newInstance(OrderQueryType orderQueryType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderQueryType", orderQueryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        // Each branch puts one query type's page value; a type with no branch puts no page entry.
        if (orderQueryType == OrderQueryType.WAITPAY) {
            //待支付
            params.put("page", "04700000000");
        } else if (orderQueryType == OrderQueryType.ALL_ORDER) {
            //全部订单
            params.put("page", "04500000000");
        } else if (orderQueryType == OrderQueryType.WAITSEND) {
            //待发货
            params.put("page", "04900000000");
        } else if (orderQueryType == OrderQueryType.WAITRECEIVE) {
            //待收货
            params.put("page", "05100000000");
        } else if (orderQueryType == OrderQueryType.REJECT) {
            //退货
            params.put("page", "05300000000");
        }
        // The params are turned into a JSON string before being cleared, so clearing does not
        // affect the returned value.
        String pageID = params.formJsonString();
        params.clear();
        return pageID;
    }


    @Override
    public String getEventCode(int id) {
        RequestParams params = new RequestParams();
        // Only the ALL_ORDER and WAITPAY tabs add a page to event codes; other tabs report only
        // the action codes.
        if (orderQueryType == OrderQueryType.ALL_ORDER) {
            //全部订单
            params.put("page", "04500000000");
        } else if (orderQueryType == OrderQueryType.WAITPAY) {
            //待支付
            params.put("page", "04700000000");
        }
        // The cancel, pay and delete buttons each get their own action_code with z_action_code
        // "000"; any other id adds no action entries.
        if (id == R.id.cancel_order_btn) {
            //取消订单
            params.put("action_code", "028");
            params.put("z_action_code", "000");
        } else if (id == R.id.pay_btn) {
            //去付款
            params.put("action_code", "029");
            params.put("z_action_code", "000");
        } else if (id == R.id.delete_order_btn) {
            //删除订单
            params.put("action_code", "030");
            params.put("z_action_code", "000");
        }
        String actionID = params.formJsonString();
        params.clear();
        return actionID;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new OrderFragmentViewModel(getBinding(), orderQueryType,this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        manager = new OrderActionManager(this, this);
        // The cast requires the RecyclerView's adapter to be an OrderListAdapter; the query type
        // is set on it so it matches this tab.
        OrderListAdapter adapter = (OrderListAdapter) getBinding().orderRecyler.getAdapter();
        adapter.setOrderQueryType(orderQueryType);

        /**
         * 点击订单信息
         */
        adapter.setOnOrderViewItemClickListener(new OnViewItemClickListener<OrderListDataModel>() {
            @Override
            @ClickTrace
            public void onItemViewClick(View v, OrderListDataModel model) {
                // Null models are ignored; otherwise exactly one branch runs, chosen by the tapped
                // view's id, and ids without a branch do nothing.
                if (model != null) {

                    /**  物流跟踪*/
                    if (v.getId() == R.id.delivery_layout) {

                        Intent intent = new Intent(getContext(), UserOrderDetailActivity.class);
                        intent.putExtra("order_no", model.getOrderNo());
                        // The detail screen gets the order number, an empty goods name and
                        // isShowScoll set to true.
                        intent.putExtra("goods_name", "");
                        intent.putExtra("isShowScoll", true);
                        getContext().startActivity(intent);

                    }
                    /**  取消订单 */
                    else if (v.getId() == R.id.cancel_order_btn) {
                        // The dialog text must be set before actionOrder; refreshData below
                        // handles these same CANCEL, DELETE and CONFIRMATION_RECEIPT values.
                        manager.setDialogMessage(getActivity().getString(R.string.cancel_order));
                        manager.actionOrder(OrderButton.CANCEL, model);
                    }
                    /**  删除订单*/
                    else if (v.getId() == R.id.delete_order_btn) {
                        manager.setDialogMessage(getActivity().getString(R.string.delete_order));
                        manager.actionOrder(OrderButton.DELETE, model);
                    }
                    /**  联系客服*/
                    else if (v.getId() == R.id.contact_kefu_btn) {
                        // Shows the push dialog through the fragment manager, then opens the chat
                        // for this order.
                        getBinding().getViewModel().showPushDialog(getFragmentManager());
                        getBinding().getViewModel().toChatActivity(model);
                    }
                    /**  再次购买*/
                    else if (v.getId() == R.id.buy_again_btn) {
                        manager.buyAgain(model);
                    }
                    /**  我要退款*/
                    else if (v.getId() == R.id.help_layout) {
                        // Opens the refund screen with false as its flag and the order number.
                        WithdrawDepositActivity.star(mContext, false, model.getOrderNo());
                    }
                    /** 确认收货*/
                    else if (v.getId() == R.id.confirmation_receipt_btn) {
                        manager.setDialogMessage(getActivity().getString(R.string.confirmation_receipt_order));
                        manager.actionOrder(OrderButton.CONFIRMATION_RECEIPT, model);

                    }
                    /**  去付款*/
                    else if (v.getId() == R.id.pay_btn) {
                        manager.goPayment(model);
                    }
                    /** 代付*/
                    else if (v.getId() == R.id.other_pay_again_btn) {
                        manager.shareProxyPay(model);
                    }

                    /** 代付成功*/
                    else if (v.getId() == R.id.other_pay_success_btn) {
                        manager.proxyPayState(model, OrderButton.PROXY_PAY);
                    }

                }

            }
        });

        /**点击晒单*/
        adapter.setOnGoodsViewItemClickListener(new OnViewItemClickListener<OrderGoodsModel>() {
            @Override
            public void onItemViewClick(View v, OrderGoodsModel model) {
                // ORDER_BASK is handed over as the request code, so a successful bask reaches
                // onActivityResult.
                if (model != null) manager.orderBask(model, ORDER_BASK);
            }
        });
        getBinding().orderRefreshLayout.setDelegate(this);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            // A bask result reloads only the ALL_ORDER tab, while a delete result reloads
            // whichever tab received it.
            if (requestCode == ORDER_BASK && orderQueryType == OrderQueryType.ALL_ORDER) {
                getBinding().getViewModel().refreshingOrderData();
            } else if (requestCode == DELETE_ORDER) {
                getBinding().getViewModel().refreshingOrderData();
            }
        }
        // The superclass is called after this fragment's handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's boolean is returned unchanged to the refresh layout.
        return getBinding().getViewModel().loadMoreData();

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().refreshingOrderData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shopping_btn) {
            // Only shopping_btn is handled; it returns to home through the application instance.
            MainApp.getAppInstance().goHome();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, newInstance(OrderQueryType.WAITPAY) stores WAITPAY under "orderQueryType",
        // and this line restores it.
        orderQueryType = (OrderQueryType) getArguments().getSerializable("orderQueryType");
    }

    @Override
    public void refreshData(OrderButton type,OrderListDataModel model) {
        // Each OrderButton maps to one view model call; values without a branch are ignored.
        if(type==OrderButton.CANCEL){
            getBinding().getViewModel().cancelOrder(model);
        }else if(type==OrderButton.DELETE){
            getBinding().getViewModel().deleteOrder(model);
        }else if(type==OrderButton.CONFIRMATION_RECEIPT){
            getBinding().getViewModel().confirmationReceiptOrder(model);
        }else if (type==OrderButton.PROXY_PAY){
            /**
             * 代付订单需要跳转到---》待发货
             */
            UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITSEND, "commitOrderPager");
            getActivity().finish();

        }


    }
}
