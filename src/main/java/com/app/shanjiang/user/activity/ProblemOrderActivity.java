/*
 * Order picker for submitting a problem: the user ticks goods in a refreshable, load-more order
 * list, at most three in all. Chosen goods are kept in each order's seleGoods list, their orders
 * in mOrderSelectList, and goodsNum counts them. The submit button returns the orders as the
 * result, and refresh and load-more calls go to the view model.
 */
package com.app.shanjiang.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityProblemOrderBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.order.adapter.ProblemOrderListAdapter;
import com.app.shanjiang.order.model.OrderGoodsModel;
import com.app.shanjiang.order.model.OrderListDataModel;
import com.app.shanjiang.user.viewmodel.ProblemOrderViewModel;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交问题 - 订单选择
 */

public class ProblemOrderActivity extends BindingBaseActivity<ActivityProblemOrderBinding> implements ViewOnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Extra key under which the chosen orders go back to the caller.
     */
    public static final String SELECT_ORDER_LIST = "selectOrder";
    /**
     * Goods currently chosen across all orders; picks are refused once it exceeds 2, so with 3
     * chosen a fourth tap only shows a toast.
     */
    private int goodsNum = 0;
    private ArrayList<OrderListDataModel> mOrderSelectList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_order;
    }

    @Override
    public String getTitleName() {
        return "我的订单";
    }

    @Override
    public BaseViewModel getViewModel() {
        return new ProblemOrderViewModel(getBinding());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This screen answers the list's pull to refresh and its load-more.
        getBinding().orderRefreshLayout.setDelegate(this);
        mOrderSelectList = new ArrayList<>();
        // The cast requires the binding to have already set a ProblemOrderListAdapter on the list.
        ProblemOrderListAdapter adapter = (ProblemOrderListAdapter) getBinding().orderRecyler.getAdapter();
        adapter.setOnGoodsViewItemClickListener(new OnViewItemClickListener<OrderGoodsModel>() {
            @Override
            public void onItemViewClick(View v, OrderGoodsModel item) {
                if (v.getId() == R.id.goods_layout) {
                    ImageView ivitemSelect = (ImageView) v.findViewById(R.id.iv_item_select);
                    OrderListDataModel orderBean = item.getOrderList();
                    // The order's seleGoods list is updated first; the limit is checked before
                    // adding, so a refused tap changes nothing.
                    if (orderBean.getSeleGoods() != null) {
                        if (item.isChoose()) {
                            orderBean.getSeleGoods().remove(item);
                        } else {
                            if (goodsNum > 2) {
                                ToastUtils.showToast("最多可以选择3个商品");
                                return;
                            }
                            orderBean.getSeleGoods().add(item);
                        }
                    } else {
                        if (goodsNum > 2) {
                            ToastUtils.showToast("最多可以选择3个商品");
                            return;
                        }
                        // An order gets its list when its first good is chosen.
                        List<OrderGoodsModel> seleGoods = new ArrayList<>();
                        seleGoods.add(item);
                        orderBean.setSeleGoods(seleGoods);
                    }
                    // Next the icon, goodsNum and the choose flags are toggled to match the list
                    // change above.
                    if (item.isChoose() && orderBean.isChoose()) {
                        ivitemSelect.setImageResource(R.drawable.comment_noselecte);
                        goodsNum--;
                        item.setChoose(false);
                        // An order leaves the result only when its last chosen good is removed.
                        if (orderBean.getSeleGoods().size() == 0) {
                            //移除父订单
                            mOrderSelectList.remove(orderBean);
                            orderBean.setChoose(false);
                        }
                    } else {
                        //最多选择三个
                        if (goodsNum > 2) {
                            ToastUtils.showToast("最多可以选择3个商品");
                            return;
                        }
                        item.setChoose(true);
                        ivitemSelect.setImageResource(R.drawable.comment_selecte);
                        goodsNum++;
                        //选中，添加到选中订单
                        if (!orderBean.isChoose()) {
                            mOrderSelectList.add(orderBean);
                            orderBean.setChoose(true);
                        }
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            // With nothing chosen no result is set, so the caller gets the default
            // RESULT_CANCELED.
            if (!mOrderSelectList.isEmpty()) {
                // The launching intent is reused to carry the list back.
                Intent intent = getIntent();
                intent.putExtra(SELECT_ORDER_LIST, mOrderSelectList);
                this.setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
        super.onClick(v);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().refreshingOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The view model's return value is passed straight back to the refresh layout.
        return getBinding().getViewModel().loadMoreData();
    }

}
