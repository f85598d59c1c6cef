package com.minefen.innersect.datasource.net;

import com.minefen.innersect.mvp.model.HttpBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server calls that ApiManager hands out; paths resolve against the base URL.
 */
public interface NetApi {

    /**
     * Reports a PayPal nonce {amount, currency, tradeNo, nonce} so the server settles the order.
     */
    @POST("order/paypal/report")
    Call<HttpBean<String>> reportServer(@Body RequestBody body);
}
