/*
 * Stand-in for the app's server, exhibition part: splash ads by time, the banner, the exhibition
 * home and sections, its news before a time cursor, the wristband binding code, and tickets with
 * their stock and orders. Seeded from stubs/data/exhibition.json (news from news.json).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ExhibitionRoutes {
    static void register(StubServer server) {
        final JsonObject seed = StubServer.load("exhibition.json").getAsJsonObject();
        final List<JsonObject> ads = objects(seed.get("ads"));
        ads.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        final Set<Integer> newsIds = new HashSet<>();
        for (JsonElement id : seed.getAsJsonArray("news")) {
            newsIds.add(id.getAsInt());
        }
        final List<JsonObject> news = new ArrayList<>();
        for (JsonObject article : objects(StubServer.load("news.json"))) {
            if (newsIds.contains(article.get("id").getAsInt())) {
                article.remove("content");
                news.add(article);
            }
        }
        news.sort((a, b) -> Long.compare(b.get("ptime").getAsLong(), a.get("ptime").getAsLong()));
        final List<JsonObject> tickets = objects(seed.get("tickets"));
        final Map<String, String> ringCodes = new HashMap<>();
        final int[] orderCount = {0};

        // The ads that show at some point between now and time, the one starting first first.
        server.route("ad/list", request -> {
            long now = System.currentTimeMillis();
            long time = request.longParam("time", now);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ad : ads) {
                if (ad.get("startTime").getAsLong() <= time && ad.get("endTime").getAsLong() > now) {
                    list.add(ad);
                }
            }
            Map<String, Object> data = new HashMap<>();
            data.put("list", list);
            return data;
        });
        server.route("home/banner", request -> seed.get("banners"));
        server.route("exhibition/home", request -> seed.get("home"));
        server.route("exhibition/info", request -> {
            Map<String, Object> data = new HashMap<>();
            data.put("list", seed.get("sections"));
            return data;
        });
        server.route("exhibition/news", request -> {
            long time = request.longParam("time", System.currentTimeMillis());
            int size = request.intParam("size", 10);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject article : news) {
                if (article.get("ptime").getAsLong() < time && page.size() < size) {
                    page.add(article);
                }
            }
            return page;
        });
        // One code per user, kept until the server stops.
        server.route("ring/code", request -> {
            String uid = server.user(request.param("uid")).get("uid").getAsString();
            return ringCodes.computeIfAbsent(uid, u -> "ring-" + u + "-" + (100001 + ringCodes.size()));
        });
        server.route("ticket/list", request -> {
            int type = request.intParam("type", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ticket : tickets) {
                if (ticket.get("type").getAsInt() == type) {
                    list.add(ticket);
                }
            }
            return list;
        });
        // An unpaid order of one ticket posted to one of the user's addresses; takes one from the
        // stock. Kept with the user's orders, where the order and payment routes find it.
        server.route("ticket/order", request -> {
            JsonObject user = server.user(request.param("uid"));
            int productId = Integer.parseInt(request.require("productId"));
            String addressId = request.require("addressId");
            JsonObject address = null;
            for (JsonElement a : user.has("addresses") ? user.getAsJsonArray("addresses") : new JsonArray()) {
                if (a.getAsJsonObject().get("id").getAsString().equals(addressId)) {
                    address = a.getAsJsonObject();
                }
            }
            JsonObject ticket = null;
            for (JsonObject t : tickets) {
                if (t.get("productId").getAsInt() == productId) {
                    ticket = t;
                }
            }
            if (address == null || ticket == null) {
                throw new StubServer.Refused(404, address == null ? "请选择收货地址" : "门票不存在");
            }
            int stock = ticket.get("stock").getAsInt();
            if (stock <= 0) {
                throw new StubServer.Refused(400, "门票已售罄");
            }
            ticket.addProperty("stock", stock - 1);
            JsonObject line = new JsonObject();
            line.addProperty("productId", productId);
            line.add("skuName", ticket.get("title"));
            line.add("skuThumbnail", ticket.get("img"));
            line.addProperty("store", "ticket");
            line.add("salePrice", ticket.get("price"));
            line.addProperty("quantity", 1);
            JsonArray product = new JsonArray();
            product.add(line);
            JsonObject to = StubServer.orderAddress(address);
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "T" + (1001 + orderCount[0]++));
            order.add("uid", user.get("uid"));
            order.addProperty("orderStatus", 1);
            order.add("payableAmount", ticket.get("price"));
            order.addProperty("deliverAmount", 0);
            order.addProperty("createTime", System.currentTimeMillis());
            order.add("product", product);
            order.add("address", to);
            StubServer.orders(user).add(order);
            return order;
        });
    }

    private static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }
}
