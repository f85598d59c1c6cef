/*
 * Stand-in for the app's server, shop part: brands, categories and products with colours, sizes
 * and stock; each user's cart; addresses; orders made from the cart, from a product or from an
 * award. Seeded from stubs/data/shop.json. A SKU id is product id * 100 + colour * 10 + size.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * register makes one instance whose products map, brand list and cart list are shared by all its
 * handlers and change in place. All users' cart lines sit in one list and are picked out by uid;
 * cart ids count up from 100 and order numbers from 10000001. A SKU id splits back into product,
 * colour and size: 1203 gives product 12, colour 0, size 3, and stock refuses an index past the
 * product's lists. Order creation checks every line's stock before lowering any, then drops those
 * lines from the cart.
 */
class ShopRoutes {
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final List<JsonObject> brands = new ArrayList<>();
    /** Cart lines: id, uid, skuId, quantity, payment. */
    private final List<JsonObject> cart = new ArrayList<>();
    private int nextId = 100;
    private int nextOrder;

    static void register(StubServer server) {
        new ShopRoutes().routes(server);
    }

    private void routes(StubServer server) {
        JsonObject seed = StubServer.load("shop.json").getAsJsonObject();
        for (JsonElement p : seed.getAsJsonArray("products")) {
            products.put(p.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject());
        }
        seed.getAsJsonArray("brands").forEach(b -> brands.add(b.getAsJsonObject()));
        // The addresses are kept with their user, as address/add (account routes) keeps them.
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("addresses").entrySet()) {
            server.user(e.getKey()).add("addresses", e.getValue().deepCopy());
        }
        JsonArray categories = seed.getAsJsonArray("categories");

