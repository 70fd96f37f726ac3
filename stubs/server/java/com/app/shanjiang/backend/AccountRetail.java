/* Backend stand-in: the user's retail shop (create, name and description, products picked from the seed
 * goods with a plus price, sold-out products, shop orders, balance, payee card, withdrawal). The shop's
 * balance grows only from paid orders, and nothing here is paid, so withdrawals find no balance. The WeChat
 * mini-program code is a picture made for the shop (and product). */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AccountRetail {
    private static final int MIN_DEPOSIT = 10, MIN_RISE = 1, MAX_RISE = 100;
    private final AccountRoutes a;
    private final Catalog cat;
    private final State state;

    AccountRetail(AccountRoutes a) {
        this.a = a;
        this.cat = a.cat;
        this.state = a.state;
    }

    private static JSONObject shop(State.User u) {
        return u.data.getJSONObject("retailShop");
    }

    private static JSONObject reply(int result, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("result", result);
        o.put("message", message);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    interface ShopRoute {
        Object handle(BackendServer.Request req, State.User u, JSONObject shop) throws Exception;
    }

    /** A call on the caller's own shop (the shopId / retailShopId sent, when sent, must be it). */
    private void shopCall(String key, ShopRoute route) {
        a.user(key, (req, u) -> {
            JSONObject shop = shop(u);
            String id = req.get("shopId", req.get("retailShopId", ""));
            if (shop == null || !id.isEmpty() && !id.equals(shop.getString("shopId"))) {
                return reply(0, "店铺不存在", null);
            }
            return route.handle(req, u, shop);
        });
    }

    private JSONObject product(JSONObject g, JSONObject sp) {
        double price = g.getDoubleValue("shopPrice");
        double sell = price;
        if (sp != null) {
            double rise = sp.getDoubleValue("rise");
            sell = "2".equals(sp.getString("type")) ? price * (1 + rise / 100) : price + rise;
        }
        JSONObject o = new JSONObject(true);
        o.put("id", g.getString("goodsId"));
        o.put("goodsId", g.getString("goodsId"));
        o.put("goodsName", g.getString("goodsName"));
        o.put("stock", g.getString("stock"));
        o.put("imgUrl", Catalog.img(g, 0));
        o.put("shopPrice", Catalog.money(price));
        o.put("svipPrice", Catalog.money(g.getDoubleValue("svipPrice")));
        o.put("vipPrice", Catalog.money(g.getDoubleValue("svipPrice")));
        o.put("discount", Catalog.discount(g));
        o.put("plusPrice", Catalog.money(sell - price));
        o.put("sellPrice", Catalog.money(sell));
        o.put("priceLabel", sp == null ? "" : "2".equals(sp.getString("type")) ? "加价" + Catalog.money(sp.getDoubleValue("rise")) + "%" : "加价¥" + Catalog.money(sp.getDoubleValue("rise")));
        o.put("inShop", sp != null);
        // ticked in the batch screens: what the user picks there, none at first
        o.put("select", false);
        return o;
    }

    private static <T> List<T> page(BackendServer.Request req, List<T> all) {
        int size = Math.max(1, req.getInt("pageSize", 10)), from = (Math.max(1, req.getInt("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JSONObject list(Object list, int total) {
        JSONObject d = new JSONObject(true);
        d.put("list", list);
        d.put("total", total);
        return d;
    }

    /** The shop's products whose goods are (sold out = true) or are not sold out. */
    private List<JSONObject> products(JSONObject shop, boolean soldOut) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject sp : Catalog.objects(shop.getJSONArray("products"))) {
            JSONObject g = cat.goods(sp.getString("goodsId"));
            if (g != null && (g.getIntValue("stock") <= 0) == soldOut) {
                out.add(product(g, sp));
            }
        }
        return out;
    }

    private String addProducts(JSONObject shop, String ids) {
        int added = 0;
        for (String id : ids.split(",")) {
            id = id.trim();
            if (cat.goods(id) != null && AccountRoutes.byKey(shop.getJSONArray("products"), "goodsId", id) == null) {
                JSONObject sp = new JSONObject(true);
                sp.put("goodsId", id);
                sp.put("type", "1");
                sp.put("rise", 0);
                shop.getJSONArray("products").add(sp);
                added++;
            }
        }
        return "已添加" + added + "件商品";
    }

    private int removeProducts(JSONObject shop, String ids) {
        int removed = 0;
        for (String id : ids.split(",")) {
            JSONObject sp = AccountRoutes.byKey(shop.getJSONArray("products"), "goodsId", id.trim());
            if (sp != null) {
                shop.getJSONArray("products").remove(sp);
                removed++;
            }
        }
        return removed;
    }

    private String checkRise(BackendServer.Request req) {
        double rise = Catalog.parse(req.get("rise"), -1);
        if (!"1".equals(req.get("type")) && !"2".equals(req.get("type"))) {
            return "加价方式不正确";
        }
        return rise < MIN_RISE || rise > MAX_RISE ? "加价需在" + MIN_RISE + "到" + MAX_RISE + "之间" : null;
    }

    private JSONObject shopByField(String key, String value) {
        for (State.User u : state.users.values()) {
            JSONObject s = shop(u);
            if (s != null && s.getString(key).equals(value)) {
                return s;
            }
        }
        return null;
    }

    void register() {
        // the invite code is asked of those without a referrer (a referred user's inviter is the referrer)
        a.user("api/isShowInviteCode", (req, u) -> {
            JSONObject o = Catalog.ok();
            o.put("data", u.data.getString("referrer") == null ? "1" : "0");
            return o;
        });
        // opening a shop is a super-member (SVIP) privilege; an empty invite code arrives as "1"
        a.user("api/createRetailShop", (req, u) -> {
            if (shop(u) != null) {
                return Catalog.fail("您已开通店铺");
            }
            if (AccountRoutes.memberType(u) != 3) {
                return Catalog.fail("开通超级会员即可开店");
            }
            String code = req.get("code", "1").trim();
            String referrer = u.data.getString("referrer");
            JSONObject inviter = "1".equals(code) ? null : shopByField("shopSn", code);
            if (inviter == null && referrer != null && state.userByPhone(referrer) != null) {
                inviter = shop(state.userByPhone(referrer));
            }
            if (!"1".equals(code) && inviter == null) {
                return Catalog.fail("邀请码不正确");
            }
            if (inviter == null && referrer == null) {
                return Catalog.fail("请输入邀请码");
            }
            JSONObject s = new JSONObject(true);
            s.put("shopId", String.valueOf(state.nextId()));
            s.put("shopSn", "S" + s.getString("shopId"));
            s.put("shopName", (u.phone == null ? u.id : u.phone.substring(7)) + "的小店");
            s.put("shopDescription", "");
            s.put("level", "1");
            s.put("inviter", inviter == null ? "" : inviter.getString("shopId"));
            s.put("products", new JSONArray());
            s.put("balance", 0);
            s.put("withdrawalId", String.valueOf(state.nextId()));
            s.put("created", AccountRoutes.now());
            u.data.put("retailShop", s);
            JSONObject o = AccountRoutes.ok("店铺创建成功");
            o.put("data", s.getString("shopId"));
            return o;
        });
        shopCall("api/getRetailShopInfo", (req, u, s) -> {
            JSONObject d = new JSONObject(true);
            d.put("isValid", true);
            d.put("restValidTime", 0);
            for (String k : new String[]{"shopId", "level", "shopSn", "shopName", "shopDescription"}) {
                d.put(k, s.getString(k));
            }
            d.put("avatar", u.data.getString("headIcon") == null ? "" : u.data.getString("headIcon"));
            d.put("reward", Catalog.money(s.getDoubleValue("balance")));
            JSONObject wx = new JSONObject(true);
            wx.put("home", "");
            wx.put("goodsDetail", "");
            d.put("wx", wx);
            JSONObject limit = new JSONObject(true);
            limit.put("minPrice", MIN_RISE);
            limit.put("maxPrice", MAX_RISE);
            limit.put("shopName", 20);
            limit.put("shopDescription", 100);
            d.put("limit", limit);
            return reply(1, "", d);
        });
        shopCall("api/updateShopName", (req, u, s) -> {
            String name = req.get("name", "").trim();
            if (name.isEmpty() || name.length() > 20) {
                return reply(0, "店铺名称需为1到20个字", null);
            }
            s.put("shopName", name);
            JSONObject d = new JSONObject(true);
            d.put("name", name);
            return reply(1, "修改成功", d);
        });
        shopCall("api/updateShopDesp", (req, u, s) -> {
            String desp = req.get("desp", "").trim();
            if (desp.length() > 100) {
                return Catalog.fail("店铺简介不能超过100字");
            }
            s.put("shopDescription", desp);
            return AccountRoutes.ok("修改成功");
        });
        shopCall("api/getRetailShopProducts", (req, u, s) -> {
            List<JSONObject> all = products(s, false);
            JSONObject r = reply(1, "", list(page(req, all), all.size()));
            r.put("pageCode", String.valueOf(req.getInt("page", 1) * req.getInt("pageSize", 10) < all.size() ? req.getInt("page", 1) + 1 : 0));
            return r;
        });
        shopCall("api/getRetailInvalidProducts", (req, u, s) -> reply(1, "", list(page(req, products(s, true)), products(s, true).size())));
        a.user("api/getRetailProductTypes", (req, u) -> {
            JSONArray cates = new JSONArray();
            for (JSONObject c : Catalog.objects(state.seedList("categories"))) {
                JSONObject o = new JSONObject(true);
                o.put("id", c.getString("catId"));
                o.put("name", c.getString("catName"));
                cates.add(o);
            }
            JSONObject d = new JSONObject(true);
            d.put("cateList", cates);
            return reply(1, "", d);
        });
        shopCall("api/getSelectProducts", (req, u, s) -> {
            List<JSONObject> all = new ArrayList<>();
            List<JSONObject> goods = cat.goods();
            Catalog.sort(goods, 0);
            for (JSONObject g : goods) {
                if (g.getIntValue("stock") > 0 && Catalog.inCategory(g, req.get("cateId", ""), cat)) {
                    all.add(product(g, AccountRoutes.byKey(s.getJSONArray("products"), "goodsId", g.getString("goodsId"))));
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("list", page(req, all));
            return CatalogRoutes.list(Catalog.ok(), "data", d);
        });
        shopCall("api/selectProducts", (req, u, s) -> {
            int removed = removeProducts(s, req.get("delGoodsIds", ""));
            String added = addProducts(s, req.get("addGoodsIds", ""));
            return AccountRoutes.ok(added + (removed > 0 ? "，移除" + removed + "件" : ""));
        });
        shopCall("api/oneKeyInsertProduct", (req, u, s) -> {
            StringBuilder ids = new StringBuilder();
            for (JSONObject g : cat.goods()) {
                if (g.getIntValue("stock") > 0) {
                    ids.append(g.getString("goodsId")).append(',');
                }
            }
            int before = s.getJSONArray("products").size();
            JSONObject o = AccountRoutes.ok(addProducts(s, ids.toString()));
            o.put("data", String.valueOf(s.getJSONArray("products").size() > before));
            return o;
        });
        shopCall("api/removeProducts", (req, u, s) -> {
            int removed = removeProducts(s, req.get("goodsIds", ""));
            return removed == 0 ? Catalog.fail("没有可移除的商品") : AccountRoutes.ok("已移除" + removed + "件商品");
        });
        shopCall("api/productPlusPrice", (req, u, s) -> {
            JSONObject sp = AccountRoutes.byKey(s.getJSONArray("products"), "goodsId", req.get("goodsId"));
            String error = sp == null ? "店铺中没有该商品" : checkRise(req);
            if (error != null) {
                return Catalog.fail(error);
            }
            sp.put("type", req.get("type"));
            sp.put("rise", Catalog.parse(req.get("rise"), 0));
            return AccountRoutes.ok("加价成功");
        });
        shopCall("api/productsPlusPrice", (req, u, s) -> {
            String error = s.getJSONArray("products").isEmpty() ? "店铺中还没有商品" : checkRise(req);
            if (error != null) {
                return Catalog.fail(error);
            }
            for (JSONObject sp : Catalog.objects(s.getJSONArray("products"))) {
                sp.put("type", req.get("type"));
                sp.put("rise", Catalog.parse(req.get("rise"), 0));
            }
            return AccountRoutes.ok("加价成功");
        });
        // the shop's orders: those bought through the shop (none is created by the app's own calls)
        shopCall("api/getRetailOrderLists", (req, u, s) -> {
            List<JSONObject> all = new ArrayList<>();
            String st = req.get("orderState", "");
            for (JSONObject o : Catalog.objects(s.getJSONArray("orders") == null ? new JSONArray() : s.getJSONArray("orders"))) {
                if (st.isEmpty() || "0".equals(st) || st.equals(o.getString("orderState"))) {
                    all.add(o);
                }
            }
            JSONObject d = new JSONObject(true);
            d.put("data", page(req, all));
            JSONObject r = reply(1, "", d);
            r.put("result", "1");
            return r;
        });
        shopCall("api/getRetailOrderDetail", (req, u, s) -> {
            JSONObject o = s.getJSONArray("orders") == null ? null : AccountRoutes.byKey(s.getJSONArray("orders"), "detailNo", req.get("detailNo"));
            return o == null ? Catalog.fail("订单不存在") : CatalogRoutes.list(Catalog.ok(), "data", o);
        });
        // the code image of the shop (of its product when goodsId is sent), Base64 as the app caches it
        shopCall("api/getWxVerCode", (req, u, s) -> {
            JSONObject d = new JSONObject(true);
            d.put("imageData", java.util.Base64.getEncoder().encodeToString(Images.png((s.getString("shopId") + req.get("goodsId", "")).hashCode())));
            return CatalogRoutes.list(Catalog.ok(), "data", d);
        });
        shopCall("api/getRetailUserInfo", (req, u, s) -> {
            JSONObject d = new JSONObject(true);
            d.put("balance", Catalog.money(s.getDoubleValue("balance")));
            d.put("minDeposit", MIN_DEPOSIT);
            d.put("depositRule", "余额满" + MIN_DEPOSIT + "元可提现");
            d.put("withdrawalId", s.getString("withdrawalId"));
            return reply(1, "", d);
        });
        a.user("api/getRetailCardInfo", (req, u) -> {
            JSONObject s = shop(u);
            if (s == null || !s.getString("withdrawalId").equals(req.get("withdrawalId"))) {
                return reply(0, "账户不存在", null);
            }
            JSONObject card = s.getJSONObject("card");
            JSONObject d = new JSONObject(true);
            d.put("amountMin", MIN_DEPOSIT);
            d.put("balance", Catalog.money(s.getDoubleValue("balance")));
            for (String k : new String[]{"payeeName", "payeeId", "payeeAccount", "payeeMobile"}) {
                d.put(k, card == null ? "" : card.getString(k));
            }
            d.put("amountMinDesp", "最低提现" + MIN_DEPOSIT + "元");
            d.put("balanceDesp", "可提现余额 ¥" + Catalog.money(s.getDoubleValue("balance")));
            return reply(1, "", d);
        });
        a.user("api/bindCard", (req, u) -> {
            JSONObject s = shop(u);
            if (s == null || !s.getString("withdrawalId").equals(req.get("withdrawalId"))) {
                return Catalog.fail("账户不存在");
            }
            String mobile = req.get("payeeMobile", "").trim();
            if (req.get("payeeName", "").trim().isEmpty() || req.get("payeeAccount", "").trim().isEmpty() || !AccountRoutes.isPhone(mobile)) {
                return Catalog.fail("请填写完整的收款信息");
            }
            if (!state.smsCodes.remove(mobile, req.get("code", "").trim())) {
                return Catalog.fail("验证码错误");
            }
            JSONObject card = new JSONObject(true);
            for (String k : new String[]{"payeeId", "payeeName", "payeeType", "payeeAccount"}) {
                card.put(k, req.get(k, "").trim());
            }
            card.put("payeeMobile", mobile);
            s.put("card", card);
            return AccountRoutes.ok("绑定成功");
        });
        a.user("api/appleyMoney", (req, u) -> {
            JSONObject s = shop(u);
            if (s == null || !s.getString("withdrawalId").equals(req.get("withdrawalId"))) {
                return Catalog.fail("账户不存在");
            }
            if (s.getJSONObject("card") == null) {
                return Catalog.fail("请先绑定收款账户");
            }
            double amount = Catalog.parse(req.get("amount"), 0);
            if (amount < MIN_DEPOSIT) {
                return Catalog.fail("最低提现" + MIN_DEPOSIT + "元");
            }
            if (amount > s.getDoubleValue("balance")) {
                return Catalog.fail("余额不足");
            }
            s.put("balance", s.getDoubleValue("balance") - amount);
            JSONObject w = new JSONObject(true);
            w.put("amount", Catalog.money(amount));
            w.put("channel", req.get("channel", ""));
            w.put("time", AccountRoutes.now());
            u.list("withdrawals").add(w);
            return AccountRoutes.ok("提现申请已提交");
        });
    }
}
