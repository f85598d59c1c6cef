package com.minefen.innersect.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.m7.imkfsdk.KfStartHelper;
import com.minefen.innersect.App;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.OrderDetailViewModel;
import com.minefen.innersect.mvp.model.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Small helpers shared by the screens.
 */
public class Util {

    public static void showToast(String text) {
        showToast(App.getAppContext(), text);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getString(int resId) {
        return App.getAppContext().getString(resId);
    }

    public static int dip2px(int dp) {
        return (int) (dp * App.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * Loads the image with Glide, showing the placeholder until it arrives.
     */
    public static void loadImageWithPlaceHolder(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.placeholder).into(imageView);
    }

    /**
     * The number with its middle digits hidden, e.g. 138****0000.
     */
    public static String protectPhoneNum(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * Whether the number fits the dial code: a mainland mobile (11 digits from 13 to 19) for +86,
     * else 5 to 15 digits.
     */
    public static boolean isMobileNO(String countryCode, String mobile) {
        if (countryCode.replace("+", "").equals("86")) {
            return mobile.matches("1[3-9]\\d{9}");
        }
        return mobile.matches("\\d{5,15}");
    }

    /**
     * The text of an assets file.
     */
    public static String getJson(Context context, String fileName) {
        try (java.io.InputStream in = context.getAssets().open(fileName)) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + fileName, e);
        }
    }

    /**
     * Opens the customer-service chat for the logged-in user.
     */
    public static void startMoor(Context context) {
        User user = AccountInfo.getInstance().getUser();
        new KfStartHelper(context).initSdkChat(getString(R.string.app_name), user == null ? "" : user.name, user == null ? "" : user.uid);
    }

    /**
     * The name of an order status code (OrderDetailViewModel.UNPAID to CANCEL).
     */
    public static String getOrderStatus(int status) {
        switch (status) {
            case OrderDetailViewModel.UNPAID:
                return "待付款";
            case OrderDetailViewModel.TRANSPORT:
                return "待发货";
            case OrderDetailViewModel.UNRECEIVED:
                return "待收货";
            case OrderDetailViewModel.RECEIVED:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 29:05.
     */
    public static String convertTime(long ms) {
        return String.format(java.util.Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static String getFormatDate(long time) {
        return DateUtil.getFotmatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The app's own package info (version name and code).
     */
    public static android.content.pm.PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmail(String text) {
        return text.matches("^\\w+([-.]\\w+)*@[A-Za-z0-9]+([-.][A-Za-z0-9]+)*\\.[A-Za-z0-9]+$");
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The font from the app's assets.
     */
    public static Typeface getTypeface(Context context, String asset) {
        return Typeface.createFromAsset(context.getAssets(), asset);
    }

    /**
     * The target of a push's decoded extras, "target=..&title=..&msg=.."; "" when it has none.
     */
    public static String getTarget(String extras) {
        return getExtra(extras, "target");
    }

    public static String getMsg(String extras) {
        return getExtra(extras, "msg");
    }

    public static String getTitle(String extras) {
        return getExtra(extras, "title");
    }

    private static String getExtra(String extras, String key) {
        for (String pair : extras.split("&")) {
            if (pair.startsWith(key + "=")) {
                return pair.substring(key.length() + 1);
            }
        }
        return "";
    }

    /**
     * The screen width in pixels.
     */
    public static int getWindowWidth() {
        return App.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the image with Glide into the view.
     */
    public static void fillImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Epoch milliseconds as "MM月dd日 HH:mm".
     */
    public static String getformatTime(long time) {
        return DateUtil.formatTimeMonthHour(time);
    }

    /**
     * Epoch milliseconds as "MM.dd HH:mm".
     */
    public static String getformatTimePoint(long time) {
        return DateUtil.formatTime(time);
    }

    /**
     * Parses the date with the pattern into epoch milliseconds; 0 when it does not parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Shows only the first character of a name: "张三丰" gives "张**".
     */
    public static String protectName(String name) {
        if (name == null || name.length() < 2) {
            return name;
        }
        return name.charAt(0) + "**".substring(0, Math.min(2, name.length() - 1));
    }

    /**
     * Shows only the first 3 and last 4 characters of an ID number.
     */
    public static String protectIdCord(String idNo) {
        if (idNo == null || idNo.length() < 8) {
            return idNo;
        }
        return idNo.substring(0, 3) + "***********".substring(0, Math.min(11, idNo.length() - 7)) + idNo.substring(idNo.length() - 4);
    }

    /**
     * The platforms the share board offers.
     */
    public static SHARE_MEDIA[] getDisplayList(Activity activity) {
        return new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ};
    }
}
