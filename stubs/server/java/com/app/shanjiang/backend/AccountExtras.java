/* Backend stand-in: show-order posts (posted through "index.php?m=Single&a=add", listed through the
 * JsonRequest "bask_order" calls and the Retrofit ones), their likes, bargains, and membership. Membership
 * purchases are created as unpaid orders and stay unpaid: the pay calls answer that no payment is available. */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Installs backend routes for show-order posts, bargains and membership on an AccountRoutes
 * registry, reading and writing the per-user lists kept in the shared State (shows, likedShows,
 * orders, bargains, memberOrders) and looking goods up in the Catalog. register must run before
 * any of these paths answer. A post can only be made about a paid order line: showable lists such
 * lines not yet posted, Single:add stores the post with its Base64 photos in state.uploads, and
 * the list routes page over every user's posts, newest first. A bargain opens with a 5% cut and is
 * marked ended by the bargain list once 24 hours have passed. A membership order is stored as
 * WAIT_PAY, and the pay routes only return that order's data without changing its state.
 */
final class AccountExtras {
    /**
     * 86400 seconds: bargainList marks a running bargain ended once its start plus this has
     * passed, and gives the same span again as the time left to pay.
     */
    private static final int BARGAIN_SECONDS = 24 * 3600;
    /**
     * Route registry; cat and state are taken from it, so every route here works on the same store
     * as the other account routes.
     */
    private final AccountRoutes a;
    private final Catalog cat;
    private final State state;

    AccountExtras(AccountRoutes a) {
        this.a = a;
        this.cat = a.cat;
        this.state = a.state;
    }

    /** The caller by token, else by the user_id the older JsonRequest and HttpClient calls carry. */
    private State.User caller(BackendServer.Request req) {
        // The token wins; the user_id parameter is looked up only when the token gives no user.
        State.User u = cat.user(req);
        return u != null ? u : state.users.get(req.get("user_id", ""));
    }

    // ---- show orders ----

    private List<JSONObject> allShows() {
        List<JSONObject> all = new ArrayList<>();
        for (State.User u : state.users.values()) {
            all.addAll(Catalog.objects(u.list("shows")));
        }
        // Every user's posts are gathered first and then sorted by time, largest first, so the
        // order the users are stored in does not matter.
        all.sort((x, y) -> Long.compare(y.getLongValue("time"), x.getLongValue("time")));
        return all;
    }

    private int likes(String boId) {
        // Counts users, not likes: each user whose likedShows holds the id adds exactly one.
        int n = 0;
        for (State.User u : state.users.values()) {
            n += u.list("likedShows").contains(boId) ? 1 : 0;
        }
        return n;
    }

    /** A post's author as others see it: the phone with its middle four digits hidden. */
    private static String shownName(State.User owner) {
        // Keeps characters 0-2 and everything from index 7 on, so an 11-digit phone shows its
        // first three and last four digits; a phone shorter than 7 characters makes substring
        // throw.
        return owner.phone.substring(0, 3) + "****" + owner.phone.substring(7);
    }

    private static String headIcon(State.User owner) {
        String icon = owner.data.getString("headIcon");
        // A missing icon gives "", so the view never carries null here.
        return icon == null ? "" : icon;
    }

