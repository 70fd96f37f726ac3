/*
 * Builds and drives one goods row in the cart: image, name, price, size and colour, selection
 * check, quantity stepper, low-stock notice, delete button and the activity coupons. The
 * constructor looks up the stored cart entry for the goods and spec. When there is no entry it
 * returns early and leaves view and all widget fields null, so callers must check view. Quantity
 * and selection changes are written to the OrderItem and saved through MainApp unless the row is a
 * bargain item. They are then reported to CartItemCheckCallBack, whose owner recomputes prices,
 * tracks selection and performs deletion using the group view and ids kept here.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.CartItemActivityView;

import java.util.List;

public class CartItemView {

    public CartSpecialView specialView;
    public OrderItem item;
    public View view;
    public Context ctx;
    public CartItemCheckCallBack icb;
    public DataGoodsNorms norm;
    /**
     * Stock level at or below which the low-stock notice is shown; stock_num 5 shows it and 6
     * hides it.
     */
    private static final int STOCK_NUM = 5;
    /**
     * goods_id and specId joined with no separator; this key is passed to every delete and price
     * callback.
     */
    public String goodsSpecId;
    public String specialId;
    /**
     * Bargain rows are looked up with this flag and are never written back through
     * updateCartGsItem.
     */
    private boolean mBargain;

    /**
     * canCheck can veto a selection toggle, onBeforeCheck runs before the flag flips, and
     * onItemChecked runs after it; onPriceChanged follows every quantity or selection change.
     */
    public interface CartItemCheckCallBack {
        void onItemChecked(OrderItem item);

        boolean canCheck();

        void onBeforeCheck();

        void onDeleteRequested(CartSpecialView specialView, String specialId, CartItemView itemView, String goodsSpecId);

        void onPriceChanged(CartSpecialView specialView, String specialId, CartItemView itemView,
                            String goodsSpecId);
    }

    public CartItemView(Context ctx, DataGoodsNorms norm,
                        CartItemCheckCallBack icb, CartSpecialView specialView, String specialId, boolean bargain, boolean hideDel) {
        mBargain = bargain;
        this.specialId = specialId;
        this.specialView = specialView;
        goodsSpecId = norm.goods_id + norm.specId;
        this.ctx = ctx;
        this.icb = icb;
        this.norm = norm;
        item = MainApp.getDbCartGoodsBean(norm.goods_id, norm.specId, mBargain);
        // Without a stored entry the row builds no view, so view, edit, imgCheck and the other
        // widgets stay null.
        if (item == null) {
            return;
        }
        view = View.inflate(this.ctx, R.layout.cart_item, null);
        view.setTag(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, GoodsDetailActivity.class);
                intent.putExtra("GoodsDetailActivity_gsId", item.gsId);
                intent.putExtra("cart_goods_resource", item.source);
                intent.putExtra("fromPage", "购物车");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ctx.startActivity(intent);
            }
        });
        // Minimum purchase quantity; the minus button refuses to go below it.
        int buydownNum = norm.buydown_num;
        ImageView iv = (ImageView) view.findViewById(R.id.imageView1);
        APIManager.loadUrlImage(item.gsImgSmallUrl, iv);
        ((TextView) view.findViewById(R.id.tv_name)).setText(this.norm.goods_name);
        tvPrice = ((TextView) view.findViewById(R.id.tv_price));
        setPriceText(tvPrice, this.norm.getPrice(item.specId), item.num);
        imgCheck = ((ImageView) view.findViewById(R.id.checkbox1));
        imgCheck.setImageResource(item.isSele ? R.drawable.comment_selecte : R.drawable.comment_noselecte);
        tv_color = ((TextView) view.findViewById(R.id.textView_color));
        tv_size = ((TextView) view.findViewById(R.id.textView_size));

        TextView stockTv = view.findViewById(R.id.stock_tv);
        stockTv.setText(ctx.getString(R.string.inventory_tension));
        // Uses the stock value known at construction; updateGoodsStockNum re-applies this same
        // test after a refresh.
        if(norm.stock_num <= STOCK_NUM){
            stockTv.setVisibility(View.VISIBLE);
        }else {
            stockTv.setVisibility(View.GONE);
        }

        if (this.norm.sizes != null && this.norm.sizes.length > 0) {
            tv_size.setText(this.ctx.getString(R.string.order_size) + this.norm.getSize(item.specId));
            tv_size.setVisibility(Util.isEmpty(this.norm.getSize(item.specId)) ? View.GONE : View.VISIBLE);
        }
        if (this.norm.colors != null && this.norm.colors.length > 0) {
            tv_color.setText(this.ctx.getString(R.string.order_color) + this.norm.getColor(item.specId));
            tv_color.setVisibility(Util.isEmpty(this.norm.getColor(item.specId)) ? View.GONE : View.VISIBLE);
        }
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A callback that answers false to canCheck blocks the toggle entirely; with no
                // callback at all, the toggle always proceeds.
                if (CartItemView.this.icb != null && !CartItemView.this.icb.canCheck()) {
                    return;
                }
                if (CartItemView.this.icb != null) {
                    CartItemView.this.icb.onBeforeCheck();
                }
                item.isSele = !item.isSele;
                updateIsCheck();
            }
        });
        edit = ((TextView) view.findViewById(R.id.editText1));
        edit.setText(String.valueOf(item.num));
        edit.setOnKeyListener(null);
        view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() { // 减
            @Override
            public void onClick(View v) {
                // The quantity comes from the text field rather than item.num, and an empty field
                // ignores the tap.
                String text = edit.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                int num = Integer.parseInt(text);
                // With buydown_num 2 and a field of 3, the tap lowers the quantity to 2; at 2 the
                // next tap shows the minimum-quantity toast instead.
                if (num > buydownNum) {
                    num--;
                    edit.setText(String.valueOf(num));
                    item.num = num;
                    if (!mBargain) {
                        MainApp.getAppInstance().updateCartGsItem(item);
                    }
                    countAllPrice();
                } else {
                    Toast.makeText(ctx, buydownNum + "件起售", Toast.LENGTH_SHORT).show();
                }
            }
        });
        view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            // 加
            @Override
            public void onClick(View v) {
                String text = edit.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    return;
                }

                int num = Integer.parseInt(text);

                // The limit checks use the count MainApp reports for this gsId, not the number in
                // the field.
                int count = MainApp.getAppInstance().countnumById(item.gsId);
                int buyUpNum = norm.buyup_num;
                int stockNum = norm.stock_num;
                // With buyup_num 3 and stock_num 10, a count of 2 allows one more, while a count
                // of 3 shows the purchase-limit toast.
                if (count < buyUpNum && count < stockNum) {
                    num++;
                    edit.setText(String.valueOf(num));
                    item.num = num;
                    if (!mBargain) {
                        MainApp.getAppInstance().updateCartGsItem(item);
                    }
                    countAllPrice();
                } else {
                    // When both the purchase limit and the stock are reached, only the
                    // purchase-limit toast is shown.
                    if (count >= buyUpNum) {
                        Toast.makeText(ctx, "限购" + buyUpNum + "件", Toast.LENGTH_SHORT).show();
                    } else {
                        if (count >= stockNum) {
                            Toast.makeText(ctx, "库存紧张", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
        // Collocation items hide both stepper buttons and the field background, so their quantity
        // cannot be changed from this row.
        if (norm.collocation) {
            view.findViewById(R.id.button1).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.button2).setVisibility(View.INVISIBLE);
            edit.setBackground(null);
        }
        if (hideDel) {
            view.findViewById(R.id.btn_del).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.btn_del).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog();
                }
            });
        }
        LinearLayout activityLayout = ((LinearLayout) view.findViewById(R.id.ll_activitys));
        // Clears the coupon area first so that building the row never doubles its coupon views.
        activityLayout.removeAllViews();
        if (this.norm.activity != null && this.norm.activity.size() > 0) {
            for (GoodsData.ActivityCoupon activityCoupon : this.norm.activity) {
                CartItemActivityView activityView = new CartItemActivityView(ctx);
                activityView.setData(activityCoupon);
                activityLayout.addView(activityView);
            }
        }
    }

    public void countAllPrice() {
        if (icb != null) {
            icb.onPriceChanged(specialView, specialId, this,
                    goodsSpecId);
        }
    }

    /**
     * Prefixes the formatted price with the currency sign and shrinks just that sign to 11dp. idx
     * is 0 because the sign is the first character, so the span covers exactly one character; a
     * price of 12.5 displays as a small sign followed by the number.
     */
    public void setPriceText(TextView tv, float price, int num) {
        if (tv == null) {
            return;
        }
        String priceStr = "¥" + Util.floatTrans(price);
        int idx = priceStr.indexOf("¥");
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                priceStr);
        ssb.setSpan(
                new AbsoluteSizeSpan(
                        11, true),
                0,
                idx + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
    }

    public TextView edit;
    public TextView tv_color;
    public TextView tv_size;
    public ImageView imgCheck;
    public TextView tvPrice;

    /**
     * Hides the bottom divider when the row is the last one in its group.
     */
    public void setSeparateLine(boolean last) {//底部线条
        View line = view.findViewById(R.id.line_bot);
        line.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows nothing itself; it forwards the delete request, with this row's group and ids, to the
     * callback.
     */
    public void showDialog() {
        if (icb != null) {
            icb.onDeleteRequested(specialView, specialId, this, goodsSpecId);
        }
    }

    /**
     * Replaces the coupon views with the given list; an empty list only clears the area.
     */
    public void updateDiscout(List<GoodsData.ActivityCoupon> activityCoupons) {
        LinearLayout activityLayout = ((LinearLayout) view.findViewById(R.id.ll_activitys));
        activityLayout.removeAllViews();
        if (activityCoupons.size() > 0) {
            for (GoodsData.ActivityCoupon activityCoupon : activityCoupons) {
                CartItemActivityView activityView = new CartItemActivityView(ctx);
                activityView.setData(activityCoupon);
                activityLayout.addView(activityView);
            }
        }

    }

    /**
     * Also overwrites norm.stock_num, which the plus button reads, so the stock cap follows the
     * refreshed value.
     */
    public void updateGoodsStockNum(GoodsData goodsData){
        norm.stock_num = goodsData.getStocknum();
        TextView stockTv = view.findViewById(R.id.stock_tv);
        if(norm.stock_num <= STOCK_NUM){
            stockTv.setVisibility(View.VISIBLE);
        }else {
            stockTv.setVisibility(View.GONE);
        }
    }

    /**
     * Deselecting clears the coupon views, and selecting does not rebuild them here, so they stay
     * empty until updateDiscout is called. The callback then receives onItemChecked followed by
     * onPriceChanged.
     */
    public void updateIsCheck() {
        imgCheck.setImageResource(item.isSele ? R.drawable.comment_selecte
                : R.drawable.comment_noselecte);
        LinearLayout activityLayout = ((LinearLayout) view.findViewById(R.id.ll_activitys));
        if (!item.isSele) {
            activityLayout.removeAllViews();
        }
        if (icb != null) {
            icb.onItemChecked(item);
        }
        countAllPrice();
    }
}
