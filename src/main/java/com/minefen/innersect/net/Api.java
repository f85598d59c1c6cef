package com.minefen.innersect.net;

import com.minefen.innersect.App;
import com.minefen.innersect.R;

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
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, App.getAppContext().getString(R.string.base_url));
    }
}
