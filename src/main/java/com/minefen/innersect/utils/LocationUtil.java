package com.minefen.innersect.utils;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.minefen.innersect.App;

/**
 * Asks the location service for a fix and hands it to a listener.
 */
public class LocationUtil {
    private final LocationClient client = new LocationClient(App.getAppContext());

    public void initLocation(BDLocationListener listener) {
        client.registerLocationListener(listener);
        client.start();
    }

    public void clear(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
        client.stop();
    }
}
