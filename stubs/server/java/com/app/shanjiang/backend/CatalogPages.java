/* Backend stand-in: the catalogue's page calls: home (getHomeData, JsonRequest Goods:home), special and brand
 * goods lists (Goods:goodsList), mall home, tickers, categories, filters, goods detail, brands, foreground
 * specials and pick lists. Each reply is computed from the request and the seed (see Catalog). */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CatalogPages {
    private final BackendServer server;
    private final Catalog cat;

    CatalogPages(BackendServer server, Catalog cat) {
        this.server = server;
        this.cat = cat;
    }

    private void on(String key, BackendServer.Route route) {
        CatalogRoutes.on(server, key, route);
    }

    private JSONObject seed(String name) {
        return server.state.seed.getJSONObject(name);
    }

    private List<JSONObject> specials() {
        return Catalog.objects(server.state.seedList("specials"));
    }

    void register() {
        on("api/getHomeData", this::home);
        on("Goods:home", this::home);
        on("Goods:goodsList", this::specialGoods);
        on("api/getMallHome", this::mallHome);
        on("api/getUserStockInfo", req -> ticker(salesMessages(5)));
        on("api/getScrollingMessage", req -> ticker(salesMessages(5)));
        on("api/getBubbles", req -> ticker(salesMessages(req.getInt("num", 5))));
        on("api/getNoticeData", req -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject n : Catalog.objects(server.state.seedList("notices"))) {
                items.add(message("", n.getString("content")));
            }
            return ticker(items);
        });
        on("api/mallCatType", req -> {
            JSONArray types = new JSONArray();
            for (JSONObject c : Catalog.objects(server.state.seedList("categories"))) {
                types.add(catType(c));
            }
            return CatalogRoutes.list(Catalog.ok(), "catTypes", types);
        });
        on("api/mallClassify", this::mallClassify);
        on("api/classifyType", req -> {
            JSONArray data = new JSONArray();
            for (JSONObject c : Catalog.objects(server.state.seedList("categories"))) {
                JSONObject d = new JSONObject(true);
                d.put("catId", c.getString("catId"));
                d.put("catName", c.getString("catName"));
                d.put("catPressName", c.getString("catName"));
                d.put("catIcon", c.getString("icon"));
                d.put("catPressIcon", c.getString("icon"));
                d.put("fontColor", "#333333");
                JSONArray childs = new JSONArray();
                for (JSONObject t : Catalog.objects(c.getJSONArray("types"))) {
                    childs.add(catType(t));
                }
                d.put("childs", childs);
                data.add(d);
            }
            return CatalogRoutes.list(Catalog.ok(), "data", data);
        });
        on("api/mallTypeSelection", this::attributes);
        on("api/cateNavTypeSelection", this::attributes);
        on("api/trendTypeSelection", this::attributes);
        on("api/specialListByCate", req -> {
            String catId = req.get("cat_id", "");
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject s : specials()) {
                for (Object id : s.getJSONArray("goods")) {
                    if (Catalog.inCategory(cat.goods(String.valueOf(id)), catId, cat)) {
                        all.add(cat.specialView(s));
                        break;
                    }
                }
            }
            JSONObject o = Catalog.ok();
            o.put("data", new JSONArray(new ArrayList<>(Catalog.page(req, all))).toJSONString());
            o.put("totals", all.size());
            o.put("nextPage", String.valueOf(Catalog.nextPage(req, all.size())));
            return o;
        });
        on("api/getGoodsInfo", this::goodsInfo);
        // a shop's goods by sales: all of them (tab "goods") or those in a special (tab "spec")
        on("api/shopGoods", req -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject g : cat.goods()) {
                boolean inSpecial = false;
                for (JSONObject s : specials()) {
                    inSpecial |= s.getJSONArray("goods").contains(g.getString("goodsId"));
                }
                if (g.getString("shopId").equals(req.get("shop_id")) && (!"spec".equals(req.get("tab")) || inSpecial)) {
                    all.add(g);
                }
            }
            Catalog.sort(all, 0);
            JSONArray list = new JSONArray();
            for (JSONObject g : all) {
                JSONObject c = Catalog.cell(g);
                c.put("vipPrice", c.getString("svipPrice"));
                c.put("stock", g.getString("stock"));
                list.add(c);
            }
            return CatalogRoutes.list(Catalog.ok(), "list", list);
        });
        on("api/lookImage", req -> {
            JSONObject g = cat.goods(req.get("goods_id", ""));
            if (g == null) {
                return Catalog.fail("商品不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("imgUrl", topImages(g));
            return CatalogRoutes.list(Catalog.ok(), "data", data);
        });
        on("api/impressList", req -> {
            JSONObject g = cat.goods(req.get("goods_id", ""));
            return CatalogRoutes.list(Catalog.ok(), "impressList", impressions(g));
        });
        on("api/trendBrandItems", req -> {
            List<JSONObject> all = new ArrayList<>();
            String style = req.get("brand_style_id", "");
            for (JSONObject b : sortedBrands(req.getInt("sort_type", 0))) {
                if (style.isEmpty() || cat.isStyle(b, style)) {
                    all.add(cat.brandItem(b));
                }
            }
            return brandPage(req, all, Catalog.ok());
        });
        on("api/trendBrand", req -> {
            State.User u = cat.user(req);
            if (u == null) {
                return Catalog.fail("请先登录");
            }
            List<JSONObject> all = new ArrayList<>();
            for (String id : CatalogRoutes.likes(u)) {
                JSONObject b = cat.brand(id);
                if (b != null) {
                    all.add(cat.brandItem(b));
                }
            }
            return brandPage(req, all, Catalog.ok());
        });
        on("api/likeBrandlist", req -> {
            State.User u = cat.user(req);
            Set<String> liked = u == null ? new LinkedHashSet<>() : CatalogRoutes.likes(u);
            boolean onlyLiked = "1".equals(req.get("likeBrand"));
            List<JSONObject> brands = sortedBrands("1".equals(req.get("flash_down")) ? 4 : req.getInt("sort_type", 0));
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject b : brands) {
                if (!onlyLiked || liked.contains(b.getString("brandId"))) {
                    JSONObject item = cat.brandItem(b);
                    item.put("like", liked.contains(b.getString("brandId")));
                    all.add(item);
                }
            }
            JSONObject o = Catalog.ok();
            o.put("title", onlyLiked ? "我关注的品牌" : "品牌特卖");
            o.put("brands", Catalog.page(req, all));
            o.put("nextPage", String.valueOf(Catalog.nextPage(req, all.size())));
            return o;
        });
        on("api/foregroundSpecial", req -> {
            String tag = req.get("tag", req.get("content_id", ""));
            JSONArray ids = seed("foreground").getJSONArray(tag);
            JSONArray data = new JSONArray();
            for (JSONObject s : specials()) {
                if (ids == null || ids.contains(s.getString("specialId"))) {
                    data.add(cat.specialView(s));
                }
            }
            return CatalogRoutes.list(Catalog.ok(), "data", data);
        });
        on("api/pickGoodsList", req -> {
            Set<String> inCart = new LinkedHashSet<>();
            State.User u = cat.user(req);
            if (u != null) {
                for (String name : new ArrayList<>(u.data.keySet())) {
                    if (name.toLowerCase().contains("cart") && u.data.get(name) instanceof JSONArray) {
                        for (Object e : u.list(name)) {
                            if (e instanceof JSONObject) {
                                inCart.add(CatalogRoutes.idOf((JSONObject) e));
                            }
                        }
                    }
                }
            }
            List<JSONObject> all = cat.goods();
            Catalog.sort(all, 0);
            JSONArray picks = new JSONArray();
            for (JSONObject g : all) {
                if (picks.size() < 6 && g.getIntValue("stock") > 0 && !inCart.contains(g.getString("goodsId"))) {
                    JSONObject p = new JSONObject(true);
                    p.put("goodsId", g.getString("goodsId"));
                    p.put("goodsName", g.getString("goodsName"));
                    p.put("imgUrl", Catalog.img(g, 0));
                    p.put("price", Catalog.money(g.getDoubleValue("shopPrice")));
                    picks.add(p);
                }
            }
            return CatalogRoutes.list(Catalog.ok(), "pickGoodsList", picks);
        });
    }

    // ---- home ----

    /** The home page: icons, banners, category entries, style, and page "nowpage" of the specials. */
    private Object home(BackendServer.Request req) {
        JSONObject o = Catalog.ok();
        o.putAll(seed("home"));
        String sex = server.state.seed.getJSONObject("startData").getString("sex");
        o.put("sex", sex);
        JSONArray banners = new JSONArray();
        for (JSONObject b : Catalog.objects(seed("mall").getJSONArray("banners"))) {
            banners.add(banner(b));
        }
        o.put("banners", banners);
        JSONArray types = new JSONArray();
        for (JSONObject c : Catalog.objects(server.state.seedList("categories"))) {
            JSONObject t = new JSONObject(true);
            t.put("type", 0);
            t.put("catId", c.getString("catId"));
            t.put("catName", c.getString("catName"));
            t.put("icon", c.getString("icon"));
            t.put("pressIcon", c.getString("icon"));
            t.put("position", String.valueOf(types.size()));
            types.add(t);
        }
        o.put("types", types);
        o.put("templates", templates());
        JSONArray brands = new JSONArray();
        for (JSONObject b : sortedBrands(3)) {
            brands.add(cat.brandItem(b));
        }
        o.put("brands", brands);
        req.params.putIfAbsent("pageSize", "3"); // the home feed's specials come three a page
        List<JSONObject> specials = new ArrayList<>();
        for (JSONObject s : specials()) {
            specials.add(cat.specialView(s));
        }
        o.put("specials", Catalog.page(req, specials));
        o.put("totals", specials.size());
        o.put("nextPage", Catalog.nextPage(req, specials.size()));
        o.put("nowpage", Catalog.pageNo(req));
        int sold = 0;
        for (JSONObject g : cat.goods()) {
            sold += g.getIntValue("saleNum");
        }
        o.put("saleNumAndroidStatus", "1");
        o.put("saleNum", String.valueOf(sold));
        State.User u = cat.user(req);
        o.put("amount", u == null ? 0 : u.data.getDoubleValue("boostAmount"));
        o.put("total_boost_amount", u == null ? 0 : u.data.getDoubleValue("boostAmount"));
        return o;
    }

    private static JSONObject banner(JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("bannerId", b.getString("bannerId"));
        o.put("title", b.getString("title"));
        o.put("imgUrl", "img/banner_" + b.getString("bannerId") + ".png");
        o.put("link", b.getString("link"));
        o.put("type", b.getIntValue("type"));
        o.put("eventCode", "banner_" + b.getString("bannerId"));
        return o;
    }

    private JSONArray templates() {
        JSONArray out = new JSONArray();
        for (JSONObject t : Catalog.objects(seed("mall").getJSONArray("templates"))) {
            JSONObject o = new JSONObject(true);
            o.put("TType", t.getString("TType"));
            o.put("title", t.getString("title"));
            o.put("eventCode", "tpl_" + t.getString("TType"));
            JSONArray items = new JSONArray();
            for (JSONObject i : Catalog.objects(t.getJSONArray("items"))) {
                JSONObject item = new JSONObject(true);
                item.putAll(i);
                item.put("imgUrl", "img/tpl_" + i.getString("tplItemId") + ".png");
                item.put("index", String.valueOf(items.size()));
                item.put("contentCode", i.getString("tplItemId"));
                item.put("eventCode", "tpl_item_" + i.getString("tplItemId"));
                items.add(item);
            }
            o.put("item", items);
            out.add(o);
        }
        return out;
    }

    /** Goods:goodsList: the goods of a special (sp_id / special_id), brand, category or keyword. */
    private Object specialGoods(BackendServer.Request req) {
        String sp = req.get("sp_id", req.get("special_id", req.get("id", "")));
        if (!sp.isEmpty()) {
            req.params.put("special_id", sp);
        }
        if (req.get("keyword") == null && req.get("word") != null) {
            req.params.put("keyword", req.get("word"));
        }
        JSONObject s = sp.isEmpty() ? null : cat.special(sp);
        JSONObject b = cat.brand(req.get("brand_id", ""));
        List<JSONObject> all = cat.select(req);
        JSONObject o = Catalog.ok();
        o.put("title", s != null ? s.getString("title") : b != null ? b.getString("brandName") : req.get("keyword", ""));
        o.put("topImg", s != null ? s.getString("imgUrl") : b != null ? b.getString("imgUrl") : "");
        if (s != null) {
            o.put("special", cat.specialView(s));
        }
        if (b != null) {
            o.put("brand", cat.brandItem(b));
        }
        // the brand the list's follow button follows, and the share of a special
        String brandId = s != null ? s.getString("brandId") : b != null ? b.getString("brandId") : "";
        if (!brandId.isEmpty()) {
            State.User u = cat.user(req);
            o.put("brandId", brandId);
            o.put("isFollow", u != null && CatalogRoutes.likes(u).contains(brandId) ? 1 : 0);
        }
        if (s != null) {
            JSONObject share = new JSONObject(true);
            share.put("shId", s.getString("specialId"));
            share.put("shImgUrl", s.getString("imgUrl"));
            share.put("share_title", s.getString("title"));
            share.put("share_content", s.getString("salePoint"));
            o.put("share", share);
        }
        o.put("totals", all.size());
        o.put("nowpage", Catalog.pageNo(req));
        o.put("nextPage", Catalog.nextPage(req, all.size()));
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : Catalog.page(req, all)) {
            // a goods cell with the fields model.SpecialGoodsResponce.GoodData reads
            JSONObject c = Catalog.cell(g);
            c.put("name", g.getString("goodsName"));
            c.put("shopPriceFromat", "¥" + c.getString("shopPrice"));
            c.put("marketPriceFromat", "¥" + Catalog.money(g.getDoubleValue("marketPrice")));
            c.put("discountPriceFormat", c.getString("discount") + "折");
            c.put("flashDiscount", g.getIntValue("saleType") == 2);
            goods.add(c);
        }
        o.put("goods", goods);
        return o;
    }

    // ---- mall ----

    private Object mallHome(BackendServer.Request req) {
        String sex = req.get("sex", "2");
        JSONObject mall = seed("mall");
        JSONObject o = Catalog.ok();
        JSONArray banners = new JSONArray();
        for (JSONObject b : Catalog.objects(mall.getJSONArray("banners"))) {
            if ("2".equals(b.getString("sex")) || !"0".equals(sex) && !"1".equals(sex) || sex.equals(b.getString("sex"))) {
                banners.add(banner(b));
            }
        }
        o.put("banners", banners);
        o.put("bannerRatio", mall.getString("bannerRatio"));
        o.put("templates", templates());
        List<JSONObject> forSex = new ArrayList<>();
        for (JSONObject g : cat.goods()) {
            if (Catalog.forSex(g, sex)) {
                forSex.add(g);
            }
        }
        Set<String> brandIds = new LinkedHashSet<>();
        for (JSONObject g : forSex) {
            brandIds.add(g.getString("brandId"));
        }
        JSONArray hot = new JSONArray(), down = new JSONArray();
        for (JSONObject b : sortedBrands(3)) {
            if (brandIds.contains(b.getString("brandId"))) {
                hot.add(cat.brandItem(b));
            }
        }
        for (JSONObject b : sortedBrands(4)) {
            if (brandIds.contains(b.getString("brandId"))) {
                JSONObject item = cat.brandItem(b);
                item.put("isDown", true);
                down.add(item);
            }
        }
        o.put("brands", brandGroup("品牌特卖", hot));
        o.put("downBrands", brandGroup("低价品牌", down));
        Catalog.sort(forSex, 0);
        JSONObject goods = new JSONObject(true);
        goods.put("title", "热销单品");
        goods.put("icon", "img/icon_hot.png");
        goods.put("items", Catalog.cells(forSex.subList(0, Math.min(10, forSex.size()))));
        o.put("goods", goods);
        return o;
    }

    private static final int MALL_BRANDS = 4;

    /** The mall shows at most MALL_BRANDS brands of a group; where it lists more, a last tile without a brand ("more") opens the 聚赞 page. */
    private static JSONObject brandGroup(String title, JSONArray items) {
        if (items.size() > MALL_BRANDS) {
            items = new JSONArray(new ArrayList<>(items.subList(0, MALL_BRANDS)));
            JSONObject more = new JSONObject(true);
            more.put("brandId", "");
            more.put("brandName", "查看更多品牌");
            more.put("imgUrl", "img/brand_more.png");
            more.put("more", true);
            items.add(more);
        }
        JSONObject o = new JSONObject(true);
        o.put("title", title);
        o.put("icon", "img/icon_brand.png");
        o.put("items", items);
        return o;
    }

    /** Brands sorted: 0 as listed, 1/2 by sales, 3 by likes, 4 by lowest discount ("cutPrice"). */
    private List<JSONObject> sortedBrands(int sortType) {
        List<JSONObject> brands = Catalog.objects(server.state.seedList("brands"));
        Comparator<JSONObject> c;
        switch (sortType) {
            case 1:
            case 2:
                c = Comparator.<JSONObject>comparingInt(this::brandSales).reversed();
                break;
            case 3:
                c = Comparator.<JSONObject>comparingInt(b -> b.getIntValue("likeNum")).reversed();
                break;
            case 4:
                c = Comparator.comparingDouble(b -> Catalog.parse(b.getString("cutPrice").replaceAll("[^0-9.]", ""), 10));
                break;
            default:
                c = Comparator.comparingInt(b -> b.getIntValue("brandId"));
        }
        brands.sort(c);
        return brands;
    }

    private int brandSales(JSONObject b) {
        int n = 0;
        for (JSONObject g : cat.goodsOfBrand(b.getString("brandId"))) {
            n += g.getIntValue("saleNum");
        }
        return n;
    }

    private static JSONObject brandPage(BackendServer.Request req, List<JSONObject> all, JSONObject o) {
        o.put("items", Catalog.page(req, all));
        o.put("nextPage", Catalog.nextPage(req, all.size()));
        return o;
    }

    private JSONObject ticker(List<JSONObject> items) {
        JSONObject o = Catalog.ok();
        o.put("items", items);
        o.put("data", items);
        return o;
    }

    private List<JSONObject> salesMessages(int n) {
        List<JSONObject> goods = cat.goods();
        Catalog.sort(goods, 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : goods.subList(0, Math.max(0, Math.min(n, goods.size())))) {
            out.add(message(Catalog.img(g, 0), "「" + g.getString("goodsName") + "」已售" + g.getIntValue("saleNum") + "件"));
        }
        return out;
    }

    private static JSONObject message(String img, String text) {
        JSONObject m = new JSONObject(true);
        m.put("imgUrl", img);
        m.put("message", text);
        return m;
    }

    // ---- categories ----

    private static JSONObject catType(JSONObject c) {
        JSONObject t = new JSONObject(true);
        t.put("catId", c.getIntValue("catId"));
        t.put("catName", c.getString("catName"));
        t.put("imgUrl", c.getString(c.containsKey("imgUrl") ? "imgUrl" : "icon"));
        return t;
    }

    private Object mallClassify(BackendServer.Request req) {
        JSONObject c = cat.category(req.get("catId", req.get("cat_id", "")));
        if (c == null) {
            return Catalog.fail("分类不存在");
        }
        String sex = req.get("sex", "");
        JSONArray types = new JSONArray();
        Set<String> brandIds = new LinkedHashSet<>();
        for (JSONObject t : Catalog.objects(c.getJSONArray("types"))) {
            boolean any = false;
            for (JSONObject g : cat.goods()) {
                if (g.getString("catId").equals(t.getString("catId")) && Catalog.forSex(g, sex)) {
                    any = true;
                    brandIds.add(g.getString("brandId"));
                }
            }
            if (any) {
                types.add(catType(t));
            }
        }
        JSONObject group = new JSONObject(true);
        group.put("title", c.getString("catName"));
        group.put("icon", c.getString("icon"));
        group.put("top", true);
        group.put("items", types);
        JSONArray groups = new JSONArray();
        groups.add(group);
        JSONArray brands = new JSONArray();
        for (JSONObject b : sortedBrands(3)) {
            if (brandIds.contains(b.getString("brandId"))) {
                brands.add(cat.brandItem(b));
            }
        }
        JSONObject o = Catalog.ok();
        o.put("hotCatTypes", groups);
        o.put("hotBrands", brandGroup("热门品牌", brands));
        return o;
    }

    /** The filter attributes (GoodsFilterBean / BrandFilterModel) of the goods the call's category or brand holds. */
    private Object attributes(BackendServer.Request req) {
        BackendServer.Request q = new BackendServer.Request();
        for (String k : new String[]{"sex", "cat_id", "nav_id", "brand_id", "keyword"}) {
            if (req.get(k) != null) {
                q.params.put(k, req.get(k));
            }
        }
        return CatalogRoutes.list(Catalog.ok(), "attributes", cat.filterAttributes(cat.select(q)));
    }

    // ---- goods detail ----

    private static JSONArray topImages(JSONObject g) {
        JSONArray a = new JSONArray();
        a.add(Catalog.img(g, 0));
        for (int c = 0; c < g.getJSONArray("colors").size(); c++) {
            a.add(Catalog.img(g, c + 1));
        }
        return a;
    }

    private JSONArray impressions(JSONObject g) {
        JSONArray out = new JSONArray();
        for (JSONObject i : Catalog.objects(server.state.seedList("impressions"))) {
            if (g == null || g.getJSONArray("impress").contains(i.getIntValue("impressId"))) {
                JSONObject m = new JSONObject(true);
                m.put("impressId", i.getString("impressId"));
                m.put("impressName", i.getString("impressName"));
                m.put("catId", g == null ? "" : g.getString("catId"));
                m.put("catName", g == null ? "" : cat.catTypeName(g.getIntValue("catId")));
                m.put("flag", false);
                m.put("choose", false);
                out.add(m);
            }
        }
        return out;
    }

    /** The detail's coupon row (a type-3 promotion, which opens the coupon dialog) and the seed's coupons, marked as the user received them. */
    private void coupons(JSONObject d, State.User u) {
        JSONArray promotions = new JSONArray(), coupons = new JSONArray();
        List<String> titles = new ArrayList<>();
        for (JSONObject c : Catalog.objects(server.state.seedList("coupons"))) {
            JSONObject e = new JSONObject(true);
            e.put("couponId", c.getString("couponId"));
            e.put("title", c.getString("title"));
            e.put("desc", c.getString("desc"));
            e.put("received", u != null && AccountRoutes.byKey(u.list("coupons"), "couponId", c.getString("couponId")) != null);
            coupons.add(e);
            titles.add(c.getString("title"));
        }
        if (!coupons.isEmpty()) {
            JSONObject p = new JSONObject(true);
            p.put("type", 3);
            p.put("promotionLabel", "领券");
            p.put("promotionInfo", String.join("，", titles));
            p.put("promotionLink", "");
            promotions.add(p);
        }
        d.put("promotions", promotions);
        d.put("coupons", coupons);
    }

    /** getGoodsInfo: {result, data} with the fields of data.DataGoods and DataGoodsDetail, "norms", "normses" (the matched goods) and "shopInfo". */
    private Object goodsInfo(BackendServer.Request req) {
        JSONObject g = cat.goods(req.get("goods_id", ""));
        if (g == null) {
            JSONObject o = Catalog.fail("商品不存在");
            o.put("result", 0);
            return o;
        }
        long now = System.currentTimeMillis() / 1000;
        String price = Catalog.money(g.getDoubleValue("shopPrice"));
        JSONObject brand = cat.brand(g.getString("brandId"));
        JSONObject norms = cat.norms(g);
        JSONObject d = new JSONObject(true);
        d.put("gsId", g.getString("goodsId"));
        d.put("gsName", g.getString("goodsName"));
        d.put("gsDesc", brand.getString("brandName") + " " + g.getString("goodsName"));
        d.put("gsImgSmallUrl", Catalog.img(g, 0));
        d.put("gsImgUrl2", Catalog.img(g, 0));
        d.put("topImgUrl", topImages(g));
        d.put("gsLowPrice", price);
        d.put("gsHighPrice", Catalog.money(g.getDoubleValue("marketPrice")));
        d.put("goodsPrice", price);
        d.put("memberPrice", Catalog.money(g.getDoubleValue("svipPrice")));
        JSONObject cell = Catalog.cell(g);
        d.put("flashPrice", cell.getString("flashPrice"));
        d.put("cutPrice", cell.getString("crazyPrice"));
        d.put("cutPirce", cell.getString("crazyPrice"));
        d.put("gsDiscount", cell.getString("discount"));
        d.put("gsSaleType", g.getIntValue("saleType"));
        d.put("gsStockNum", g.getIntValue("stock"));
        d.put("baseMarketNum", g.getString("saleNum"));
        d.put("specId", norms.getString("specId"));
        d.put("shopId", g.getString("shopId"));
        d.put("gsOpenTime", now - 86400);
        d.put("gsCloseTime", now + 7 * 86400);
        d.put("currentTime", now);
        d.put("state", g.getIntValue("stock") > 0 ? 0 : 1);
        d.put("isShare", "1");
        d.put("share_title", g.getString("goodsName"));
        d.put("share_content", brand.getString("brandName") + " " + cell.getString("discount") + "折 ¥" + price);
        d.put("shareUrl", "goods/" + g.getString("goodsId"));
        d.put("agreement", false);
        d.put("bargain", false);
        if (g.getIntValue("saleType") == 4) {
            // the share dialog's bargain offer: the first cut (api/bargain) is 5% of the price
            d.put("bargainText", "分享给好友砍{0}刀，立减¥{1}");
            d.put("bargainNum", "1");
            d.put("bargainPrice", Catalog.money(g.getDoubleValue("shopPrice") * 0.05));
        }
        d.put("kfShow", "1");
        JSONArray specialsOf = new JSONArray();
        String salePoint = "";
        for (JSONObject s : specials()) {
            if (s.getJSONArray("goods").contains(g.getString("goodsId"))) {
                JSONObject rec = new JSONObject(true);
                rec.put("imgurl", s.getString("imgUrl"));
                rec.put("specialId", s.getString("specialId"));
                specialsOf.add(rec);
                salePoint = salePoint.isEmpty() ? s.getString("salePoint") : salePoint;
            }
        }
        d.put("dgdRec", specialsOf);
        d.put("salePoint", salePoint);
        d.put("specialNote", salePoint);
        // the price the special sells at, shown under its sale point
        d.put("buyPrice", price);
        d.put("priceLabel", "特卖价");
        JSONArray attrs = new JSONArray();
        attrs.add(attr("品牌", brand.getString("brandName")));
        attrs.add(attr("分类", cat.catTypeName(g.getIntValue("catId"))));
        for (String k : g.getJSONObject("attrs").keySet()) {
            attrs.add(attr(k, g.getJSONObject("attrs").getString(k)));
        }
        d.put("dgdAtt", attrs);
        JSONArray detailImgs = new JSONArray(), titles = new JSONArray();
        StringBuilder html = new StringBuilder("<p>" + g.getString("goodsName") + "</p>");
        for (int i = 1; i <= 2; i++) {
            String img = "img/goods_" + g.getString("goodsId") + "_d" + i + ".png";
            detailImgs.add(img);
            titles.add(i == 1 ? "商品详情" : "细节展示");
            html.append("<img src=\"").append(img).append("\"/>");
        }
        d.put("imgUrl", detailImgs);
        d.put("gsTit", titles);
        d.put("html", html.toString());
        d.put("introduceDec", String.join("，", g.getJSONArray("colors").toJavaList(String.class)) + "可选");
        d.put("sizeTableUrl", "img/size_" + g.getString("catId") + ".png");
        d.put("impressList", impressions(g));
        d.put("baskInfo", AccountExtras.baskInfo(server.state, g.getString("goodsId")));
        List<JSONObject> same = new ArrayList<>();
        JSONObject top = cat.category(g.getString("catId"));
        for (JSONObject x : cat.goods()) {
            if (!x.getString("goodsId").equals(g.getString("goodsId")) && x.getIntValue("stock") > 0
                    && Catalog.inCategory(x, top.getString("catId"), cat)) {
                same.add(x);
            }
        }
        Catalog.sort(same, 0);
        JSONArray picks = new JSONArray();
        for (JSONObject x : same.subList(0, Math.min(3, same.size()))) {
            picks.add(cat.goodsData(x));
        }
        d.put("pickGoodsList", picks);
        State.User u = cat.user(req);
        coupons(d, u);
        JSONObject member = new JSONObject(true);
        int memberType = u == null ? 1 : AccountRoutes.memberType(u);
        member.put("memberType", memberType);
        member.put("memberPrice", "¥" + Catalog.money(g.getDoubleValue("svipPrice")));
        member.put("t1", "会员价");
        member.put("t2", "本单可省");
        member.put("t3", "会员");
        member.put("discount", Catalog.money(g.getDoubleValue("shopPrice") - g.getDoubleValue("svipPrice")));
        member.put("memberExplain", "会员价 ¥" + Catalog.money(g.getDoubleValue("svipPrice")));
        member.put("nonMemberExplain", "{0}，开通会员本单可省 ¥" + Catalog.money(g.getDoubleValue("shopPrice") - g.getDoubleValue("svipPrice")));
        member.put("userName", u == null ? "" : u.phone);
        member.put("memberPrice", "¥" + Catalog.money(g.getDoubleValue("svipPrice")));
        member.put("t1", "会员价");
        member.put("t2", memberType > 1 ? "" : "开通可省");
        member.put("t3", "会员");
        member.put("validityTime", memberType > 1 ? u.data.getString("memberValidity") : "");
        d.put("memberInfo", member);
        favourite(d, g.getString("goodsId"), u);
        AccountRoutes.viewed(u, g.getString("goodsId"));
        JSONObject startData = server.state.seed.getJSONObject("startData");
        JSONObject phones = new JSONObject(true);
        phones.put("preSalePhone", startData.getString("customerPhone"));
        phones.put("preLabel", "售前咨询");
        phones.put("afterSalePhone", startData.getString("customerPhone"));
        phones.put("afterLabel", "售后服务");
        d.put("phones", phones);
        JSONArray normsList = new JSONArray();
        normsList.add(norms);
        d.put("norms", normsList);
        JSONArray matched = new JSONArray();
        for (Object id : g.getJSONArray("collocation") == null ? new JSONArray() : g.getJSONArray("collocation")) {
            JSONObject m = cat.norms(cat.goods(String.valueOf(id)));
            m.put("markupPirce", Catalog.money(cat.goods(String.valueOf(id)).getDoubleValue("marketPrice")));
            matched.add(m);
        }
        d.put("normses", matched);
        JSONObject shop = cat.shop(g.getString("shopId"));
        if (shop != null) {
            int count = 0, sales = 0;
            for (JSONObject x : cat.goods()) {
                if (x.getString("shopId").equals(shop.getString("shopId"))) {
                    count++;
                    sales += x.getIntValue("saleNum");
                }
            }
            JSONObject info = new JSONObject(true);
            info.putAll(shop);
            info.put("goodsNum", String.valueOf(count));
            info.put("sales", String.valueOf(sales));
            JSONArray shops = new JSONArray();
            shops.add(info);
            d.put("shopInfo", shops);
        }
        JSONObject o = new JSONObject(true);
        o.put("result", 1);
        o.put("message", "");
        o.put("data", d);
        return o;
    }

    private static JSONObject attr(String name, String value) {
        JSONObject a = new JSONObject(true);
        a.put("attributeName", name);
        a.put("attributeValue", value);
        return a;
    }

    /** favCount over all users' favourite lists, and isfav / fav_id for the calling user. */
    private void favourite(JSONObject d, String goodsId, State.User me) {
        int count = 0;
        d.put("isfav", 0);
        d.put("fav_id", "");
        for (State.User u : server.state.users.values()) {
            for (String name : new ArrayList<>(u.data.keySet())) {
                if (!name.toLowerCase().contains("fav") || !(u.data.get(name) instanceof JSONArray)) {
                    continue;
                }
                for (Object e : u.list(name)) {
                    if (e instanceof JSONObject && goodsId.equals(CatalogRoutes.idOf((JSONObject) e))) {
                        count++;
                        if (u == me) {
                            JSONObject f = (JSONObject) e;
                            d.put("isfav", 1);
                            d.put("fav_id", f.getString(f.containsKey("favId") ? "favId" : f.containsKey("collectId") ? "collectId" : "id"));
                        }
                    }
                }
            }
        }
        d.put("favCount", count);
    }
}
