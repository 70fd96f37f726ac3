/*
 * Fills the matched-goods row of the goods detail page from the detail's normses array: each norm
 * becomes a CollocationGoodsDetailBean at the same index, and the row is hidden when there are
 * none or the list view is missing. A buy tap copies that norm into the shared collocationItem
 * passed in, then calls the callback with the bean and its position, so the caller finds the order
 * item already filled.
 */
package com.app.shanjiang.goods.viewmodel;

import android.app.Activity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsDetail;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.goods.adapter.CollocationGoodAdapter;
import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import com.app.shanjiang.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "matched goods" row of the goods detail page: one cell per matched goods of the detail
 * (picture, price, market price, buy button while in stock). Buying one makes it the matched
 * order item and hands it to the callback, which then asks for the specs.
 */
public class GoodsDetailViewModel {

    public interface CollocationCallback {
        void call(CollocationGoodsDetailBean bean, int position);
    }

    public GoodsDetailViewModel(final DataGoodsDetail goodsDetail, final OrderItem collocationItem, Activity activity,
                                final CollocationCallback callback) {
        View layout = activity.findViewById(R.id.collocation_layout);
        HorizontalListView listView = (HorizontalListView) activity.findViewById(R.id.collocation_lv);
        final DataGoodsNorms[] normses = goodsDetail == null ? null : goodsDetail.normses;
        // No norms, or no list view in the layout, hides the whole row and builds nothing.
        if (normses == null || normses.length == 0 || listView == null) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
            return;
        }
        final List<CollocationGoodsDetailBean> beans = new ArrayList<>();
        for (DataGoodsNorms norm : normses) {
            CollocationGoodsDetailBean bean = new CollocationGoodsDetailBean();
            bean.setCrazyPrice(norm.getPrice());
            bean.setMarkupPrice(norm.markupPirce);
            bean.setImgUrl(norm.img320url);
            // Only a norm with stock above zero gets the buy button.
            bean.setBuy(norm.stock_num > 0);
            beans.add(bean);
        }
        CollocationGoodAdapter adapter = new CollocationGoodAdapter(activity, beans);
        adapter.setBuyOnClickListener(new CollocationGoodAdapter.BuyOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Beans and norms share indexes, so the tapped position picks its norm directly.
                DataGoodsNorms norm = normses[position];
                collocationItem.gsId = norm.goods_id;
                collocationItem.gsDesc = norm.goods_name;
                collocationItem.gsImgSmallUrl = norm.img320url;
                // The order item is reset to one piece; with exactly one attribute its spec is
                // chosen at once, otherwise -1 leaves it unchosen.
                collocationItem.num = 1;
                collocationItem.specId = norm.attrs != null && norm.attrs.length == 1 ? norm.attrs[0].specId : -1;
                if (callback != null) {
                    callback.call(beans.get(position), position);
                }
            }
        });
        listView.setAdapter(adapter);
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
