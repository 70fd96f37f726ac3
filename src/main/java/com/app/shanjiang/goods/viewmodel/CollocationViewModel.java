/*
 * Drives the collocation purchase page for a main goods and one matched goods, each with an
 * OrderItem for the chosen spec and number and a DataGoodsNorms the layout shows. refresh copies
 * the chosen specs onto the norms, rebinds them and works out the total and the saving with
 * BigDecimal. Each spec dialog calls refresh when it closes, and actionChoose toggles whether the
 * matched goods counts. conllocationCart requires chosen specs before filling the collocation cart
 * and opening the order page.
 */
package com.app.shanjiang.goods.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsDetail;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.databinding.ActivityCollocationGoodsBinding;
import com.app.shanjiang.goods.model.CollocationPriceBean;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderItemView;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Buying a goods together with its matched goods: both with their chosen specs (either can be
 * changed in a spec dialog), whether the matched goods is taken, the total and the saving. "Buy"
 * puts the pair (or the main goods alone) into the collocation cart and opens the order page.
 */
public class CollocationViewModel extends BaseViewModel<ActivityCollocationGoodsBinding> {

    /**
     * Observable flag of whether the matched goods is taken; it starts true, and setChoose
     * notifies the binding so bound views update.
     */
    public static class ChooseBean extends BaseObservable {
        private boolean choose = true;