    /** A post as BaskModel reads it. */
    private JSONObject showView(JSONObject s, State.User me) {
        // An ordered fastjson object, so keys come out in the order they are put.
        JSONObject o = new JSONObject(true);
        State.User owner = state.users.get(s.getString("userId"));
        JSONObject g = cat.goods(s.getString("goodsId"));
        o.put("boId", s.getString("boId"));
        // The owner or the goods may be gone; each field then falls back to "" or 0 rather than
        // failing.
        o.put("userName", owner == null ? "" : shownName(owner));
        o.put("headIcon", owner == null ? "" : headIcon(owner));
        o.put("state", "1");
        o.put("goodsId", s.getString("goodsId"));
        o.put("specId", s.getString("specId"));
        o.put("color", s.getString("color"));
        o.put("skusize", s.getString("skuSize"));
        o.put("comment", s.getString("comment"));
        // baskTime is the formatted day, while orderTime carries the raw stored time as text.
        o.put("baskTime", AccountRoutes.day(s.getLongValue("time")));
        o.put("orderTime", s.getString("time"));
        // the screens show "like" as the count and read "praise" as whether the caller liked it
        o.put("like", likes(s.getString("boId")));
        o.put("praise", me != null && me.list("likedShows").contains(s.getString("boId")) ? 1 : 0);
        String[] pics = pictures(s);
        // The same picture paths go out three ways: as arrays under thumbs and photo, and
        // comma-joined under pics.
        o.put("thumbs", pics);
        o.put("photo", pics);
        o.put("pics", String.join(",", pics));
        o.put("pic", g == null ? "" : Catalog.img(g, 0));
        o.put("goodsName", g == null ? "" : g.getString("goodsName"));
        o.put("crazyPrice", g == null ? "" : Catalog.cell(g).getString("crazyPrice"));
        o.put("shopPrice", g == null ? "" : Catalog.money(g.getDoubleValue("shopPrice")));
        // The whole-number price drops the fraction: a shopPrice of 59.9 gives 59.
        o.put("price", g == null ? 0 : (int) g.getDoubleValue("shopPrice"));
        JSONArray impress = new JSONArray();
        // Ids are trimmed, and any that match no seed impression are dropped from the list.
        for (String id : s.getString("impressIds").split(",")) {
            JSONObject i = AccountRoutes.byKey(state.seedList("impressions"), "impressId", id.trim());
            if (i != null) {
                impress.add(i);
            }
        }
        o.put("impressList", impress);
        return o;
    }

    /**
     * A page of posts: a goods item's (type 2: all goods', most liked first), a user's own, or those the caller
     * likes. "index" / "nowpage" is the number of posts the screen already holds and nextPage the one to ask
     * next ("" at the end). ShowOrderModel reads the top level; the older ShowLikeFragment reads "data"
     * (items / all / goods as DataShowOrderItem).
     */
    private JSONObject showPage(BackendServer.Request req, String action) {
        State.User me = caller(req);
        List<JSONObject> shows = new ArrayList<>();
        for (JSONObject s : allShows()) {
            boolean keep;
            switch (action) {
                case "userList":
                    // The user_id parameter chooses whose posts; without it the caller's own, and
                    // with neither nothing matches.
                    keep = s.getString("userId").equals(req.get("user_id", me == null ? "" : me.id));
                    break;
                case "userLikeList":
                    keep = me != null && me.list("likedShows").contains(s.getString("boId"));
                    break;
                default:
                    // Any other action, "lists" included, keeps every post when type is 2 or
                    // goods_id is absent or "0"; otherwise only posts of that goods.
                    String goodsId = req.get("goods_id", "0");
                    keep = "2".equals(req.get("type")) || goodsId.equals("0") || goodsId.equals(s.getString("goodsId"));
                    // the tag filters: an impression (impressId) or the goods' category type (catId)
                    String impressId = req.get("impressId", ""), catId = req.get("catId", "");
                    JSONObject g = cat.goods(s.getString("goodsId"));
                    // The impression filter compares against the untrimmed comma-split ids, unlike
                    // showView, which trims them.
                    keep &= impressId.isEmpty() || java.util.Arrays.asList(s.getString("impressIds").split(",")).contains(impressId);
                    // A post whose goods no longer exists fails any catId filter.
                    keep &= catId.isEmpty() || g != null && catId.equals(g.getString("catId"));
            }
            if (keep) {
                shows.add(s);
            }
        }
        if ("2".equals(req.get("type"))) {
            // List.sort is stable, so posts with equal likes keep their newest-first order from
            // allShows.
            shows.sort((x, y) -> likes(y.getString("boId")) - likes(x.getString("boId")));
        }
        // nowpage wins over index, and a negative start becomes 0.
        int from = Math.max(0, req.getInt("nowpage", req.getInt("index", 0)));
        // E.g. with 25 matching posts, a start of 20 and a page size of 10, the page holds posts
        // 20-24; a start of 25 or more gives an empty page.
        List<JSONObject> page = from >= shows.size() ? new ArrayList<>() : shows.subList(from, Math.min(shows.size(), from + Catalog.PAGE_SIZE));
        JSONArray bask = new JSONArray(), items = new JSONArray();
        for (JSONObject s : page) {
            bask.add(showView(s, me));
            items.add(showItem(s));
        }
        JSONObject o = new JSONObject(true);
        o.put("result", "1");
        o.put("message", "");
        o.put("totals", shows.size());
        o.put("baskList", bask);
        // In that example 20 + 5 = 25 is not below 25, so nextPage is "", the end; a start of 10
        // would give "20".
        o.put("nextPage", from + page.size() < shows.size() ? String.valueOf(from + page.size()) : "");
        // The impression list is every seed impression, whatever the filters.
        o.put("impressList", state.seedList("impressions"));
        java.util.Map<String, JSONObject> cats = new java.util.TreeMap<>();
        // Categories come from all posts, not only the filtered ones. The TreeMap keeps one entry
        // per catId, sorted as strings, so "10" sorts before "2".
        for (JSONObject s : allShows()) {
            JSONObject g = cat.goods(s.getString("goodsId"));
            if (g != null) {
                JSONObject c = new JSONObject(true);
                c.put("catId", g.getString("catId"));
                c.put("catName", cat.catTypeName(g.getIntValue("catId")));
                cats.put(g.getString("catId"), c);
            }
        }
        o.put("catTypeList", new ArrayList<>(cats.values()));
        JSONObject data = new JSONObject(true);
        // All three totals are the same filtered count.
        data.put("totals", shows.size());
        data.put("totalsAll", shows.size());
        data.put("totalsGoods", shows.size());
        // "lists" puts the rows under "all" when type is 2, else under "goods"; userList,
        // userLikeList and any other "a" value use "items".
        data.put(action.equals("lists") ? "2".equals(req.get("type")) ? "all" : "goods" : "items", items);
        o.put("data", data);
        return o;
    }

