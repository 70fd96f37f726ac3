/*
 * Fills a list of collocation goods rows, each with an image, a sale price, a struck-through price
 * and a buy button. getView reuses rows through a holder stored in the view tag and sizes the
 * image and price area to one shared width. It spaces items apart except the last and styles the
 * buy button by the item's isBuy flag. A BuyOnClickListener set from outside receives taps only
 * for buyable items, together with the row position.
 */
package com.app.shanjiang.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UITool;

import java.util.List;

public class CollocationGoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<CollocationGoodsDetailBean> datas;
    private BuyOnClickListener buyOnClickListener;

    public BuyOnClickListener getBuyOnClickListener() {
        return buyOnClickListener;
    }

    public CollocationGoodAdapter(Context mContext, List<CollocationGoodsDetailBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if (datas == null || datas.isEmpty()) return 0;
        return datas.size();
    }

    @Override
    public CollocationGoodsDetailBean getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CollocationGoodViewHolder viewHolder;
        // On first use a row inflates the layout and stores a new holder in its tag. Recycled rows
        // read the holder back, so the view lookups run once per row.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_conllocation_goods, null);
            viewHolder = new CollocationGoodViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CollocationGoodViewHolder) view.getTag();
        }
        CollocationGoodViewHolder.getGoodsImage(viewHolder).setLayoutParams(UIHelper.getReportPicParams(53, 2.5));
        // This is the same width the image params are built from, reused so the price block
        // matches the image width.
        int width = UIHelper.getReportWidth(53, 2.5);
        CollocationGoodViewHolder.getPriceLayout(viewHolder).getLayoutParams().width = width;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) CollocationGoodViewHolder.getGoodsImage(viewHolder).getLayoutParams();
        // The last row gets no right margin and every other row gets 20dp. With three items,
        // positions 0 and 1 get 20 and position 2 gets 0.
        int margin = (position == datas.size() - 1 ? 0 : 20);
        layoutParams.setMargins(0, 0, UITool.dip2px(mContext, margin), 0);
        CollocationGoodViewHolder.getGoodsImage(viewHolder).setLayoutParams(layoutParams);
        final CollocationGoodsDetailBean shopDetailData = getItem(position);
        if (shopDetailData != null) {
            CollocationGoodViewHolder.getShopPrice(viewHolder).setText(String.format(mContext.getString(R.string.money), shopDetailData.getCrazyPrice()));
            CollocationGoodViewHolder.getMarkupPrice(viewHolder).setText(shopDetailData.getMarkupPrice());
            APIManager.loadUrlImage(shopDetailData.getImgUrl(), CollocationGoodViewHolder.getGoodsImage(viewHolder));
        }
        ((LinearLayout.LayoutParams) CollocationGoodViewHolder.getBuyButton(viewHolder).getLayoutParams()).setMargins((width - Util.dip2px(null, 70.0F)) / 2, 0, 0, 0);
        CollocationGoodViewHolder.getBuyButton(viewHolder).setTag(shopDetailData);
        CollocationGoodViewHolder.getBuyButton(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped when no listener is set or the item is not buyable, even though
                // the button stays clickable.
                if (buyOnClickListener != null && shopDetailData.isBuy()) {
                    buyOnClickListener.onClick(view, position);
                }
            }
        });
        // Buyable items get the red rounded background with dark text; other items get the sale
        // reminded background with gray text.
        if (shopDetailData.isBuy()) {
            CollocationGoodViewHolder.getBuyButton(viewHolder).setBackgroundResource(R.drawable.radius_red);
            CollocationGoodViewHolder.getBuyButton(viewHolder).setTextColor(Color.parseColor("#4c4c4c"));
        } else {
            CollocationGoodViewHolder.getBuyButton(viewHolder).setBackgroundResource(R.drawable.sale_reminded_selector);
            CollocationGoodViewHolder.getBuyButton(viewHolder).setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
        }

        return view;
    }

    /**
     * Replaces any earlier listener. Rows already shown read the field at tap time, so they use
     * the new listener without being rebound.
     */
    public void setBuyOnClickListener(BuyOnClickListener buyOnClickListener) {
        this.buyOnClickListener = buyOnClickListener;
    }

    /**
     * Callback for buy taps, given the tapped button and its row position.
     */
    public interface BuyOnClickListener {
        void onClick(View view, int position);
    }

    /**
     * Holds the looked-up child views of one row; getView reads them through the static getters.
     */
    public static class CollocationGoodViewHolder {
        private ImageView goodsImage;
        private LinearLayout priceLayout;
        private TextView shopPrice;
        private TextView markupPrice;
        private LinearLayout goodsLayout;
        private TextView buyBtn;

        public CollocationGoodViewHolder(View view) {
            buyBtn = (TextView) view.findViewById(R.id.buy_btn);
            goodsImage = (ImageView) view.findViewById(R.id.goods_iv);
            priceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
            shopPrice = (TextView) view.findViewById(R.id.shop_price_tv);
            // setFlags replaces every paint flag with strike-through, so anti-aliasing is turned
            // back on in the next line. This runs once per holder because the holder lives as long
            // as its row.
            shopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            shopPrice.getPaint().setAntiAlias(true);
            markupPrice = (TextView) view.findViewById(R.id.markup_price_tv);
            goodsLayout = (LinearLayout) view.findViewById(R.id.item_goods_layout);
        }

        public static ImageView getGoodsImage(CollocationGoodViewHolder holder) {
            return holder.goodsImage;
        }

        public static LinearLayout getPriceLayout(CollocationGoodViewHolder holder) {
            return holder.priceLayout;
        }

        public static TextView getShopPrice(CollocationGoodViewHolder holder) {
            return holder.shopPrice;
        }

        public static TextView getMarkupPrice(CollocationGoodViewHolder holder) {
            return holder.markupPrice;
        }

        public static TextView getBuyButton(CollocationGoodViewHolder holder) {
            return holder.buyBtn;
        }
    }
}
