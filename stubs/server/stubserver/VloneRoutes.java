/*
 * Stand-in for the app's server, Vlone pop-up store part: the app's version info, the shops of
 * each city, their products and sizes with stock, each user's store cart (adding a piece takes it
 * from stock, deleting puts it back), the pickup order that the shop makes when it scans the
 * user's code (the chosen lines become an order kept with the user, the cart empties), the
 * purchase-right notices, and the slot machine (chances per user; a drum of tickets drawn in
 * order, an empty ticket wins nothing). Seeded from stubs/data/vlone.json; shop times are days
 * from now.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VloneRoutes {
    private static final long DAY = 24 * 3600 * 1000L;
    private static int nextLine = 1;
    private static int nextOrder = 1;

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
        final Map<String, List<JsonObject>> carts = new HashMap<>();

        server.route("vlone/spu", request -> {
            JsonObject product = find(products, "productId", request.require("productId"), "商品不存在");
            JsonObject data = new JsonObject();
            data.add("sku_color", new JsonArray());
            JsonArray sizes = new JsonArray();
            JsonArray group = new JsonArray();
            for (JsonElement e : product.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                JsonObject size = new JsonObject();
                size.add("displayName", sku.get("size"));
                sizes.add(size);
                JsonObject stock = new JsonObject();
                stock.add("id", sku.get("skuId"));
                stock.add("availableCount", sku.get("stock"));
                group.add(stock);
            }
            data.add("sku_size", sizes);
            JsonArray groups = new JsonArray();
            groups.add(group);
            data.add("sku_group", groups);
            return data;
        });
        server.route("vlone/cart/list", request -> {
            List<JsonObject> cart = cart(server, carts, request);
            int size = request.intParam("size", 10);
            int from = Math.min((request.intParam("num", 1) - 1) * size, cart.size());
            return cart.subList(from, Math.min(from + size, cart.size()));
        });
        server.route("vlone/cart/add", request -> {
            List<JsonObject> cart = cart(server, carts, request);
            String skuId = request.require("skuId");
            JsonObject product = null;
            JsonObject sku = null;
            for (JsonObject p : products) {
                for (JsonElement e : p.getAsJsonArray("skus")) {
                    if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                        product = p;
                        sku = e.getAsJsonObject();
                    }
                }
            }
            if (product == null) {
                throw new StubServer.Refused(404, "商品不存在");
            }
            JsonObject shop = find(shops, "id", product.get("shopId").getAsString(), "店铺不存在");
            if (!shop.get("cityCode").getAsString().equals(request.require("cityCode"))
                    || !product.get("orderNum").getAsString().equals(request.require("orderNum"))) {
                throw new StubServer.Refused(400, "该店没有这件商品");
            }
            if (product.get("saleStatus").getAsInt() != 2) {
                throw new StubServer.Refused(400, "商品不在售");
            }
            int stock = sku.get("stock").getAsInt();
            if (stock <= 0) {
                throw new StubServer.Refused(400, "该尺码已售罄");
            }
            sku.addProperty("stock", stock - 1);
            JsonObject line = null;
            for (JsonObject l : cart) {
                if (l.get("skuId").getAsString().equals(skuId)) {
                    line = l;
                }
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", nextLine++);
                line.add("skuId", sku.get("skuId"));
                line.add("productId", product.get("productId"));
                line.addProperty("name", product.get("productName").getAsString());
                line.add("skuThumbnail", product.get("skuThumbnail"));
                line.addProperty("store", "VLONE " + shop.get("cityCode").getAsString() + " shop");
                line.add("size", sku.get("size"));
                line.add("price", product.get("salePrice"));
                line.add("wprice", product.get("salePrice"));
                line.addProperty("quantity", 0);
                line.addProperty("payment", true);
                cart.add(line);
            }
            line.addProperty("quantity", line.get("quantity").getAsInt() + 1);
            return "已加入购物车";
        });
        server.route("vlone/cart/select", request -> {
            List<String> ids = Arrays.asList(request.require("ids").split(","));
            for (JsonObject line : cart(server, carts, request)) {
                if (ids.contains(line.get("id").getAsString())) {
                    line.addProperty("payment", Boolean.parseBoolean(request.require("select")));
                }
            }
            return "ok";
        });
        server.route("vlone/cart/delete", request -> {
            List<String> ids = Arrays.asList(request.require("ids").split(","));
            List<JsonObject> cart = cart(server, carts, request);
            for (JsonObject line : new ArrayList<>(cart)) {
                if (ids.contains(line.get("id").getAsString())) {
                    putBack(products, line);
                    cart.remove(line);
                }
            }
            return "ok";
        });
        // What the shop's page does when it scans the user's pickup code (uid and addressId).
        server.route("vlone/order/pickup", request -> {
            List<JsonObject> cart = cart(server, carts, request);
            JsonObject user = server.user(request.require("uid"));
            JsonArray addresses = user.has("addresses") ? user.getAsJsonArray("addresses") : new JsonArray();
            List<JsonObject> list = new ArrayList<>();
            addresses.forEach(a -> list.add(a.getAsJsonObject()));
            JsonObject address = find(list, "id", request.require("addressId"), "收货地址不存在");
            JsonArray product = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject line : cart) {
                if (!line.get("payment").getAsBoolean()) {
                    continue;
                }
                BigDecimal price = line.get("price").getAsBigDecimal();
                total = total.add(price.multiply(BigDecimal.valueOf(line.get("quantity").getAsInt())));
                JsonObject c = new JsonObject();
                c.add("skuId", line.get("skuId"));
                c.add("productId", line.get("productId"));
                c.add("skuName", line.get("name"));
                c.add("skuThumbnail", line.get("skuThumbnail"));
                c.add("skuSize", line.get("size"));
                c.add("salePrice", line.get("price"));
                c.add("quantity", line.get("quantity"));
                c.add("store", line.get("store"));
                product.add(c);
            }
            if (product.size() == 0) {
                throw new StubServer.Refused(400, "请选择商品");
            }
            // The lines left out go back to stock: the store cart lasts one visit.
            for (JsonObject line : cart) {
                if (!line.get("payment").getAsBoolean()) {
                    putBack(products, line);
                }
            }
            cart.clear();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "V" + (10000000 + nextOrder++));
            order.addProperty("uid", user.get("uid").getAsString());
            order.addProperty("from", "vlone");
            // Paid at the counter when made and taken away from the shop (not "11", express): done.
            order.addProperty("orderStatus", 4);
            order.addProperty("shippingMethod", "12");
            order.addProperty("payableAmount", total);
            order.addProperty("deliverAmount", 0);
            order.addProperty("createTime", System.currentTimeMillis());
            order.add("paidTime", order.get("createTime"));
            order.add("product", product);
            JsonObject to = StubServer.orderAddress(address);
            order.add("address", to);
            StubServer.orders(user).add(order);
            return order;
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

    /** The user's store cart. */
    private static List<JsonObject> cart(StubServer server, Map<String, List<JsonObject>> carts, StubServer.Request request) {
        return carts.computeIfAbsent(server.user(request.require("uid")).get("uid").getAsString(), k -> new ArrayList<>());
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, String missing) {
        for (JsonObject o : list) {
            if (o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        throw new StubServer.Refused(404, missing);
    }

    /** Returns a cart line's pieces to its size's stock. */
    private static void putBack(List<JsonObject> products, JsonObject line) {
        for (JsonObject p : products) {
            for (JsonElement e : p.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                if (sku.get("skuId").equals(line.get("skuId"))) {
                    sku.addProperty("stock", sku.get("stock").getAsInt() + line.get("quantity").getAsInt());
                }
            }
        }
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
