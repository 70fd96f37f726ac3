/* Backend stand-in: the catalogue read from the seed (goods, categories, brands, specials, shops) and the
 * goods views the replies are built from, with the filtering, sorting and paging the list calls ask for. */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalog {
    static final int PAGE_SIZE = 10;
    final State state;

    Catalog(State state) {
        this.state = state;
    }

    // ---- replies ----

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("result", "1");
        o.put("message", "");
        return o;
    }

    static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("result", "0");
        o.put("message", message);
        return o;
    }

    /** The reply as JSON text, with the seed's relative image and page paths made absolute on the host the app called. */
    static String reply(BackendServer.Request req, Object reply) {
        String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
        String host = req.headers.get("host");
        return host == null ? json : json.replace("\"img/", "\"http://" + host + "/img/").replace("\"page/", "\"http://" + host + "/page/");
    }

    /** The user whose token the call carries (query or form "token", or a "token" header), or null. */
    State.User user(BackendServer.Request req) {
        String token = req.get("token", req.headers.get("token"));
        return token == null || token.isEmpty() ? null : state.userByToken(token);
    }

    // ---- seed look-ups ----

    List<JSONObject> goods() {
        return objects(state.seedList("goods"));
    }

    JSONObject goods(String id) {
        return find("goods", "goodsId", id);
    }

    JSONObject brand(String id) {
        return find("brands", "brandId", id);
    }

    JSONObject special(String id) {
        return find("specials", "specialId", id);
    }

    JSONObject shop(String id) {
        return find("shops", "shopId", id);
    }

    JSONObject find(String list, String key, String id) {
        for (JSONObject o : objects(state.seedList(list))) {
            if (o.getString(key).equals(id)) {
                return o;
            }
        }
        return null;
    }

    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** The top-level category with this id, or the one holding the category type with this id. */
    JSONObject category(String id) {
        for (JSONObject c : objects(state.seedList("categories"))) {
            if (c.getString("catId").equals(id)) {
                return c;
            }
            for (JSONObject t : objects(c.getJSONArray("types"))) {
                if (t.getString("catId").equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    String catTypeName(int typeId) {
        for (JSONObject c : objects(state.seedList("categories"))) {
            for (JSONObject t : objects(c.getJSONArray("types"))) {
                if (t.getIntValue("catId") == typeId) {
                    return t.getString("catName");
                }
            }
        }
        return "";
    }

    /** Goods of a category id: a category type's own goods, or every type's goods for a top-level category. */
    static boolean inCategory(JSONObject g, String catId, Catalog c) {
        if (catId == null || catId.isEmpty() || catId.equals("0")) {
            return true;
        }
        String type = g.getString("catId");
        if (type.equals(catId)) {
            return true;
        }
        JSONObject top = c.category(catId);
        return top != null && top.getString("catId").equals(catId) && c.category(type) == top;
    }

    /** Sex "0" (men) and "1" (women) keep their own goods and the unisex ones ("2"); any other value keeps all. */
    static boolean forSex(JSONObject g, String sex) {
        return !"0".equals(sex) && !"1".equals(sex) || sex.equals(g.getString("sex")) || "2".equals(g.getString("sex"));
    }

    // ---- prices ----

    static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The discount in tenths ("4.3" for 43% of the market price). */
    static String discount(JSONObject g) {
        double d = g.getDoubleValue("shopPrice") * 10 / g.getDoubleValue("marketPrice");
        return new BigDecimal(d).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    static String img(JSONObject g, int n) {
        return "img/goods_" + g.getString("goodsId") + (n > 0 ? "_" + n : "") + ".png";
    }

    // ---- goods views ----

    /** A goods cell as the mall lists (MallGoodsInfoBean, MallGoodsBean) and search (SearchGoodData) read it. */
    static JSONObject cell(JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("goodsId", g.getString("goodsId"));
        o.put("goodsName", g.getString("goodsName"));
        o.put("imgUrl", img(g, 0));
        o.put("shopPrice", money(g.getDoubleValue("shopPrice")));
        o.put("svipPrice", money(g.getDoubleValue("svipPrice")));
        o.put("flashPrice", g.getIntValue("saleType") == 2 ? money(g.getDoubleValue("shopPrice") * 0.8) : "");
        o.put("crazyPrice", g.getIntValue("saleType") == 4 ? money(g.getDoubleValue("shopPrice") * 0.5) : "");
        o.put("saleType", g.getString("saleType"));
        o.put("saleNum", g.getString("saleNum"));
        o.put("discount", discount(g));
        o.put("subtractPrice", money(g.getDoubleValue("marketPrice") - g.getDoubleValue("shopPrice")));
        o.put("stocknum", g.getIntValue("stock"));
        o.put("label", g.getIntValue("stock") <= 0 ? "已售罄" : "");
        o.put("iconLabel", g.getIntValue("saleType") == 3 ? "新品" : "");
        return o;
    }

    static List<JSONObject> cells(List<JSONObject> goods) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : goods) {
            list.add(cell(g));
        }
        return list;
    }

    /** The specs of a goods item as data.DataGoodsNorms reads them: colours x sizes, one spec id each. */
    JSONObject norms(JSONObject g) {
        JSONArray colors = g.getJSONArray("colors");
        JSONArray sizes = g.getJSONArray("sizes");
        JSONArray attrs = new JSONArray();
        for (int c = 0; c < colors.size(); c++) {
            for (int s = 0; s < sizes.size(); s++) {
                JSONObject a = new JSONObject(true);
                a.put("specId", specId(g, c, s));
                a.put("smallImgUrl", img(g, c + 1));
                a.put("color", c);
                a.put("size", s);
                a.put("price", g.getDoubleValue("shopPrice"));
                attrs.add(a);
            }
        }
        JSONObject n = new JSONObject(true);
        n.put("goods_id", g.getString("goodsId"));
        n.put("goods_name", g.getString("goodsName"));
        n.put("specId", String.valueOf(specId(g, 0, 0)));
        n.put("colors", colors);
        n.put("sizes", sizes);
        n.put("attrs", attrs);
        n.put("price", money(g.getDoubleValue("shopPrice")));
        n.put("stock_num", g.getIntValue("stock"));
        n.put("buydown_num", 1);
        n.put("buyup_num", Math.min(5, Math.max(g.getIntValue("stock"), 0)));
        n.put("img320url", img(g, 0));
        return n;
    }

    static int specId(JSONObject g, int color, int size) {
        return g.getIntValue("goodsId") * 100 + color * 10 + size;
    }

    /** A goods item in the GoodsData form (pick lists, recommendations). */
    JSONObject goodsData(JSONObject g) {
        JSONObject n = norms(g);
        JSONObject o = new JSONObject(true);
        o.put("goodsId", g.getString("goodsId"));
        o.put("goodsName", g.getString("goodsName"));
        o.put("img640url", img(g, 0));
        o.put("stocknum", g.getIntValue("stock"));
        o.put("specId", n.getString("specId"));
        o.put("price", n.getString("price"));
        o.put("buydownNum", 1);
        o.put("buyupNum", n.getIntValue("buyup_num"));
        o.put("colors", n.get("colors"));
        o.put("sizes", n.get("sizes"));
        o.put("attrs", n.get("attrs"));
        return o;
    }

    /** A special as data.DataSpeciallist and the search/foreground specials read it, with its goods. */
    JSONObject specialView(JSONObject s) {
        JSONObject o = new JSONObject(true);
        o.put("spId", s.getString("specialId"));
        o.put("specialId", s.getString("specialId"));
        o.put("linkId", s.getString("specialId"));
        o.put("brandId", s.getString("brandId"));
        o.put("title", s.getString("title"));
        o.put("spTitle", s.getString("title"));
        o.put("salePoint", s.getString("salePoint"));
        o.put("saleTime", s.getString("saleTime"));
        o.put("flashDown", s.getString("salePoint"));
        o.put("imgUrl", s.getString("imgUrl"));
        o.put("topImg", s.getString("imgUrl"));
        o.put("wh", state.seed.getJSONObject("startData").getString("specialWH"));
        o.put("type", 1);
        o.put("viewType", 0);
        o.put("saleType", "1");
        o.put("cornerIcon", "");
        o.put("share_title", s.getString("title"));
        o.put("share_content", s.getString("salePoint"));
        JSONArray goods = new JSONArray();
        for (Object id : s.getJSONArray("goods")) {
            JSONObject g = goods(String.valueOf(id));
            JSONObject h = new JSONObject(true);
            h.put("goodsId", g.getString("goodsId"));
            h.put("img640url", img(g, 0));
            h.put("type", 1);
            h.put("more", false);
            goods.add(h);
        }
        o.put("goods", goods);
        return o;
    }

    JSONObject brandItem(JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("brandId", b.getString("brandId"));
        o.put("brandName", b.getString("brandName"));
        o.put("imgUrl", b.getString("imgUrl"));
        o.put("brandIcon", b.getString("imgUrl"));
        o.put("icon", b.getString("imgUrl"));
        o.put("cutPrice", b.getString("cutPrice"));
        o.put("likeNum", b.getIntValue("likeNum"));
        o.put("style", styleName(b.getString("style")));
        o.put("number", String.valueOf(goodsOfBrand(b.getString("brandId")).size()));
        o.put("isDown", false);
        o.put("more", false);
        return o;
    }

    /** The style a brand item carries back is its style name (brandItem's "style"); the id is taken too. */
    boolean isStyle(JSONObject brand, String style) {
        return style.equals(brand.getString("style")) || style.equals(styleName(brand.getString("style")));
    }

    String styleName(String id) {
        JSONObject s = find("styles", "id", id);
        return s == null ? "" : s.getString("name");
    }

    List<JSONObject> goodsOfBrand(String brandId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : goods()) {
            if (g.getString("brandId").equals(brandId)) {
                list.add(g);
            }
        }
        return list;
    }

    // ---- list calls: filter, sort, page ----

    /**
     * The goods a list call asks for: sex, category (cat_id / nav_id / catId), brand (brand_id), brand style
     * (brand_style_id), special or template item (mall_template_id, tplItemId), keyword, price bounds, in stock
     * only (show_stock=1) and the filter attributes (attr_type_id: "kind_value" ids from the selection calls).
     */
    List<JSONObject> select(BackendServer.Request req) {
        String sex = req.get("sex", "");
        String cat = req.get("cat_id", req.get("nav_id", req.get("catId", "")));
        String brandId = req.get("brand_id", "");
        String style = req.get("brand_style_id", "");
        String keyword = req.get("keyword", "").trim().toLowerCase();
        double min = parse(req.get("minimum_price"), 0);
        double max = parse(req.get("highest_price"), Double.MAX_VALUE);
        boolean stockOnly = "1".equals(req.get("show_stock"));
        Set<String> inSpecial = specialGoods(req);
        Map<String, Set<String>> attrs = attributes(req.get("attr_type_id", ""));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : goods()) {
            double price = g.getDoubleValue("shopPrice");
            if (forSex(g, sex) && inCategory(g, cat, this) && (brandId.isEmpty() || brandId.equals(g.getString("brandId")))
                    && (style.isEmpty() || isStyle(brand(g.getString("brandId")), style))
                    && (keyword.isEmpty() || matches(g, keyword)) && price >= min && price <= max
                    && (!stockOnly || g.getIntValue("stock") > 0) && (inSpecial == null || inSpecial.contains(g.getString("goodsId")))
                    && hasAttributes(g, attrs)) {
                out.add(g);
            }
        }
        sort(out, req.getInt("sort_type", 0));
        return out;
    }

    private Set<String> specialGoods(BackendServer.Request req) {
        String id = req.get("mall_template_id", req.get("special_id", ""));
        JSONObject s = id.isEmpty() ? null : special(id);
        if (s == null) {
            return null;
        }
        Set<String> ids = new LinkedHashSet<>();
        for (Object o : s.getJSONArray("goods")) {
            ids.add(String.valueOf(o));
        }
        return ids;
    }

    boolean matches(JSONObject g, String keyword) {
        JSONObject b = brand(g.getString("brandId"));
        String text = (g.getString("goodsName") + " " + b.getString("brandName") + " " + catTypeName(g.getIntValue("catId")) + " " + category(g.getString("catId")).getString("catName")
                + " " + String.join(" ", g.getJSONArray("colors").toJavaList(String.class))).toLowerCase();
        for (String word : keyword.split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    static double parse(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** sort_type as the sort menus list them: 0 overall (sales), 1 price up, 2 price down, 3 discount up, 4 newest. */
    static void sort(List<JSONObject> goods, int sortType) {
        Comparator<JSONObject> c;
        switch (sortType) {
            case 1:
                c = Comparator.comparingDouble(g -> g.getDoubleValue("shopPrice"));
                break;
            case 2:
                c = Comparator.<JSONObject>comparingDouble(g -> g.getDoubleValue("shopPrice")).reversed();
                break;
            case 3:
                c = Comparator.comparingDouble(g -> g.getDoubleValue("shopPrice") / g.getDoubleValue("marketPrice"));
                break;
            case 4:
                c = Comparator.<JSONObject, String>comparing(g -> g.getString("addTime")).reversed();
                break;
            default:
                c = Comparator.<JSONObject>comparingInt(g -> g.getIntValue("saleNum")).reversed();
        }
        goods.sort(c.thenComparingInt(g -> g.getIntValue("goodsId")));
    }

    /** The filter attributes of a set of goods (AttributeTypeBean list): categories, brands, colours, sizes, price. */
    JSONArray filterAttributes(List<JSONObject> goods) {
        Map<String, String> cats = new LinkedHashMap<>(), brands = new LinkedHashMap<>();
        Set<String> colors = new LinkedHashSet<>(), sizes = new LinkedHashSet<>();
        for (JSONObject g : goods) {
            cats.put(g.getString("catId"), catTypeName(g.getIntValue("catId")));
            brands.put(g.getString("brandId"), brand(g.getString("brandId")).getString("brandName"));
            colors.addAll(g.getJSONArray("colors").toJavaList(String.class));
            sizes.addAll(g.getJSONArray("sizes").toJavaList(String.class));
        }
        JSONArray out = new JSONArray();
        out.add(attributeType("cat", "分类", cats));
        out.add(attributeType("brand", "品牌", brands));
        out.add(attributeType("color", "颜色", names(colors)));
        out.add(attributeType("size", "尺码", names(sizes)));
        JSONObject price = new JSONObject(true);
        price.put("type", "price");
        price.put("name", "价格");
        price.put("attriTypeIds", "price");
        double lo = Double.MAX_VALUE, hi = 0;
        for (JSONObject g : goods) {
            lo = Math.min(lo, g.getDoubleValue("shopPrice"));
            hi = Math.max(hi, g.getDoubleValue("shopPrice"));
        }
        price.put("minimumPrice", goods.isEmpty() ? "" : money(lo));
        price.put("highestPrice", goods.isEmpty() ? "" : money(hi));
        price.put("attr", new JSONArray());
        out.add(price);
        return out;
    }

    private static Map<String, String> names(Set<String> values) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String v : values) {
            m.put(v, v);
        }
        return m;
    }

    private static JSONObject attributeType(String kind, String name, Map<String, String> values) {
        JSONObject t = new JSONObject(true);
        t.put("type", kind);
        t.put("name", name);
        t.put("attriTypeIds", kind);
        t.put("isMultiple", true);
        t.put("isLinkage", false);
        JSONArray attr = new JSONArray();
        for (Map.Entry<String, String> e : values.entrySet()) {
            JSONObject a = new JSONObject(true);
            a.put("id", kind + "_" + e.getKey());
            a.put("name", e.getValue());
            attr.add(a);
        }
        t.put("attr", attr);
        return t;
    }

    /** "brand_1,color_黑色,size_M" -> {brand:[1], color:[黑色], size:[M]}; values of one kind are alternatives. */
    static Map<String, Set<String>> attributes(String ids) {
        Map<String, Set<String>> m = new LinkedHashMap<>();
        for (String id : ids.split("[,|;]")) {
            int us = id.indexOf('_');
            if (us > 0) {
                m.computeIfAbsent(id.substring(0, us).trim(), k -> new LinkedHashSet<>()).add(id.substring(us + 1).trim());
            }
        }
        return m;
    }

    private static boolean hasAttributes(JSONObject g, Map<String, Set<String>> attrs) {
        for (Map.Entry<String, Set<String>> e : attrs.entrySet()) {
            Set<String> want = e.getValue();
            boolean hit;
            switch (e.getKey()) {
                case "cat":
                    hit = want.contains(g.getString("catId"));
                    break;
                case "brand":
                    hit = want.contains(g.getString("brandId"));
                    break;
                case "color":
                case "size":
                    hit = false;
                    for (String v : g.getJSONArray(e.getKey() + "s").toJavaList(String.class)) {
                        hit |= want.contains(v);
                    }
                    break;
                default:
                    hit = true;
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    /** The page "nowpage" (or "index", from 1) of a list, PAGE_SIZE (or "pageSize") a page. */
    static <T> List<T> page(BackendServer.Request req, List<T> all) {
        int size = pageSize(req);
        int from = (pageNo(req) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pageNo(BackendServer.Request req) {
        return Math.max(1, req.getInt("nowpage", req.getInt("index", 1)));
    }

    static int pageSize(BackendServer.Request req) {
        return Math.max(1, req.getInt("pageSize", req.getInt("page_size", PAGE_SIZE)));
    }

    /** The next page number, or 0 when this page was the last. */
    static int nextPage(BackendServer.Request req, int total) {
        return pageNo(req) * pageSize(req) < total ? pageNo(req) + 1 : 0;
    }
}
