package com.minefen.innersect.datasource.net;

import android.util.SparseArray;

import com.minefen.innersect.net.Api;

/**
 * Hands out the NetApi service for an API version; the app asks for version 2.
 */
public class ApiManager {
    private static final SparseArray<NetApi> sApis = new SparseArray<>();

    public static synchronized NetApi getApi(int version) {
        NetApi api = sApis.get(version);
        if (api == null) {
            api = Api.getRetrofit().create(NetApi.class);
            sApis.put(version, api);
        }
        return api;
    }
}
