package com.minefen.innersect.datasource.net;

import android.util.SparseArray;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.net.Api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands out the NetApi service for an API version; the app asks for version 2. Each call
 * carries the logged-in user's token in the "token" header.
 */
public class ApiManager {
    private static final SparseArray<NetApi> sApis = new SparseArray<>();

    public static synchronized NetApi getApi(int version) {
        NetApi api = sApis.get(version);
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String token = AccountInfo.getInstance().getToken();
                    return chain.proceed(token == null ? request : request.newBuilder().header("token", token).build());
                }
            }).build();
            api = Api.getRetrofit().newBuilder().client(client).build().create(NetApi.class);
            sApis.put(version, api);
        }
        return api;
    }
}
