package com.minefen.innersect.net;

import com.minefen.innersect.model.Address;
import com.minefen.innersect.model.HttpResult;
import com.minefen.innersect.model.PayModel;
import com.minefen.innersect.model.NewsModel;
import com.minefen.innersect.mvp.model.BannerInfo;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.mvp.model.ShopCartInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit resolves these paths against the client's base URL. Each call emits one HttpResult
 * wrapper holding the typed payload.
 */
public interface ApiService {
    @GET(ApiUrl.HOME_BANNER)
    Observable<HttpResult<List<BannerInfo>>> getBannerInfo();

    /**
     * The body is built by the caller, so its fields are not checked here.
     */
    @POST("order/topay")
    Observable<HttpResult<PayModel>> payOrder(@Body RequestBody requestBody);

    @GET("address/default")
    Observable<HttpResult<Address>> getDefaultAddress(@Query("uid") String userId);

    @GET("cart/v2/list")
    Observable<HttpResult<ShopCartInfo>> getShopCartList(@Query("uid") String uid, @Query("num") int num, @Query("size") int size);

    /**
     * A page of news published before time, newest first; columnId null means every column.
     */
    @GET("info/list")
    Observable<HttpResult<NewsModel>> getInfoList(@Query("time") long time, @Query("size") int size, @Query("columnId") Integer columnId);

    @GET("info/detail")
    Observable<HttpResult<Information>> getInfoDetail(@Query("id") int id);

}
