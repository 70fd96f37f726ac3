/* Backend stand-in: the calls with per-user state. This file: sign-up and log-in (password, SMS code; the
 * codes are kept in State.smsCodes and printed to the log), passwords and phone binding, the user centre,
 * head image, messages, feedback, addresses, favourite goods and brands, and browsing history. Orders and
 * the cart are in AccountOrders, show-orders, bargains and membership in AccountExtras, the retail shop in
 * AccountRetail. The caller is the user whose token the call carries (HttpHelper puts user_id and token in
 * every query). Third-party log-in is not available here and answers as a failure. */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

final class AccountRoutes {
    final BackendServer server;
    final State state;
    final Catalog cat;
    private final Random random = new Random();
    /** The older "index.php?m=..&a=.." calls (show-order post, web payment page), by "m:a". */
    final Map<String, BackendServer.Route> indexPhp = new ConcurrentHashMap<>();
    /** Service extensions bound to callers' phones (api/bindPhone), by phone. */
    final Map<String, JSONObject> phoneBinds = new ConcurrentHashMap<>();

    interface UserRoute {
        Object handle(BackendServer.Request req, State.User u) throws Exception;
    }

    AccountRoutes(BackendServer server) {
        this.server = server;
        this.state = server.state;
        this.cat = new Catalog(server.state);
    }

    static void register(BackendServer server) {
        AccountRoutes a = new AccountRoutes(server);
        a.logins();
        a.centre();
        a.addresses();
        a.favourites();
        new AccountOrders(a).register();
        new AccountExtras(a).register();
        new AccountRetail(a).register();
        a.on("index.php", req -> {
            BackendServer.Route route = a.indexPhp.get(req.get("m") + ":" + req.get("a"));
            return route == null ? Catalog.fail("unknown call " + req.get("m") + ":" + req.get("a")) : route.handle(req);
        });
    }

    void on(String key, BackendServer.Route route) {
        CatalogRoutes.on(server, key, route);
    }

    /** A route for a logged-in user only; others get result "0" and a log-in hint. */
    void user(String key, UserRoute route) {
        on(key, req -> {
            State.User u = cat.user(req);
            return u == null ? Catalog.fail("请先登录") : route.handle(req, u);
        });
    }

