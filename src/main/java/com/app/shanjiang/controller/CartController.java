package com.app.shanjiang.controller;

import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.DataPromotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Builds the cart (checkout) requests from the local cart and the promotions the server offered. */
public class CartController {

    /** The promotions of the checkout screen, in display order. */
    private static List<DataPromotion> promotions = new ArrayList<>();

    /** Sorts the promotions by group (ungrouped first), keeping the server order within a group. */
    public static void comparatorPromotions(List<DataPromotion> dops) {
        Collections.sort(dops, new Comparator<DataPromotion>() {
            @Override
            public int compare(DataPromotion a, DataPromotion b) {
                return a.group - b.group;
            }
        });
        promotions = dops;
    }

    /**
     * The parameters of the cart request: the selected goods (ids, numbers, specs, sources), the
     * promotions and whether each is checked, the specials, the coupon code and the switches.
     */
    public static Map<String, String> getRequestBagMap(boolean isFirst, boolean bargain, boolean collocation,
                                                       List<DataPromotion> dops, SpecialDataNorms[] specialNorms,
                                                       String couponCode, String isDiscontHand, int orderType, int balance) {
        StringBuilder goodsId = new StringBuilder();
        StringBuilder num = new StringBuilder();
        StringBuilder specId = new StringBuilder();
        StringBuilder source = new StringBuilder();
        for (OrderItem item : MainApp.getAppInstance().getOrderGoodsList(bargain)) {
            if (item.isSele) {
                goodsId.append(item.gsId).append(',');
                num.append(item.num).append(',');
                specId.append(item.specId).append(',');
                source.append(item.getSource()).append(',');
            }
        }
        StringBuilder dopId = new StringBuilder();
        StringBuilder check = new StringBuilder();
        if (dops != null && !isFirst) {
            promotions = dops;
            for (DataPromotion dop : dops) {
                dopId.append(dop.activityId).append(',');
                check.append(dop.isSele ? '1' : '0').append(',');
            }
            getSelectedCoupons(dopId, check);
        }
        StringBuilder specials = new StringBuilder();
        if (specialNorms != null) {
            for (SpecialDataNorms norms : specialNorms) {
                if (norms != null && norms.specialId != null) {
                    specials.append(norms.specialId).append(',');
                }
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId.toString());
        params.put("num", num.toString());
        params.put("spec_id", specId.toString());
        params.put("source", source.toString());
        params.put("activity_id", dopId.toString());
        params.put("check", check.toString());
        params.put("special_id", specials.toString());
        params.put("is_first", isFirst ? "1" : "0");
        params.put("bargain", bargain ? "1" : "0");
        params.put("collocation", collocation ? "1" : "0");
        params.put("is_discont_hand", isDiscontHand == null ? "0" : isDiscontHand);
        params.put("order_type", String.valueOf(orderType));
        params.put("boost_balance", String.valueOf(balance));
        if (couponCode != null && couponCode.length() > 0) {
            params.put("coupon_code", couponCode);
        }
        return params;
    }

    /**
     * Appends the coupons the user picked inside the promotions (selected options other than the one
     * already sent as the promotion's own id) as further checked activity ids.
     */
    public static void getSelectedCoupons(StringBuilder dopId, StringBuilder check) {
        for (DataPromotion dop : promotions) {
            if (dop.options == null) {
                continue;
            }
            for (DataPromotion.Option option : dop.options) {
                if (option.isSele && option.couponId != null && !option.couponId.equals(dop.activityId)) {
                    dopId.append(option.couponId).append(',');
                    check.append('1').append(',');
                }
            }
        }
    }
}