        server.route("brand/screen", request -> {
            JsonObject data = new JsonObject();
            data.add("brands", StubServer.GSON.toJsonTree(brands));
            data.add("categories", categories);
            return data;
        });
        server.route("brand/detail", request -> find(brands, "id", request.require("id"), "品牌不存在"));
        server.route("product/list", request -> {
            List<String> bids = ids(request.param("bids"));
            List<String> cids = ids(request.param("cids"));
            String brandId = request.param("brandId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products.values()) {
                String brand = p.get("brandId").getAsString();
                if ((bids.isEmpty() ? brandId == null || brandId.equals(brand) : bids.contains(brand))
                        && (cids.isEmpty() || cids.contains(p.get("categoryId").getAsString()))) {
                    list.add(commodity(p));
                }
            }
            int sort = request.intParam("sort", 0);
            if (sort == 1) {
                list.sort(Comparator.comparingInt((JsonObject p) -> -p.get("hot").getAsInt()));
            } else if (sort == 2) {
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("salePrice").getAsDouble());
                list.sort(request.intParam("asc", 1) == 1 ? byPrice : byPrice.reversed());
            }
            return list;
        });
        server.route("product/detail", request -> commodity(product(request.require("id"))));
        server.route("product/spu", request -> {
            JsonObject p = product(request.require("id"));
            JsonObject data = new JsonObject();
            data.add("sku_color", p.get("colors"));
            JsonArray sizes = new JsonArray();
            for (JsonElement size : p.getAsJsonArray("sizes")) {
                JsonObject s = new JsonObject();
                s.add("displayName", size);
                sizes.add(s);
            }
            data.add("sku_size", sizes);
            JsonArray groups = new JsonArray();
            for (int c = 0; c < p.getAsJsonArray("colors").size(); c++) {
                JsonArray group = new JsonArray();
                for (int s = 0; s < sizes.size(); s++) {
                    JsonObject sku = new JsonObject();
                    sku.addProperty("id", p.get("id").getAsInt() * 100 + c * 10 + s);
                    sku.addProperty("availableCount", stock(p, c, s));
                    group.add(sku);
                }
                groups.add(group);
            }
            data.add("sku_group", groups);
            return data;
        });

        server.route("cart/v2/list", request -> cartInfo(server.user(request.require("uid"))));
        server.route("cart/add", request -> {
            String uid = uid(server, request);
            int skuId = Integer.parseInt(request.require("skuId"));
            JsonObject line = null;
            for (JsonObject l : lines(uid)) {
                if (l.get("skuId").getAsInt() == skuId) {
                    line = l;
                }
            }
            int quantity = request.intParam("quantity", 1) + (line == null ? 0 : line.get("quantity").getAsInt());
            if (stock(skuId) <= 0) {
                throw new StubServer.Refused(400, "该尺码已售罄");
            }
            if (quantity > limit(skuId)) {
                throw new StubServer.Refused(400, "超出可购买数量");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", nextId++);
                line.addProperty("uid", uid);
                line.addProperty("skuId", skuId);
                cart.add(line);
            }
            line.addProperty("quantity", quantity);
            line.addProperty("payment", true);
            int count = 0;
            for (JsonObject l : lines(uid)) {
                count += l.get("quantity").getAsInt();
            }
            return count;
        });
        server.route("cart/update", request -> {
            String uid = uid(server, request);
            for (JsonElement e : new JsonParser().parse(request.require("skus")).getAsJsonArray()) {
                JsonObject line = find(lines(uid), "id", e.getAsJsonObject().get("id").getAsString(), "商品不在购物车中");
                int quantity = e.getAsJsonObject().get("skuCount").getAsInt();
                if (quantity < 1 || quantity > limit(line.get("skuId").getAsInt())) {
                    throw new StubServer.Refused(400, "超出可购买数量");
                }
                line.addProperty("quantity", quantity);
            }
            return cartInfo(server.user(uid));
        });
        server.route("cart/delete", request -> {
            String uid = uid(server, request);
            List<String> ids = ids(request.require("ids"));
            cart.removeIf(l -> l.get("uid").getAsString().equals(uid) && ids.contains(l.get("id").getAsString()));
            return cartInfo(server.user(uid));
        });
        server.route("cart/select", request -> {
            String uid = uid(server, request);
            List<String> ids = ids(request.require("ids"));
            for (JsonObject line : lines(uid)) {
                if (ids.contains(line.get("id").getAsString())) {
                    line.addProperty("payment", Boolean.parseBoolean(request.require("select")));
                }
            }
            return cartInfo(server.user(uid));
        });

        server.route("address/default", request -> {
            for (JsonObject a : addresses(server, uid(server, request))) {
                if (a.get("isDefault").getAsInt() == 1) {
                    return a;
                }
            }
            return null;
        });
        server.route("address/list", request -> addresses(server, uid(server, request)));

        server.route("order/create", request -> {
            String uid = uid(server, request);
            String from = request.require("from");
            JsonObject address = find(addresses(server, uid), "id", request.param("addressId"), "请选择收货地址");
            JsonArray product = new JsonArray();
            String onprid = request.param("onprid");
            if (onprid != null) {
                // An award: the SKU of the user's won, unpaid record, ordered once, at the amount
                // still to pay (price less wprice).
                JsonObject sku = DrawRoutes.award(server, uid, onprid).getAsJsonArray("skus").get(0).getAsJsonObject();
                for (JsonElement order : StubServer.orders(server.user(uid))) {
                    if (order.getAsJsonObject().has("onprid") && onprid.equals(order.getAsJsonObject().get("onprid").getAsString())) {
                        throw new StubServer.Refused(400, "该奖品已下单");
                    }
                }
                JsonObject line = new JsonObject();
                line.add("skuId", sku.get("skuId"));
                line.add("skuName", sku.get("name"));
                line.add("skuThumbnail", sku.get("skuThumbnail"));
                line.add("skuSize", sku.get("size"));
                line.addProperty("salePrice", sku.get("price").getAsBigDecimal().subtract(sku.get("wprice").getAsBigDecimal()));
                line.addProperty("quantity", 1);
                line.addProperty("store", "shop");
                product.add(line);
            } else {
                // The chosen cart lines, or a product bought now; the stock is taken only when
                // every line has it.
                List<JsonObject> items = new ArrayList<>();
                if (from.equals("cart")) {
                    for (JsonObject line : lines(uid)) {
                        if (line.get("payment").getAsBoolean()) {
                            items.add(line);
                        }
                    }
                    if (items.isEmpty()) {
                        throw new StubServer.Refused(400, "请选择商品");
                    }
                } else {
                    JsonObject item = new JsonObject();
                    item.addProperty("skuId", Integer.parseInt(request.require("skuId")));
                    item.addProperty("quantity", request.intParam("quantity", 1));
                    if (item.get("quantity").getAsInt() > limit(item.get("skuId").getAsInt())) {
                        throw new StubServer.Refused(400, "超出可购买数量");
                    }
                    items.add(item);
                }
                for (JsonObject item : items) {
                    int skuId = item.get("skuId").getAsInt();
                    JsonObject p = product(String.valueOf(skuId / 100));
                    if (stock(skuId) < item.get("quantity").getAsInt()) {
                        throw new StubServer.Refused(400, p.get("name").getAsString() + " 库存不足");
                    }
                    JsonObject line = new JsonObject();
                    line.addProperty("skuId", skuId);
                    line.add("productId", p.get("id"));
                    line.add("skuName", p.get("name"));
                    line.addProperty("skuThumbnail", thumbnail(p, skuId % 100 / 10));
                    line.add("skuSize", p.getAsJsonArray("sizes").get(skuId % 10));
                    line.add("salePrice", p.get("salePrice"));
                    line.add("quantity", item.get("quantity"));
                    line.add("store", p.get("store"));
                    product.add(line);
                }
                for (JsonObject item : items) {
                    int skuId = item.get("skuId").getAsInt();
                    product(String.valueOf(skuId / 100)).getAsJsonArray("stock").get(skuId % 100 / 10).getAsJsonArray()
                            .set(skuId % 10, new JsonPrimitive(stock(skuId) - item.get("quantity").getAsInt()));
                }
                cart.removeAll(items);
            }
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement line : product) {
                total = total.add(line.getAsJsonObject().get("salePrice").getAsBigDecimal()
                        .multiply(BigDecimal.valueOf(line.getAsJsonObject().get("quantity").getAsInt())));
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", String.valueOf(10000001 + nextOrder++));
            order.addProperty("uid", uid);
            order.addProperty("from", from);
            if (onprid != null) {
                order.addProperty("onprid", onprid);
            }
            order.addProperty("orderStatus", 1);
            order.addProperty("payableAmount", total);
            order.addProperty("deliverAmount", 0);
            order.addProperty("createTime", System.currentTimeMillis());
            order.add("product", product);
            JsonObject to = StubServer.orderAddress(address);
            order.add("address", to);
            StubServer.orders(server.user(uid)).add(order);
            return order;
        });
    }

    private static String uid(StubServer server, StubServer.Request request) {
        return server.user(request.require("uid")).get("uid").getAsString();
    }

    private static List<String> ids(String ids) {
        return ids == null || ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, String missing) {
        for (JsonObject o : list) {
            if (o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        throw new StubServer.Refused(404, missing);
    }

    private JsonObject product(String id) {
        JsonObject p = products.get(Integer.parseInt(id));
        if (p == null) {
            throw new StubServer.Refused(404, "商品不存在");
        }
        return p;
    }

    private static int stock(JsonObject p, int color, int size) {
        return p.getAsJsonArray("stock").get(color).getAsJsonArray().get(size).getAsInt();
    }

    private int stock(int skuId) {
        JsonObject p = product(String.valueOf(skuId / 100));
        int color = skuId % 100 / 10;
        int size = skuId % 10;
        if (color >= p.getAsJsonArray("colors").size() || size >= p.getAsJsonArray("sizes").size()) {
            throw new StubServer.Refused(404, "商品不存在");
        }
        return stock(p, color, size);
    }

    /** The most of a SKU one order may take: the product's limit or the stock left. */
    private int limit(int skuId) {
        return Math.min(product(String.valueOf(skuId / 100)).get("limit").getAsInt(), stock(skuId));
    }

    private static String thumbnail(JsonObject p, int color) {
        JsonArray images = p.getAsJsonArray("colors").get(color).getAsJsonObject().getAsJsonArray("images");
        return images.size() == 0 ? "" : images.get(0).getAsString();
    }

    private JsonObject commodity(JsonObject p) {
        JsonObject c = p.deepCopy();
        c.remove("colors");
        c.remove("sizes");
        c.remove("stock");
        JsonObject brand = find(brands, "id", p.get("brandId").getAsString(), "品牌不存在");
        c.add("brandName", brand.get("name"));
        c.add("brandLogo", brand.get("logoUrl"));
        c.addProperty("thumbnail", thumbnail(p, 0));
        return c;
    }

    private List<JsonObject> lines(String uid) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : cart) {
            if (line.get("uid").getAsString().equals(uid)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The user's addresses, kept with the user (the account routes add to them). */
    private static List<JsonObject> addresses(StubServer server, String uid) {
        JsonObject user = server.user(uid);
        if (!user.has("addresses")) {
            user.add("addresses", new JsonArray());
        }
        List<JsonObject> list = new ArrayList<>();
        user.getAsJsonArray("addresses").forEach(a -> list.add(a.getAsJsonObject()));
        return list;
    }

    /** The user's cart as the app's ShopCartInfo: the lines as cart items. */
    private JsonObject cartInfo(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject line : lines(user.get("uid").getAsString())) {
            int skuId = line.get("skuId").getAsInt();
            JsonObject p = product(String.valueOf(skuId / 100));
            JsonObject item = new JsonObject();
            item.add("id", line.get("id"));
            item.addProperty("skuId", skuId);
            item.add("productId", p.get("id"));
            item.add("name", p.get("name"));
            item.add("store", p.get("store"));
            item.add("size", p.getAsJsonArray("sizes").get(skuId % 10));
            item.addProperty("skuThumbnail", thumbnail(p, skuId % 100 / 10));
            item.add("price", p.get("salePrice"));
            item.add("quantity", line.get("quantity"));
            item.addProperty("limit", limit(skuId));
            item.add("payment", line.get("payment"));
            list.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("cartList", list);
        return info;
    }
}
