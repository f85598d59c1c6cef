/*
 * Stand-in for the app's server, "me" part: message status and read flags, messages, orders by
 * type with their tracking, refund history, help questions, feedback, awards and coupons.
 * Seeded from stubs/data/person.json; "minutesAgo" there becomes a time before the start.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class PersonRoutes {
    /** The feedback received, in order: uid, content and contact. */
    public static final List<JsonObject> FEEDBACK = new ArrayList<>();

    static void register(StubServer server) {
        JsonObject seed = StubServer.load("person.json").getAsJsonObject();
        final List<JsonObject> messages = rows(seed, "messages", "time");
        final List<JsonObject> orders = rows(seed, "orders", "createTime");
        final List<JsonObject> refunds = rows(seed, "refunds", "applyTime");
        final List<JsonObject> awards = rows(seed, "awards", "time");
        final List<JsonObject> coupons = rows(seed, "coupons", null);
        final JsonArray problems = seed.getAsJsonArray("problems");
        final JsonObject serviceUnread = seed.getAsJsonObject("serviceUnread");

        server.route("message/status", request -> {
            String uid = uid(server, request);
            boolean read = true;
            for (JsonObject m : mine(messages, uid)) {
                read &= m.get("read").getAsBoolean();
            }
            JsonObject status = new JsonObject();
            status.addProperty("read", read);
            status.addProperty("cn", serviceUnread.has(uid) ? serviceUnread.get(uid).getAsInt() : 0);
            return status;
        });
        server.route("message/read", request -> {
            String uid = uid(server, request);
            String type = request.require("type");
            if (type.equals("flag")) {
                for (JsonObject m : mine(messages, uid)) {
                    m.addProperty("read", true);
                }
            } else if (type.equals("flagcn")) {
                serviceUnread.addProperty(uid, 0);
            } else {
                throw new StubServer.Refused(400, "未知的消息类型 " + type);
            }
            return "ok";
        });
        server.route("message/list", request -> mine(messages, user(server, request)));

        server.route("order/list", request -> {
            String type = request.param("type");
            JsonArray list = new JsonArray();
            for (JsonObject order : mine(orders, user(server, request))) {
                // Types 0, 1 and 2 are the order codes 1 (unpaid), 2 (to ship) and 3 (to receive).
                if (type == null || order.get("orderStatus").getAsInt() == Integer.parseInt(type) + 1) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"orderNo", "orderTitle", "orderStatus", "createTime", "product"}) {
                        row.add(key, order.get(key));
                    }
                    list.add(row);
                }
            }
            return list;
        });
        server.route("order/detail", request -> {
            JsonObject order = order(orders, request.require("orderNo"));
            if (!order.get("uid").getAsString().equals(user(server, request))) {
                throw new StubServer.Refused(403, "不是您的订单");
            }
            JsonObject detail = order.deepCopy();
            detail.remove("shippingInfo");
            return detail;
        });
        server.route("order/deliver", request -> {
            JsonObject order = order(orders, request.require("orderNo"));
            JsonObject info = new JsonObject();
            info.add("shippingInfo", order.has("shippingInfo") ? order.get("shippingInfo") : new JsonArray());
            return info;
        });

        server.route("refund/history", request -> mine(refunds, user(server, request)));
        server.route("help/list", request -> problems);
        server.route("feedback", request -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", user(server, request));
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Refused(400, "反馈内容不能为空");
            }
            entry.addProperty("content", content);
            entry.addProperty("contact", request.param("contact"));
            FEEDBACK.add(entry);
            return "ok";
        });
        server.route("award/list", request -> mine(awards, user(server, request)));
        server.route("coupon/list", request -> {
            String today = LocalDate.now().toString();
            JsonArray list = new JsonArray();
            for (JsonObject coupon : mine(coupons, user(server, request))) {
                JsonObject row = coupon.deepCopy();
                // 0 usable, 1 used, 2 past its last day.
                row.addProperty("status", coupon.get("used").getAsBoolean() ? 1 : coupon.get("vte").getAsString().compareTo(today) < 0 ? 2 : 0);
                list.add(row);
            }
            return list;
        });
    }

    /** The seed rows of key, with "minutesAgo" turned into the time field, newest first. */
    private static List<JsonObject> rows(JsonObject seed, String key, String timeField) {
        List<JsonObject> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject row = e.getAsJsonObject();
            if (timeField != null) {
                row.addProperty(timeField, now - row.remove("minutesAgo").getAsLong() * 60000);
            }
            rows.add(row);
        }
        if (timeField != null) {
            rows.sort((a, b) -> Long.compare(b.get(timeField).getAsLong(), a.get(timeField).getAsLong()));
        }
        return rows;
    }

    private static List<JsonObject> mine(List<JsonObject> rows, String uid) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("uid").getAsString().equals(uid)) {
                mine.add(row);
            }
        }
        return mine;
    }

    private static JsonObject order(List<JsonObject> orders, String orderNo) {
        for (JsonObject order : orders) {
            if (order.get("orderNo").getAsString().equals(orderNo)) {
                return order;
            }
        }
        throw new StubServer.Refused(404, "订单不存在");
    }

    /** The uid of the user the call names (uid parameter). */
    private static String user(StubServer server, StubServer.Request request) {
        return server.user(request.require("uid")).get("uid").getAsString();
    }

    /** The uid of the user whose token the call carries (header "token"). */
    private static String uid(StubServer server, StubServer.Request request) {
        String token = request.headers.get("token");
        if (token == null) {
            throw new StubServer.Refused(401, "请先登录");
        }
        return server.user(token).get("uid").getAsString();
    }
}
