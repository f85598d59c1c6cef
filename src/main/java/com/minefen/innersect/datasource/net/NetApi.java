package com.minefen.innersect.datasource.net;

import com.minefen.innersect.mvp.model.DeliverInfo;
import com.minefen.innersect.mvp.model.HttpBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server calls that ApiManager hands out; paths resolve against the base URL.
 */
public interface NetApi {

    /**
     * The order's tracking entries, newest first.
     */
    @GET("order/deliver")
    Call<HttpBean<DeliverInfo>> getDeliverInfo(@Query("orderNo") String orderNo);
}