    static JSONObject ok(String message) {
        JSONObject o = Catalog.ok();
        o.put("message", message);
        return o;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** MemberTypeEnum: 1 none, 2 VIP, 3 SVIP. Set only by a paid membership, which nothing here takes. */
    static int memberType(State.User u) {
        return Math.max(1, u.data.getIntValue("memberType"));
    }

    static boolean isPhone(String s) {
        return s != null && s.trim().matches("1\\d{10}");
    }

    static JSONObject byKey(JSONArray list, String key, String value) {
        for (JSONObject o : Catalog.objects(list)) {
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    /** A message kept in the user's list of that kind ("logisticsMessages", "returnMessages", "systemMessages"). */
    void message(State.User u, String list, String key, String value, String text) {
        JSONObject m = new JSONObject(true);
        m.put("messageId", String.valueOf(state.nextId()));
        m.put(key, value);
        m.put("content", text);
        m.put("time", now());
        m.put("read", false);
        synchronized (u) {
            u.list(list).add(0, m);
        }
    }

    // ---- sign-up, log-in, passwords ----

    /** Sends a code to the phone: kept for the phone and printed to the server log (there is no SMS here). */
    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        state.smsCodes.put(phone.trim(), code);
        System.out.println("[backend] SMS code for " + phone.trim() + ": " + code);
    }

    /** True (and the code used up) when the code is the one last sent to the phone. */
    private boolean takeCode(String phone, String code) {
        return phone != null && code != null && !code.isEmpty() && state.smsCodes.remove(phone.trim(), code.trim());
    }

    private JSONObject loginReply(State.User u, String message, boolean reg) {
        JSONObject o = ok(message);
        o.put("data", u.id);
        o.put("uid", u.id);
        o.put("userId", u.id);
        o.put("token", u.token);
        o.put("mobile", u.phone);
        o.put("userName", u.phone);
        o.put("nickName", u.phone);
        o.put("headIcon", u.data.getString("headIcon") == null ? "" : u.data.getString("headIcon"));
        o.put("sex", "");
        o.put("userType", AccountOrders.paidCount(u) > 0 ? 1 : 0);
        o.put("vipLevel", memberType(u) - 1);
        o.put("level", String.valueOf(memberType(u) - 1));
        o.put("myWealth", Catalog.money(u.data.getDoubleValue("boostAmount")));
        o.put("myStock", "0");
        o.put("newStock", "0");
        o.put("sharePrice", "0");
        o.put("reg", reg);
        o.put("binding", u.phone != null);
        o.put("lackMobileNumber", u.phone == null);
        o.put("finish", true);
        return o;
    }

    private State.User newUser(String phone, String password, String referrer) {
        State.User u = state.register(phone.trim(), password);
        u.data.put("regTime", now());
        if (isPhone(referrer) && state.userByPhone(referrer.trim()) != null) {
            u.data.put("referrer", referrer.trim());
        }
        message(u, "systemMessages", "url", "", "欢迎注册，开始购物吧");
        return u;
    }

    private void logins() {
        // operate: 1 sign-up (phone must be new), 2 find password (phone must be known), 3 bind / verify
        BackendServer.Route code = req -> {
            String phone = req.get("mobile", "");
            String operate = req.get("operate", "");
            if (!isPhone(phone)) {
                return Catalog.fail("请输入正确的手机号");
            }
            State.User known = state.userByPhone(phone.trim());
            if ("1".equals(operate) && known != null) {
                return Catalog.fail("该手机号已注册");
            }
            if ("2".equals(operate) && known == null) {
                return Catalog.fail("该手机号未注册");
            }
            sendCode(phone);
            return ok("验证码已发送");
        };
        on("api/getRegVerCode", code);
        on("api/getVerCode", code);
        on("api/sendSMSCode", code);
        on("api/reg", req -> {
            String phone = req.get("user_name", "");
            String password = req.get("password", "");
            if (!isPhone(phone)) {
                return Catalog.fail("请输入正确的手机号");
            }
            if (state.userByPhone(phone.trim()) != null) {
                return Catalog.fail("该手机号已注册");
            }
            if (password.length() < 6) {
                return Catalog.fail("密码至少6位");
            }
            if (!takeCode(phone, req.get("code"))) {
                return Catalog.fail("验证码错误");
            }
            return loginReply(newUser(phone, password, req.get("referrer_phone")), "注册成功", true);
        });
        on("api/login", req -> {
            State.User u = state.userByPhone(req.get("user_name", "").trim());
            if (u == null || u.password == null || !u.password.equals(req.get("password"))) {
                return Catalog.fail("用户名或密码错误");
            }
            return loginReply(u, "登录成功", false);
        });
        on("api/codeLogin", req -> {
            String phone = req.get("mobile", "").trim();
            if (!isPhone(phone)) {
                return Catalog.fail("请输入正确的手机号");
            }
            if (!takeCode(phone, req.get("code"))) {
                return Catalog.fail("验证码错误");
            }
            State.User u = state.userByPhone(phone);
            boolean reg = u == null;
            if (reg) {
                u = newUser(phone, null, req.get("inv_code"));
            }
            return loginReply(u, "登录成功", reg);
        });
        // one-tap log-in hands over a log-in token; only a token this server issued is known here
        on("api/autoLogin", req -> {
            State.User u = state.userByToken(req.get("loginToken", ""));
            return u == null ? Catalog.fail("一键登录不可用，请使用手机号登录") : loginReply(u, "登录成功", false);
        });
        on("api/login3rd", req -> Catalog.fail("暂不支持第三方登录，请使用手机号登录"));
        on("api/checkFindpass", req -> state.userByPhone(req.get("mobile", "").trim()) == null
                ? Catalog.fail("该手机号未注册") : ok(""));
        on("api/findpass", req -> {
            String phone = req.get("user_name", "").trim();
            State.User u = state.userByPhone(phone);
            if (u == null) {
                return Catalog.fail("该手机号未注册");
            }
            if (req.get("password", "").length() < 6) {
                return Catalog.fail("密码至少6位");
            }
            if (!takeCode(phone, req.get("code"))) {
                return Catalog.fail("验证码错误");
            }
            u.password = req.get("password");
            return ok("密码已重置");
        });
        user("api/editPass", (req, u) -> {
            if (u.password != null && !u.password.equals(req.get("oldpassword"))) {
                return Catalog.fail("原密码错误");
            }
            if (req.get("password", "").length() < 6) {
                return Catalog.fail("密码至少6位");
            }
            u.password = req.get("password");
            return ok("密码修改成功");
        });
        // a third-party account binds a phone right after its log-in data was cleared: it names itself by user_id
        on("api/bindingMobile", req -> {
            State.User u = cat.user(req) != null ? cat.user(req) : state.users.get(req.get("user_id", ""));
            if (u == null) {
                return Catalog.fail("请先登录");
            }
            String phone = req.get("phone_no", "").trim();
            State.User other = state.userByPhone(phone);
            if (!isPhone(phone)) {
                return Catalog.fail("请输入正确的手机号");
            }
            if (other != null && other != u) {
                return Catalog.fail("该手机号已绑定其他账号");
            }
            if (!takeCode(phone, req.get("code"))) {
                return Catalog.fail("验证码错误");
            }
            u.phone = phone;
            String referrer = req.get("referrer_phone", "").trim();
            if (isPhone(referrer) && !referrer.equals(phone) && state.userByPhone(referrer) != null) {
                u.data.put("referrer", referrer);
            }
            return ok("绑定成功");
        });
        user("api/referrerMobile", (req, u) -> {
            String phone = req.get("phone_no", "").trim();
            if (u.data.getString("referrer") != null) {
                return Catalog.fail("已填写过推荐人");
            }
            if (phone.equals(u.phone)) {
                return Catalog.fail("不能填写自己的手机号");
            }
            if (state.userByPhone(phone) == null) {
                return Catalog.fail("推荐人未注册");
            }
            u.data.put("referrer", phone);
            return ok("添加推荐人成功");
        });
        user("api/userOff", (req, u) -> {
            state.users.remove(u.id);
            u.token = null;
            return ok("账号已注销");
        });
    }

    // ---- user centre, head, messages, feedback ----

    private static final String[] MESSAGE_LISTS = {"logisticsMessages", "returnMessages", "compensateMessages", "systemMessages"};

    private static int unread(State.User u, String list) {
        int n = 0;
        for (JSONObject m : Catalog.objects(u.list(list))) {
            n += m.getBooleanValue("read") ? 0 : 1;
        }
        return n;
    }

    private JSONObject centreData(State.User u) {
        AccountOrders.expire(state, u);
        JSONObject d = new JSONObject(true);
        d.put("headIcon", u.data.getString("headIcon") == null ? "" : u.data.getString("headIcon"));
        d.put("entryUrl", "");
        d.put("nopayCount", String.valueOf(AccountOrders.countState(u, AccountOrders.WAIT_PAY)));
        d.put("waitSendCount", String.valueOf(AccountOrders.countState(u, "1")));
        d.put("waitgoodsCount", AccountOrders.countState(u, "5"));
        d.put("reGoodsCount", u.list("returns").size());
        d.put("likeCount", u.list("favorites").size());
        d.put("brandCount", u.list("likeBrands").size());
        d.put("historyCount", u.list("history").size());
        d.put("boostCount", 0);
        d.put("boostAmount", Catalog.money(u.data.getDoubleValue("boostAmount")));
        JSONArray logistics = new JSONArray();
        for (JSONObject o : Catalog.objects(u.list("orders"))) {
            if ("5".equals(o.getString("orderState"))) {
                JSONObject l = new JSONObject(true);
                l.put("orderCode", o.getString("orderNo"));
                l.put("orderStatus", "已发货");
                l.put("logisticsTime", o.getString("orderTime"));
                l.put("logisticsStepLog", o.getString("orderName"));
                l.put("imageUrl", o.getJSONArray("goods").getJSONObject(0).getString("imgUrl"));
                logistics.add(l);
            }
        }
        d.put("logistics", logistics);
        d.put("memberType", memberType(u));
        d.put("vipCode", "");
        d.put("boostUrl", "");
        d.put("balanceUrl", "");
        return d;
    }

    private void centre() {
        user("api/getUsrCenter", (req, u) -> CatalogRoutes.list(Catalog.ok(), "data", centreData(u)));
        user("api/userNoPay", (req, u) -> CatalogRoutes.list(Catalog.ok(), "data", centreData(u)));
        user("api/countByNopay", (req, u) -> {
            JSONObject d = new JSONObject(true);
            d.put("payTime", AccountOrders.payTimeLeft(state, u));
            return CatalogRoutes.list(Catalog.ok(), "data", d);
        });
        // the message centre's kinds: 0 notices on a page served here (MessageListActivity), 1 trade (logistics,
        // returns, compensation: TradeMessageActivity), 2 system
        user("api/systemMsgCount", (req, u) -> {
            JSONArray news = new JSONArray();
            String[][] kinds = {{"1", "交易物流"}, {"2", "系统消息"}, {"0", "活动消息"}};
            for (String[] k : kinds) {
                JSONObject n = new JSONObject(true);
                n.put("type", Integer.parseInt(k[0]));
                n.put("name", k[1]);
                n.put("number", "0".equals(k[0]) ? 0 : "1".equals(k[0]) ? unread(u, MESSAGE_LISTS[0]) + unread(u, MESSAGE_LISTS[1]) + unread(u, MESSAGE_LISTS[2])
                        : unread(u, MESSAGE_LISTS[3]));
                n.put("url", "0".equals(k[0]) ? "page/messages" : "");
                news.add(n);
            }
            return CatalogRoutes.list(Catalog.ok(), "news", news);
        });
        user("api/orderMessage", (req, u) -> messages(u, "logisticsMessages"));
        user("api/returnOrderMessage", (req, u) -> messages(u, "returnMessages"));
        user("api/returnSysMessage", (req, u) -> {
            JSONObject o = messages(u, "systemMessages");
            for (JSONObject m : Catalog.objects(o.getJSONArray("items"))) {
                m.put("isRead", m.getBooleanValue("read") ? 1 : 0);
            }
            return o;
        });
        user("api/compensateMessage", (req, u) -> messages(u, "compensateMessages"));
        user("api/readMessage", (req, u) -> {
            String id = req.get("message_id", "");
            for (String k : MESSAGE_LISTS) {
                JSONObject m = byKey(u.list(k), "messageId", id);
                if (m != null) {
                    m.put("read", true);
                    return ok("");
                }
            }
            return Catalog.fail("消息不存在");
        });
        user("api/readedNews", (req, u) -> {
            for (String k : MESSAGE_LISTS) {
                for (JSONObject m : Catalog.objects(u.list(k))) {
                    m.put("read", true);
                }
            }
            return ok("");
        });
        // feedback needs no login, and its contact fields are optional: a logged-out user's is kept with no user id
        on("api/feedback", req -> {
            State.User u = cat.user(req);
            String text = req.get("msg_content", "").trim();
            if (text.isEmpty()) {
                return Catalog.fail("请填写反馈内容");
            }
            JSONObject f = new JSONObject(true);
            f.put("id", String.valueOf(state.nextId()));
            for (String k : new String[]{"msg_content", "opinion_type", "qq", "mobile", "version", "orderIds", "goodsIds"}) {
                f.put(k, req.get(k, ""));
            }
            f.put("time", now());
            (u == null ? state.feedback : u.list("feedback")).add(f);
            return ok("感谢您的反馈");
        });
        // the user centre's link tiles (MeFragment.LinkTag); the shop tile opens the user's shop or offers to open one
        on("api/getCenterConf", req -> {
            State.User u = cat.user(req);
            JSONArray links = new JSONArray();
            String[][] tiles = {{"address", "收货地址"}, {"like", "我的收藏"}, {"brand", "关注品牌"}, {"history", "浏览记录"},
                    {"bask", "我的晒单"}, {"bargain", "我的砍价"}, {"memberCenter", "会员中心"}, {"preferences", "偏好设置"}, {"feedback", "意见反馈"}};
            for (String[] t : tiles) {
                links.add(link(t[0], t[1], null));
            }
            if (u == null || u.data.getString("referrer") == null) {
                links.add(link("referees", "填写推荐人", null));
            }
            JSONObject shop = u == null ? null : u.data.getJSONObject("retailShop");
            links.add(shop == null ? link("retailcreate", "我要开店", null) : link("retailnormal", "我的小店", shop.getString("shopId")));
            return CatalogRoutes.list(Catalog.ok(), "links", links);
        });
        // a service number with an extension: the caller's phone is bound to the extension before the call
        on("api/bindPhone", req -> {
            String mobile = req.get("mobile", "").trim(), ext = req.get("ext_code", "").trim();
            if (!isPhone(mobile)) {
                return Catalog.fail("请先绑定手机号");
            }
            if (!ext.matches("\\d+")) {
                return Catalog.fail("分机号不正确");
            }
            JSONObject b = new JSONObject(true);
            b.put("mobile", mobile);
            b.put("extCode", ext);
            b.put("phone", req.get("phone", ""));
            b.put("time", now());
            phoneBinds.put(mobile, b);
            return ok("");
        });
        user("api/editHead", (req, u) -> {
            byte[] head = req.files.get("head");
            JSONObject o = new JSONObject(true);
            if (head == null || head.length == 0) {
                o.put("result", 0);
                o.put("message", "请选择头像");
                return o;
            }
            // the user's head becomes a new URL; the picture itself is not kept, the image route serves a placeholder for it
            String url = "img/head_" + u.id + "_" + state.nextId() + ".png";
            u.data.put("headIcon", url);
            JSONObject d = new JSONObject(true);
            d.put("avatar", url);
            o.put("result", 1);
            o.put("message", "头像已更新");
            o.put("data", d);
            return o;
        });
    }

    private static JSONObject link(String tag, String name, String shopId) {
        JSONObject l = new JSONObject(true);
        l.put("tag", tag);
        l.put("name", name);
        l.put("icon", "img/link_" + tag + ".png");
        l.put("url", "");
        l.put("shopId", shopId == null ? "" : shopId);
        l.put("have", false);
        l.put("new", false);
        return l;
    }

    private JSONObject messages(State.User u, String list) {
        JSONArray items = new JSONArray();
        for (JSONObject m : Catalog.objects(u.list(list))) {
            items.add(m.clone());
        }
        return CatalogRoutes.list(Catalog.ok(), "items", items);
    }

    // ---- addresses ----

    private String region(String id) {
        JSONObject r = byKey(state.seedList("regions"), "id", id);
        return r == null ? "" : r.getString("name");
    }

    /** Fills an address from the posted fields (add and edit send the same ones). */
    private String fillAddress(JSONObject a, BackendServer.Request req) {
        for (String k : new String[]{"consignee", "address", "mobile", "province", "city", "district"}) {
            if (req.get(k, "").trim().isEmpty()) {
                return "请填写完整的收货信息";
            }
        }
        if (!isPhone(req.get("mobile"))) {
            return "请输入正确的手机号";
        }
        a.put("country", req.get("country", "1"));
        for (String k : new String[]{"province", "city", "district"}) {
            a.put(k, req.get(k).trim());
            a.put(k + "Text", region(req.get(k).trim()));
        }
        a.put("countryText", "中国");
        a.put("consignee", req.get("consignee").trim());
        a.put("address", req.get("address").trim());
        a.put("mobile", req.get("mobile").trim());
        a.put("zipcode", req.get("zipcode", ""));
        a.put("bestTime", req.get("best_time", ""));
        return null;
    }

    private static void setDefault(State.User u, JSONObject a, boolean isDefault) {
        if (isDefault) {
            for (JSONObject o : Catalog.objects(u.list("addresses"))) {
                o.put("default", 0);
            }
        }
        a.put("default", isDefault ? 1 : 0);
    }

    static JSONObject defaultAddress(State.User u) {
        JSONObject first = null;
        for (JSONObject a : Catalog.objects(u.list("addresses"))) {
            if (a.getIntValue("default") == 1) {
                return a;
            }
            first = first == null ? a : first;
        }
        return first;
    }

    private JSONObject addressPage(BackendServer.Request req, State.User u) {
        List<JSONObject> all = new ArrayList<>(Catalog.objects(u.list("addresses")));
        all.sort((x, y) -> y.getIntValue("default") - x.getIntValue("default"));
        JSONArray data = new JSONArray();
        for (JSONObject a : Catalog.page(req, all)) {
            JSONObject o = a.clone();
            o.put("defaultAddress", String.valueOf(a.getIntValue("default")));
            data.add(o);
        }
        JSONObject o = Catalog.ok();
        o.put("totals", String.valueOf(all.size()));
        o.put("pageCode", String.valueOf(Catalog.nextPage(req, all.size())));
        o.put("nowpage", String.valueOf(Catalog.pageNo(req)));
        o.put("data", data);
        return o;
    }

    private void addresses() {
        user("api/getUsrAddress", (req, u) -> addressPage(req, u));
        user("api/getUsrAddress4cart", (req, u) -> addressPage(req, u));
        user("api/getUsrAddress4Json", (req, u) -> addressPage(req, u));
        user("api/addAddress", (req, u) -> {
            JSONObject a = new JSONObject(true);
            String error = fillAddress(a, req);
            if (error != null) {
                return Catalog.fail(error);
            }
            a.put("addressId", String.valueOf(state.nextId()));
            a.put("userId", u.id);
            synchronized (u) {
                setDefault(u, a, "1".equals(req.get("default")) || u.list("addresses").isEmpty());
                u.list("addresses").add(a);
            }
            JSONObject o = ok("添加成功");
            o.put("data", a.getString("addressId"));
            return o;
        });
        user("api/editAddress", (req, u) -> {
            JSONObject a = byKey(u.list("addresses"), "addressId", req.get("address_id"));
            if (a == null) {
                return Catalog.fail("地址不存在");
            }
            // a call carrying only address_id and default just sets the default address
            if (req.get("consignee") != null || req.get("address") != null) {
                JSONObject edited = a.clone();
                String error = fillAddress(edited, req);
                if (error != null) {
                    return Catalog.fail(error);
                }
                a.putAll(edited);
            }
            synchronized (u) {
                setDefault(u, a, "1".equals(req.get("default")));
            }
            JSONObject o = ok("修改成功");
            o.put("data", a.getString("addressId"));
            return o;
        });
        user("api/addrdetail", (req, u) -> {
            JSONObject a = byKey(u.list("addresses"), "addressId", req.get("address_id"));
            if (a == null) {
                return Catalog.fail("地址不存在");
            }
            JSONObject d = new JSONObject(true);
            d.put("province", a.getIntValue("province"));
            d.put("city", a.getIntValue("city"));
            d.put("district", a.getString("district"));
            d.put("provinceText", a.getString("provinceText"));
            d.put("cityText", a.getString("cityText"));
            d.put("districtText", a.getString("districtText"));
            d.put("fullAreaName", a.getString("provinceText") + " " + a.getString("cityText") + " " + a.getString("districtText"));
            d.put("consignee", a.getString("consignee"));
            d.put("address", a.getString("address"));
            d.put("mobile", a.getString("mobile"));
            d.put("bestTime", a.getString("bestTime"));
            d.put("defaultValue", String.valueOf(a.getIntValue("default")));
            return CatalogRoutes.list(Catalog.ok(), "data", d);
        });
        user("api/delUsrAddress", (req, u) -> {
            synchronized (u) {
                JSONObject a = byKey(u.list("addresses"), "addressId", req.get("address_id"));
                if (a == null) {
                    return Catalog.fail("地址不存在");
                }
                u.list("addresses").remove(a);
                if (a.getIntValue("default") == 1 && !u.list("addresses").isEmpty()) {
                    u.list("addresses").getJSONObject(0).put("default", 1);
                }
            }
            return ok("删除成功");
        });
    }

    // ---- favourite goods and brands, history ----

    /** A favourite as FavoriteGoodsBean and the older list (FavorGoodsFragment, DataGoods) read it; saleTime is the day it was saved, the list's group title. */
    private JSONObject favouriteView(JSONObject f, State.User u) {
        JSONObject g = cat.goods(f.getString("goodsId"));
        JSONObject o = new JSONObject(true);
        o.put("collectId", f.getString("collectId"));
        o.put("userId", u.id);
        o.put("goodsId", f.getString("goodsId"));
        o.put("gsId", f.getString("goodsId"));
        o.put("name", g.getString("goodsName"));
        o.put("gsName", g.getString("goodsName"));
        o.put("imgUrl", Catalog.img(g, 0));
        o.put("img120url", Catalog.img(g, 0));
        o.put("gsImgSmallUrl", Catalog.img(g, 0));
        o.put("shopPrice", Catalog.money(g.getDoubleValue("marketPrice")));
        o.put("crazyPrice", Catalog.money(g.getDoubleValue("shopPrice")));
        boolean inStock = g.getIntValue("stock") > 0;
        o.put("status", inStock ? "1" : "0");
        o.put("statusText", inStock ? "" : "已售罄");
        o.put("saleTime", day(f.getLongValue("time")));
        int spec = f.getIntValue("specId");
        JSONArray colors = g.getJSONArray("colors"), sizes = g.getJSONArray("sizes");
        int c = spec % 100 / 10, s = spec % 10;
        boolean known = spec / 100 == g.getIntValue("goodsId");
        o.put("color", known && c < colors.size() ? colors.getString(c) : "");
        o.put("skuSize", known && s < sizes.size() ? sizes.getString(s) : "");
        JSONObject attr = new JSONObject(true);
        attr.put("color", o.getString("color"));
        attr.put("skuSize", o.getString("skuSize"));
        o.put("attr", attr);
        return o;
    }

    private List<JSONObject> favouriteViews(State.User u) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject f : Catalog.objects(u.list("favorites"))) {
            if (cat.goods(f.getString("goodsId")) != null) {
                all.add(favouriteView(f, u));
            }
        }
        return all;
    }

