// Stands in for the platform backend: a loopback HTTP server (JDK HttpServer + Gson) with in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class BackendServer {

    interface Handler {
        JsonElement handle(Req r);
    }

    /** A business failure: answered inside the envelope with success=false. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its path, business fields, caller and the state. */
    static class Req {
        final String path;
        final JsonObject p;
        final JsonObject user;
        final State st;

        Req(String path, JsonObject p, JsonObject user, State st) {
            this.path = path;
            this.p = p;
            this.user = user;
            this.st = st;
        }

        /** The first non-blank string among the keys, "" if none. */
        String s(String... keys) {
            for (String k : keys) {
                JsonElement e = p.get(k);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                    return e.getAsString();
                }
            }
            return "";
        }

        JsonObject o(String key) {
            JsonElement e = p.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        int page() {
            return Math.max(1, State.num(s("page", "pageNo", "start_pos", "pageIndex")));
        }

        /** Every string value of the body, top level first, then one level down. */
        List<String> values() {
            List<String> out = new ArrayList<>();
            for (int round = 0; round < 2; round++) {
                for (Entry<String, JsonElement> e : p.entrySet()) {
                    JsonElement v = e.getValue();
                    if (round == 0 && v.isJsonPrimitive()) {
                        out.add(v.getAsString());
                    } else if (round == 1 && v.isJsonObject()) {
                        for (Entry<String, JsonElement> in : v.getAsJsonObject().entrySet()) {
                            if (in.getValue().isJsonPrimitive()) {
                                out.add(in.getValue().getAsString());
                            }
                        }
                    }
                }
            }
            return out;
        }

        String uid() {
            return user.get("user_id").getAsString();
        }
    }

    /** The answer to a call that needs a session and carries no valid one. */
    private static final String NOT_LOGGED_IN = "401";
    /** Calls made before login (SMS code, login, session, version check) and the counter-party's dev routes. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("ycp/cuser-server/user/sendlogincode",
            "ycp/cuser-server/user/sendcode", "ycp/cuser-server/user/login", "system/getsession",
            "ycp/presource-server/appupgrade/getappUpgrade", "dev/advance", "dev/refuse", "dev/company"));

    private final HttpServer server;
    private final State state = new State();
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state.base = "http://localhost:" + server.getAddress().getPort() + "/";
        state.seed();
        UserHandlers.register(this);
        GoodsHandlers.register(this);
        OrderHandlers.register(this);
        CarHandlers.register(this);
        InvoiceHandlers.register(this);
        SystemHandlers.register(this);
        server.createContext("/", this::serve);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer(port);
        b.server.start();
        return b;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return state.base;
    }

    public State getState() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + b.getBaseUrl());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (state) {
                if ("GET".equals(ex.getRequestMethod())) {
                    State.Blob blob = state.file(path);
                    if (blob == null) {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, blob.type, blob.bytes);
                    }
                    return;
                }
                JsonObject out;
                if (path.equals(Paths.UPLOAD) || path.equals("/") && type != null && type.startsWith("multipart/")) {
                    ex.getResponseHeaders().add("X-Reqid", "r" + state.seq());
                    JsonObject up = SystemHandlers.upload(state, body, type);
                    out = envelope(up);
                    for (String k : new String[]{"key", "hash", "url"}) {
                        out.add(k, up.get(k));
                    }
                } else {
                    out = dispatch(path, body, ex.getRequestHeaders().getFirst("mobile"));
                }
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject dispatch(String path, byte[] body, String mobile) {
        String p = path.replaceAll("^/+", "");
        if (!routes.containsKey(p)) {
            String tail = p.substring(p.indexOf('/', p.indexOf('/') + 1) + 1);
            for (String k : routes.keySet()) {
                if (k.endsWith("/" + tail)) {
                    p = k;
                }
            }
        }
        Handler h = routes.get(p);
        if (h == null) {
            return error("404", "unknown path " + path);
        }
        JsonObject env = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                env = parsed.getAsJsonObject();
            }
        }
        JsonObject params = env.has("params") && env.get("params").isJsonObject() ? env.getAsJsonObject("params") : env;
        Req r = new Req(p, params, caller(env, mobile), state);
        if (r.user == null && !OPEN.contains(p)) {
            return error(NOT_LOGGED_IN, "请先登录");
        }
        try {
            return envelope(h.handle(r));
        } catch (ApiError e) {
            return error(e.code, e.getMessage());
        }
    }

    /** The caller: the user the "mobile" header names while that user holds a session, else the token's. */
    private JsonObject caller(JsonObject env, String mobile) {
        JsonObject u = mobile == null ? null : state.userByMobile(mobile);
        return u != null && state.sessions.containsValue(u) ? u : state.sessions.get(new Req("", env, null, state).s("token"));
    }

    private static JsonObject envelope(JsonElement data) {
        if (data != null && data.isJsonObject()) {
            JsonObject d = data.getAsJsonObject();
            if (!d.has("success")) {
                d.addProperty("success", true);
            }
            if (!d.has("code")) {
                d.addProperty("code", "1");
            }
            if (!d.has("msg")) {
                d.addProperty("msg", "ok");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", "1");
        o.addProperty("msg", "ok");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static JsonObject error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        JsonObject err = new JsonObject();
        err.addProperty("business_code", code);
        err.addProperty("business_msg", msg);
        o.add("error", err);
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
