/*
 * Stand-in for the app's server, payment part: order/topay hands each gateway the parameters its
 * SDK reads (Alipay's order string, WeChat's PayReq fields, a Braintree client token for PayPal,
 * the Brirotor merchant order signed with the merchant key), the PayPal report, and the pay
 * channels and card notice given with each user. The gateways themselves run in PayGateway.
 * Seeded from stubs/data/payment.json: a second user, whose orders (kept with the user, as the
 * shop routes keep theirs) are to pay.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class PaymentRoutes {
    /** Set only by tests: the gateways then answer paid. */
    public static volatile boolean paid;
    /** The gateways of the last server started: Brirotor and Braintree, e.g. for brirotor.host. */
    public static volatile String gatewayUrl;

    static void register(StubServer server) {
        JsonObject seed = StubServer.load("payment.json").getAsJsonObject();
        JsonObject merchant = seed.getAsJsonObject("merchant");
        // A user of its own with orders to pay and a default address; an order's "minutesAgo"
        // becomes its createTime.
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject copy = user.getAsJsonObject().deepCopy();
            for (JsonElement order : StubServer.orders(copy)) {
                order.getAsJsonObject().addProperty("createTime",
                        System.currentTimeMillis() - order.getAsJsonObject().remove("minutesAgo").getAsLong() * 60000);
            }
            server.users.put(copy.get("uid").getAsString(), copy);
        }
        for (JsonObject user : server.users.values()) {
            user.add("payChannel", seed.get("payChannel").deepCopy());
            user.add("tips", seed.get("tips"));
        }
        // PayPal trades by trade number: orderNo, amount, currency.
        Map<String, JsonObject> trades = new HashMap<>();
        PayGateway gateway = new PayGateway(merchant, orderNo -> settle(server, orderNo));
        gatewayUrl = gateway.url;

        server.route("order/topay", request -> {
            JsonObject user = server.user(request.require("userId"));
            JsonObject order = order(user, request.require("orderNo"));
            if (order.get("orderStatus").getAsInt() != 1) {
                throw new StubServer.Refused(400, "订单不是待支付状态");
            }
            BigDecimal amount = order.get("payableAmount").getAsBigDecimal().setScale(2);
            String orderNo = order.get("orderNo").getAsString();
            String title = order.has("orderTitle") ? order.get("orderTitle").getAsString() : "订单 " + orderNo;
            String params;
            switch (request.require("gatewayCode")) {
                case "aliAppPay":
                    params = alipay(server, merchant, orderNo, title, amount);
                    break;
                case "wxAppPay":
                    params = wechat(merchant, orderNo);
                    break;
                case "paypalPay":
                    String tradeNo = "PP" + orderNo + "-" + (trades.size() + 1);
                    JsonObject trade = new JsonObject();
                    trade.addProperty("orderNo", orderNo);
                    trade.addProperty("amount", amount.toPlainString());
                    trade.addProperty("currency", merchant.get("currency").getAsString());
                    trades.put(tradeNo, trade);
                    JsonObject token = new JsonObject();
                    token.addProperty("version", 2);
                    token.addProperty("authorizationFingerprint", UUID.randomUUID().toString());
                    token.addProperty("configUrl", gateway.url + "/braintree/configuration");
                    params = "client_token=" + Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8))
                            + "&total_amount=" + amount.toPlainString() + "&currency=" + trade.get("currency").getAsString()
                            + "&trade_no=" + tradeNo;
                    break;
                case "briroTor":
                    if (!request.require("creditcn").matches("\\d{13,19}") || !request.require("creditcvv").matches("\\d{3,4}")
                            || !request.require("creditp").matches("\\d{1,2}/\\d{4}")) {
                        throw new StubServer.Refused(400, "信用卡信息不正确");
                    }
                    params = brirotor(server, merchant, orderNo, title, amount);
                    break;
                default:
                    throw new StubServer.Refused(400, "不支持的支付方式");
            }
            Map<String, Object> data = new HashMap<>();
            data.put("channelParams", params);
            return data;
        });
        server.route("order/paypal/report", request -> {
            JsonObject trade = trades.get(request.require("tradeNo"));
            if (trade == null || !trade.get("amount").getAsString().equals(request.require("amount"))
                    || !trade.get("currency").getAsString().equals(request.require("currency"))) {
                throw new StubServer.Refused(400, "交易不存在或金额不符");
            }
            request.require("nonce");
            // Braintree's stand-in settles the nonce only when a test has set paid.
            if (!paid) {
                throw new StubServer.Refused(402, "PayPal 支付未完成");
            }
            settle(server, trade.get("orderNo").getAsString());
            return "ok";
        });
    }

    /** Alipay's app-pay order string: URL-encoded values in key order, then sign. */
    private static String alipay(StubServer server, JsonObject merchant, String orderNo, String title, BigDecimal amount) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", orderNo);
        biz.addProperty("total_amount", amount.toPlainString());
        biz.addProperty("subject", title);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> fields = new TreeMap<>();
        fields.put("app_id", merchant.get("alipayAppId").getAsString());
        fields.put("biz_content", biz.toString());
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("notify_url", server.getBaseUrl() + "order/alipay/notify");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        fields.put("version", "1.0");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(f.getKey()).append('=')
                    .append(URLEncoder.encode(f.getValue(), StandardCharsets.UTF_8));
        }
        // Unlike Alipay's RSA2, which signs the unencoded, sorted fields with the merchant's RSA
        // private key (SHA256withRSA), this hashes the URL-encoded text with the key appended and
        // Base64-encodes the digest, so Alipay itself would not accept this sign.
        String sign = Base64.getEncoder().encodeToString(PayGateway.digest("SHA-256", text + merchant.get("key").getAsString()));
        return text + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    /** WeChat's PayReq fields in key order, signed as WeChat signs them (MD5 with &key=). */
    private static String wechat(JsonObject merchant, String orderNo) {
        // In WeChat Pay the prepayid comes from its unified-order API; here it is made up locally
        // from the current time and the order number and is never registered with WeChat.
        String text = "appid=" + merchant.get("wechatAppId").getAsString()
                + "&noncestr=" + UUID.randomUUID().toString().replace("-", "")
                + "&package=Sign=WXPay"
                + "&partnerid=" + merchant.get("wechatPartnerId").getAsString()
                + "&prepayid=wx" + System.currentTimeMillis() + orderNo
                + "&timestamp=" + System.currentTimeMillis() / 1000;
        return text + "&sign=" + PayGateway.hex(PayGateway.digest("MD5", text + "&key=" + merchant.get("key").getAsString()));
    }

    /** The Brirotor merchant order, signed with the merchant key as the gateway checks it. */
    private static String brirotor(StubServer server, JsonObject merchant, String orderNo, String title, BigDecimal amount) {
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        Map<String, String> f = new TreeMap<>();
        f.put("bgUrl", server.getBaseUrl() + "order/brirotor/notify");
        f.put("charset", merchant.get("charset").getAsString());
        f.put("currencyCode", merchant.get("currency").getAsString());
        f.put("expiryTime", time.format(new Date(now + 30 * 60 * 1000)));
        f.put("goodsDesc", title);
        f.put("goodsName", title);
        f.put("language", merchant.get("language").getAsString());
        f.put("merchantId", merchant.get("merchantId").getAsString());
        f.put("merchantOrderNo", orderNo);
        f.put("orderAmount", amount.movePointRight(2).toBigInteger().toString());
        f.put("orderExchange", "1");
        f.put("orderIp", "127.0.0.1");
        f.put("signType", merchant.get("signType").getAsString());
        f.put("submitTime", time.format(new Date(now)));
        f.put("version", merchant.get("version").getAsString());
        f.put("signMsg", PayGateway.sign(f, PayGateway.PAY_SIGN, merchant.get("key").getAsString()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return text.toString();
    }

    /** Marks the order paid (to ship) now. */
    private static void settle(StubServer server, String orderNo) {
        synchronized (server) {
            for (JsonObject user : server.users.values()) {
                for (JsonElement order : StubServer.orders(user)) {
                    if (order.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                        order.getAsJsonObject().addProperty("orderStatus", 2);
                        order.getAsJsonObject().addProperty("paidTime", System.currentTimeMillis());
                    }
                }
            }
        }
    }

    private static JsonObject order(JsonObject user, String orderNo) {
        for (JsonElement order : StubServer.orders(user)) {
            if (order.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return order.getAsJsonObject();
            }
        }
        throw new StubServer.Refused(404, "订单不存在");
    }
}
