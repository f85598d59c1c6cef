/*
 * Formats epoch-millisecond timestamps as strings, each wrapper passing one fixed pattern to
 * getFotmatTime.
 */
package com.minefen.innersect.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化工具类
 */
public class DateUtil {
    /**
     * 时间转换
     *
     * @param longtime
     */
    public static String formatTime(long longtime) {
        return getFotmatTime(longtime, "MM.dd HH:mm");
    }

    /**
     * 时间转换
     *
     * @param longtime
     * @return 2015.08.20
     */
    public static String formatTimeYear(long longtime) {
        return getFotmatTime(longtime, "yyyy.MM.dd");
    }

    /**
     * 时间转换
     *
     * @param longtime
     */
    public static String formatTimeMonth(long longtime) {
        return getFotmatTime(longtime, "MM.dd");
    }

    /**
     * 时间转换
     *
     * @param longtime
     */
    public static String formatTimeMonthHour(long longtime) {
        // Pattern with literal 月 and 日 between fields.
        return getFotmatTime(longtime, "MM月dd日 HH:mm");
    }

    /**
     * 根据时间戳格式化时间
     *
     * @param longtime
     * @param format
     */
    public static String getFotmatTime(Long longtime, String format) {
        // 时间戳
        Date date = new Date(longtime);

        // 格式化成时间
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // A new formatter each call uses the default locale and time zone; in UTC, 0 ms formats as
        // "01.01 00:00" with "MM.dd HH:mm". A null Long throws NullPointerException when unboxed
        // for Date.
        return formatter.format(date);

    }
}
