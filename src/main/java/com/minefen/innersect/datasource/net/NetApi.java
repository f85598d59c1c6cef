package com.minefen.innersect.datasource.net;

import com.minefen.innersect.mvp.model.BarrageInfo;
import com.minefen.innersect.mvp.model.CommodityInfo;
import com.minefen.innersect.mvp.model.AdInfo;
import com.minefen.innersect.mvp.model.ExhibitionInfo;
import com.minefen.innersect.mvp.model.ExhibitionModel;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.mvp.model.OrderDetailViewModel;
import com.minefen.innersect.mvp.model.TicketTime;
import com.minefen.innersect.mvp.model.HttpBean;
import com.minefen.innersect.mvp.model.PickCode;
import com.minefen.innersect.mvp.model.Shop;
import com.minefen.innersect.mvp.model.SpuViewModel;
import com.minefen.innersect.mvp.model.ShopCartViewModel;
import com.minefen.innersect.mvp.model.UpdateInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.mvp.model.DeliverInfo;
import com.minefen.innersect.model.DrawLotFAQ;
import com.minefen.innersect.mvp.model.AwardCommodity;
import com.minefen.innersect.mvp.model.DrawLotDetail;
import com.minefen.innersect.mvp.model.DrawLotInfo;
import com.minefen.innersect.mvp.model.DrawLots;
import com.minefen.innersect.mvp.model.MyDrawLotsInfo;
import com.minefen.innersect.mvp.model.PersonInfo;
import com.minefen.innersect.mvp.model.User;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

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
    @FormUrlEncoded
    @POST("sms/send")
    Call<HttpBean<Object>> sendSms(@Field("countryCode") String countryCode, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("sms/verify")
    Call<HttpBean<Object>> verifySms(@Field("countryCode") String countryCode, @Field("mobile") String mobile, @Field("code") String code);

    /**
     * Whether the number belongs to an account that has a password.
     */
    @GET("user/check")
    Call<HttpBean<Boolean>> hasPassword(@Query("countryCode") String countryCode, @Query("mobile") String mobile);

    /**
     * Logs in by SMS code; a number without an account registers. A third-party platform and its
     * uid, when given, are bound to the account.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<HttpBean<User>> loginByCode(@Field("countryCode") String countryCode, @Field("mobile") String mobile, @Field("code") String code,
                                     @Field("platform") SHARE_MEDIA platform, @Field("platformUid") String platformUid);

    @FormUrlEncoded
    @POST("user/login")
    Call<HttpBean<User>> loginByPassword(@Field("countryCode") String countryCode, @Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/password/set")
    Call<HttpBean<Object>> setPassword(@Field("token") String token, @Field("password") String password);

    @FormUrlEncoded
    @POST("user/password/check")
    Call<HttpBean<Boolean>> checkPassword(@Field("token") String token, @Field("password") String password);

    /**
     * Binds the platform's account (its uid) to the user; answers the platforms now bound.
     */
    @FormUrlEncoded
    @POST("user/platform/bind")
    Call<HttpBean<Map<String, String>>> bindPlatform(@Field("token") String token, @Field("platform") SHARE_MEDIA platform,
                                                     @Field("platformUid") String platformUid);

    /**
     * Unbinds the platform from the user; answers the platforms still bound.
     */
    @FormUrlEncoded
    @POST("user/platform/unbind")
    Call<HttpBean<Map<String, String>>> unbindPlatform(@Field("token") String token, @Field("platform") SHARE_MEDIA platform);

    @GET("user/info")
    Call<HttpBean<User>> getUserInfo(@Query("token") String token);

    @FormUrlEncoded
    @POST("user/info/update")
    Call<HttpBean<Object>> updateUserInfo(@Field("token") String token, @Field("birthday") long birthday, @Field("city") String city,
                                          @Field("icon") String icon, @Field("name") String name, @Field("province") String province,
                                          @Field("sex") String sex);

    /**
     * The real-name info; data is null when none was saved.
     */
    @GET("user/person")
    Call<HttpBean<PersonInfo>> getPersonInfo(@Query("token") String token);

    @FormUrlEncoded
    @POST("user/person/update")
    Call<HttpBean<Object>> updatePersonInfo(@Field("token") String token, @Field("idcardNo") String idcardNo,
                                            @Field("idcardType") String idcardType, @Field("realName") String realName);

    /**
     * Binds the new number (its SMS code in code), proved by the old number's SMS code.
     */
    @FormUrlEncoded
    @POST("user/mobile/update")
    Call<HttpBean<Object>> modifyMobileByCode(@Field("token") String token, @Field("countryCode") String countryCode,
                                              @Field("mobile") String mobile, @Field("code") String code,
                                              @Field("oldCountryCode") String oldCountryCode, @Field("oldMobile") String oldMobile,
                                              @Field("oldCode") String oldCode);

    /**
     * Binds the new number (its SMS code in code), proved by the account password.
     */
    @FormUrlEncoded
    @POST("user/mobile/update")
    Call<HttpBean<Object>> modifyMobileByPassword(@Field("token") String token, @Field("countryCode") String countryCode,
                                                  @Field("mobile") String mobile, @Field("code") String code,
                                                  @Field("password") String password);

    /**
     * Saves a new address of the user (name, mobile, region names and ids, addressDetail,
     * isDefault "1"/"0"); the first one becomes the default.
     */
    @FormUrlEncoded
    @POST("address/add")
    Call<HttpBean<Address>> addAddress(@Field("token") String token, @FieldMap Map<String, String> address);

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

    @GET("vlone/spu")
    Call<HttpBean<SpuViewModel.Data>> getSpuInfo(@Query("productId") long productId);

    /**
     * A page of the user's Vlone cart.
     */
    @GET("vlone/cart/list")
    Observable<ShopCartViewModel> getShopCartList(@Query("uid") String uid, @Query("num") int num, @Query("size") int size);

    /**
     * One piece of the SKU into the cart; the SKU's stock goes down by one.
     */
    @FormUrlEncoded
    @POST("vlone/cart/add")
    Call<HttpBean<String>> addShopCart(@Field("uid") String uid, @Field("skuId") int skuId, @Field("cityCode") String cityCode,
                                       @Field("orderNum") int orderNum);

    /**
     * Chooses the lines (ids joined by commas) for the pickup order, or leaves them out.
     */
    @FormUrlEncoded
    @POST("vlone/cart/select")
    Call<HttpBean<String>> selectShopCart(@Field("uid") String uid, @Field("ids") String ids, @Field("select") boolean select);

    @FormUrlEncoded
    @POST("vlone/cart/delete")
    Call<HttpBean<String>> deleteShopCart(@Field("uid") String uid, @Field("ids") String ids);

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

    /** One page (num from 1) of all draws. */
    @GET("rsale/list")
    Call<HttpBean<ArrayList<DrawLots>>> getAllDrawLots(@Query("num") int num);

    /** One draw with the user's own state in it. */
    @GET("rsale/detail")
    Call<HttpBean<DrawLotInfo>> getDrawLotInfo(@Query("id") int id);

    /** Whether the city may take part in the draw. */
    @GET("rsale/checkCity")
    Call<HttpBean<Boolean>> checkLocation(@Query("drawId") String drawId, @Query("city") String city);

    /** stype 1 registers the size for the draw; stype 0 buys it and answers the record id. */
    @FormUrlEncoded
    @POST("rsale/commit")
    Call<HttpBean<String>> commitDrawLotInfo(@Field("city") String city, @Field("drawId") String drawId,
                                             @Field("itemId") String itemId, @Field("stype") int stype);

    /** Chooses the size to buy in a purchase draw. */
    @FormUrlEncoded
    @POST("rsale/size")
    Call<HttpBean<String>> commitDrawPurchase(@Field("city") String city, @Field("drawId") String drawId,
                                              @Field("itemId") String itemId);

    /** One of the user's draw records with its result. */
    @GET("rsale/record")
    Call<HttpBean<DrawLotDetail>> getDrawLotDetail(@Query("id") int id);

    /** The product a won record settles. */
    @GET("rsale/award")
    Call<HttpBean<AwardCommodity>> getAwardProduct(@Query("id") int id);

    /** One page (num from 1) of the user's draw records. */
    @GET("rsale/mine")
    Call<HttpBean<ArrayList<MyDrawLotsInfo>>> getMyDrawLots(@Query("num") int num);

    /** The draw FAQ. */
    @GET("rsale/faq")
    Call<HttpBean<ArrayList<DrawLotFAQ>>> getRsaleFaq();

    @GET("exhibition/home")
    Call<HttpBean<ExhibitionModel>> getExhibition();

    /**
     * A page of the exhibition's news published before time, newest first.
     */
    @GET("exhibition/news")
    Call<HttpBean<List<Information>>> getExhibitionNews(@Query("time") long time, @Query("size") int size);

    /**
     * The tickets of a tab: 0 the pass, 1 to 3 the days.
     */
    @GET("ticket/list")
    Call<HttpBean<List<TicketTime>>> getTickets(@Query("type") int type);

    /**
     * An unpaid order of one ticket, posted to the address.
     */
    @FormUrlEncoded
    @POST("ticket/order")
    Call<HttpBean<OrderDetailViewModel.Order>> addTicketOrder(@Field("uid") String uid, @Field("productId") int productId, @Field("addressId") int addressId);

    /**
     * uid, skuId and quantity; answers the number of pieces now in the cart.
     */
    @POST("cart/add")
    Call<HttpBean<Integer>> addShopCart(@Body RequestBody requestBody);
}