        @Bindable
        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
            notifyPropertyChanged(com.app.shanjiang.BR.choose);
        }
    }

    private final ActivityCollocationGoodsBinding binding;
    private final Context context;
    private final OrderItem mainItem;
    private final OrderItem collocationItem = new OrderItem();
    /**
     * All spec variants of the main goods from the detail, or null without a detail; the main spec
     * dialog chooses among them.
     */
    private final DataGoodsNorms[] mainNormses;
    private final DataGoodsNorms mainNorm;
    private final DataGoodsNorms collocationNorm;
    private final ChooseBean chooseBean = new ChooseBean();
    private final CollocationPriceBean priceBean = new CollocationPriceBean();

    public CollocationViewModel(ActivityCollocationGoodsBinding binding, Intent intent) {
        super(binding);
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        OrderItem main = (OrderItem) intent.getSerializableExtra("main_goods");
        // A missing main item becomes an empty OrderItem, so later reads of its fields do not hit
        // a null item.
        mainItem = main == null ? new OrderItem() : main;
        DataGoodsDetail detail = (DataGoodsDetail) intent.getSerializableExtra("goods_detail");
        mainNormses = detail == null ? null : detail.mainNormses;
        // Without a goods id there is no norm to look up; mainNorm stays null, which price and
        // fillNorm treat as nothing.
        mainNorm = mainItem.gsId == null ? null : MainApp.getDataGoodsNormsById(mainItem.gsId, mainNormses);
        collocationNorm = (DataGoodsNorms) intent.getSerializableExtra("collocation_goods");
        collocationItem.num = 1;
        // specId -1 means no spec chosen yet; a goods with exactly one attribute gets that one at
        // once, as there is nothing to pick.
        collocationItem.specId = -1;
        if (collocationNorm != null) {
            collocationItem.gsId = collocationNorm.goods_id;
            collocationItem.gsDesc = collocationNorm.goods_name;
            collocationItem.gsImgSmallUrl = collocationNorm.img320url;
            if (collocationNorm.attrs != null && collocationNorm.attrs.length == 1) {
                collocationItem.specId = collocationNorm.attrs[0].specId;
            }
        }
        binding.setChooseBean(chooseBean);
        refresh();
    }

    private void refresh() {
        fillNorm(mainNorm, mainItem);
        fillNorm(collocationNorm, collocationItem);
        // Each model is set to null and then back to the same object so the binding rebinds it
        // after fillNorm changed its fields in place.
        binding.setModel(null);
        binding.setModel(mainNorm);
        binding.setCollcation(null);
        binding.setCollcation(collocationNorm);
        BigDecimal total = price(mainNorm, mainItem);
        BigDecimal saving = BigDecimal.ZERO;
        if (chooseBean.isChoose() && collocationNorm != null) {
            BigDecimal collocationPrice = price(collocationNorm, collocationItem);
            total = total.add(collocationPrice);
            try {
                // markupPirce is text; a null or unparsable value throws and the saving falls back
                // to zero.
                BigDecimal markup = new BigDecimal(collocationNorm.markupPirce).multiply(BigDecimal.valueOf(collocationItem.num));
                // Saving is market price times number minus what is paid, never below zero: e.g.
                // markup 199, 2 pieces at 150 each gives 398 - 300 = 98.00.
                saving = markup.subtract(collocationPrice).max(BigDecimal.ZERO);
            } catch (RuntimeException e) {
                saving = BigDecimal.ZERO;
            }
        }
        // Both amounts are rounded half up to two decimals and shown without exponent, e.g. 12.345
        // becomes 12.35.
        priceBean.setTotalPrice(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        priceBean.setCouponPrice(saving.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        binding.setPriceModel(null);
        binding.setPriceModel(priceBean);
        binding.executePendingBindings();
    }

    /** Shows the chosen spec (colour, size, number) on the norm the layout displays. */
    private static void fillNorm(DataGoodsNorms norm, OrderItem item) {
        if (norm == null) {
            return;
        }
        // The number shown is at least 1 even if the item holds 0 or less.
        norm.goodsNum = Math.max(1, item.num);
        norm.color = item.specId > -1 ? norm.getColor(item.specId) : "";
        norm.skusize = item.specId > -1 ? norm.getSize(item.specId) : "";
    }

    private static BigDecimal price(DataGoodsNorms norm, OrderItem item) {
        if (norm == null) {
            return BigDecimal.ZERO;
        }
        // Any spec id below -1 is passed as -1.
        float unit = item.specId > -1 ? norm.getPrice(item.specId) : norm.getPrice(-1);
        // The float goes through its string form so BigDecimal gets the short decimal, e.g. 9.9f
        // gives 9.9 rather than 9.8999996185..., then it is multiplied by the number, at least 1.
        return new BigDecimal(Float.toString(unit)).multiply(BigDecimal.valueOf(Math.max(1, item.num)));
    }

    public void showMainGoodsDialog() {
        showSpecDialog(mainNormses, mainItem);
    }

    public void showCollocationDialog() {
        if (collocationNorm != null) {
            showSpecDialog(new DataGoodsNorms[]{collocationNorm}, collocationItem);
        }
    }

    private void showSpecDialog(DataGoodsNorms[] normses, OrderItem item) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The spec view gets the norms and the same OrderItem that refresh reads after the dialog
        // closes.
        OrderItemView itemView = new OrderItemView(context, normses, true, item, null, false, null);
        content.addView(itemView.view);
        TextView ok = new TextView(context);
        int padding = Util.dip2px(context, 12);
        ok.setPadding(padding, padding, padding, padding);
        ok.setGravity(Gravity.CENTER);
        ok.setText("确定");
        ok.setTextColor(Color.WHITE);
        ok.setBackgroundColor(Color.RED);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(ok);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Any dismissal, by the button or otherwise, refreshes the page so the new spec and prices
        // show.
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                refresh();
            }
        });
        dialog.show();
    }

    public void actionChoose() {
        chooseBean.setChoose(!chooseBean.isChoose());
        refresh();
    }

    public void conllocationCart() {
        // A main goods without a spec cannot be ordered: the user is told and its spec dialog
        // opens instead.
        if (mainItem.specId < 0) {
            ToastUtils.showToast("请选择规格");
            showMainGoodsDialog();
            return;
        }
        List<OrderItem> list = new ArrayList<>();
        list.add(mainItem);
        if (chooseBean.isChoose() && collocationNorm != null) {
            // The matched goods needs a spec only when it is taken; untaken, the main goods goes
            // alone.
            if (collocationItem.specId < 0) {
                ToastUtils.showToast("请选择搭配商品的规格");
                showCollocationDialog();
                return;
            }
            list.add(collocationItem);
        }
        // The list is handed to the app instance before the order page starts, flagged as a
        // collocation order.
        MainApp.getAppInstance().addCollocationGoodsCartList(list);
        Intent intent = new Intent(context, OrderNewActivity.class);
        intent.putExtra("OrderNewActivity_isShowNo", true);
        intent.putExtra("collocation", true);
        intent.putExtra("fromPage", "搭配购买");
        context.startActivity(intent);
    }
}
