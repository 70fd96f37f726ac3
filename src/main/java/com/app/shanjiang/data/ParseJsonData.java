/*
 * Converts server JSON into the data classes, using org.json to pick keys and fastjson to build
 * objects. A sub-object or array is found with optJSONObject or optJSONArray, turned back into
 * text and passed to JSON.parseObject or JSON.parseArray. Through the two helpers, missing keys
 * give null for objects and an empty list for arrays, which the array methods turn into
 * zero-length arrays. The goods-detail path adds a hand-filled PhoneDetail. The cart path copies
 * model beans field by field into SpecialDataNorms and DataGoodsNorms without touching JSON.
 */
package com.app.shanjiang.data;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.model.CartItemResponce;
import com.app.shanjiang.model.CartSpecilal;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.model.HomeMemberBean;
import com.app.shanjiang.model.HomeResponce;
import com.app.shanjiang.model.HomeStyleBean;
import com.app.shanjiang.model.SpecialGoodsResponce;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Turns the server's JSON (keys named as the fields of the data classes) into the data classes. */
public class ParseJsonData {

    /**
     * Returns null when json is null, the key is missing or its value is not an object. Otherwise
     * the sub-object is turned back into text and mapped onto clazz by fastjson.
     */
    private static <T> T object(JSONObject json, String key, Class<T> clazz) {
        JSONObject o = json == null ? null : json.optJSONObject(key);
        return o == null ? null : JSON.parseObject(o.toString(), clazz);
    }

    /**
     * Like object, but a missing array gives a new empty ArrayList instead of null, so the toArray
     * calls below can size from it; for example {} yields an empty list.
     */
    private static <T> List<T> list(JSONObject json, String key, Class<T> clazz) {
        JSONArray a = json == null ? null : json.optJSONArray(key);
        return a == null ? new ArrayList<T>() : JSON.parseArray(a.toString(), clazz);
    }

    /** The detail part of a goods-detail response {result, data:{...}}; phones is read here as it is an inner class. */
    public static DataGoodsDetail parseDataGoodsDetail(JSONObject json) {
        // json itself must be non-null, since optJSONObject is called on it directly. A missing or
        // non-object data gives null.
        JSONObject data = json.optJSONObject("data");
        if (data == null) return null;
        DataGoodsDetail detail = JSON.parseObject(data.toString(), DataGoodsDetail.class);
        // Read from the raw JSON because fastjson skips the phones field; detail.phones stays null
        // when the key is absent.
        JSONObject phones = data.optJSONObject("phones");
        if (phones != null) {
            detail.phones = detail.new PhoneDetail();
            // A null fallback leaves a missing key as null rather than empty text.
            detail.phones.preSalePhone = phones.optString("preSalePhone", null);
            detail.phones.preLabel = phones.optString("preLabel", null);
            detail.phones.afterSalePhone = phones.optString("afterSalePhone", null);
            detail.phones.afterLabel = phones.optString("afterLabel", null);
        }
        return detail;
    }

    /** The specs ("norms") of a goods-detail response. */
    public static DataGoodsNorms[] parseDataGoodsNorms(JSONObject json) {
        // Reads data.norms. A missing data or norms gives an empty array, because the helper
        // accepts a null object, but json must be non-null.
        List<DataGoodsNorms> norms = list(json.optJSONObject("data"), "norms", DataGoodsNorms.class);
        return norms.toArray(new DataGoodsNorms[norms.size()]);
    }

    public static DataGoods parseDataGoodsItem(JSONObject data) {
        // Maps the whole object onto DataGoods; null input gives null.
        return data == null ? null : JSON.parseObject(data.toString(), DataGoods.class);
    }

    /** The goods of a recommendation list as the detail screen starts from it. */
    public static DataGoods parseSpecialDataGoodsItem(SpecialGoodsResponce.GoodData data) {
        // Built by hand from the bean, with no JSON involved. The one image URL feeds both
        // gsImgSmallUrl and gsImgUrl2, and every other DataGoods field keeps its default. data
        // must be non-null.
        DataGoods goods = new DataGoods();
        goods.gsId = data.getGoodsId();
        goods.gsName = data.getName();
        goods.gsImgSmallUrl = data.getImgUrl();
        goods.gsImgUrl2 = data.getImgUrl();
        goods.gsDiscount = data.getDiscount();
        goods.flashPrice = data.getFlashPrice();
        return goods;
    }

    public static void parseDataShowMyOrderItem(ArrayList<DataShowOrderItem> list, JSONObject data) {
        // Appends to the caller's list rather than replacing it, so earlier items stay; a missing
        // items key adds nothing.
        list.addAll(list(data, "items", DataShowOrderItem.class));
    }

