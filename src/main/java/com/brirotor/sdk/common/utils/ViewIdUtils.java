package com.brirotor.sdk.common.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for views built in code, like View.generateViewId (which needs API 17).
 */
public class ViewIdUtils {
    private static final AtomicInteger sNextId = new AtomicInteger(1000);

    /**
     * A fresh id, above the small ids the SDK's screens give their views by hand.
     */
    public static int generateViewId() {
        return sNextId.incrementAndGet();
    }
}