    private boolean removeFavourites(State.User u, String key, String ids) {
        boolean hit = false;
        synchronized (u) {
            for (String id : ids.split(",")) {
                JSONObject f = byKey(u.list("favorites"), key, id.trim());
                if (f != null) {
                    u.list("favorites").remove(f);
                    hit = true;
                }
            }
        }
        return hit;
    }

    private JSONObject likeBrand(State.User u, String brandId, boolean like) {
        if (cat.brand(brandId) == null) {
            return Catalog.fail("品牌不存在");
        }
        synchronized (u) {
            JSONObject b = byKey(u.list("likeBrands"), "brandId", brandId);
            if (like && b == null) {
                b = new JSONObject(true);
                b.put("brandId", brandId);
                b.put("time", now());
                u.list("likeBrands").add(0, b);
            } else if (!like && b != null) {
                u.list("likeBrands").remove(b);
            }
        }
        return ok(like ? "关注成功" : "已取消关注");
    }

    private void favourites() {
        user("api/favoritesAdd", (req, u) -> {
            String goodsId = req.get("goods_id", "");
            if (cat.goods(goodsId) == null) {
                return Catalog.fail("商品不存在");
            }
            synchronized (u) {
                if (byKey(u.list("favorites"), "goodsId", goodsId) != null) {
                    return Catalog.fail("已收藏过该商品");
                }
                JSONObject f = new JSONObject(true);
                f.put("collectId", String.valueOf(state.nextId()));
                f.put("goodsId", goodsId);
                f.put("specId", req.getInt("spec_id", 0));
                f.put("time", now());
                u.list("favorites").add(0, f);
                JSONObject o = ok("收藏成功");
                o.put("data", f.getString("collectId"));
                return o;
            }
        });
        user("api/favoritesDel", (req, u) -> removeFavourites(u, "goodsId", req.get("goods_id", ""))
                ? ok("已取消收藏") : Catalog.fail("未收藏该商品"));
        // the favourites page sends the goods id as obj_id
        user("api/delFavorite", (req, u) -> removeFavourites(u, "goodsId", req.get("obj_id", ""))
                ? ok("删除成功") : Catalog.fail("收藏不存在"));
        // the whole list, newest first
        user("api/getFavoriteGoodsList", (req, u) -> {
            List<JSONObject> all = favouriteViews(u);
            JSONObject o = Catalog.ok();
            o.put("data", all);
            o.put("totals", String.valueOf(all.size()));
            o.put("nextPage", "");
            return o;
        });
        // the older list: "index" is the number of items the screen already holds
        user("api/getFavoriteGoodsList2", (req, u) -> {
            List<JSONObject> all = favouriteViews(u);
            int from = Math.max(0, req.getInt("index", 0));
            JSONObject o = Catalog.ok();
            o.put("data", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Catalog.PAGE_SIZE)));
            o.put("totals", String.valueOf(all.size()));
            o.put("nowpage", String.valueOf(from / Catalog.PAGE_SIZE + 1));
            return o;
        });
        user("api/brandAdd", (req, u) -> likeBrand(u, req.get("brand_id", ""), true));
        user("api/brandCancel", (req, u) -> likeBrand(u, req.get("brand_id", ""), false));
        user("api/cancelFavoriteBrand", (req, u) -> likeBrand(u, req.get("brand_id", ""), false));
        user("api/getFavoriteBrandList", (req, u) -> {
            JSONArray brands = new JSONArray();
            JSONArray specials = new JSONArray();
            for (String id : CatalogRoutes.likes(u)) {
                JSONObject b = cat.brand(id);
                if (b == null) {
                    continue;
                }
                JSONObject o = new JSONObject(true);
                o.put("brandId", id);
                o.put("brandName", b.getString("brandName"));
                o.put("imgUrl", b.getString("imgUrl"));
                boolean onSale = false;
                for (JSONObject g : cat.goodsOfBrand(id)) {
                    onSale |= g.getIntValue("stock") > 0;
                }
                o.put("down", !onSale);
                brands.add(o);
                for (JSONObject s : Catalog.objects(state.seedList("specials"))) {
                    if (id.equals(s.getString("brandId"))) {
                        specials.add(cat.specialView(s));
                    }
                }
            }
            JSONObject sale = new JSONObject(true);
            sale.put("title", "关注品牌特卖");
            sale.put("icon", "");
            sale.put("specials", specials);
            JSONObject o = Catalog.ok();
            o.put("brands", brands);
            o.put("saleSpecial", sale);
            o.put("preheatSpecial", new JSONArray());
            return o;
        });
        user("api/myLikeBrand", (req, u) -> {
            List<JSONObject> all = new ArrayList<>();
            for (String id : CatalogRoutes.likes(u)) {
                JSONObject b = cat.brand(id);
                if (b != null) {
                    JSONObject o = new JSONObject(true);
                    o.put("brandId", id);
                    o.put("brandName", b.getString("brandName"));
                    o.put("imgUrl", b.getString("imgUrl"));
                    all.add(o);
                }
            }
            JSONObject o = Catalog.ok();
            o.put("title", "我关注的品牌");
            o.put("brands", all);
            o.put("nextPage", "");
            return o;
        });
        // a coupon of the seed's "coupons" (couponId), once per user
        user("api/receiveCoupon", (req, u) -> {
            String id = req.get("coupon_id", "");
            JSONObject c = byKey(state.seedList("coupons"), "couponId", id);
            if (c == null) {
                return Catalog.fail("优惠券不存在");
            }
            synchronized (u) {
                if (byKey(u.list("coupons"), "couponId", id) != null) {
                    return Catalog.fail("您已领取过该优惠券");
                }
                JSONObject mine = c.clone();
                mine.put("time", now());
                u.list("coupons").add(mine);
            }
            return ok("领取成功");
        });
        user("api/getHistoryTrail", (req, u) -> {
            JSONArray goods = new JSONArray();
            for (JSONObject h : Catalog.objects(u.list("history"))) {
                JSONObject g = cat.goods(h.getString("goodsId"));
                if (g != null) {
                    JSONObject o = new JSONObject(true);
                    o.put("goodsId", g.getIntValue("goodsId"));
                    o.put("goodsName", g.getString("goodsName"));
                    o.put("imgUrl", Catalog.img(g, 0));
                    o.put("price", Catalog.money(g.getDoubleValue("shopPrice")));
                    goods.add(o);
                }
            }
            return CatalogRoutes.list(Catalog.ok(), "goods", goods);
        });
        user("api/clearHistory", (req, u) -> {
            u.list("history").clear();
            return CatalogRoutes.list(ok("浏览记录已清空"), "goods", new JSONArray());
        });
    }

    /** Records that the user looked at a goods item (newest first, once each); called by the goods detail. */
    static void viewed(State.User u, String goodsId) {
        if (u == null || goodsId == null) {
            return;
        }
        synchronized (u) {
            JSONArray history = u.list("history");
            JSONObject old = byKey(history, "goodsId", goodsId);
            if (old != null) {
                history.remove(old);
            }
            JSONObject h = new JSONObject(true);
            h.put("goodsId", goodsId);
            h.put("time", now());
            history.add(0, h);
        }
    }
}
