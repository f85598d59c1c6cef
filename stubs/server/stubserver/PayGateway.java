/*
 * Stand-in for the payment gateways the app's SDKs call, on a port of its own on 127.0.0.1 (they
 * answer plain JSON, not the app server's envelope): the Brirotor gateway (pay, order query,
 * refund; each checks the merchant's signature) and Braintree's client API for PayPal
 * (configuration, payment resource). Payments stay unpaid unless a test sets PaymentRoutes.paid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

class PayGateway {
    static final String[] PAY_SIGN = {"version", "merchantId", "charset", "language", "signType", "merchantOrderNo",
            "goodsName", "goodsDesc", "orderExchange", "currencyCode", "orderAmount", "submitTime", "expiryTime", "bgUrl", "orderIp"};
    static final String[] QUERY_SIGN = {"version", "merchantId", "charset", "language", "signType", "queryType",
            "brirotorOrderNo", "merchantOrderNo"};
    static final String[] REFUND_SIGN = {"version", "merchantId", "charset", "language", "signType", "refundOrderNo",
            "merchantOrderNo", "brirotorOrderNo", "refundAmount", "currencyCode", "refundSubmitTime", "callbackUrl"};
    private static final String[] ORDER_KEYS = {"currencyCode", "dealTime", "brirotorOrderNo", "merchantOrderNo", "orderAmount",
            "ordersignMsg", "orderTime", "orgCode", "paidAmount", "payCurrencyCode", "payMode", "rates", "riskDesc", "riskLevel",
            "riskOccurCount", "status"};

    final String url;
    private final JsonObject merchant;
    /** The gateway's orders by merchant order number. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    PayGateway(JsonObject merchant, Consumer<String> settle) {
        this.merchant = merchant;
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        handle(server, "/masapi/receiveMerchantOrder.htm", f -> {
            JsonObject answer = refusal(f, PAY_SIGN);
            if (answer != null) {
                answer.addProperty("resultCode", "11");
                return answer;
            }
            JsonObject order = orders.computeIfAbsent(f.get("merchantOrderNo"), no -> new JsonObject());
            for (String key : ORDER_KEYS) {
                order.addProperty(key, "");
            }
            order.addProperty("brirotorOrderNo", "B" + f.get("merchantOrderNo"));
            order.addProperty("merchantOrderNo", f.get("merchantOrderNo"));
            order.addProperty("orderAmount", f.get("orderAmount"));
            order.addProperty("currencyCode", f.get("currencyCode"));
            order.addProperty("payCurrencyCode", f.get("currencyCode"));
            order.addProperty("ordersignMsg", f.get("signMsg"));
            order.addProperty("orderTime", f.get("submitTime"));
            order.addProperty("orgCode", f.get("orgCode"));
            order.addProperty("payMode", "CARD");
            order.addProperty("rates", "1");
            order.addProperty("riskLevel", "0");
            order.addProperty("riskOccurCount", "0");
            order.addProperty("paidAmount", PaymentRoutes.paid ? f.get("orderAmount") : "0");
            order.addProperty("status", PaymentRoutes.paid ? "1" : "0");
            answer = new JsonObject();
            answer.addProperty("merchantOrderNo", f.get("merchantOrderNo"));
            answer.addProperty("brirotorOrderNo", order.get("brirotorOrderNo").getAsString());
            if (PaymentRoutes.paid) {
                order.addProperty("dealTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                settle.accept(f.get("merchantOrderNo"));
                answer.addProperty("resultCode", "10");
                answer.addProperty("errCode", "0000");
            } else {
                answer.addProperty("resultCode", "11");
                answer.addProperty("errCode", "3001");
                answer.addProperty("errMsg", "交易未完成");
            }
            return answer;
        });
        handle(server, "/masapi/orderQuery.htm", f -> {
            JsonObject answer = refusal(f, QUERY_SIGN);
            if (answer != null) {
                return answer;
            }
            JsonArray list = new JsonArray();
            JsonObject order = find(f);
            if (order != null) {
                list.add(order);
            }
            answer = new JsonObject();
            answer.addProperty("errCode", "0000");
            answer.addProperty("recordCount", String.valueOf(list.size()));
            answer.add("list", list);
            return answer;
        });
        handle(server, "/masapi/refund.htm", f -> {
            JsonObject answer = refusal(f, REFUND_SIGN);
            if (answer == null) {
                answer = new JsonObject();
                JsonObject order = find(f);
                long left = order == null ? 0 : Long.parseLong(order.get("paidAmount").getAsString());
                if (left == 0 || Long.parseLong(f.get("refundAmount")) > left) {
                    answer.addProperty("errCode", "3002");
                    answer.addProperty("errMsg", "订单无可退金额");
                } else {
                    order.addProperty("paidAmount", String.valueOf(left - Long.parseLong(f.get("refundAmount"))));
                    answer.addProperty("errCode", "0000");
                    answer.addProperty("resultCode", "10");
                }
            }
            answer.addProperty("refundOrderNo", f.get("refundOrderNo"));
            if (!answer.has("resultCode")) {
                answer.addProperty("resultCode", "11");
            }
            return answer;
        });
        // Serves the configuration without checking the authorization fingerprint that Braintree's
        // client API requires on each call; the form is ignored.
        handle(server, "/braintree/configuration", f -> {
            JsonObject paypal = new JsonObject();
            paypal.addProperty("displayName", "innersect");
            paypal.addProperty("clientId", merchant.get("merchantId").getAsString());
            paypal.addProperty("privacyUrl", url + "/paypal/privacy");
            paypal.addProperty("userAgreementUrl", url + "/paypal/terms");
            paypal.addProperty("environment", "offline");
            paypal.addProperty("currencyIsoCode", merchant.get("currency").getAsString());
            JsonObject config = new JsonObject();
            config.addProperty("clientApiUrl", url + "/braintree");
            config.addProperty("environment", "offline");
            config.addProperty("merchantId", merchant.get("merchantId").getAsString());
            config.add("challenges", new JsonArray());
            config.addProperty("paypalEnabled", true);
            config.add("paypal", paypal);
            return config;
        });
        // Unlike Braintree, the redirect points back to this stub rather than to PayPal, and the
        // request body is not read.
        handle(server, "/braintree/v1/paypal_hermes/create_payment_resource", f -> {
            JsonObject resource = new JsonObject();
            resource.addProperty("redirectUrl", url + "/paypal/checkout?token=EC-" + System.nanoTime());
            JsonObject answer = new JsonObject();
            answer.add("paymentResource", resource);
            return answer;
        });
        server.start();
    }

    /** The signature of the fields in that order with the key, as the merchant's signType says. */
    static String sign(Map<String, String> fields, String[] order, String key) {
        StringBuilder text = new StringBuilder();
        for (String name : order) {
            String value = fields.get(name);
            text.append(name).append('=').append(value == null ? "" : value).append('&');
        }
        text.append("key=").append(key);
        return hex(digest("SHA256".equals(fields.get("signType")) ? "SHA-256" : "MD5", text.toString()));
    }

    static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** A refusal for an unknown merchant or a bad signature, else null. */
    private JsonObject refusal(Map<String, String> f, String[] order) {
        if (merchant.get("merchantId").getAsString().equals(f.get("merchantId"))
                && sign(f, order, merchant.get("key").getAsString()).equals(f.get("signMsg"))) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errCode", "0002");
        answer.addProperty("errMsg", "签名错误");
        return answer;
    }

    /** The order by the gateway's number (queryType 0) or else by the merchant's. */
    private JsonObject find(Map<String, String> f) {
        for (JsonObject order : orders.values()) {
            if ("0".equals(f.get("queryType")) ? order.get("brirotorOrderNo").getAsString().equals(f.get("brirotorOrderNo"))
                    : order.get("merchantOrderNo").getAsString().equals(f.get("merchantOrderNo"))) {
                return order;
            }
        }
        return null;
    }

    private void handle(HttpServer server, String path, Function<Map<String, String>, JsonObject> handler) {
        server.createContext(path, exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.isEmpty() || body.startsWith("{") ? new String[0] : body.split("&")) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(pair.substring(0, Math.max(eq, 0)), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            JsonObject answer;
            synchronized (this) {
                answer = handler.apply(form);
            }
            reply(exchange, answer);
        });
    }

    private static void reply(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
