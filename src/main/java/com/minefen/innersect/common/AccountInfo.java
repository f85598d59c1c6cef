package com.minefen.innersect.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.minefen.innersect.App;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.mvp.model.BarrageInfo;
import java.util.List;

/**
 * The account of the logged-in user, kept in SharedPreferences.
 */
public class AccountInfo {
    private static final String PREFS = "account";
    private static final String KEY_USER = "user";
    private static AccountInfo sInstance;

    private final SharedPreferences preferences;
    private User user;

    private AccountInfo(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = preferences.getString(KEY_USER, null);
        user = json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static synchronized AccountInfo getInstance() {
        if (sInstance == null) {
            sInstance = new AccountInfo(App.getAppContext());
        }
        return sInstance;
    }

    public boolean isLogin() {
        return user != null && user.token != null;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return user == null ? null : user.uid;
    }

    public String getToken() {
        return user == null ? null : user.token;
    }

    public boolean isHasPwd() {
        return user != null && user.hasPwd;
    }

    public void saveUserInfo(User user) {
        this.user = user;
        preferences.edit().putString(KEY_USER, new Gson().toJson(user)).apply();
    }

    /**
     * Forgets the stored user.
     */
    public void clear() {
        user = null;
        preferences.edit().remove(KEY_USER).apply();
    }

    /**
     * The pay channels the server gave with the user, as a JSON list of codes.
     */
    public static String getPayChannel() {
        return new Gson().toJson(getInstance().user.payChannel);
    }

    /**
     * The notice the server gave with the user, shown before a card payment.
     */
    public static String getTips() {
        return getInstance().user.tips;
    }

    private static final String KEY_BULLET_COUNT = "bullet_count";

    /**
     * The purchase-right notices of the Vlone grid, loaded with the shop list.
     */
    public List<BarrageInfo> mBarrageList;

    /**
     * How many of the notices have been shown.
     */
    public int getBulletCount() {
        return preferences.getInt(KEY_BULLET_COUNT, 0);
    }

    public void saveBulletCount(int count) {
        preferences.edit().putInt(KEY_BULLET_COUNT, count).apply();
    }
}
