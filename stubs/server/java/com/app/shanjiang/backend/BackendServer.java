/*
 * Backend stand-in: the app's server cannot be had, so this small HTTP server (com.sun.net.httpserver)
 * answers every call the app makes, computing each reply from the request and an in-memory state seeded
 * from backend/seed.json. It listens on 127.0.0.1 only. Routes:
 *   /api/<ApiService method>      Retrofit calls (form fields, query, multipart)
 *   /?m=<module>&a=<action>       the older JsonRequest calls
 *   /img/<name>                    placeholder images (a solid PNG)
 *   /page/<name>                   plain HTML pages, their text from the seed's "pages"
 *   anything else registered by the route classes (statistics, log report, server time).
 * Purchases are created unpaid and stay unpaid: nothing here takes a payment.
 * Start alone: java -cp <test class path> com.app.shanjiang.backend.BackendServer [port]
 */
package com.app.shanjiang.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One call: path, merged query and form fields, headers, uploaded parts. */
    public static class Request {
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    /** A route: returns an object written as JSON, a String written as is, or byte[] as an image. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final State state;

    private BackendServer(int port) throws IOException {
        state = State.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        Routes.registerAll(this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** The base URL the app's host setting takes, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a route under "api/name", "m:a" (JsonRequest) or a plain path such as "img"; returns the one it replaces. */
    public Route route(String key, Route route) {
        return routes.put(key, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Request req = new Request();
        try {
            req.path = ex.getRequestURI().getPath();
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            req.body = readAll(ex.getRequestBody());
            String type = req.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(req.body, StandardCharsets.UTF_8), req.params);
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(type, req.body, req.params, req.files);
            }
            Route route = routes.get(routeKey(req));
            Object reply = route == null ? null : route.handle(req);
            if (route == null) {
                System.out.println("[backend] no route for " + ex.getRequestURI());
                send(ex, 404, "text/plain", ("no route " + req.path).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) reply);
            } else if (reply instanceof String) {
                send(ex, 200, ((String) reply).startsWith("<!DOCTYPE html>") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else {
                String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String routeKey(Request req) {
        String path = req.path.replaceAll("^/+", "");
        if (path.isEmpty() && req.get("m") != null) {
            return req.get("m") + ":" + req.get("a");
        }
        int slash = path.indexOf('/', path.startsWith("api/") ? 4 : 0);
        return path.startsWith("api/") ? path : slash < 0 ? path : path.substring(0, slash);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + server.url());
        Thread.currentThread().join();
    }
}