    /** type 2 lists all shows ("all"), the others the shows of the goods ("goods"). */
    public static void parseDataShowOrderItem(ArrayList<DataShowOrderItem> list, JSONObject data, int type) {
        // For example, type 2 reads data.all, while type 1 or 3 reads data.goods.
        list.addAll(list(data, type == 2 ? "all" : "goods", DataShowOrderItem.class));
    }

    public static DataSpeciallist[] parseDataSpeciallist(JSONObject json) {
        // A missing specials key gives a zero-length array; json may be null here, since the
        // helper checks it.
        List<DataSpeciallist> l = list(json, "specials", DataSpeciallist.class);
        return l.toArray(new DataSpeciallist[l.size()]);
    }

    /** A JSON array of specials. */
    public static DataSpeciallist[] parseDataSpeciallist(String json) {
        // Null or empty text gives an empty array without calling fastjson.
        if (json == null || json.length() == 0) return new DataSpeciallist[0];
        List<DataSpeciallist> l = JSON.parseArray(json, DataSpeciallist.class);
        return l.toArray(new DataSpeciallist[l.size()]);
    }

    public static DataHomeType[] parseDataHomeTypes(JSONObject json) {
        // A missing or non-array types key yields a zero-length array.
        List<DataHomeType> l = list(json, "types", DataHomeType.class);
        return l.toArray(new DataHomeType[l.size()]);
    }

    public static List<HomeResponce.Templates> parseDataTemplates(JSONObject json) {
        // Returns the list itself, which is empty when templates is missing.
        return list(json, "templates", HomeResponce.Templates.class);
    }

    public static List<HomeResponce.BrandBean> parseDataBrands(JSONObject json) {
        return list(json, "brands", HomeResponce.BrandBean.class);
    }

    public static HomeStyleBean parseDataHomeStyle(JSONObject json) {
        // Returns null when homeStyle is missing or not an object.
        return object(json, "homeStyle", HomeStyleBean.class);
    }

    public static HomeMemberBean parseDataMemberBean(JSONObject json) {
        return object(json, "member", HomeMemberBean.class);
    }

    /** The specials of the cart with their specs, as the order page lays them out. */
    public static SpecialDataNorms[] parseDataOrderSpecials(CartItemResponce responce) {
        // Each CartSpecilal becomes one SpecialDataNorms in the same order, and each of its
        // GoodsData becomes one DataGoodsNorms. Null specials give an empty array. responce must
        // be non-null.
        List<CartSpecilal> specials = responce.getSpecials();
        if (specials == null) return new SpecialDataNorms[0];
        SpecialDataNorms[] result = new SpecialDataNorms[specials.size()];
        for (int i = 0; i < result.length; i++) {
            CartSpecilal special = specials.get(i);
            SpecialDataNorms norms = new SpecialDataNorms();
            norms.specialId = special.getSpecialId();
            norms.specialName = special.getSpecialName();
            norms.action = special.isAction();
            norms.events = special.getEvents();
            List<GoodsData> goods = special.getGoods();
            // Sized from goods, so the inner loop stays in range: a special with three goods
            // yields goodsNorms of length 3, and null goods give length 0.
            norms.goodsNorms = new DataGoodsNorms[goods == null ? 0 : goods.size()];
            for (int k = 0; k < norms.goodsNorms.length; k++) {
                GoodsData g = goods.get(k);
                DataGoodsNorms n = new DataGoodsNorms();
                // Only these spec fields are copied, each as the getter returns it. Fields such as
                // img320url, color, goodsNum and markupPirce stay unset.
                n.goods_id = g.getGoodsId();
                n.specId = g.getSpecId();
                n.goods_name = g.getGoodsName();
                n.stock_num = g.getStocknum();
                n.buydown_num = g.getBuydownNum();
                n.buyup_num = g.getBuyupNum();
                // Kept as a string, so getPrice(int) on these norms parses it whenever the spec is
                // not found in attrs.
                n.price = g.getPrice();
                n.sizes = g.getSizes();
                n.colors = g.getColors();
                n.attrs = g.getAttrs();
                n.activity = g.getActivity();
                norms.goodsNorms[k] = n;
            }
            result[i] = norms;
        }
        return result;
    }

    public static DataClassify[] parseDataClassify(JSONObject json) {
        // Categories under the top-level data array; a missing data key gives an empty array.
        List<DataClassify> l = list(json, "data", DataClassify.class);
        return l.toArray(new DataClassify[l.size()]);
    }

    public static DataImages parseDataImages(JSONObject json) {
        // Returns null when data is missing or not an object.
        return object(json, "data", DataImages.class);
    }
}
