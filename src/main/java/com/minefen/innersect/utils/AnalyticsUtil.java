package com.minefen.innersect.utils;

import com.minefen.innersect.App;
import com.umeng.analytics.MobclickAgent;

/**
 * Reports user actions to the analytics service.
 */
public class AnalyticsUtil {
    public static void reportEvent(String eventId) {
        MobclickAgent.onEvent(App.getAppContext(), eventId);
    }
}
