/* Backend stand-in: the catalogue and browse calls (start data, version, report config, notices, home and
 * mall pages, categories, search, goods detail, brands, specials, pay types, return causes), the server
 * time, and the statistics and log uploads (kept in State.stats / State.logs). Every reply is computed from
 * the request and the seed (see Catalog). */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CatalogRoutes {
    private final BackendServer server;
    private final Catalog cat;

    private CatalogRoutes(BackendServer server) {
        this.server = server;
        this.cat = new Catalog(server.state);
    }

    static void register(BackendServer server) {
        CatalogRoutes r = new CatalogRoutes(server);
        r.start();
        r.lists();
        new CatalogPages(server, r.cat).register();
    }

    /** Registers a route whose reply is written as JSON with absolute image URLs. */
    void on(String key, BackendServer.Route route) {
        on(server, key, route);
    }

    static void on(BackendServer server, String key, BackendServer.Route route) {
        server.route(key, req -> Catalog.reply(req, route.handle(req)));
    }

    /** A plain HTML page (BackendServer sends it as text/html). */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private JSONObject seedObject(String name) {
        JSONObject o = server.state.seed.getJSONObject(name);
        return o == null ? new JSONObject() : o;
    }

    // ---- start, configuration, uploads ----

    private void start() {
        on("api/getStartData", req -> with(Catalog.ok(), seedObject("startData")));
        on("api/getAppStartData", req -> with(Catalog.ok(), seedObject("startData")));
        on("api/getVersion", req -> {
            JSONObject v = (JSONObject) seedObject("version").clone();
            if (compareVersion(req.get("version", "0"), v.getString("now")) >= 0) {
                v.put("type", 0);
            }
            JSONObject o = Catalog.ok();
            o.put("data", v);
            return o;
        });
        on("api/getReprotConfig", req -> {
            JSONObject o = with(new JSONObject(true), seedObject("reportConfig"));
            o.put("result", 1);
            o.put("message", "");
            return o;
        });
        on("api/getNotice", req -> {
            JSONArray notices = server.state.seedList("notices");
            JSONObject o = Catalog.ok();
            JSONArray texts = new JSONArray();
            for (JSONObject n : Catalog.objects(notices)) {
                texts.add(n.getString("content"));
            }
            o.put("data", texts);
            if (!notices.isEmpty()) {
                JSONObject n = notices.getJSONObject(0);
                JSONObject words = new JSONObject(true);
                words.put("title", n.getString("title"));
                words.put("content", n.getString("content"));
                words.put("noticeCode", n.getString("noticeCode"));
                words.put("again", "YES".equals(n.getString("again")) ? "1" : "0");
                o.put("words", words);
            }
            return o;
        });
        on("api/getPaymentType", req -> list(Catalog.ok(), "data", server.state.seedList("payTypes")));
        on("api/returnGoodsCase", req -> list(Catalog.ok(), "refundCauses", server.state.seedList("refundCauses")));
        on("api/getMemberDialog", req -> {
            JSONObject o = Catalog.ok();
            o.put("data", seedObject("memberDialog"));
            return o;
        });
        on("api/getFloatWindowInfo", req -> with(Catalog.ok(), seedObject("floatWindow")));
        on("api/getSystemBoost", req -> with(Catalog.ok(), seedObject("systemBoost")));
        server.route("page", req -> {
            String name = req.path.replaceAll(".*/", "");
            String text = seedObject("pages").getString(name);
            return text == null ? null : html(name, "<p>" + text + "</p>");
        });
        server.route("api/time", req -> "{\"result\":" + System.currentTimeMillis() / 1000 + "}");
        // statistics and click records: kept as they arrive
        for (String key : new String[]{"stat", "api/mallClick", "api/mallBannerClick", "api/useTime", "api/shareGoods", "api/actionSpec", "api/spread"}) {
            on(key, req -> {
                record(server.state.stats, req);
                JSONObject o = Catalog.ok();
                o.put("result", key.equals("stat") ? (Object) 1 : "1");
                return o;
            });
        }
        on("log", req -> {
            Object data = req.get("data") == null ? null : JSON.parse(req.get("data"));
            if (data instanceof JSONArray) {
                server.state.logs.addAll((JSONArray) data);
            } else if (data != null) {
                server.state.logs.add(data);
            }
            JSONObject o = new JSONObject(true);
            o.put("result", 1);
            o.put("count", data instanceof JSONArray ? ((JSONArray) data).size() : data == null ? 0 : 1);
            return o;
        });
    }

    private static void record(JSONArray into, BackendServer.Request req) {
        JSONObject o = new JSONObject(true);
        o.put("path", req.path);
        o.put("time", System.currentTimeMillis());
        o.put("params", new JSONObject(new java.util.LinkedHashMap<>(req.params)));
        synchronized (into) {
            into.add(o);
        }
    }

    static JSONObject with(JSONObject into, JSONObject fields) {
        into.putAll(fields);
        return into;
    }

    static JSONObject list(JSONObject into, String key, Object value) {
        into.put(key, value);
        return into;
    }

    /** Compares dotted versions ("1.2.10" > "1.2.9"). */
    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) Catalog.parse(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? (int) Catalog.parse(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ---- goods lists and search ----

    /** A MallGoodsListBean page of goods. */
    private JSONObject goodsPage(BackendServer.Request req, List<JSONObject> all, String title) {
        JSONObject o = Catalog.ok();
        o.put("title", title);
        o.put("totals", all.size());
        o.put("nextPage", Catalog.nextPage(req, all.size()));
        o.put("goodsList", Catalog.cells(Catalog.page(req, all)));
        return o;
    }

    private void lists() {
        on("api/getMallGoodsList", req -> goodsPage(req, cat.select(req), title(req)));
        on("api/cateGoodsList", req -> goodsPage(req, cat.select(req), title(req)));
        on("api/getTrendGoodsList", req -> {
            JSONObject b = cat.brand(req.get("brand_id", ""));
            List<JSONObject> goods = cat.select(req);
            goods.removeIf(g -> !req.get("scene_id", "").isEmpty() && !Catalog.inCategory(g, req.get("scene_id"), cat));
            JSONObject o = goodsPage(req, goods, b == null ? "" : b.getString("brandName"));
            o.put("heardImageUrl", b == null ? "" : b.getString("imgUrl"));
            State.User u = cat.user(req);
            o.put("follow", u != null && b != null && likes(u).contains(b.getString("brandId")));
            return o;
        });
        // a brand's scenes: the top categories its goods are in
        on("api/trendScene", req -> {
            JSONArray scenes = new JSONArray();
            for (JSONObject g : cat.goodsOfBrand(req.get("brand_id", ""))) {
                JSONObject c = cat.category(g.getString("catId"));
                if (!scenes.toJSONString().contains("\"sceneId\":\"" + c.getString("catId") + "\"")) {
                    JSONObject scene = new JSONObject(true);
                    scene.put("sceneId", c.getString("catId"));
                    scene.put("sceneName", c.getString("catName"));
                    scenes.add(scene);
                }
            }
            return list(Catalog.ok(), "scenes", scenes);
        });
        on("api/goodsSaleTop", req -> {
            List<JSONObject> all = cat.select(req);
            Catalog.sort(all, 0);
            return goodsPage(req, all, title(req));
        });
        on("api/GuessLike", req -> goodsPage(req, guess(req), "猜你喜欢"));
        on("api/getGoodsList", req -> {
            List<JSONObject> all = cat.select(req);
            JSONObject o = Catalog.ok();
            o.put("totals", all.size());
            o.put("nextPage", String.valueOf(Catalog.nextPage(req, all.size())));
            o.put("goods", Catalog.cells(Catalog.page(req, all)));
            JSONArray specials = new JSONArray();
            String keyword = req.get("keyword", "").trim();
            if (Catalog.pageNo(req) == 1 && !keyword.isEmpty()) {
                for (JSONObject s : Catalog.objects(server.state.seedList("specials"))) {
                    if (s.getString("title").contains(keyword) || s.getString("salePoint").contains(keyword)) {
                        specials.add(cat.specialView(s));
                    }
                }
            }
            o.put("specials", specials);
            return o;
        });
        on("api/getHomeSearchKey", req -> list(Catalog.ok(), "defaultKeyword", seedObject("keywords").getString("default")));
        on("api/hotKeyword", req -> {
            JSONArray out = new JSONArray();
            for (Object k : seedObject("keywords").getJSONArray("hot")) {
                BackendServer.Request q = new BackendServer.Request();
                q.params.put("keyword", String.valueOf(k));
                q.params.put("sex", req.get("sex", ""));
                if (!cat.select(q).isEmpty()) {
                    out.add(keyword(String.valueOf(k), out.size() < 3 ? "#FF4040" : "#666666"));
                }
            }
            return list(Catalog.ok(), "keywords", out);
        });
        on("api/guessKeyword", req -> {
            String key = req.get("keyword", "").trim().toLowerCase();
            Set<String> words = new LinkedHashSet<>();
            if (!key.isEmpty()) {
                for (JSONObject g : cat.goods()) {
                    if (Catalog.forSex(g, req.get("sex", ""))) {
                        String type = cat.catTypeName(g.getIntValue("catId"));
                        String brand = cat.brand(g.getString("brandId")).getString("brandName");
                        for (String w : new String[]{type, brand, brand + " " + type, g.getString("goodsName")}) {
                            if (w.toLowerCase().contains(key)) {
                                words.add(w);
                            }
                        }
                    }
                }
            }
            JSONArray out = new JSONArray();
            for (String w : words) {
                if (out.size() < 10) {
                    out.add(keyword(w, "#333333"));
                }
            }
            return list(Catalog.ok(), "keywords", out);
        });
    }

    private static JSONObject keyword(String name, String color) {
        JSONObject k = new JSONObject(true);
        k.put("name", name);
        k.put("fontColor", color);
        return k;
    }

    private String title(BackendServer.Request req) {
        String id = req.get("cat_id", req.get("nav_id", ""));
        JSONObject top = id.isEmpty() ? null : cat.category(id);
        if (top == null) {
            return "";
        }
        return top.getString("catId").equals(id) ? top.getString("catName") : cat.catTypeName(Integer.parseInt(id));
    }

    /** Goods like those the user looked at or saved (same category types first), then the best sellers. */
    private List<JSONObject> guess(BackendServer.Request req) {
        Set<String> types = new LinkedHashSet<>();
        Set<String> seen = new LinkedHashSet<>();
        State.User u = cat.user(req);
        if (u != null) {
            for (String name : new ArrayList<>(u.data.keySet())) {
                String n = name.toLowerCase();
                if ((n.contains("history") || n.contains("fav") || n.contains("cart")) && u.data.get(name) instanceof JSONArray) {
                    for (Object e : u.list(name)) {
                        String id = e instanceof JSONObject ? idOf((JSONObject) e) : String.valueOf(e);
                        JSONObject g = id == null ? null : cat.goods(id);
                        if (g != null) {
                            seen.add(id);
                            types.add(g.getString("catId"));
                        }
                    }
                }
            }
        }
        List<JSONObject> first = new ArrayList<>(), rest = new ArrayList<>();
        for (JSONObject g : cat.goods()) {
            if (Catalog.forSex(g, req.get("sex", "")) && !seen.contains(g.getString("goodsId"))) {
                (types.contains(g.getString("catId")) ? first : rest).add(g);
            }
        }
        Catalog.sort(first, 0);
        Catalog.sort(rest, 0);
        first.addAll(rest);
        return first;
    }

    static String idOf(JSONObject e) {
        for (String k : new String[]{"goodsId", "goods_id", "gsId"}) {
            if (e.getString(k) != null) {
                return e.getString(k);
            }
        }
        return null;
    }

    /** The brand ids the user follows (AccountRoutes keeps them in the user's "likeBrands" list). */
    static Set<String> likes(State.User u) {
        Set<String> ids = new LinkedHashSet<>();
        for (Object e : u.list("likeBrands")) {
            ids.add(e instanceof JSONObject ? ((JSONObject) e).getString("brandId") : String.valueOf(e));
        }
        return ids;
    }
}
