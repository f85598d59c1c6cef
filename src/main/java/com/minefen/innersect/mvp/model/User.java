package com.minefen.innersect.mvp.model;

import java.util.List;
import java.util.Map;

/**
 * The logged-in user as the server returns it; stored by AccountInfo.
 */
public class User {
    public String uid;
    public String token;
    public String name;
    public String userLogoUrl;
    public String icon;
    public String mobile;
    public String countryCode;
    /**
     * 1 = male, 2 = female, 3 = not given.
     */
    public int sex;
    public int provinceId;
    public int cityId;
    /**
     * Milliseconds since the epoch, as a decimal string.
     */
    public String birthday;
    public boolean hasPwd;
    /**
     * The third-party accounts bound: the platform (a SHARE_MEDIA name) and its uid.
     */
    public Map<String, String> platforms;
    /**
     * The pay channel codes the app offers, e.g. aliAppPay.
     */
    public List<String> payChannel;
    public String tips;
}
