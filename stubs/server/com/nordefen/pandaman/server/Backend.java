/*
 * Stand-in for the app's backend: an HTTP server on 127.0.0.1 answering the paths of ApiService
 * that the app calls from the in-memory Store. Replies use the app's envelope {code, status,
 * data}; code 200 is success, 501 means the login token is unknown or expired. Start it with
 * Backend.start(), point the app at baseUrl() through LocalDataUtil.setHostUrl, stop it with stop().
 */
package com.nordefen.pandaman.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class Backend {
    static final int OK = 200, LOGIN_EXPIRED = 501, FAILED = 400;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failed request: answered with this code and message instead of data. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(FAILED, msg);
        }
    }

    /** One route: returns the envelope's data for a request. */
    interface Route {
        Object answer(Call call);
    }

    /** A request being answered, with the session it belongs to. */
    final class Call {
        final Req req;
        private Store.User user;

        Call(Req req) {
            this.req = req;
        }

        String p(String key) {
            return req.get(key);
        }

        /** The user the request's token (or, for calls that carry none, its device) belongs to; 501 if none. */
        Store.User user() {
            if (user == null) user = store.session(token(), req.device);
            if (user == null) throw new Fail(LOGIN_EXPIRED, "登录状态失效,请重新登录");
            return user;
        }

        /** The user if logged in, else null: for reads that show per-user marks. */
        Store.User viewer() {
            try {
                return user();
            } catch (Fail f) {
                return null;
            }
        }

        String token() {
            String t = req.get("token");
            return t.isEmpty() && req.headerToken != null ? req.headerToken : t;
        }

        /** Keeps the uploaded file (the request's only file part, whatever its name) and returns the URL it is served at, or "". */
        String upload() {
            return req.files.isEmpty() ? "" : upload(req.files.keySet().iterator().next());
        }

        String upload(String part) {
            Req.Upload f = req.files.get(part);
            return saveFile(f.name, f.bytes);
        }
    }

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private Backend(int port, String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(dataFile, baseUrl());
        Routes.register(this);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a backend on the port (0 picks a free one) with the operator content of the JSON data file. */
    public static Backend start(int port, String dataFile) throws IOException {
        return new Backend(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for LocalDataUtil.setHostUrl, e.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code issued for the phone number, or null if none was. */
    public String lastSmsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    /** Ends every login session, so the next call with a token gets code 501. */
    public void expireSessions() {
        store.sessions.clear();
        store.deviceTokens.clear();
    }

    /** The live records of one array of the content: what the API stored, or an entry to change. */
    public List<JsonObject> records(String name) {
        return store.list(name);
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
    }

    /** Runs the backend from the command line: [port [dataFile]]. */
    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Backend stand-in at " + b.baseUrl());
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Another route's answer to the same call, for replies built on one another. */
    Object answer(String path, Call call) {
        return routes.get(path).answer(call);
    }

    /**
     * A small PNG: the digits of a picture code as seven-segment figures, or, for a name without
     * digits, a plain placeholder in a colour taken from the name.
     */
    static byte[] png(String text) {
        int[] segments = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | text.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.BLACK);
        int x = 8;
        for (char ch : text.toCharArray()) {
            if (!Character.isDigit(ch)) continue;
            int m = segments[ch - '0'];
            int[][] r = {{4, 4, 16, 3}, {19, 4, 3, 18}, {19, 22, 3, 18}, {4, 40, 16, 3}, {2, 22, 3, 18}, {2, 4, 3, 18}, {4, 22, 16, 3}};
            for (int i = 0; i < 7; i++) if ((m >> i & 1) != 0) g.fillRect(x + r[i][0], r[i][1], r[i][2], r[i][3]);
            x += 27;
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    synchronized String saveFile(String name, byte[] bytes) {
        String key = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(key, bytes);
        return baseUrl() + "files/" + key;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            if (req.path.startsWith("files/")) {
                byte[] f;
                synchronized (this) {
                    f = files.get(req.path.substring(6));
                }
                if (f == null && req.path.startsWith("files/img/")) f = png(req.path.replaceAll("\\d", ""));
                if (f == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, String.valueOf(URLConnection.guessContentTypeFromName(req.path)), f);
                return;
            }
            Route route = routes.get(req.path);
            JsonObject env = new JsonObject();
            if (route == null) {
                env.addProperty("code", 404);
                env.addProperty("status", "接口不存在");
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = route.answer(new Call(req));
                    }
                    env.addProperty("code", OK);
                    env.addProperty("status", "成功");
                    env.add("data", GSON.toJsonTree(data));
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("status", f.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