    /** A post as the older DataShowOrderItem reads it. */
    private JSONObject showItem(JSONObject s) {
        JSONObject g = cat.goods(s.getString("goodsId"));
        JSONObject o = new JSONObject(true);
        o.put("shId", s.getString("boId"));
        // Every post is reported as published.
        o.put("status_text", "已发布");
        o.put("goodsName", g == null ? "" : g.getString("goodsName"));
        o.put("skusize", s.getString("skuSize"));
        o.put("color", s.getString("color"));
        o.put("time", AccountRoutes.day(s.getLongValue("time")));
        o.put("comment", s.getString("comment"));
        o.put("favNum", likes(s.getString("boId")));
        String[] pics = pictures(s);
        o.put("thumbs", pics);
        o.put("pics", String.join(",", pics));
        // The gs block is left out when the goods is gone.
        if (g != null) {
            JSONObject gs = new JSONObject(true);
            gs.put("gsId", g.getString("goodsId"));
            gs.put("gsName", g.getString("goodsName"));
            gs.put("gsImgSmallUrl", Catalog.img(g, 0));
            o.put("gs", gs);
        }
        return o;
    }

    /** The goods detail's show-order block (BaskInfoModel): how many posts the goods has, and the latest one. */
    static JSONObject baskInfo(State state, String goodsId) {
        // Scans every user's posts; with none, only total "0" is set and the latest-post fields
        // are absent.
        JSONObject latest = null, b = new JSONObject(true);
        State.User owner = null;
        int total = 0;
        for (State.User u : state.users.values()) {
            for (JSONObject s : Catalog.objects(u.list("shows"))) {
                if (goodsId.equals(s.getString("goodsId"))) {
                    total++;
                    // Strictly greater, so of posts with equal times the first one found stays the
                    // latest.
                    if (latest == null || s.getLongValue("time") > latest.getLongValue("time")) {
                        latest = s;
                        owner = u;
                    }
                }
            }
        }
        b.put("total", String.valueOf(total));
        if (latest != null) {
            b.put("avatar", headIcon(owner));
            b.put("nickName", shownName(owner));
            b.put("date", AccountRoutes.day(latest.getLongValue("time")));
            b.put("content", latest.getString("comment"));
            b.put("images", pictures(latest));
        }
        return b;
    }

