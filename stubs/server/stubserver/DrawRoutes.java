/*
 * Stand-in for the app's server, draw-lots part: the draws by page, one draw with the user's
 * state, the region check, size choice, registration and purchase (recorded per user, each size
 * holding a quota of places; entering needs the real-name information AccountRoutes keeps as the
 * user's "person"), the user's records by page, one record with its result and the product it
 * settles, and the FAQ. The user is the one whose token the "token" header carries. Seeded from
 * stubs/data/drawlots.json; draw times are hours from the server's start.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DrawRoutes {
    private static final long HOUR = 3600 * 1000L;

    static void register(StubServer server) {
        JsonObject seed = StubServer.load("drawlots.json").getAsJsonObject();
        final int pageSize = seed.get("pageSize").getAsInt();
        final long now0 = System.currentTimeMillis();
        final Map<Integer, JsonObject> draws = server.draws;
        for (JsonElement e : seed.getAsJsonArray("draws")) {
            JsonObject draw = e.getAsJsonObject();
            for (String t : new String[]{"start", "stop", "end"}) {
                draw.addProperty(t, now0 + draw.get(t).getAsLong() * HOUR);
            }
            draws.put(draw.get("id").getAsInt(), draw);
        }
        final List<JsonObject> records = server.records;
        for (JsonElement e : seed.getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            if (record.has("vte")) {
                record.addProperty("vte", format(now0 + record.get("vte").getAsLong() * HOUR));
            }
            records.add(record);
        }
        for (JsonElement e : seed.getAsJsonArray("persons")) {
            JsonObject person = e.getAsJsonObject();
            server.users.get(person.remove("uid").getAsString()).add("person", person);
        }
        final JsonArray faq = seed.getAsJsonArray("faq");
        // The size each user chose for a purchase draw: "uid/drawId" -> item id.
        final Map<String, String> chosen = new HashMap<>();

        server.route("rsale/list", request -> {
            List<JsonObject> sorted = new ArrayList<>(draws.values());
            // Ongoing first, then upcoming, then over.
            sorted.sort((a, b) -> group(status(a, records)) - group(status(b, records)));
            JsonArray page = new JsonArray();
            for (JsonObject draw : page(sorted, request.intParam("num", 1), pageSize)) {
                JsonObject row = new JsonObject();
                row.add("id", draw.get("id"));
                row.add("title", draw.get("title"));
                row.add("pic", draw.getAsJsonArray("pic").get(0));
                row.addProperty("status", String.valueOf(status(draw, records)));
                row.addProperty("stype", draw.get("stype").getAsString());
                row.addProperty("startTime", draw.get("start").getAsString());
                row.addProperty("stopTime", draw.get("stop").getAsString());
                row.addProperty("endTime", draw.get("end").getAsString());
                page.add(row);
            }
            return page;
        });

        server.route("rsale/detail", request -> {
            JsonObject user = server.user(request.headers.get("token"));
            String uid = user.get("uid").getAsString();
            JsonObject draw = draw(draws, request.require("id"));
            int status = status(draw, records);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"id", "title", "shopName", "description", "pic", "stype"}) {
                info.add(key, draw.get(key));
            }
            info.addProperty("startTime", draw.get("start").getAsString());
            info.add("stopTime", draw.get("stop"));
            info.addProperty("endTime", draw.get("end").getAsString());
            if (status == 1 || status == 3) {
                info.addProperty("stopSecond", String.valueOf((draw.get("stop").getAsLong() - System.currentTimeMillis()) / 1000));
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : draw.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject size = new JsonObject();
                size.add("id", item.get("id"));
                size.add("size", item.get("size"));
                size.add("price", item.get("price"));
                size.addProperty("isFull", full(item, records));
                items.add(size);
            }
            info.add("items", items);
            JsonArray guide = new JsonArray();
            for (JsonElement step : draw.getAsJsonArray("guide")) {
                JsonObject g = new JsonObject();
                g.add("title", step);
                guide.add(g);
            }
            info.add("guide", guide);
            JsonArray top = new JsonArray();
            for (JsonObject record : records) {
                int rs = record.get("status").getAsInt();
                if (record.get("drawId").equals(draw.get("id")) && (rs == 1 || rs == 3)) {
                    top.add(record.get("name").getAsString().charAt(0) + "**");
                }
            }
            info.add("top", top);
            JsonObject mine = record(records, uid, draw);
            String itemId = chosen.get(uid + "/" + draw.get("id"));
            if (mine != null) {
                int rs = mine.get("status").getAsInt();
                status = draw.get("stype").getAsInt() == 0 ? 5 : rs == 0 ? 2 : rs == 2 ? 6 : 5;
                itemId = mine.get("itemId").getAsString();
                info.add("recordId", mine.get("id"));
            } else if (itemId != null && status == 1) {
                status = 2;
            }
            info.addProperty("status", status);
            info.addProperty("itemId", itemId);
            info.addProperty("hasId", user.get("person") instanceof JsonObject);
            return info;
        });

        server.route("rsale/checkCity", request -> allowed(draw(draws, request.require("drawId")), request.param("city")));

        server.route("rsale/size", request -> {
            JsonObject user = server.user(request.headers.get("token"));
            JsonObject draw = draw(draws, request.require("drawId"));
            int status = status(draw, records);
            if (draw.get("stype").getAsInt() != 0 || status != 0 && status != 1) {
                throw new StubServer.Refused(403, "现在不能选择尺码");
            }
            checkCity(draw, request.param("city"));
            JsonObject item = item(draw, request.require("itemId"));
            if (full(item, records)) {
                throw new StubServer.Refused(403, "你选的尺码被抢光了");
            }
            chosen.put(user.get("uid").getAsString() + "/" + draw.get("id"), item.get("id").getAsString());
            return null;
        });

        server.route("rsale/commit", request -> {
            JsonObject user = server.user(request.headers.get("token"));
            String uid = user.get("uid").getAsString();
            JsonObject draw = draw(draws, request.require("drawId"));
            if (draw.get("stype").getAsInt() != request.intParam("stype", -1) || status(draw, records) != 1) {
                throw new StubServer.Refused(403, "活动不在进行中");
            }
            checkCity(draw, request.param("city"));
            if (!(user.get("person") instanceof JsonObject)) {
                throw new StubServer.Refused(403, "请先填写实名信息");
            }
            if (record(records, uid, draw) != null) {
                throw new StubServer.Refused(403, "你已参与过此次活动");
            }
            JsonObject item = item(draw, request.require("itemId"));
            if (full(item, records)) {
                throw new StubServer.Refused(403, "你选的尺码被抢光了");
            }
            JsonObject record = new JsonObject();
            int id = 0;
            int won = 0;
            for (JsonObject r : records) {
                id = Math.max(id, r.get("id").getAsInt());
                won += r.get("drawId").equals(draw.get("id")) && r.get("status").getAsInt() != 0 ? 1 : 0;
            }
            boolean purchase = draw.get("stype").getAsInt() == 0;
            record.addProperty("id", id + 1);
            record.addProperty("uid", uid);
            record.add("drawId", draw.get("id"));
            record.add("itemId", item.get("id"));
            // A purchase wins at once and waits a day for payment; a registration waits for the draw.
            record.addProperty("status", purchase ? 1 : 0);
            record.addProperty("order", purchase ? won + 1 : 0);
            record.addProperty("btype", purchase ? 12 : 0);
            if (purchase) {
                record.addProperty("vte", format(System.currentTimeMillis() + 24 * HOUR));
            }
            record.add("name", user.getAsJsonObject("person").get("realName"));
            record.add("idNo", user.getAsJsonObject("person").get("idcardNo"));
            records.add(record);
            return String.valueOf(id + 1);
        });

        server.route("rsale/mine", request -> {
            String uid = server.user(request.headers.get("token")).get("uid").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject record : records) {
                if (record.get("uid").getAsString().equals(uid)) {
                    mine.add(record);
                }
            }
            // Newest first.
            mine.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonArray page = new JsonArray();
            for (JsonObject record : page(mine, request.intParam("num", 1), pageSize)) {
                JsonObject draw = draws.get(record.get("drawId").getAsInt());
                JsonObject item = item(draw, record.get("itemId").getAsString());
                JsonObject row = new JsonObject();
                row.add("id", record.get("id"));
                row.add("rid", draw.get("id"));
                row.add("title", draw.get("title"));
                row.add("thumbnail", draw.getAsJsonArray("pic").get(0));
                row.add("price", item.get("price"));
                row.add("size", item.get("size"));
                row.add("status", record.get("status"));
                row.add("vte", record.get("vte"));
                page.add(row);
            }
            return page;
        });

        server.route("rsale/record", request -> {
            JsonObject record = mine(server, records, request.headers.get("token"), request.require("id"));
            JsonObject draw = draws.get(record.get("drawId").getAsInt());
            JsonObject item = item(draw, record.get("itemId").getAsString());
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"order", "name", "idNo", "status", "btype", "vte"}) {
                detail.add(key, record.get(key));
            }
            detail.add("thumbnail", draw.getAsJsonArray("pic").get(0));
            detail.add("title", draw.get("title"));
            detail.add("size", item.get("size"));
            detail.add("price", item.get("price"));
            detail.add("desc", draw.get("description"));
            detail.add("relateId", record.get("id"));
            return detail;
        });

        server.route("rsale/award", request -> award(server, request.headers.get("token"), request.require("id")));

        server.route("rsale/faq", request -> faq);
    }

    /** The product that a won, unpaid record of the user (uid or token) settles: its size as the only sku. */
    static JsonObject award(StubServer server, String user, String id) {
        JsonObject record = mine(server, server.records, user, id);
        if (record.get("status").getAsInt() != 1 || record.get("btype").getAsInt() != 12) {
            throw new StubServer.Refused(403, "该记录无需付款");
        }
        JsonObject draw = server.draws.get(record.get("drawId").getAsInt());
        JsonObject item = item(draw, record.get("itemId").getAsString());
        JsonObject sku = new JsonObject();
        sku.addProperty("skuId", item.get("id").getAsInt());
        sku.add("size", item.get("size"));
        sku.add("name", draw.get("title"));
        sku.addProperty("store", "shop");
        sku.add("skuThumbnail", draw.getAsJsonArray("pic").get(0));
        sku.addProperty("price", item.get("price").getAsDouble());
        sku.addProperty("wprice", item.get("wprice").getAsDouble());
        sku.addProperty("quantity", 1);
        JsonArray skus = new JsonArray();
        skus.add(sku);
        JsonObject award = new JsonObject();
        award.add("skus", skus);
        award.add("onprid", record.get("id"));
        return award;
    }

    /** The draw's own status: 0 upcoming, 1 open, 3 open but every size full, 7 closed, 4 over. */
    private static int status(JsonObject draw, List<JsonObject> records) {
        long now = System.currentTimeMillis();
        if (now < draw.get("start").getAsLong()) {
            return 0;
        }
        if (now < draw.get("stop").getAsLong()) {
            for (JsonElement item : draw.getAsJsonArray("items")) {
                if (!full(item.getAsJsonObject(), records)) {
                    return 1;
                }
            }
            return 3;
        }
        return now < draw.get("end").getAsLong() ? 7 : 4;
    }

    private static int group(int status) {
        return status == 0 ? 1 : status == 4 ? 2 : 0;
    }

    private static <T> List<T> page(List<T> all, int num, int size) {
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean full(JsonObject item, List<JsonObject> records) {
        int taken = 0;
        for (JsonObject record : records) {
            taken += record.get("itemId").equals(item.get("id")) ? 1 : 0;
        }
        return taken >= item.get("quota").getAsInt();
    }

    private static JsonObject draw(Map<Integer, JsonObject> draws, String id) {
        JsonObject draw = draws.get(Integer.parseInt(id));
        if (draw == null) {
            throw new StubServer.Refused(404, "活动不存在");
        }
        return draw;
    }

    private static JsonObject item(JsonObject draw, String itemId) {
        for (JsonElement item : draw.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(itemId)) {
                return item.getAsJsonObject();
            }
        }
        throw new StubServer.Refused(404, "尺码不存在");
    }

    private static JsonObject record(List<JsonObject> records, String uid, JsonObject draw) {
        for (JsonObject record : records) {
            if (record.get("uid").getAsString().equals(uid) && record.get("drawId").equals(draw.get("id"))) {
                return record;
            }
        }
        return null;
    }

    /** The record with that id, when it is the user's. */
    private static JsonObject mine(StubServer server, List<JsonObject> records, String token, String id) {
        String uid = server.user(token).get("uid").getAsString();
        for (JsonObject record : records) {
            if (record.get("id").getAsString().equals(id) && record.get("uid").getAsString().equals(uid)) {
                return record;
            }
        }
        throw new StubServer.Refused(404, "记录不存在");
    }

    /** A draw with no cities is open everywhere. */
    private static boolean allowed(JsonObject draw, String city) {
        JsonArray cities = draw.getAsJsonArray("cities");
        return cities.size() == 0 || city != null && cities.contains(new JsonPrimitive(city));
    }

    private static void checkCity(JsonObject draw, String city) {
        if (!allowed(draw, city)) {
            throw new StubServer.Refused(403, "您所在的区域，无法参与此次活动");
        }
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
