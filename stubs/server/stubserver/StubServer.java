/*
 * Stand-in for the app's HTTP server: a small server on 127.0.0.1 that answers the paths the
 * app's Retrofit interfaces declare, with in-memory state seeded from the data files in
 * stubs/data. Every answer is the app's envelope {code, msg, data}; code 200 is success. The
 * seed data names pictures as paths on this server (res/...): they go out with its address in
 * front, and it serves the files of stubs/data/files at their paths (the pictures, the
 * exhibition video and the exhibition map).
 * Run: StubServer [port] (8080 by default); tests start it in-process with start(0).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** Where the seed data files are; the system property stub.data overrides it. */
    public static final String DATA_DIR = System.getProperty("stub.data", "stubs/data");

    public interface Handler {
        /** Returns the data of a successful answer; throws Refused for a refusal. */
        Object handle(Request request) throws Exception;
    }

    /** A refusal: answered as {code, msg} with no data. */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        /** The body as JSON when it is JSON, else null. */
        public JsonObject json;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A parameter from the query, a form body or a JSON body; null when absent. */
        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        /** A parameter that must be there. */
        public String require(String name) {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new Refused(400, "缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        public long longParam(String name, long fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
        }
    }

    public static final Gson GSON = new Gson();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;

    /** The users by uid, seeded from users.json: uid, token, password and the profile fields. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The draws by id and the users' draw records, kept by the draw routes; awards are ordered from them. */
    final Map<Integer, JsonObject> draws = new LinkedHashMap<>();
    final List<JsonObject> records = new ArrayList<>();

    public StubServer() {
        for (JsonElement user : load("users.json").getAsJsonArray()) {
            users.put(user.getAsJsonObject().get("uid").getAsString(), user.getAsJsonObject());
        }
        NewsRoutes.register(this);
        VloneRoutes.register(this);
        AccountRoutes.register(this);
        PersonRoutes.register(this);
        ShopRoutes.register(this);
        ExhibitionRoutes.register(this);
        DrawRoutes.register(this);
        PaymentRoutes.register(this);
    }

    /** The user with that uid or token; refused when there is none. */
    public JsonObject user(String uidOrToken) {
        for (JsonObject user : users.values()) {
            if (user.get("uid").getAsString().equals(uidOrToken) || user.get("token").getAsString().equals(uidOrToken)) {
                return user;
            }
        }
        throw new Refused(401, "请先登录");
    }

    /** Serves path (without the leading slash) for any method. */
    public void route(String path, Handler handler) {
        routes.put("/" + path, handler);
    }

    /** Reads a seed file of stubs/data as JSON. */
    public static JsonElement load(String file) {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_DIR, file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed data " + file, e);
        }
    }

    /** The user's orders, where the shop, payment, ticket, Vlone and order routes keep them. */
    public static JsonArray orders(JsonObject user) {
        if (!user.has("orders")) {
            user.add("orders", new JsonArray());
        }
        return user.getAsJsonArray("orders");
    }

    /** An order's delivery address, from one of the user's saved addresses. */
    public static JsonObject orderAddress(JsonObject address) {
        JsonObject to = new JsonObject();
        to.add("consignee", address.get("name"));
        to.add("mobile", address.get("mobile"));
        to.add("province", address.get("provinceName"));
        to.add("city", address.get("cityName"));
        to.add("county", address.get("countyName"));
        to.add("address", address.get("addressDetail"));
        return to;
    }

    /** Starts on 127.0.0.1 at port (0: any free port). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is to use, ending with '/'. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = Paths.get(DATA_DIR, "files", exchange.getRequestURI().getPath());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
            return;
        }
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String body = read(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.contains("json") && !body.isEmpty()) {
            request.json = new JsonParser().parse(body).getAsJsonObject();
        } else if (type.contains("form")) {
            parseQuery(body, request.params);
        }
        JsonObject answer = new JsonObject();
        int status = 200;
        Handler handler = routes.get(request.path);
        if (handler == null) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such path " + request.path);
        } else {
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(request);
                }
                answer.addProperty("code", 200);
                answer.addProperty("msg", "ok");
                answer.add("data", GSON.toJsonTree(data));
            } catch (Refused refused) {
                answer.addProperty("code", refused.code);
                answer.addProperty("msg", refused.getMessage());
            } catch (Exception e) {
                status = 500;
                answer.addProperty("code", 500);
                answer.addProperty("msg", String.valueOf(e));
            }
        }
        String text = answer.toString().replace("\"res/", "\"" + getBaseUrl() + "res/");
        send(exchange, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.getBaseUrl());
    }
}
