package com.zenrivo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * The backend stand-in (test sources): a small working replacement of the app's backend, which can't
 * be had. One HTTP server on the JDK's com.sun.net.httpserver, state in memory ({@link State}, seeded
 * from seed.json), answers computed from the request and the state ({@link Api}).
 *
 * The app rewrites every request's scheme, host and port to {@link #address()} (the system property
 * server.address), so requests are routed by path alone. Besides the JSON endpoints it serves the
 * chapter contents it hands out, a placeholder image for every cover and avatar, and records the
 * app's plain statistics calls (/tj/app/...).
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final State state = new State();
    private final Api api;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final byte[] placeholder = placeholderPng(new Color(0xB0B6BE));

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        api = new Api(state, this::address);
    }

    /** Starts a server with fresh state on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Where the server listens, e.g. http://127.0.0.1:40123 (what the system property server.address takes). */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code "texted" to a phone number (the server's outbox), or null. */
    public String sentCode(String phone) {
        synchronized (state) {
            return state.smsOutbox.get(phone);
        }
    }

    /**
     * For tests only: the payment of an order went through (no payment can be verified here, so orders
     * otherwise stay unpaid). Delivers its coins, VIP days or gift.
     */
    public void settleOrder(String orderId) {
        synchronized (state) {
            api.settle(orderId);
        }
    }

    /** The app's reports recorded so far, by kind (e.g. "tj/app/show", "data/actionevent", "app/adeventtrack"). */
    public java.util.List<Map<String, Object>> events(String kind) {
        synchronized (state) {
            java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
            for (Map<String, Object> e : state.events) if (kind.equals(e.get("kind"))) out.add(new LinkedHashMap<>(e));
            return out;
        }
    }

    /** The reports of chapters, comments and replies the users made so far. */
    public java.util.List<Map<String, Object>> reports() {
        synchronized (state) {
            java.util.List<Map<String, Object>> out = new java.util.ArrayList<>();
            for (Map<String, Object> r : state.reports) out.add(new LinkedHashMap<>(r));
            return out;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI();
            // A path that starts with "//" (the app has a few) is read as an authority; put it back.
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            String path = Api.normalize(raw);
            if (path.startsWith("img/")) {
                byte[] image = placeholder;
                if (path.startsWith("img/rank/")) image = rankPng(path.substring("img/rank/".length()));
                synchronized (state) {
                    if (path.startsWith("img/avatar/")) {
                        State.User u = state.users.get(Api.number(path.substring("img/avatar/".length())));
                        if (u != null && u.portrait != null) image = u.portrait;
                    }
                    if (path.startsWith("img/upload/") && state.pictures.containsKey(path.substring("img/upload/".length())))
                        image = state.pictures.get(path.substring("img/upload/".length()));
                }
                boolean jpeg = image.length > 1 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
                send(ex, 200, jpeg ? "image/jpeg" : "image/png", image);
            } else if (path.startsWith("content/")) {
                String text;
                synchronized (state) {
                    text = api.content(path, query(ex.getRequestURI().getRawQuery()));
                }
                if (text == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("page/")) {
                String html;
                synchronized (state) {
                    html = api.webPage(path);
                }
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("tj/app/")) {
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("kind", path);
                event.putAll(query(ex.getRequestURI().getRawQuery()));
                event.putAll(query(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                synchronized (state) {
                    state.events.add(event);
                }
                send(ex, 200, "application/json", "{\"code\":0,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                serveApi(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Api.Call call = new Api.Call();
        call.path = path;
        call.token = header(ex, "token");
        call.socialType = header(ex, "X-Social-Type");
        call.deviceInfo = header(ex, "deviceInfo");
        byte[] body = readAll(ex.getRequestBody());
        String type = header(ex, "Content-Type");
        if (type.startsWith("multipart/form-data")) {
            call.parts = Multipart.parse(body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            call.form = query(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) call.param = ((JsonObject) json).get("param");
        }
        call.form = call.form != null ? call.form : query(ex.getRequestURI().getRawQuery());
        Object data = null;
        int code = 0;
        String msg = "ok";
        int status = 200;
        synchronized (state) {
            try {
                data = api.handle(call);
            } catch (Api.ApiError e) {
                code = e.code;
                msg = e.getMessage();
            } catch (Api.NotFound e) {
                status = 404;
                code = 404;
                msg = "no such endpoint: " + path;
            }
        }
        // Null fields inside data are left out, so the app's beans keep their defaults for them.
        String json = "{\"code\":" + code + ",\"msg\":" + gson.toJson(msg) + ",\"data\":" + gson.toJson(data) + "}";
        if (call.issuedToken != null) ex.getResponseHeaders().set("token", call.issuedToken);
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A ranking's icon: a plain PNG in the ranking's own colour, from its id; its "_gray" icon (an
     * unchosen row) is a pale tint of that colour.
     */
    private static byte[] rankPng(String name) {
        boolean gray = name.contains("_gray");
        long id = Api.number(name.replace("_gray", ""));
        return placeholderPng(Color.getHSBColor((id * 0.618034f) % 1f, gray ? 0.25f : 0.8f, gray ? 0.95f : 0.85f));
    }

    /** A plain 120x160 PNG of one colour (grey for every cover and avatar). */
    private static byte[] placeholderPng(Color color) {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 120, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
