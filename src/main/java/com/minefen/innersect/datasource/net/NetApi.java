package com.minefen.innersect.datasource.net;

import com.minefen.innersect.mvp.model.BarrageInfo;
import com.minefen.innersect.mvp.model.CommodityInfo;
import com.minefen.innersect.mvp.model.HttpBean;
import com.minefen.innersect.mvp.model.PickCode;
import com.minefen.innersect.mvp.model.Shop;
import com.minefen.innersect.mvp.model.UpdateInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server calls that ApiManager hands out; paths resolve against the base URL.
 */
public interface NetApi {

    /**
     * The latest app version for the platform; isForceUpdate tells whether the given version must,
     * may or need not update.
     */
    @GET("app/version")
    Call<HttpBean<UpdateInfo>> getAppInfo(@Query("version") String version, @Query("platform") String platform);

    @GET("vlone/shop/list")
    Call<HttpBean<List<Shop>>> getShopList(@Query("size") int size);

    @GET("vlone/product/list")
    Call<HttpBean<List<CommodityInfo>>> getProductList(@Query("shopId") int shopId);

    /**
     * Who recently won a purchase right, oldest first.
     */
    @GET("vlone/barrage/list")
    Call<HttpBean<List<BarrageInfo>>> getBarrageList();

    @GET("vlone/luck/has")
    Call<HttpBean<Boolean>> hasLuck(@Query("uid") String userId);

    @GET("vlone/luck/count")
    Call<HttpBean<Integer>> getLuckCount(@Query("uid") String userId);

    /**
     * Spends a chance; the code is null when the draw did not win.
     */
    @FormUrlEncoded
    @POST("vlone/luck/draw")
    Call<HttpBean<PickCode>> drawLottery(@Field("uid") String userId);
}
