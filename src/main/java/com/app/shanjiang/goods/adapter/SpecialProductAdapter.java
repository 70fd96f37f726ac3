/*
 * Feeds a RecyclerView with a shop's goods and an optional trailing footer. getItemCount adds one
 * slot when the footer flag is on, getItemViewType marks that last slot as the footer, and
 * onAttachedToRecyclerView makes it span a full row in a grid. onBindViewHolder fills product rows
 * with the name, discount, struck-through and sized prices and stock hints. Tapping a product row
 * opens the goods detail screen.
 */
package com.app.shanjiang.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.model.SpecialGoods;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * 店铺商品适配器
 */
public class SpecialProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int ITEM = 0;
    private int FOOTER = 1;
    /**
     * Set through setHasFooter, which sends no change notice, so a flip shows only once the list
     * is refreshed.
     */
    private boolean hasFooter = false;
    private List<SpecialGoods.ListBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public SpecialProductAdapter(Context context, List<SpecialGoods.ListBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM) {
            View view = mLayoutInflater.inflate(R.layout.item_shop_goods, parent, false);
            ProductViewHolder productViewHolder = new ProductViewHolder(view);
            return productViewHolder;
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_goods_shop_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
    }

    @Override
    public int getItemCount() {
        int dataCount = null == mDatas ? 0 : mDatas.size();
        // A footer slot is added only when the list exists. With 4 goods and the flag on, the
        // count is 5; a null list gives 0 even with the flag on.
        if (hasFooter && mDatas != null) {
            dataCount += 1;
        }
        return dataCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot can be the footer. In the 5-slot example, position 4 is FOOTER and
        // positions 0 to 3 are ITEM.
        if (position >= getItemCount() - 1) {
            return hasFooter ? FOOTER : ITEM;
        }
        return ITEM;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Under a grid, the footer takes every span so it sits on its own row. With a span count
        // of 2, the footer gets 2 and each product gets 1. Other layout managers are left
        // unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == FOOTER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are not bound here, so their text stays as inflated.
        if (ITEM == getItemViewType(position)) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            final SpecialGoods.ListBean item = mDatas.get(position);
            APIManager.loadUrlImage(item.getImgUrl(), productViewHolder.image);
            productViewHolder.name.setText(item.getGoodsName());
            productViewHolder.discount.setText(item.getDiscount() + "闪折");
            // setFlags replaces every paint flag with strike-through, so anti-aliasing is
            // re-enabled right after.
            productViewHolder.shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            productViewHolder.shopPrice.getPaint().setAntiAlias(true);
            productViewHolder.vipPrice.setText(item.getVipPrice());
            productViewHolder.shopPrice.setText("¥" + item.getShopPrice());

            StringBuilder m1 = new StringBuilder("¥" + item.getFlashPrice());
            SpannableStringBuilder style1 = new SpannableStringBuilder(m1.toString());
            // The text always starts with the yen sign, so begin1 is 0 and the span covers index 0
            // to 1. This shrinks only the sign to 12dp while the number keeps the view's text
            // size.
            int begin1 = m1.indexOf("¥");
            style1.setSpan(new AbsoluteSizeSpan(12, true), 0, begin1 + "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            productViewHolder.flashPrice.setText(style1);

            StringBuilder m2 = new StringBuilder("¥" + item.getVipPrice());
            SpannableStringBuilder style2 = new SpannableStringBuilder(m2.toString());
            int begin2 = m2.indexOf("¥");
            // Same sizing for the VIP price with a 9dp sign; this replaces the plain text set on
            // vipPrice above.
            style2.setSpan(new AbsoluteSizeSpan(9, true), 0, begin2 + "￥".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            productViewHolder.vipPrice.setText(style2);
            productViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent shopIntent = new Intent(mContext, GoodsDetailActivity.class);
                    shopIntent.putExtra("fromPage", "商详店铺");
                    shopIntent.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
                    // SINGLE_TOP reuses a detail activity already on top of the stack instead of
                    // stacking a new one.
                    shopIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(shopIntent);
                }
            });
            // getStock must hold an integer string, because it is parsed here and in the check
            // below. Stock of 0 or less shows the sale_new label; otherwise the label is made
            // invisible but keeps its space.
            productViewHolder.saleNew.setVisibility(Integer.parseInt(item.getStock()) <= 0 ? View.VISIBLE : View.INVISIBLE);

            // Stock from 1 to 9 shows a remaining count; for example, stock "3" gives 仅剩3件 (only 3
            // left). Stock of 10 or more, or of 0 or less, hides it.
            if (Integer.parseInt(item.getStock()) > 0 && Integer.parseInt(item.getStock()) < 10) {
                productViewHolder.stockNumber.setVisibility(View.VISIBLE);
                productViewHolder.stockNumber.setText("仅剩" + item.getStock() + "件");
            } else {
                productViewHolder.stockNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the child views of one product row; its fields are public so onBindViewHolder reads
     * them directly.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView shopPrice;
        public TextView vipPrice;
        public TextView flashPrice;
        public TextView discount;
        public ImageView image;
        public TextView stockNumber;
        public TextView saleNew;

        public ProductViewHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.tv_name);
            shopPrice = (TextView) itemView.findViewById(R.id.tv_shopPrice);
            discount = (TextView) itemView.findViewById(R.id.tv_discount);
            flashPrice = (TextView) itemView.findViewById(R.id.tv_flashPrice);
            vipPrice = (TextView) itemView.findViewById(R.id.tv_vipPrice);
            stockNumber = (TextView) itemView.findViewById(R.id.gs_stock_number_tv);
            saleNew = (TextView) itemView.findViewById(R.id.sale_new);
            image = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FooterViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.tv);
        }
    }

}
