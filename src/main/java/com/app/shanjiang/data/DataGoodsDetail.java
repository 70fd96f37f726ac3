/*
 * Goods-detail data that ParseJsonData.parseDataGoodsDetail builds from a response's data object,
 * with fastjson matching JSON keys to these field names. The phones field is left out of that pass
 * and filled by hand afterwards. The class and its nested types are Serializable, and the spec
 * arrays, promotions, coupons and picked goods hang off it as sub-objects.
 */
package com.app.shanjiang.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.app.shanjiang.model.EventCouponBean;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.user.model.MemberInfoBean;
import java.io.Serializable;
import java.util.List;

public class DataGoodsDetail implements Serializable {
    public String proposal;
    public String sizeTableUrl;
    public String isShare;
    /**
     * mainNormses and normses are both arrays of DataGoodsNorms, each giving colors, sizes and a
     * per-spec Attr table.
     */
    public DataGoodsNorms[] mainNormses;
    public DataGoodsNorms[] normses;
    public String goodsPrice;
    public String cutPirce;
    public int gsStockNum;
    public String baseMarketNum;
    public int isWap;
    public int isSelectSpec;
    public int btnShow;
    public String btnIcon;
    public String activityUrl;
    public long currentTime;
    public List<EventCouponBean> coupons;
    public MemberInfoBean memberInfo;
    public PromotionDetail[] promotions;
    public String salePoint;
    public String buyPrice;
    public String priceLabel;
    public String priceColor;
    public String pointColor;
    public String bottomIcon;
    public int favCount;
    public String fav_id;
    public int isfav;
    public DataGoodsDetailAttr[] dgdAtt;
    public String introduceDec;
    public DataGoodsDetailRec[] dgdRec;
    public String html;
    public String[] imgUrl;
    public String[] gsTit;
    public List<com.app.shanjiang.order.model.CatTypeModel> impressList;
    public List<GoodsData> pickGoodsList;
    public int state;
    public String makeAmount;
    public String cwap;
    public int gsOpenTime;
    public int gsCloseTime;

    /**
     * deserialize = false keeps fastjson from building this field. PhoneDetail is a non-static
     * inner class, so it needs an enclosing instance, which the parser supplies with detail.new
     * PhoneDetail().
     */
    @JSONField(deserialize = false)
    public PhoneDetail phones;

    /**
     * Non-static, so each instance holds a reference to its DataGoodsDetail, and serializing a
     * PhoneDetail also writes out that outer object.
     */
    public class PhoneDetail implements Serializable {
        public String afterSalePhone;
        public String afterLabel;
        public String preSalePhone;
        public String preLabel;
    }

    /**
     * Static, so fastjson can create it straight from the promotions array without an outer
     * instance.
     */
    public static class PromotionDetail implements Serializable {
        public String promotionLink;
        public String promotionLabel;
        public String promotionInfo;
        public int type;
    }
}
