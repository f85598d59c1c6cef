package com.minefen.innersect.datasource.net;

import com.minefen.innersect.mvp.model.AdInfo;
import com.minefen.innersect.mvp.model.ExhibitionInfo;
import com.minefen.innersect.mvp.model.HttpBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server calls that ApiManager hands out; paths resolve against the base URL.
 */
public interface NetApi {
    /**
     * The splash ads showing at some point from now until time (ms).
     */
    @GET("ad/list")
    Call<HttpBean<AdInfo>> getAdInfo(@Query("time") long time);

    /**
     * The code that binds a wristband to the user.
     */
    @GET("ring/code")
    Call<HttpBean<String>> getQrCode(@Query("uid") String uid);

    @GET("exhibition/info")
    Call<HttpBean<ExhibitionInfo>> getExhibitionInfo();
}
