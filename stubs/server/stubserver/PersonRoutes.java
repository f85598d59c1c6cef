/*
 * Stand-in for the app's server, "me" part: message status and read flags, messages, orders by
 * type with their tracking and cancelling, refund history, help questions, feedback, awards and
 * coupons. Seeded from stubs/data/person.json; "minutesAgo" there becomes a time before the start,
 * and an order's "paidMinutesAgo" its paidTime.
 * Orders are kept with the user ("orders"), where the shop and payment routes add and pay them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds its in-memory lists from the seed once in register and hands them to the route handlers
 * as closures, so the handlers read and change the same rows for the life of the server. Message
 * status and read find the user through the token header, while the other routes take a uid
 * parameter; both go through server.user, which refuses an unknown value. Order list and detail
 * return deep copies shaped by detail, while cancel changes the stored order and moves only status
 * 1 to 5. Coupon status is worked out on each call against today's date.
 */
public class PersonRoutes {
    /** The feedback received, in order: uid, content and contact. */
    public static final List<JsonObject> FEEDBACK = new ArrayList<>();

    static void register(StubServer server) {
        JsonObject seed = StubServer.load("person.json").getAsJsonObject();
        final List<JsonObject> messages = rows(seed, "messages", "time");
        final List<JsonObject> refunds = rows(seed, "refunds", "applyTime");
        final List<JsonObject> awards = rows(seed, "awards", "time");
        final List<JsonObject> coupons = rows(seed, "coupons", null);
        final JsonArray problems = seed.getAsJsonArray("problems");
        final JsonObject serviceUnread = seed.getAsJsonObject("serviceUnread");
        for (JsonObject order : rows(seed, "orders", "createTime")) {
            if (order.has("paidMinutesAgo")) {
                order.addProperty("paidTime", System.currentTimeMillis() - order.remove("paidMinutesAgo").getAsLong() * 60000);
            }
            StubServer.orders(server.user(order.get("uid").getAsString())).add(order);
        }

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
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : StubServer.orders(server.user(user(server, request)))) {
                JsonObject order = detail(e.getAsJsonObject());
                // Types 0, 1 and 2 are the order codes 1 (unpaid), 2 (to ship) and 3 (to receive).
                if (type == null || order.get("orderStatus").getAsInt() == Integer.parseInt(type) + 1) {
                    list.add(order);
                }
            }
            list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return list;
        });
        server.route("order/detail", request -> detail(order(server, request)));
        server.route("order/cancel", request -> {
            JsonObject order = order(server, request);
            if (order.get("orderStatus").getAsInt() != 1) {
                throw new StubServer.Refused(400, "只能取消未付款的订单");
            }
            order.addProperty("orderStatus", 5);
            return "ok";
        });
        server.route("order/deliver", request -> {
            String orderNo = request.require("orderNo");
            for (JsonObject user : server.users.values()) {
                for (JsonElement e : StubServer.orders(server.user(user.get("uid").getAsString()))) {
                    JsonObject order = e.getAsJsonObject();
                    if (order.get("orderNo").getAsString().equals(orderNo)) {
                        JsonObject info = new JsonObject();
                        info.add("shippingInfo", order.has("shippingInfo") ? order.get("shippingInfo") : new JsonArray());
                        return info;
                    }
                }
            }
            throw new StubServer.Refused(404, "订单不存在");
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

    /**
     * The order as the app shows it: the title from its lines when it has none, the amounts
     * (goods total, delivery, discount = total + delivery - payable), express delivery unless
     * said otherwise, and no tracking (order/deliver has it).
     */
    private static JsonObject detail(JsonObject order) {
        JsonObject d = order.deepCopy();
        d.remove("shippingInfo");
        BigDecimal payable = d.get("payableAmount").getAsBigDecimal();
        BigDecimal deliver = d.has("deliverAmount") ? d.get("deliverAmount").getAsBigDecimal() : BigDecimal.ZERO;
        JsonArray product = d.getAsJsonArray("product");
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement line : product) {
            total = total.add(line.getAsJsonObject().get("salePrice").getAsBigDecimal()
                    .multiply(BigDecimal.valueOf(line.getAsJsonObject().get("quantity").getAsInt())));
        }
        if (!d.has("orderTitle")) {
            String name = product.get(0).getAsJsonObject().get("skuName").getAsString();
            d.addProperty("orderTitle", product.size() > 1 ? name + " 等" + product.size() + "件" : name);
        }
        d.addProperty("totalAmount", total);
        d.addProperty("deliveryAmount", deliver);
        d.addProperty("discountAmount", total.add(deliver).subtract(payable));
        if (!d.has("shippingMethod")) {
            d.addProperty("shippingMethod", "11");
        }
        return d;
    }

    /** The order "orderNo" of the user "uid". */
    private static JsonObject order(StubServer server, StubServer.Request request) {
        String orderNo = request.require("orderNo");
        for (JsonElement order : StubServer.orders(server.user(user(server, request)))) {
            if (order.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return order.getAsJsonObject();
            }
        }
        throw new StubServer.Refused(404, "订单不存在");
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
