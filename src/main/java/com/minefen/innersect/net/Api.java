package com.minefen.innersect.net;

import com.minefen.innersect.App;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the app's Retrofit services. The server's base URL is the system property
 * "innersect.base_url" when set, else the string resource base_url.
 */
public class Api {
    public static final String BASE_URL_PROPERTY = "innersect.base_url";
    private static Retrofit sRetrofit;
    private static ApiService sApiService;

    public static synchronized ApiService getInstance() {
        if (sApiService == null) {
            sApiService = getRetrofit().create(ApiService.class);
        }
        return sApiService;
    }

    public static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, App.getAppContext().getString(R.string.base_url));
    }

    /**
     * Sends the logged-in user's token as the header "token" with every call, so that calls
     * naming no user (the message status) reach the user's own data.
     */
    private static OkHttpClient getClient() {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = AccountInfo.getInstance().getToken();
                return chain.proceed(token == null ? request : request.newBuilder().header("token", token).build());
            }
        }).build();
    }
}