    private static String[] pictures(JSONObject s) {
        // The count stored at posting time; 0 gives an empty array. Each path is the upload key
        // Single:add stores, under "img/".
        String[] pics = new String[s.getIntValue("pictures")];
        for (int i = 0; i < pics.length; i++) {
            pics[i] = "img/bask_" + s.getString("boId") + "_" + (i + 1) + ".png";
        }
        return pics;
    }

    /** The goods of the caller's paid orders not yet shown: what a show-order post may be about. */
    private JSONObject showable(BackendServer.Request req, State.User u, boolean bean) {
        List<JSONObject> all = new ArrayList<>();
        // A goods_id of "0", or none, means every goods.
        String only = req.get("goods_id", "0");
        int available = 0;
        for (JSONObject o : Catalog.objects(u.list("orders"))) {
            // Unpaid orders are skipped entirely.
            if (!AccountOrders.paid(o)) {
                continue;
            }
            for (JSONObject line : Catalog.objects(o.getJSONArray("goods"))) {
                // A line counts as shown when any of the caller's posts has its specId, so the
                // same spec bought twice can be posted only once.
                boolean shown = AccountRoutes.byKey(u.list("shows"), "specId", line.getString("specId")) != null;
                if (!shown && ("0".equals(only) || only.equals(line.getString("goodsId")))) {
                    // availableCount: the lines of received (completed) orders, the ones the order screens offer to show
                    available += "10".equals(o.getString("orderState")) ? 1 : 0;
                    JSONObject g = cat.goods(line.getString("goodsId"));
                    JSONObject v = new JSONObject(true);
                    v.put("goodsId", line.getString("goodsId"));
                    v.put("specId", line.getString("specId"));
                    v.put("goodsName", line.getString("goodsName"));
                    v.put("color", line.getString("color"));
                    v.put("skusize", line.getString("skuSize"));
                    v.put("pic", line.getString("imgUrl"));
                    v.put("orderTime", o.getIntValue("orderTime"));
                    // price is the catalog's current price as a whole number, while shopPrice is
                    // the price stored on the order line.
                    v.put("price", (int) g.getDoubleValue("shopPrice"));
                    v.put("shopPrice", line.getString("price"));
                    v.put("cutPrice", "");
                    all.add(v);
                }
            }
        }
        JSONObject o = new JSONObject(true);
        // baskOrder2 answers result as the string "1", baskOrder as the number 1.
        o.put("result", bean ? (Object) "1" : 1);
        o.put("message", "");
        // "index" is the number of rows the screen already holds
        int from = Math.max(0, req.getInt("index", 0));
        o.put("totals", all.size());
        o.put("availableCount", available);
        // Paged like showPage, but no nextPage is sent; the screen works out the next index from
        // totals.
        o.put("baskList", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + Catalog.PAGE_SIZE)));
        return o;
    }

    private void shows() {
        // Each lambda captures its own loop value, so each path calls showPage with its own
        // action.
        for (String action : new String[]{"lists", "userList", "userLikeList"}) {
            a.on("bask_order:" + action, req -> showPage(req, action));
        }
        a.on("api/baskSingleFragment", req -> {
            // The action comes from the "a" parameter, "lists" when absent; an unknown value
            // filters as "lists" but puts its rows under "items".
            String action = req.get("a", "lists");
            return showPage(req, action);
        });
        a.user("api/baskOrder", (req, u) -> showable(req, u, false));
        a.user("api/baskOrder2", (req, u) -> showable(req, u, true));
        // ReleaseSingleActivity posts here with the user_id in the URL (no token), images as image1, image2...
        a.indexPhp.put("Single:add", req -> {
            State.User u = caller(req);
            if (u == null) {
                return Catalog.fail("请先登录");
            }
            // gs_id wins over goods_id. Only specId is checked against the orders; the goodsId is
            // stored as the request gives it.
            String goodsId = req.get("gs_id", req.get("goods_id", ""));
            String specId = req.get("spec_id", "");
            JSONObject line = null;
            // All orders are scanned, so the last paid order holding the spec supplies the line.
            for (JSONObject o : Catalog.objects(u.list("orders"))) {
                JSONObject l = AccountRoutes.byKey(o.getJSONArray("goods"), "specId", specId);
                if (AccountOrders.paid(o) && l != null) {
                    line = l;
                }
            }
            if (line == null) {
                return Catalog.fail("只能晒已购买的商品");
            }
            // One post per spec: a second attempt is refused.
            if (AccountRoutes.byKey(u.list("shows"), "specId", specId) != null) {
                return Catalog.fail("该商品已晒过单");
            }
            int pictures = 0;
            // Counts image1, image2 and so on up to the first gap: image1, image2 and image4 give
            // 2 pictures.
            while (req.get("image" + (pictures + 1)) != null) {
                pictures++;
            }
            JSONObject s = new JSONObject(true);
            s.put("boId", String.valueOf(state.nextId()));
            s.put("userId", u.id);
            s.put("goodsId", goodsId);
            s.put("specId", specId);
            s.put("color", line.getString("color"));
            s.put("skuSize", line.getString("skuSize"));
            s.put("comment", req.get("comment", ""));
            s.put("impressIds", req.get("impressId", ""));
            s.put("pictures", pictures);
            s.put("time", AccountRoutes.now());
            // Inserted at the front, so each user's list stays newest first.
            u.list("shows").add(0, s);
            // the photos come Base64-encoded; each is kept and served at the post's image path
            for (int i = 1; i <= pictures; i++) {
                // The MIME decoder skips line breaks inside the Base64 text; text that is not
                // Base64 makes it throw IllegalArgumentException. The keys match the paths
                // pictures() builds.
                state.uploads.put("bask_" + s.getString("boId") + "_" + i + ".png", java.util.Base64.getMimeDecoder().decode(req.get("image" + i)));
            }
            JSONObject d = new JSONObject(true);
            d.put("boId", s.getString("boId"));
            return CatalogRoutes.list(Catalog.ok(), "data", d);
        });
        a.user("api/userLike", (req, u) -> {
            String id = req.get("bo_id", "");
            if (findShow(id) == null) {
                return Catalog.fail("晒单不存在");
            }
            // Liking twice is accepted but records the id only once, so likes() is not inflated.
            if (!u.list("likedShows").contains(id)) {
                u.list("likedShows").add(id);
            }
            return AccountRoutes.ok("已赞");
        });
        // Unliking answers a failure when the id was not in the caller's likedShows.
        a.user("api/userUnLike", (req, u) -> u.list("likedShows").remove(req.get("bo_id", ""))
                ? AccountRoutes.ok("已取消") : Catalog.fail("未赞过该晒单"));
        a.user("api/deleteShaiDan", (req, u) -> {
            // Only the caller's own posts can be found here, so no one else's post can be deleted.
            JSONObject s = AccountRoutes.byKey(u.list("shows"), "boId", req.get("bo_id"));
            if (s == null) {
                return Catalog.fail("晒单不存在");
            }
            u.list("shows").remove(s);
            // The id is also removed from every user's likedShows, so userLikeList no longer lists
            // it.
            for (State.User other : state.users.values()) {
                other.list("likedShows").remove(s.getString("boId"));
            }
            return AccountRoutes.ok("删除成功");
        });
    }

    /** The web page a bargain link opens: the bargain's state. */
    private Object bargainPage(BackendServer.Request req) {
        // The bargain id is the last path segment: "bargain/42" gives "42", matching the
        // bargainUrl the routes below send.
        String id = req.path.replaceAll(".*/", "");
        for (State.User u : state.users.values()) {
            JSONObject b = AccountRoutes.byKey(u.list("bargains"), "bargainId", id);
            if (b != null) {
                JSONObject g = cat.goods(b.getString("goodsId"));
                JSONObject o = Catalog.ok();
                o.put("goodsName", g.getString("goodsName"));
                o.put("price", Catalog.money(b.getDoubleValue("price")));
                o.put("cut", Catalog.money(b.getDoubleValue("cut")));
                o.put("cuts", b.getIntValue("cuts"));
                o.put("status", b.getString("status"));
                return o;
            }
        }
        return Catalog.fail("砍价不存在");
    }

    private JSONObject findShow(String boId) {
        for (JSONObject s : allShows()) {
            if (s.getString("boId").equals(boId)) {
                return s;
            }
        }
        return null;
    }

    // ---- bargains ----

    private void bargains() {
        a.on("bargain", this::bargainPage);
        a.user("api/bargain", (req, u) -> {
            JSONObject g = cat.goods(req.get("goods_id", ""));
            if (g == null) {
                return Catalog.fail("商品不存在");
            }
            // Without spec_id, the goods' first spec.
            int spec = req.getInt("spec_id", Catalog.specId(g, 0, 0));
            int num = Math.max(1, req.getInt("num", 1));
            JSONObject b = null;
            // A running bargain (status "0") on the same spec is reused; if several exist the last
            // in the list wins, and the stored num stays, whatever num the request asks.
            for (JSONObject x : Catalog.objects(u.list("bargains"))) {
                if (x.getIntValue("specId") == spec && "0".equals(x.getString("status"))) {
                    b = x;
                }
            }
            if (b == null) {
                // the one who starts a bargain makes the first cut: 5% of the price
                double price = g.getDoubleValue("shopPrice") * num;
                b = new JSONObject(true);
                b.put("bargainId", String.valueOf(state.nextId()));
                b.put("goodsId", g.getString("goodsId"));
                b.put("specId", spec);
                b.put("num", num);
                b.put("price", price);
                b.put("cut", Double.parseDouble(Catalog.money(price * 0.05)));
                b.put("cuts", 1);
                b.put("status", "0");
                // Seconds, the same unit bargainList compares with.
                b.put("start", System.currentTimeMillis() / 1000);
                u.list("bargains").add(0, b);
            }
            JSONObject o = Catalog.ok();
            o.put("bargainUrl", a.server.url() + "bargain/" + b.getString("bargainId"));
            // cuts is stored as a number and sent as its text.
            o.put("CBargainNum", b.getString("cuts"));
            o.put("CBargainPrice", Catalog.money(b.getDoubleValue("cut")));
            o.put("CBargainText", "已砍 ¥" + Catalog.money(b.getDoubleValue("cut")) + "，邀请好友继续砍价");
            return o;
        });
        a.user("api/bargainList", (req, u) -> {
            // asked status 1: still bargaining (item status "0"); 2: over (item status "1" done, "2" ended)
            String asked = req.get("bargain_status", "");
            // Expiry is only ever applied here, in place, so a bargain past its time still counts
            // as running for api/bargain until this list is next asked for.
            long now = System.currentTimeMillis() / 1000;
            JSONArray goods = new JSONArray();
            for (JSONObject b : Catalog.objects(u.list("bargains"))) {
                // E.g. a bargain started 1000 seconds ago has 86400 - 1000 = 85400 seconds left;
                // past its time this goes negative.
                long left = b.getLongValue("start") + BARGAIN_SECONDS - now;
                if (left <= 0 && "0".equals(b.getString("status"))) {
                    b.put("status", "2");
                }
                boolean running = "0".equals(b.getString("status"));
                // Status 1 skips bargains no longer running, status 2 skips running ones; any
                // other value keeps all.
                if ("1".equals(asked) && !running || "2".equals(asked) && running) {
                    continue;
                }
                JSONObject g = cat.goods(b.getString("goodsId"));
                JSONObject o = new JSONObject(true);
                o.put("goodsId", b.getString("goodsId"));
                o.put("specId", b.getIntValue("specId"));
                o.put("num", b.getIntValue("num"));
                o.put("goodsName", g.getString("goodsName"));
                o.put("imageUrl", Catalog.img(g, 0));
                // The price offered is the full price less the cut so far: 200 - 10 = 190.
                o.put("price", Catalog.money(b.getDoubleValue("price") - b.getDoubleValue("cut")));
                o.put("status", b.getString("status"));
                o.put("bargainTime", (int) Math.max(0, left));
                // after the bargain time the cut price may still be bought for the same time again
                o.put("bargainPayTime", (int) Math.max(0, left + BARGAIN_SECONDS));
                o.put("bargainInfo", "已砍" + b.getIntValue("cuts") + "刀，共砍 ¥" + Catalog.money(b.getDoubleValue("cut")));
                o.put("bargainUrl", a.server.url() + "bargain/" + b.getString("bargainId"));
                // what the row's share button hands to the share dialog (share types 1 WeChat, 2 Moments)
                JSONObject share = new JSONObject(true);
                share.put("imgUrl", o.getString("imageUrl"));
                share.put("shareTitle", "帮我砍一刀：" + g.getString("goodsName"));
                share.put("shareContent", o.getString("bargainInfo"));
                share.put("activityUrl", o.getString("bargainUrl"));
                share.put("shareData", new int[] {1, 2});
                o.put("share", share);
                goods.add(o);
            }
            return CatalogRoutes.list(Catalog.ok(), "goods", goods);
        });
    }

    // ---- membership ----

    /** A seed membership package by year type; its tier (MemberTypeEnum 2 VIP, 3 SVIP) is the seed's "memberType", else VIP. */
    private JSONObject memberPackage(String yearType) {
        // null when no seed package has that yearType, which the routes answer as an unknown type.
        return AccountRoutes.byKey(state.seedList("memberTypes"), "yearType", yearType);
    }

    private static int tier(JSONObject t) {
        // A seed memberType of 0 or 1, or none, gives tier 2, VIP.
        return t.getIntValue("memberType") > 1 ? t.getIntValue("memberType") : 2;
    }

    private JSONObject memberInfo(State.User u) {
        JSONObject m = new JSONObject(true);
        JSONObject dialog = state.seed.getJSONObject("memberDialog");
        // Only a type above 1 counts as membership, so validity and the members' text stay empty
        // otherwise.
        boolean member = AccountRoutes.memberType(u) > 1;
        m.put("memberType", AccountRoutes.memberType(u));
        m.put("userName", u.phone);
        m.put("validityTime", member ? u.data.getString("memberValidity") : "");
        m.put("discount", dialog == null ? "" : dialog.getString("discount"));
        m.put("memberPrice", dialog == null ? "" : dialog.getString("price"));
        // members' text is a MessageFormat the member centre fills with the discount
        m.put("memberExplain", member ? "会员购物享{0}折" : "");
        m.put("nonMemberExplain", "开通会员，购物享会员价");
        return m;
    }

    private void members() {
        a.user("api/getMemberCenter", (req, u) -> {
            // The TreeMap groups packages by tier in ascending order, so VIP (2) comes before SVIP
            // (3); within a tier the seed order stays.
            java.util.Map<Integer, JSONArray> tiers = new java.util.TreeMap<>();
            for (JSONObject t : Catalog.objects(state.seedList("memberTypes"))) {
                JSONObject y = new JSONObject(true);
                y.put("yearType", t.getString("yearType"));
                y.put("yearName", t.getString("name"));
                y.put("price", t.getString("price"));
                // No discount is modelled: the original price is the price.
                y.put("originalPrice", t.getString("price"));
                y.put("memberType", tier(t));
                y.put("explain", t.getIntValue("days") + "天");
                y.put("discountExplain", "");
                y.put("svipReturnTipsText", "");
                tiers.computeIfAbsent(tier(t), k -> new JSONArray()).add(y);
            }
            JSONArray types = new JSONArray();
            for (java.util.Map.Entry<Integer, JSONArray> e : tiers.entrySet()) {
                JSONObject type = new JSONObject(true);
                type.put("memberType", e.getKey());
                type.put("yearTypeList", e.getValue());
                types.add(type);
            }
            JSONObject o = Catalog.ok();
            o.put("memberInfo", memberInfo(u));
            o.put("memberTypeList", types);
            o.put("memberProtocol", "");
            o.put("stipulation", "");
            o.put("svipDiscountText", "");
            o.put("svipDiscountImg", "");
            o.put("sVipCode", "");
            return o;
        });
        a.user("api/getPayMember", (req, u) -> {
            JSONObject t = memberPackage(req.get("year_type", ""));
            // member_type defaults to the package's own tier, so a request without it only has to
            // name a known yearType.
            if (t == null || tier(t) != req.getInt("member_type", tier(t))) {
                return Catalog.fail("会员类型不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("price", t.getString("price"));
            info.put("message", "开通" + t.getString("name") + "，需支付 ¥" + t.getString("price"));
            return CatalogRoutes.list(Catalog.ok(), "memberInfo", info);
        });
        a.user("api/createUserOrder", (req, u) -> {
            JSONObject t = memberPackage(req.get("year_type", ""));
            if (t == null || tier(t) != req.getInt("member_type", tier(t))) {
                return Catalog.fail("会员类型不存在");
            }
            // Only a higher current tier refuses; the same or a lower tier may buy, which covers
            // renewal.
            if (AccountRoutes.memberType(u) > tier(t)) {
                return Catalog.fail("当前会员等级更高，无需购买");
            }
            JSONObject order = new JSONObject(true);
            // The "M" prefix keeps membership order numbers apart from the plain ids nextId hands
            // out.
            order.put("orderNo", "M" + state.nextId());
            order.put("memberType", tier(t));
            order.put("yearType", t.getString("yearType"));
            order.put("amount", t.getString("price"));
            order.put("activityType", req.get("activity_type", ""));
            // Nothing in this class moves the order out of WAIT_PAY.
            order.put("state", AccountOrders.WAIT_PAY);
            order.put("time", AccountRoutes.now());
            u.list("memberOrders").add(0, order);
            JSONObject o = AccountRoutes.ok("订单已创建");
            o.put("orderNo", order.getString("orderNo"));
            return o;
        });
        // the pay clients' data for an unpaid membership order (the pay stand-ins answer unpaid): nothing is taken
        // here and the order stays unpaid
        BackendServer.Route pay = req -> {
            // Only the token identifies the caller here; the user_id fallback of caller() is not
            // used.
            State.User u = cat.user(req);
            JSONObject order = u == null ? null : AccountRoutes.byKey(u.list("memberOrders"), "orderNo", req.get("order_no"));
            if (order == null) {
                return Catalog.fail(u == null ? "请先登录" : "订单不存在");
            }
            // Any state other than WAIT_PAY is answered as closed.
            if (!AccountOrders.WAIT_PAY.equals(order.getString("state"))) {
                return Catalog.fail("订单已关闭");
            }
            JSONObject o = Catalog.ok();
            o.put("payno", order.getString("orderNo"));
            o.put("prepayId", order.getString("orderNo"));
            // The order number and amount are put between escaped double quotes in a key=value
            // string joined by &.
            o.put("orderInfo", "out_trade_no=\"" + order.getString("orderNo") + "\"&total_fee=\"" + order.getString("amount") + "\"");
            return o;
        };
        a.on("api/memberAliPay", pay);
        a.on("api/memberAWxPay", pay);
        // renewal offers: only for a member (none here, since no membership gets paid)
        BackendServer.Route renew = req -> {
            State.User u = cat.user(req);
            boolean member = u != null && AccountRoutes.memberType(u) > 1;
            JSONArray list = new JSONArray();
            for (JSONObject t : Catalog.objects(state.seedList("memberTypes"))) {
                // Only packages at or above the member's current tier are offered; a non-member
                // gets an empty list and renew false.
                if (member && tier(t) >= AccountRoutes.memberType(u)) {
                    JSONObject r = new JSONObject(true);
                    r.put("yearType", t.getString("yearType"));
                    r.put("memberType", String.valueOf(tier(t)));
                    r.put("price", t.getString("price"));
                    r.put("explain", t.getString("name") + " " + t.getIntValue("days") + "天");
                    r.put("btnText", "续费" + t.getString("name") + " ¥" + t.getString("price"));
                    list.add(r);
                }
            }
            JSONObject o = Catalog.ok();
            o.put("renew", member);
            o.put("renewList", list);
            o.put("renewContent", member ? "会员有效期至 " + u.data.getString("memberValidity") : "");
            o.put("centerContent", member ? "会员有效期至 " + u.data.getString("memberValidity") + "，续费后有效期顺延" : "");
            return o;
        };
        a.on("api/getTempMember", renew);
        a.on("api/tempMember", renew);
    }

    void register() {
        // Each group installs its own paths; nothing answers them until this runs.
        shows();
        bargains();
        members();
    }
}
