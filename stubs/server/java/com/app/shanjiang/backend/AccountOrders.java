/* Backend stand-in: the cart (priced from the posted goods and the seed, a bargain's lines at its cut price,
 * less the user's chosen coupon), orders (created UNPAID from the posted goods with computed totals;
 * cancelled, closed when the pay time runs out, confirmed, deleted), returns and complaints, the cash back of
 * paid orders, and the pay-state calls. Nothing here takes a payment, so no order ever leaves
 * the unpaid state by paying, and every call that needs a paid order answers that the order is unpaid. */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountOrders {
    static final String WAIT_PAY = "0";
    /** Seconds an unpaid order waits for payment before it closes. */
    static final int PAY_SECONDS = 30 * 60;
    /** Seconds a cash-back withdrawal stays open once taken. */
    static final int WITHDRAW_SECONDS = 24 * 3600;
    private static final Map<String, String> STATE_TEXT = new LinkedHashMap<>();

    static {
        String[] s = {"0", "待支付", "1", "待发货", "2", "交易关闭", "5", "已发货", "10", "交易完成", "20", "超时关闭", "21", "用户手动取消"};
        for (int i = 0; i < s.length; i += 2) {
            STATE_TEXT.put(s[i], s[i + 1]);
        }
    }

    private final AccountRoutes a;
    private final Catalog cat;

    AccountOrders(AccountRoutes a) {
        this.a = a;
        this.cat = a.cat;
    }

    // ---- order state helpers (also used by the user centre) ----

    static boolean paid(JSONObject order) {
        String s = order.getString("orderState");
        return "1".equals(s) || "5".equals(s) || "10".equals(s);
    }

    static int paidCount(State.User u) {
        int n = 0;
        for (JSONObject o : Catalog.objects(u.list("orders"))) {
            n += paid(o) ? 1 : 0;
        }
        return n;
    }

    static int countState(State.User u, String state) {
        int n = 0;
        for (JSONObject o : Catalog.objects(u.list("orders"))) {
            n += state.equals(o.getString("orderState")) ? 1 : 0;
        }
        return n;
    }

    /** Seconds left to pay the newest unpaid order, or null when there is none. */
    static Integer payTimeLeft(State state, State.User u) {
        expire(state, u);
        for (JSONObject o : Catalog.objects(u.list("orders"))) {
            if (WAIT_PAY.equals(o.getString("orderState"))) {
                return (int) Math.max(0, o.getLongValue("payDeadline") - System.currentTimeMillis() / 1000);
            }
        }
        return null;
    }

    /** Closes the unpaid orders whose pay time has run out and gives their goods back to stock. */
    static void expire(State state, State.User u) {
        long now = System.currentTimeMillis() / 1000;
        synchronized (u) {
            for (JSONObject o : Catalog.objects(u.list("orders"))) {
                if (WAIT_PAY.equals(o.getString("orderState")) && o.getLongValue("payDeadline") <= now) {
                    o.put("orderState", "20");
                    restock(state, o);
                }
            }
        }
    }

    /** Gives back the stock of an order that closed unpaid. */
    static void restock(State state, JSONObject o) {
        synchronized (state) {
            for (JSONObject line : Catalog.objects(o.getJSONArray("goods"))) {
                JSONObject g = AccountRoutes.byKey(state.seedList("goods"), "goodsId", line.getString("goodsId"));
                if (g != null) {
                    g.put("stock", g.getIntValue("stock") + line.getIntValue("num"));
                }
            }
        }
    }

    // ---- goods lines ----

    /** The posted lines: goods_id, spec_id and num as comma lists (a trailing comma is allowed). */
    private static List<int[]> lines(BackendServer.Request req) {
        String[] ids = req.get("goods_id", "").split(","), specs = req.get("spec_id", "").split(","), nums = req.get("num", "").split(",");
        List<int[]> out = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i].trim().isEmpty()) {
                continue;
            }
            int spec = i < specs.length ? (int) Catalog.parse(specs[i], 0) : 0;
            int num = i < nums.length ? (int) Catalog.parse(nums[i], 1) : 1;
            out.add(new int[]{(int) Catalog.parse(ids[i], 0), spec, Math.max(num, 1)});
        }
        return out;
    }

    /** The unit price for this user: the member price for members, else the shop price. */
    private static double unitPrice(JSONObject g, State.User u) {
        return AccountRoutes.memberType(u) > 1 ? g.getDoubleValue("svipPrice") : g.getDoubleValue("shopPrice");
    }

    private static String part(JSONObject g, String list, int index) {
        JSONArray values = g.getJSONArray(list);
        return index >= 0 && index < values.size() ? values.getString(index) : "";
    }

    /** The unit price of the user's newest bargain on this spec (its price less its cuts), or null without one. */
    private static Double bargainPrice(State.User u, int spec) {
        for (JSONObject b : Catalog.objects(u.list("bargains"))) {
            if (b.getIntValue("specId") == spec) {
                return (b.getDoubleValue("price") - b.getDoubleValue("cut")) / b.getIntValue("num");
            }
        }
        return null;
    }

    /** A priced order line: goods, spec (colour/size from the spec id), number, price (a bargain line at its bargain's price). Null for unknown goods or spec. */
    private JSONObject line(int[] l, State.User u, boolean bargain) {
        JSONObject g = cat.goods(String.valueOf(l[0]));
        if (g == null) {
            return null;
        }
        int color = l[1] % 100 / 10, size = l[1] % 10;
        if (l[1] / 100 != l[0] || color >= g.getJSONArray("colors").size() || size >= g.getJSONArray("sizes").size()) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.put("goodsId", g.getString("goodsId"));
        o.put("specId", String.valueOf(l[1]));
        o.put("num", String.valueOf(l[2]));
        o.put("goodsName", g.getString("goodsName"));
        o.put("imgUrl", Catalog.img(g, color + 1));
        o.put("color", part(g, "colors", color));
        o.put("skuSize", part(g, "sizes", size));
        Double cut = bargain ? bargainPrice(u, l[1]) : null;
        o.put("price", Catalog.money(cut != null ? cut : unitPrice(g, u)));
        o.put("stocknum", g.getIntValue("stock"));
        o.put("isSale", g.getIntValue("stock") > 0 ? 1 : 0);
        return o;
    }

    private JSONObject specialOf(String goodsId) {
        for (JSONObject s : Catalog.objects(cat.state.seedList("specials"))) {
            if (s.getJSONArray("goods").contains(goodsId)) {
                return s;
            }
        }
        return null;
    }

    // ---- cart ----

    private Object cart(BackendServer.Request req, State.User u) {
        expire(cat.state, u);
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        double goodsPrice = 0, memberPrice = 0;
        int count = 0;
        boolean allOnSale = true, bargain = "1".equals(req.get("bargain"));
        JSONArray kept = new JSONArray();
        for (int[] l : lines(req)) {
            JSONObject line = line(l, u, bargain);
            if (line == null) {
                continue;
            }
            JSONObject g = cat.goods(line.getString("goodsId"));
            JSONObject s = specialOf(line.getString("goodsId"));
            String sid = s == null ? "0" : s.getString("specialId");
            JSONObject group = groups.computeIfAbsent(sid, k -> {
                JSONObject x = new JSONObject(true);
                x.put("specialId", k);
                x.put("specialName", s == null ? "其他商品" : s.getString("title"));
                x.put("events", new JSONArray());
                x.put("action", false);
                x.put("goods", new JSONArray());
                return x;
            });
            JSONObject gd = new JSONObject(true);
            gd.put("goodsId", line.getString("goodsId"));
            gd.put("specId", line.getString("specId"));
            gd.put("goodsName", line.getString("goodsName"));
            gd.put("img640url", line.getString("imgUrl"));
            gd.put("stocknum", g.getIntValue("stock"));
            gd.put("price", line.getString("price"));
            gd.put("buydownNum", 1);
            gd.put("buyupNum", Math.min(5, Math.max(0, g.getIntValue("stock"))));
            gd.put("colors", g.getJSONArray("colors"));
            gd.put("sizes", g.getJSONArray("sizes"));
            gd.put("attrs", cat.norms(g).get("attrs"));
            gd.put("activity", new JSONArray());
            group.getJSONArray("goods").add(gd);
            allOnSale &= l[2] <= g.getIntValue("stock");
            goodsPrice += line.getDoubleValue("price") * l[2];
            memberPrice += g.getDoubleValue("svipPrice") * l[2];
            count += l[2];
            JSONObject c = new JSONObject(true);
            c.put("goodsId", line.getString("goodsId"));
            c.put("specId", line.getString("specId"));
            c.put("num", l[2]);
            c.put("bargain", bargain);
            kept.add(c);
        }
        synchronized (u) {
            u.list("cart").clear();
            u.list("cart").addAll(kept);
        }
        JSONObject coupon = coupon(req, u, goodsPrice);
        double cut = coupon == null ? 0 : coupon.getDoubleValue("amount");
        JSONObject o = Catalog.ok();
        o.put("goodsPrice", Double.parseDouble(Catalog.money(goodsPrice)));
        o.put("num", count);
        o.put("totalPrice", Double.parseDouble(Catalog.money(goodsPrice - cut)));
        o.put("flashPrice", 0);
        o.put("cutPrice", cut);
        o.put("isSale", allOnSale ? 1 : 0);
        o.put("activitys", couponRow(u, goodsPrice, coupon));
        o.put("specials", new ArrayList<>(groups.values()));
        o.put("invoice", false);
        o.put("boostBalance", 0);
        o.put("ruleText", "");
        o.put("memberCard", memberCard(u, goodsPrice, memberPrice));
        o.put("nopayCount", countState(u, WAIT_PAY));
        int nopayGoods = 0;
        for (JSONObject ord : Catalog.objects(u.list("orders"))) {
            nopayGoods += WAIT_PAY.equals(ord.getString("orderState")) ? ord.getIntValue("num") : 0;
        }
        o.put("nopayGoodsNum", nopayGoods);
        Integer left = payTimeLeft(cat.state, u);
        o.put("payTime", String.valueOf(left == null ? 0 : left));
        if (!allOnSale) {
            o.put("message", "部分商品库存不足");
        }
        return o;
    }

    // ---- coupons (the seed's, as the user received them on goods details) ----

    /** The user's coupons not yet used on an order whose least amount these goods reach. */
    private static List<JSONObject> usable(State.User u, double goodsPrice) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : Catalog.objects(u.list("coupons"))) {
            if (c.getString("orderNo") == null && c.getDoubleValue("least") <= goodsPrice) {
                out.add(c);
            }
        }
        return out;
    }

    /** The coupon a cart or commit call applies: its coupon_code while the "coupon" promotion is checked, if usable. */
    private static JSONObject coupon(BackendServer.Request req, State.User u, double goodsPrice) {
        List<String> ids = java.util.Arrays.asList(req.get("activity_id", "").split(","));
        String[] checks = req.get("check", "").split(",");
        int i = ids.indexOf("coupon");
        if (i < 0 || i >= checks.length || !"1".equals(checks[i])) {
            return null;
        }
        for (JSONObject c : usable(u, goodsPrice)) {
            if (c.getString("couponId").equals(req.get("coupon_code"))) {
                return c;
            }
        }
        return null;
    }

    /** The cart's coupon row as OrderNewActivity reads it (DataPromotion "coupon", type 3, url of the picker page); none without a coupon. */
    private JSONArray couponRow(State.User u, double goodsPrice, JSONObject applied) {
        JSONArray rows = new JSONArray();
        int n = usable(u, goodsPrice).size();
        if (n > 0) {
            JSONObject p = new JSONObject(true);
            p.put("activityId", "coupon");
            p.put("type", "3");
            p.put("typeName", "优惠券");
            p.put("title", applied == null ? n + "张可用" : applied.getString("title") + "，已减¥" + Catalog.money(applied.getDoubleValue("amount")));
            p.put("url", a.server.url() + "coupons?amount=" + Catalog.money(goodsPrice));
            p.put("enable", applied == null ? "0" : "1");
            p.put("group", 0);
            rows.add(p);
        }
        return rows;
    }

    /** The member card of the cart: what membership saves on these goods (members pay the member price already). */
    private static JSONObject memberCard(State.User u, double goodsPrice, double memberPrice) {
        boolean member = AccountRoutes.memberType(u) > 1;
        double saved = member ? 0 : goodsPrice - memberPrice;
        JSONObject m = new JSONObject(true);
        m.put("memberType", AccountRoutes.memberType(u));
        m.put("userName", u.phone);
        m.put("validityTime", member ? u.data.getString("memberValidity") : "");
        m.put("memberPrice", Catalog.money(memberPrice));
        m.put("discount", Catalog.money(saved));
        m.put("t1", "会员价");
        m.put("t2", member ? "" : "本单可省");
        m.put("t3", "会员");
        m.put("memberExplain", goodsPrice <= 0 ? "" : member ? "会员价已生效" : "开通会员本单可省" + Catalog.money(saved) + "元");
        m.put("nonMemberExplain", "");
        return m;
    }

    /** The next page for lists whose screens stop at an empty nextPage. */
    private static String nextPageText(BackendServer.Request req, int total) {
        int next = Catalog.nextPage(req, total);
        return next == 0 ? "" : String.valueOf(next);
    }

    // ---- orders ----

    private Object commit(BackendServer.Request req, State.User u) {
        JSONObject address = AccountRoutes.byKey(u.list("addresses"), "addressId", req.get("address_id"));
        if (address == null) {
            return Catalog.fail("请选择收货地址");
        }
        List<JSONObject> goods = new ArrayList<>();
        double total = 0;
        int count = 0;
        JSONObject coupon;
        synchronized (cat.state) {
            for (int[] l : lines(req)) {
                // a line the cart priced from a bargain keeps that price
                JSONObject kept = AccountRoutes.byKey(u.list("cart"), "specId", String.valueOf(l[1]));
                JSONObject line = line(l, u, kept != null && kept.getBooleanValue("bargain"));
                if (line == null) {
                    return Catalog.fail("商品不存在");
                }
                JSONObject g = cat.goods(line.getString("goodsId"));
                if (g.getIntValue("stock") < l[2]) {
                    return Catalog.fail(g.getString("goodsName") + " 库存不足");
                }
                goods.add(line);
                total += line.getDoubleValue("price") * l[2];
                count += l[2];
            }
            if (goods.isEmpty()) {
                return Catalog.fail("请选择商品");
            }
            coupon = coupon(req, u, total);
            // the amount the screen showed (the cart's totalPrice) must still be the price
            if (req.get("amount") != null && Math.abs(Catalog.parse(req.get("amount"), -1) - Double.parseDouble(Catalog.money(total - (coupon == null ? 0 : coupon.getDoubleValue("amount"))))) > 0.005) {
                return Catalog.fail("订单金额有变化，请返回购物车刷新");
            }
            for (JSONObject line : goods) {
                JSONObject g = cat.goods(line.getString("goodsId"));
                g.put("stock", g.getIntValue("stock") - line.getIntValue("num"));
            }
        }
        long now = System.currentTimeMillis() / 1000;
        JSONObject o = new JSONObject(true);
        int id = cat.state.nextId();
        o.put("orderId", String.valueOf(id));
        o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now * 1000)) + id);
        o.put("orderName", goods.get(0).getString("goodsName") + (goods.size() > 1 ? "等" + goods.size() + "件商品" : ""));
        o.put("orderState", WAIT_PAY);
        o.put("orderTime", String.valueOf(now));
        o.put("payDeadline", now + PAY_SECONDS);
        o.put("goods", goods);
        o.put("num", count);
        o.put("goodsPrice", Catalog.money(total));
        o.put("totalPrice", Catalog.money(total - (coupon == null ? 0 : coupon.getDoubleValue("amount"))));
        o.put("couponId", coupon == null ? "" : coupon.getString("couponId"));
        o.put("paymentId", req.get("payment_id", "1"));
        o.put("payno", "");
        o.put("consignee", address.getString("consignee"));
        o.put("mobile", address.getString("mobile"));
        o.put("address", address.getString("provinceText") + address.getString("cityText") + address.getString("districtText") + address.getString("address"));
        o.put("bestTime", address.getString("bestTime"));
        o.put("isInvoice", "1".equals(req.get("is_invoice")) ? 1 : 0);
        o.put("invoiceTitle", req.get("invoice_title", ""));
        o.put("remark", req.get("remark", ""));
        synchronized (u) {
            u.list("orders").add(0, o);
            if (coupon != null) {
                coupon.put("orderNo", o.getString("orderNo"));
            }
            for (JSONObject line : goods) {
                for (JSONObject c : Catalog.objects(u.list("cart"))) {
                    if (c.getString("specId").equals(line.getString("specId"))) {
                        u.list("cart").remove(c);
                        break;
                    }
                }
            }
        }
        a.message(u, "logisticsMessages", "orderNo", o.getString("orderNo"), "订单已提交，请在30分钟内完成支付");
        JSONObject d = new JSONObject(true);
        d.put("orderNo", o.getString("orderNo"));
        d.put("orderName", o.getString("orderName"));
        d.put("orderAmount", o.getString("totalPrice"));
        d.put("proxyPayUrl", "");
        d.put("payTime", String.valueOf(PAY_SECONDS));
        JSONObject r = AccountRoutes.ok("订单提交成功");
        r.put("data", d);
        return r;
    }

    private JSONObject order(State.User u, String orderNo) {
        expire(cat.state, u);
        return AccountRoutes.byKey(u.list("orders"), "orderNo", orderNo);
    }

    /** An order as the order lists read it (OrderListDataModel / OrderListData). */
    private JSONObject listView(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.put("orderId", o.getString("orderId"));
        v.put("orderNo", o.getString("orderNo"));
        v.put("orderName", o.getString("orderName"));
        v.put("orderTime", o.getString("orderTime"));
        v.put("orderState", o.getString("orderState"));
        v.put("stateText", STATE_TEXT.get(o.getString("orderState")));
        v.put("orderAmount", o.getString("totalPrice"));
        v.put("paymentId", o.getString("paymentId"));
        v.put("proxyPayUrl", "");
        v.put("num", o.getString("num"));
        v.put("afterSalePhone", cat.state.seed.getJSONObject("startData").getString("customerPhone"));
        JSONArray goods = new JSONArray();
        for (JSONObject line : Catalog.objects(o.getJSONArray("goods"))) {
            JSONObject g = line.clone();
            JSONObject now = cat.goods(line.getString("goodsId"));
            g.put("stocknum", now == null ? 0 : now.getIntValue("stock"));
            g.put("isSale", now != null && now.getIntValue("stock") > 0 ? 1 : 0);
            g.put("orderNo", o.getString("orderNo"));
            g.put("returnStatus", returnOf(o, line) == null ? "0" : "1");
            g.put("returnStatusName", returnOf(o, line) == null ? "" : "退换货处理中");
            goods.add(g);
        }
        v.put("goods", goods);
        v.put("showBoostButton", cashBack(o) > 0);
        v.put("boostButtonText", "返现¥" + Catalog.money(cashBack(o)) + "，去提现");
        v.put("viewDelivery", false);
        return v;
    }

    /** The cash back of a paid order: each line's number times its goods' amount in the seed's "cashBacks". */
    private double cashBack(JSONObject o) {
        JSONObject amounts = cat.state.seed.getJSONObject("cashBacks");
        double sum = 0;
        for (JSONObject line : Catalog.objects(o.getJSONArray("goods"))) {
            sum += paid(o) && amounts != null ? amounts.getDoubleValue(line.getString("goodsId")) * line.getIntValue("num") : 0;
        }
        return sum;
    }

    /** Why the order's cash back can't be taken, or null when it can. */
    private JSONObject noCashBack(JSONObject o) {
        return o == null ? Catalog.fail("订单不存在") : cashBack(o) > 0 ? null : Catalog.fail(paid(o) ? "该订单暂无可提现金额" : "订单未支付，不能提现");
    }

    /** A cash-back reply's amount and what sharing it shows. */
    private JSONObject shareCashBack(JSONObject r, JSONObject o) {
        r.put("amount", Catalog.money(cashBack(o)));
        r.put("shareIcon", o.getJSONArray("goods").getJSONObject(0).getString("imgUrl"));
        r.put("shareTitle", "帮我提现¥" + r.getString("amount"));
        r.put("shareLink", "page/cashback");
        return r;
    }

    private static JSONObject returnOf(JSONObject order, JSONObject line) {
        JSONArray returns = order.getJSONArray("returns");
        return returns == null ? null : AccountRoutes.byKey(returns, "specId", line.getString("specId"));
    }

    /** The orders of an OrderQueryType: 1 all, 2 to pay, 3 to send, 4 to receive, 5 with returns, 8 paid (after-sale help). */
    private List<JSONObject> ordersOfType(State.User u, int type) {
        order(u, null);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : Catalog.objects(u.list("orders"))) {
            String s = o.getString("orderState");
            boolean keep;
            switch (type) {
                case 2:
                    keep = WAIT_PAY.equals(s);
                    break;
                case 3:
                    keep = "1".equals(s);
                    break;
                case 4:
                    keep = "5".equals(s);
                    break;
                case 5:
                    keep = o.getJSONArray("returns") != null;
                    break;
                case 8:
                    keep = paid(o);
                    break;
                default:
                    keep = true;
            }
            if (keep) {
                out.add(listView(o));
            }
        }
        return out;
    }

    /** The lists the app reads as OrderListDataModel take stateText as an object {text}. */
    private static List<JSONObject> stateTextObjects(List<JSONObject> orders) {
        for (JSONObject v : orders) {
            JSONObject text = new JSONObject(true);
            text.put("text", v.getString("stateText"));
            v.put("stateText", text);
        }
        return orders;
    }

    private Object detail(BackendServer.Request req, State.User u) {
        JSONObject o = order(u, req.get("order_no"));
        if (o == null) {
            return Catalog.fail("订单不存在");
        }
        JSONObject d = listView(o);
        JSONObject text = new JSONObject(true);
        text.put("text", STATE_TEXT.get(o.getString("orderState")));
        d.put("stateText", text);
        d.put("orderState", o.getIntValue("orderState"));
        d.put("num", o.getIntValue("num"));
        for (String k : new String[]{"totalPrice", "goodsPrice", "payno", "consignee", "address", "mobile", "bestTime", "isInvoice", "invoiceTitle", "remark"}) {
            d.put(k, o.get(k));
        }
        d.put("paymentId", o.getIntValue("paymentId"));
        d.put("orderTypeText", "线上订单");
        d.put("cutPrice", new JSONArray());
        d.put("totalDiscountFee", "0");
        long left = o.getLongValue("payDeadline") - System.currentTimeMillis() / 1000;
        d.put("payTime", WAIT_PAY.equals(o.getString("orderState")) ? Math.max(0, left) : 0);
        d.put("isProxyPay", "0");
        d.put("isShowBoostInfo", cashBack(o) > 0);
        if (cashBack(o) > 0) {
            JSONObject boost = new JSONObject(true);
            boost.put("boostText", "本单返现<font color=\"#f9444b\">¥" + Catalog.money(cashBack(o)) + "</font>");
            boost.put("boostButtonText", "去提现");
            boost.put("boostUserInfo", new JSONArray());
            d.put("boostInfo", boost);
        }
        d.put("preSalePhone", d.getString("afterSalePhone"));
        JSONArray items = new JSONArray();
        for (JSONObject g : Catalog.objects(d.getJSONArray("goods"))) {
            g.put("isBask", "0");
            g.put("returnReminder", "");
            g.put("goodsNum", g.getString("num"));
            // a paid order's lines offer a return (UserOrderDetailActivity's 申请退货) or show the one asked for
            if (paid(o)) {
                g.put("showReturn", "1");
                g.put("apply", "1");
                g.put("returnPrice", g.getString("price"));
                g.put("returnTotalPrice", Catalog.money(g.getDoubleValue("price") * g.getIntValue("num")));
                g.put("returnNo", returnOf(o, g) == null ? "" : returnOf(o, g).getString("returnNo"));
            }
            items.add(g);
        }
        JSONObject group = new JSONObject(true);
        group.put("item", items);
        JSONArray groups = new JSONArray();
        groups.add(group);
        d.put("goods", groups);
        JSONObject r = new JSONObject(true);
        r.put("result", 1);
        r.put("message", "");
        r.put("isShopping", paid(o) ? "1" : "0");
        r.put("isComplaint", o.getJSONArray("complaints") == null ? "0" : "1");
        r.put("data", d);
        return r;
    }

    private Object cancel(BackendServer.Request req, State.User u) {
        JSONObject o = order(u, req.get("order_no"));
        if (o == null) {
            return Catalog.fail("订单不存在");
        }
        if (!WAIT_PAY.equals(o.getString("orderState"))) {
            return Catalog.fail("该订单不能取消");
        }
        o.put("orderState", "21");
        restock(cat.state, o);
        a.message(u, "logisticsMessages", "orderNo", o.getString("orderNo"), "订单已取消");
        return AccountRoutes.ok("订单已取消");
    }

    private Object delete(BackendServer.Request req, State.User u) {
        JSONObject o = order(u, req.get("order_no"));
        if (o == null) {
            return Catalog.fail("订单不存在");
        }
        String s = o.getString("orderState");
        if (!"2".equals(s) && !"10".equals(s) && !"20".equals(s) && !"21".equals(s)) {
            return Catalog.fail("该订单不能删除");
        }
        synchronized (u) {
            u.list("orders").remove(o);
        }
        return AccountRoutes.ok("订单已删除");
    }

    /** A return or exchange request for a goods line of a paid order. */
    private Object askReturn(BackendServer.Request req, State.User u, String orderNo, String goodsId, String specId) {
        JSONObject o = order(u, orderNo);
        if (o == null) {
            return Catalog.fail("订单不存在");
        }
        if (!paid(o)) {
            return Catalog.fail("订单未支付，不能申请退换货");
        }
        JSONObject line = AccountRoutes.byKey(o.getJSONArray("goods"), "specId", specId);
        if (line == null) {
            return Catalog.fail("订单中没有该商品");
        }
        if (returnOf(o, line) != null) {
            return Catalog.fail("该商品已申请过退换货");
        }
        int number = req.getInt("number", 1);
        if (number < 1 || number > line.getIntValue("num")) {
            return Catalog.fail("退换数量不正确");
        }
        JSONObject r = new JSONObject(true);
        r.put("returnNo", "R" + cat.state.nextId());
        r.put("orderNo", o.getString("orderNo"));
        r.put("goodsId", goodsId);
        r.put("specId", specId);
        r.put("number", number);
        r.put("cause", req.get("cause", ""));
        r.put("explain", req.get("explain", ""));
        r.put("pictures", req.files.size());
        r.put("time", AccountRoutes.now());
        r.put("goodsName", line.getString("goodsName"));
        r.put("returnPrice", Catalog.money(line.getDoubleValue("price") * number));
        r.put("stateText", "处理中");
        JSONArray steps = new JSONArray();
        JSONObject step = new JSONObject(true);
        step.put("time", r.getString("time"));
        step.put("content", "退换货申请已提交");
        steps.add(step);
        r.put("steps", steps);
        synchronized (u) {
            if (o.getJSONArray("returns") == null) {
                o.put("returns", new JSONArray());
            }
            o.getJSONArray("returns").add(r);
            u.list("returns").add(r);
        }
        a.message(u, "returnMessages", "returnNo", r.getString("returnNo"), "退换货申请已提交");
        JSONObject reply = AccountRoutes.ok("申请已提交");
        reply.put("returnNo", r.getString("returnNo"));
        return reply;
    }

    void register() {
        a.user("api/getCartData", this::cart);
        a.user("api/commitOrder", this::commit);
        a.user("api/getOrderList", (req, u) -> {
            List<JSONObject> all = stateTextObjects(ordersOfType(u, req.getInt("type", 1)));
            JSONObject o = Catalog.ok();
            o.put("nextPage", Catalog.nextPage(req, all.size()));
            o.put("orders", Catalog.page(req, all));
            return o;
        });
        a.user("api/getOrderList4UsesOrder", (req, u) -> {
            List<JSONObject> all = ordersOfType(u, req.getInt("type", 1));
            JSONObject o = Catalog.ok();
            o.put("nextPage", nextPageText(req, all.size()));
            o.put("orders", Catalog.page(req, all));
            // the minutes an order may wait for payment ("请在N分钟内付款")
            o.put("payTime", String.valueOf(PAY_SECONDS / 60));
            o.put("shareData", new JSONArray());
            return o;
        });
        a.user("api/returnGoodsList", (req, u) -> {
            List<JSONObject> all = stateTextObjects(ordersOfType(u, 5));
            JSONObject o = Catalog.ok();
            o.put("nextPage", nextPageText(req, all.size()));
            o.put("orders", Catalog.page(req, all));
            return o;
        });
        a.user("api/getUserOrderDetail", this::detail);
        a.user("api/cancelOrder", this::cancel);
        a.user("api/delOrder", this::delete);
        a.user("api/confirmReceipt", (req, u) -> {
            JSONObject o = order(u, req.get("order_no"));
            if (o == null) {
                return Catalog.fail("订单不存在");
            }
            if (!"5".equals(o.getString("orderState"))) {
                return Catalog.fail(WAIT_PAY.equals(o.getString("orderState")) ? "订单未支付" : "订单未发货");
            }
            o.put("orderState", "10");
            return AccountRoutes.ok("已确认收货");
        });
        // the pay-state calls: an order here is never paid
        a.user("api/getOtherNoPayState", (req, u) -> {
            JSONObject o = order(u, req.get("order_no"));
            if (o == null) {
                return Catalog.fail("订单不存在");
            }
            return paid(o) ? AccountRoutes.ok("订单已支付") : Catalog.fail(WAIT_PAY.equals(o.getString("orderState")) ? "订单尚未支付" : "订单已关闭");
        });
        a.user("api/getPayResult", (req, u) -> {
            JSONObject o = order(u, req.get("order_no"));
            if (o == null) {
                return Catalog.fail("订单不存在");
            }
            JSONObject r = paid(o) ? AccountRoutes.ok("支付成功") : Catalog.fail("订单未支付");
            r.put("orderId", o.getString("orderId"));
            r.put("orderNo", o.getString("orderNo"));
            r.put("consignee", o.getString("consignee"));
            r.put("goodsPrice", o.getString("totalPrice"));
            r.put("num", o.getIntValue("num"));
            return r;
        });
        // the cash back of a paid order, taken once (the pay result screen posts the order id as order_no)
        a.user("api/createWithdrawDeposit", (req, u) -> {
            JSONObject o = order(u, req.get("order_no"));
            o = o != null ? o : AccountRoutes.byKey(u.list("orders"), "orderId", req.get("order_no"));
            if (noCashBack(o) != null) {
                return noCashBack(o);
            }
            synchronized (u) {
                if (o.get("withdrawTime") != null) {
                    return Catalog.fail("本单返现已领取");
                }
                o.put("withdrawTime", System.currentTimeMillis() / 1000);
            }
            JSONObject r = AccountRoutes.ok("领取成功");
            r.put("accountDesc", "返现已存入您的账户，邀请好友帮忙即可提现");
            r.put("expiredTime", WITHDRAW_SECONDS);
            r.put("shareDesc", "邀请好友帮我提现");
            r.put("moreContent", "返现说明 了解更多");
            r.put("moreUrl", "page/cashback");
            return shareCashBack(r, o);
        });
        // the web bank payment page (Payment type 2, user_id in the URL): no payment is taken here
        a.indexPhp.put("Pay:wap", req -> {
            State.User u = cat.state.users.get(req.get("user_id", ""));
            JSONObject o = u == null ? null : order(u, req.get("order_no"));
            if (o == null) {
                return Catalog.fail("订单不存在");
            }
            return Catalog.fail(WAIT_PAY.equals(o.getString("orderState")) ? "网银支付暂不可用，订单未支付" : "订单已关闭");
        });
        // the signed payment data for the pay clients: no payment is taken here, the order stays unpaid
        a.user("api/payOrder", (req, u) -> {
            JSONObject o = order(u, req.get("order_no"));
            if (o == null) {
                return Catalog.fail("订单不存在");
            }
            if (!WAIT_PAY.equals(o.getString("orderState"))) {
                return Catalog.fail(paid(o) ? "订单已支付" : "订单已关闭");
            }
            // the order's pay data for the pay clients (Alipay order string, WeChat prepay); the client
            // stand-ins never complete a payment, so the order stays unpaid
            o.put("payno", "P" + o.getString("orderNo"));
            JSONObject r = AccountRoutes.ok("");
            r.put("payno", o.getString("payno"));
            r.put("orderInfo", "out_trade_no=" + o.getString("orderNo") + "&total_amount=" + o.getString("totalPrice") + "&subject=" + o.getString("orderName"));
            r.put("prepayId", o.getString("payno"));
            r.put("nonceStr", String.valueOf(cat.state.nextId()));
            r.put("timeStamp", AccountRoutes.now());
            r.put("packageValue", "Sign=WXPay");
            return r;
        });
        a.user("api/getWithdrawDepositDetail", (req, u) -> {
            JSONObject o = order(u, req.get("order_no"));
            if (noCashBack(o) != null) {
                return noCashBack(o);
            }
            // open until the time after it was taken runs out (status 2, expired); not yet taken, it waits
            long left = o.get("withdrawTime") == null ? WITHDRAW_SECONDS : o.getLongValue("withdrawTime") + WITHDRAW_SECONDS - System.currentTimeMillis() / 1000;
            JSONObject r = Catalog.ok();
            r.put("status", left > 0 ? 0 : 2);
            r.put("withdrawDepositDes", left > 0 ? "" : "提现已过期");
            r.put("downTime", Math.max(0, left));
            r.put("amountReduce", "0");
            r.put("amountFreeze", Catalog.money(cashBack(o)));
            r.put("amountDescription", "本单返现¥" + Catalog.money(cashBack(o)));
            r.put("description", "邀请好友帮忙，即可提现");
            r.put("link", "page/cashback");
            r.put("reduceArr", new JSONArray());
            r.put("butText", "邀请好友帮我提现");
            r.put("avatar", "");
            r.put("outFreeze", false);
            return shareCashBack(r, o);
        });
        // the coupon picker the cart's coupon row opens: the user's usable coupons, each a youpin://coupon link
        a.server.route("coupons", req -> {
            State.User u = cat.user(req);
            StringBuilder html = new StringBuilder();
            for (JSONObject c : u == null ? new ArrayList<JSONObject>() : usable(u, Catalog.parse(req.get("amount"), 0))) {
                html.append("<p><a href=\"youpin://coupon?coupon=").append(c.getString("couponId")).append("\">")
                        .append(c.getString("title")).append("</a></p>");
            }
            return CatalogRoutes.html("选择优惠券", html.toString());
        });
        // the retail variant: a goods line (detailNo) of an order bought through a retail shop (shopId)
        a.user("api/askForReturnOrder", (req, u) -> {
            for (State.User owner : cat.state.users.values()) {
                JSONObject shop = owner.data.getJSONObject("retailShop");
                JSONArray orders = shop == null || !shop.getString("shopId").equals(req.get("shopId")) ? null : shop.getJSONArray("orders");
                JSONObject o = orders == null ? null : AccountRoutes.byKey(orders, "detailNo", req.get("detailNo"));
                if (o != null) {
                    return Catalog.fail(paid(o) ? "请联系店主办理退换货" : "订单未支付，不能申请退换货");
                }
            }
            return Catalog.fail("订单不存在");
        });
        a.user("api/returnGoods", (req, u) -> askReturn(req, u, req.get("order_no", ""), req.get("goods_id", ""), req.get("spec_id", "")));
        a.user("api/returnDetail", (req, u) -> {
            JSONObject r = AccountRoutes.byKey(u.list("returns"), "returnNo", req.get("return_no"));
            if (r == null) {
                return Catalog.fail("退货单不存在");
            }
            JSONObject d = r.clone();
            d.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.getLongValue("time") * 1000)));
            d.put("number", r.getString("number"));
            JSONArray steps = new JSONArray();
            for (JSONObject step : Catalog.objects(r.getJSONArray("steps"))) {
                JSONObject x = step.clone();
                x.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(step.getLongValue("time") * 1000)));
                steps.add(x);
            }
            d.put("steps", steps);
            return CatalogRoutes.list(Catalog.ok(), "data", d);
        });
        a.user("api/complaint", (req, u) -> {
            JSONObject o = order(u, req.get("order_no"));
            if (o == null) {
                return Catalog.fail("订单不存在");
            }
            if (req.get("content", "").trim().isEmpty()) {
                return Catalog.fail("请填写投诉内容");
            }
            JSONObject c = new JSONObject(true);
            c.put("type", req.get("type", ""));
            c.put("content", req.get("content").trim());
            c.put("pictures", req.files.size());
            c.put("time", AccountRoutes.now());
            synchronized (u) {
                if (o.getJSONArray("complaints") == null) {
                    o.put("complaints", new JSONArray());
                }
                o.getJSONArray("complaints").add(c);
            }
            return AccountRoutes.ok("投诉已提交");
        });
    }
}
