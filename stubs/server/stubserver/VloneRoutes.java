/*
 * Stand-in for the app's server, Vlone pop-up store part: the app's version info, the shops of
 * each city, their products and sizes with stock, the purchase-right notices, and the slot
 * machine (chances per user; a drum of tickets drawn in order, an empty ticket wins nothing).
 * Seeded from stubs/data/vlone.json; shop times are days from now.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VloneRoutes {
    private static final long DAY = 24 * 3600 * 1000L;

    static void register(StubServer server) {
        JsonObject seed = StubServer.load("vlone.json").getAsJsonObject();
        final JsonObject version = seed.getAsJsonObject("version");
        final List<JsonObject> shops = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject shop = e.getAsJsonObject();
            shop.addProperty("startTime", now + shop.remove("startDays").getAsLong() * DAY);
            shop.addProperty("endTime", now + shop.remove("endDays").getAsLong() * DAY);
            shops.add(shop);
        }
        final List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            products.add(e.getAsJsonObject());
        }
        final List<JsonObject> barrage = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("barrage")) {
            barrage.add(e.getAsJsonObject());
        }
        final Map<String, Integer> chances = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("chances").entrySet()) {
            chances.put(e.getKey(), e.getValue().getAsInt());
        }
        final List<String> tickets = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tickets")) {
            tickets.add(e.getAsString());
        }

        server.route("app/version", request -> {
            String current = request.require("version");
            if (!version.get("platform").getAsString().equals(request.require("platform"))) {
                throw new StubServer.Refused(404, "没有该平台的版本");
            }
            JsonObject info = version.deepCopy();
            int force = compare(current, info.get("minVersion").getAsString()) < 0 ? 2
                    : compare(current, info.get("version").getAsString()) < 0 ? 1 : 0;
            info.addProperty("isForceUpdate", force);
            return info;
        });
        server.route("vlone/shop/list", request -> {
            int size = request.intParam("size", 10);
            return shops.subList(0, Math.min(size, shops.size()));
        });
        server.route("vlone/product/list", request -> {
            int shopId = Integer.parseInt(request.require("shopId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject product : products) {
                if (product.get("shopId").getAsInt() == shopId) {
                    JsonObject row = product.deepCopy();
                    row.remove("skus");
                    list.add(row);
                }
            }
            return list;
        });
        server.route("vlone/barrage/list", request -> barrage);
        server.route("vlone/luck/has", request -> chancesOf(server, chances, request) > 0);
        server.route("vlone/luck/count", request -> chancesOf(server, chances, request));
        server.route("vlone/luck/draw", request -> {
            int left = chancesOf(server, chances, request);
            if (left <= 0) {
                throw new StubServer.Refused(403, "没有抽奖机会了");
            }
            JsonObject user = server.user(request.require("uid"));
            chances.put(user.get("uid").getAsString(), left - 1);
            String ticket = tickets.isEmpty() ? "" : tickets.remove(0);
            Map<String, Object> pickCode = new LinkedHashMap<>();
            if (ticket.isEmpty()) {
                pickCode.put("tips", "很遗憾，没有中奖");
            } else {
                pickCode.put("code", ticket);
                pickCode.put("tips", "凭中奖码到店领取VLONE x NIKE正价购买资格");
                JsonObject notice = new JsonObject();
                notice.addProperty("userId", user.get("uid").getAsString());
                notice.addProperty("nickName", user.get("name").getAsString());
                notice.addProperty("winningTime", String.valueOf(System.currentTimeMillis()));
                barrage.add(notice);
            }
            return pickCode;
        });
    }

    private static int chancesOf(StubServer server, Map<String, Integer> chances, StubServer.Request request) {
        String uid = server.user(request.require("uid")).get("uid").getAsString();
        return chances.getOrDefault(uid, 0);
    }

    /** Compares dotted version numbers part by part. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
