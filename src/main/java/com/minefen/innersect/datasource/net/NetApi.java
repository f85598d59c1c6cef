package com.minefen.innersect.datasource.net;

import com.minefen.innersect.mvp.model.DeliverInfo;
import com.minefen.innersect.mvp.model.HttpBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server calls that ApiManager hands out; paths resolve against the base URL.
 */
public interface NetApi {

    /**
     * Reports a PayPal nonce {amount, currency, tradeNo, nonce} so the server settles the order.
     */
    @POST("order/paypal/report")
    Call<HttpBean<String>> reportServer(@Body RequestBody body);

    /**
     * The order's tracking entries, newest first.
     */
    @GET("order/deliver")
    Call<HttpBean<DeliverInfo>> getDeliverInfo(@Query("orderNo") String orderNo);
}
