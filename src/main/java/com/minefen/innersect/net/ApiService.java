package com.minefen.innersect.net;

import com.minefen.innersect.model.Address;
import com.minefen.innersect.model.BrandInfo;
import com.minefen.innersect.model.HttpResult;
import com.minefen.innersect.model.NewsModel;
import com.minefen.innersect.model.PayModel;
import com.minefen.innersect.mvp.model.BannerInfo;
import com.minefen.innersect.mvp.model.CommodityViewModel;
import com.minefen.innersect.mvp.model.Coupon;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.mvp.model.LotteryInfo;
import com.minefen.innersect.mvp.model.MessageInfo;
import com.minefen.innersect.mvp.model.MessageStatus;
import com.minefen.innersect.mvp.model.OrderDetailInfo;
import com.minefen.innersect.mvp.model.OrderDetailViewModel;
import com.minefen.innersect.mvp.model.OrderListViewModel;
import com.minefen.innersect.mvp.model.Problem;
import com.minefen.innersect.mvp.model.RefundItem;
import com.minefen.innersect.mvp.model.ShopCartInfo;
import com.minefen.innersect.mvp.model.SpuViewModel;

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

    /**
     * The unread markers of the user whose token the call carries.
     */
    @GET("message/status")
    Observable<HttpResult<MessageStatus>> getMessageStatus();

    /**
     * Marks the messages ("flag") or the customer-service replies ("flagcn") of the token's user
     * read.
     */
    @GET("message/read")
    Observable<HttpResult<String>> setMessageRead(@Query("type") String type);

    @GET("message/list")
    Observable<HttpResult<List<MessageInfo>>> getMessageList(@Query("uid") String uid);

    /**
     * The user's orders, newest first; type 0 unpaid, 1 to ship, 2 to receive, null all.
     */
    @GET("order/list")
    Observable<HttpResult<List<OrderListViewModel>>> getOrderList(@Query("uid") String uid, @Query("type") Integer type);

    @GET("order/detail")
    Observable<HttpResult<OrderDetailInfo>> getOrderDetail(@Query("uid") String uid, @Query("orderNo") String orderNo);

    /**
     * Cancels an unpaid order.
     */
    @GET("order/cancel")
    Observable<HttpResult<String>> cancelOrder(@Query("uid") String uid, @Query("orderNo") String orderNo);

    @GET("refund/history")
    Observable<HttpResult<List<RefundItem>>> getRefundHistory(@Query("uid") String uid);

    @GET("help/list")
    Observable<HttpResult<List<Problem>>> getProblemList();

    /**
     * Body: uid, content (not empty) and contact.
     */
    @POST("feedback")
    Observable<HttpResult<String>> feedback(@Body RequestBody requestBody);

    @GET("award/list")
    Observable<HttpResult<List<LotteryInfo>>> getAwardList(@Query("uid") String uid);

    @GET("coupon/list")
    Observable<HttpResult<List<Coupon>>> getCouponList(@Query("uid") String uid);

    /**
     * Products of a brand (or of the brands in bids, comma separated) in the categories cids;
     * sort 0 default, 1 popular, 2 price (asc 1 rising).
     */
    @GET("product/list")
    Observable<HttpResult<List<CommodityViewModel.Commodity>>> getCommodityList(@Query("brandId") Integer brandId, @Query("bids") String bids, @Query("cids") String cids, @Query("sort") int sort, @Query("asc") int asc);

    @GET("brand/detail")
    Observable<HttpResult<BrandInfo.BrandsBean>> getBrandDetail(@Query("id") int id);

    @GET("brand/screen")
    Observable<HttpResult<BrandInfo>> getBrandScreen();

    @GET("product/detail")
    Observable<HttpResult<CommodityViewModel.Commodity>> getCommodityDetail(@Query("id") int id);

    @GET("product/spu")
    Observable<HttpResult<SpuViewModel.Data>> getSpuInfo(@Query("id") int id);

    /**
     * uid and skus, a JSON list of ShopFragment.SkuCount; answers the cart.
     */
    @POST("cart/update")
    Observable<HttpResult<ShopCartInfo>> updateShopCart(@Body RequestBody requestBody);

    /**
     * uid and ids, comma separated.
     */
    @POST("cart/delete")
    Observable<HttpResult<ShopCartInfo>> deleteShopCart(@Body RequestBody requestBody);

    /**
     * uid, ids (comma separated) and select: whether they are to be paid for.
     */
    @POST("cart/select")
    Observable<HttpResult<ShopCartInfo>> selectShopCart(@Body RequestBody requestBody);

    @GET("address/list")
    Observable<HttpResult<List<Address>>> getAddressList(@Query("uid") String userId);

    /**
     * uid, from ("cart", "commodity" or "draw"), addressId; skuId and quantity for a product;
     * skuId, onprid, amount, name, size and skuThumbnail for an award.
     */
    @POST("order/create")
    Observable<HttpResult<OrderDetailViewModel.Order>> createOrder(@Body RequestBody requestBody);
}
