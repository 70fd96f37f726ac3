/*
 * Binds one product row of a BaseQuickAdapter list, filling the views of the layout given to the
 * constructor, so that layout must hold every id used below. Taps on the two buttons reach the
 * owner through the adapter's child-click listener, not through handlers set here.
 */
package com.app.shanjiang.retail.adapter;

import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The products of the user's retail shop: picture, name, price, stock, and the "raise price" and
 * "share" buttons (reported as child clicks).
 */
public class RetailProductAdapter extends BaseQuickAdapter<RetailProductBean.DataBean.ListBean, BaseViewHolder> {

    public RetailProductAdapter(int layoutResId, List<RetailProductBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetailProductBean.DataBean.ListBean item) {
        APIManager.loadUrlImage(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_product));
        helper.setText(R.id.tv_product_name, item.getGoodsName());
        // Shows the sell price when it is non-null, otherwise the shop price.
        helper.setText(R.id.tv_product_price, "¥" + (item.getSellPrice() != null ? item.getSellPrice() : item.getShopPrice()));
        // A null stock is shown as 0.
        helper.setText(R.id.tv_product_stock, "库存 " + (item.getStock() == null ? "0" : item.getStock()));
        helper.addOnClickListener(R.id.btn_plus_price);
        helper.addOnClickListener(R.id.btn_share);
    }
}
