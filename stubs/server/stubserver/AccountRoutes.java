/*
 * Stand-in for the app's server, account part: SMS codes (generated, logged, checked, expiring),
 * log in by code (a new number registers; a third-party platform given with it is bound) or
 * password, set and check the password, bind and unbind third-party platforms, the profile, the
 * real-name info, changing the mobile number and saving an address.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountRoutes {
    /** How long an SMS code is good for. */
    static final long CODE_LIFETIME = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The codes sent and not used yet: "countryCode mobile" -> {code, sent at}. */
    private static final Map<String, long[]> codes = new ConcurrentHashMap<>();

    /** The last code sent to the number (what its owner reads in the SMS), or null. */
    public static String code(String countryCode, String mobile) {
        long[] sent = codes.get(key(countryCode, mobile));
        return sent == null ? null : String.valueOf(sent[0]);
    }

    static void register(StubServer server) {

        server.route("sms/send", request -> {
            String key = key(request.require("countryCode"), request.require("mobile"));
            int code = 100000 + RANDOM.nextInt(900000);
            codes.put(key, new long[]{code, System.currentTimeMillis()});
            System.out.println("[stub] SMS code for " + key + ": " + code);
            return null;
        });
        server.route("sms/verify", request -> {
            check(request.require("countryCode"), request.require("mobile"), request.require("code"), false);
            return null;
        });
        server.route("user/check", request -> {
            JsonObject user = byMobile(server, request.require("countryCode"), request.require("mobile"));
            return user != null && user.get("hasPwd").getAsBoolean();
        });
        server.route("user/login", request -> {
            String countryCode = request.require("countryCode");
            String mobile = request.require("mobile");
            JsonObject user = byMobile(server, countryCode, mobile);
            String password = request.param("password");
            if (password != null) {
                if (user == null || !password.equals(user.get("password").getAsString())) {
                    throw new StubServer.Refused(403, "手机号或密码错误");
                }
                return profile(user);
            }
            check(countryCode, mobile, request.require("code"), true);
            if (user == null) {
                String uid = String.valueOf(server.users.size() + 1);
                user = new JsonObject();
                user.addProperty("uid", uid);
                user.addProperty("token", "token-" + uid);
                for (String field : new String[]{"password", "name", "birthday", "icon", "userLogoUrl"}) {
                    user.addProperty(field, "");
                }
                user.addProperty("hasPwd", false);
                user.addProperty("mobile", mobile);
                user.addProperty("countryCode", plain(countryCode));
                user.addProperty("sex", 3);
                user.addProperty("provinceId", 0);
                user.addProperty("cityId", 0);
                user.add("platforms", new JsonObject());
                server.users.put(uid, user);
            }
            if (request.param("platform") != null) {
                user.getAsJsonObject("platforms").addProperty(request.param("platform"), request.require("platformUid"));
            }
            return profile(user);
        });
        server.route("user/password/set", request -> {
            String password = request.require("password");
            if (password.length() < 6) {
                throw new StubServer.Refused(400, "密码至少6位");
            }
            JsonObject user = server.user(request.require("token"));
            user.addProperty("password", password);
            user.addProperty("hasPwd", true);
            return null;
        });
        server.route("user/password/check", request ->
                request.require("password").equals(server.user(request.require("token")).get("password").getAsString()));
        server.route("user/platform/bind", request -> {
            JsonObject platforms = server.user(request.require("token")).getAsJsonObject("platforms");
            platforms.addProperty(request.require("platform"), request.require("platformUid"));
            return platforms;
        });
        server.route("user/platform/unbind", request -> {
            JsonObject platforms = server.user(request.require("token")).getAsJsonObject("platforms");
            platforms.remove(request.require("platform"));
            return platforms;
        });
        server.route("user/info", request -> profile(server.user(request.require("token"))));
        server.route("user/info/update", request -> {
            JsonObject user = server.user(request.require("token"));
            String name = request.require("name");
            long birthday = Long.parseLong(request.require("birthday"));
            int province = Integer.parseInt(request.require("province"));
            int city = Integer.parseInt(request.require("city"));
            int sex = Integer.parseInt(request.require("sex"));
            if (sex < 1 || sex > 3) {
                throw new StubServer.Refused(400, "性别不对");
            }
            user.addProperty("name", name);
            user.addProperty("birthday", String.valueOf(birthday));
            user.addProperty("provinceId", province);
            user.addProperty("cityId", city);
            user.addProperty("sex", sex);
            if (request.param("icon") != null) {
                user.addProperty("icon", request.param("icon"));
            }
            return null;
        });
        server.route("user/person", request -> server.user(request.require("token")).get("person"));
        server.route("user/person/update", request -> {
            JsonObject user = server.user(request.require("token"));
            String type = request.require("idcardType");
            if (!type.equals("0") && !type.equals("1")) {
                throw new StubServer.Refused(400, "证件类型不对");
            }
            JsonObject person = new JsonObject();
            person.addProperty("realName", request.require("realName"));
            person.addProperty("idcardType", type);
            person.addProperty("idcardNo", request.require("idcardNo"));
            user.add("person", person);
            return null;
        });
        server.route("user/mobile/update", request -> {
            JsonObject user = server.user(request.require("token"));
            String countryCode = request.require("countryCode");
            String mobile = request.require("mobile");
            if (byMobile(server, countryCode, mobile) != null) {
                throw new StubServer.Refused(409, "该手机号已被使用");
            }
            String password = request.param("password");
            if (password != null) {
                if (!password.equals(user.get("password").getAsString())) {
                    throw new StubServer.Refused(403, "密码不正确");
                }
            } else if (!plain(request.require("oldCountryCode")).equals(user.get("countryCode").getAsString())
                    || !request.require("oldMobile").equals(user.get("mobile").getAsString())) {
                throw new StubServer.Refused(403, "原手机号不对");
            } else {
                check(request.require("oldCountryCode"), request.require("oldMobile"), request.require("oldCode"), false);
            }
            // Both codes are used up only when the change is made.
            check(countryCode, mobile, request.require("code"), true);
            if (password == null) {
                codes.remove(key(request.require("oldCountryCode"), request.require("oldMobile")));
            }
            user.addProperty("countryCode", plain(countryCode));
            user.addProperty("mobile", mobile);
            return null;
        });
        server.route("address/add", request -> {
            JsonObject user = server.user(request.require("token"));
            if (!user.has("addresses")) {
                user.add("addresses", new JsonArray());
            }
            JsonArray addresses = user.getAsJsonArray("addresses");
            boolean isDefault = addresses.size() == 0 || "1".equals(request.param("isDefault"));
            JsonObject address = new JsonObject();
            address.addProperty("id", addresses.size() + 1);
            for (String field : new String[]{"name", "mobile", "provinceName", "cityName", "addressDetail"}) {
                address.addProperty(field, request.require(field));
            }
            for (String field : new String[]{"provinceId", "cityId", "countyId"}) {
                address.addProperty(field, request.intParam(field, 0));
            }
            address.addProperty("countyName", request.param("countyName"));
            address.addProperty("isDefault", isDefault ? 1 : 0);
            if (isDefault) {
                for (int i = 0; i < addresses.size(); i++) {
                    addresses.get(i).getAsJsonObject().addProperty("isDefault", 0);
                }
            }
            addresses.add(address);
            return address;
        });
    }

    /** The country code without a leading '+'. */
    private static String plain(String countryCode) {
        return countryCode.startsWith("+") ? countryCode.substring(1) : countryCode;
    }

    private static String key(String countryCode, String mobile) {
        return plain(countryCode) + " " + mobile;
    }

    /** Refuses a code that was not sent to the number, is wrong or has expired; use spends it. */
    private static void check(String countryCode, String mobile, String code, boolean use) {
        long[] sent = codes.get(key(countryCode, mobile));
        if (sent == null || !String.valueOf(sent[0]).equals(code)) {
            throw new StubServer.Refused(403, "验证码错误");
        }
        if (System.currentTimeMillis() - sent[1] > CODE_LIFETIME) {
            codes.remove(key(countryCode, mobile));
            throw new StubServer.Refused(403, "验证码已过期");
        }
        if (use) {
            codes.remove(key(countryCode, mobile));
        }
    }

    private static JsonObject byMobile(StubServer server, String countryCode, String mobile) {
        for (JsonObject user : server.users.values()) {
            if (user.get("countryCode").getAsString().equals(plain(countryCode)) && user.get("mobile").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app sees it: without the password and the stored extras. */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("person");
        profile.remove("addresses");
        return profile;
    }
}
