/*
 * Stand-in for the Baidu location SDK (not served): no location service is reached. start()
 * delivers one fix to the registered listeners on the main thread a second later; its city is
 * the system property baidu.location.city (else "上海市"; empty means a fix without a city).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String CITY_PROPERTY = "baidu.location.city";
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** How long a fix takes. */
    public static final long FIX_DELAY_MS = 1000;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        String city = System.getProperty(CITY_PROPERTY, "上海市");
        final BDLocation location = new BDLocation(city.isEmpty() ? null : city);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        }, FIX_DELAY_MS);
    }

    public void stop() {
        started = false;
    }
}
