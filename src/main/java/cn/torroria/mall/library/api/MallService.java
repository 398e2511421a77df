package cn.torroria.mall.library.api;

import cn.torroria.mall.library.bean.MallAddress;
import cn.torroria.mall.library.bean.MallGoodsDetail;
import cn.torroria.mall.library.bean.MallGoodsListResult;
import cn.torroria.mall.library.bean.MallOrder;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.MallTruck;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.tbmall.library.bean.SearchShopsGoods;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The mall API, on the base MallConfig was given (the server's "ylhmall/"). Each path is its
 * module and the method's name. Most answers are {@link MallResp} (state 0 is success); the shop
 * and follow lists answer {@link SearchShopsGoods} (state 1 is success).
 */
public interface MallService {

    /** A page of goods of one type ("" for all types). */
    @GET("goods/getGoodsList")
    Observable<MallGoodsListResult> getGoodsList(@Query("type") String type, @Query("page") int page,
                                                 @Query("size") int size);

    /** A page of the best-selling goods. */
    @GET("goods/getHotGoodsList")
    Observable<MallGoodsListResult> getHotGoodsList(@Query("page") int page, @Query("size") int size);

    /** The goods types, by name. */
    @GET("goods/getGoodsTypeList")
    Observable<MallResp<List<String>>> getGoodsTypeList();

    /** A shop's goods sorted by state (0 default, 1 price, 2 sales) and sort ("asc", "desc" or ""). */
    @GET("goods/getShopGoods")
    Observable<SearchShopsGoods> getShopGoods(@Query("users") String users, @Query("state") String state,
                                              @Query("sort") String sort, @Query("page") String page,
                                              @Query("size") String size);

    @GET("goods/getGoodsDetail")
    Observable<MallResp<MallGoodsDetail>> getGoodsDetail(@Query("id") String id, @Query("userId") String userId);

    /** The goods a shop recommends on its home page ("" for every shop). */
    @GET("shop/getShopIndex")
    Observable<MallGoodsListResult> getShopIndex(@Query("shopId") String shopId);

    @FormUrlEncoded
    @POST("follow/followGoods")
    Observable<MallResp<Object>> followGoods(@Field("userId") String userId, @Field("goodsId") String goodsId);

    /** goodsIds: ids joined by commas. */
    @FormUrlEncoded
    @POST("follow/cancelFollowGoods")
    Observable<MallResp<Object>> cancelFollowGoods(@Field("userId") String userId, @Field("goodsIds") String goodsIds);

    @GET("follow/getFollowGoods")
    Observable<SearchShopsGoods> getFollowGoods(@Query("userId") String userId, @Query("page") int page,
                                                @Query("size") int size);

    @GET("address/getAddressList")
    Observable<MallResp<List<MallAddress>>> getAddressList(@Query("userId") String userId);

    @FormUrlEncoded
    @POST("address/addAddress")
    Observable<MallResp<MallAddress>> addAddress(@Field("userId") String userId, @Field("name") String name,
                                                 @Field("phone") String phone, @Field("address") String address);

    @FormUrlEncoded
    @POST("address/deleteAddress")
    Observable<MallResp<Object>> deleteAddress(@Field("userId") String userId, @Field("id") String id);

    @FormUrlEncoded
    @POST("order/createOrder")
    Observable<MallResp<MallOrder>> createOrder(@Field("userId") String userId, @Field("goodsId") String goodsId,
                                                @Field("count") int count, @Field("addressId") String addressId);

    @FormUrlEncoded
    @POST("order/submitOilOrder")
    Observable<MallResp<MallOrder>> submitOilOrder(@Field("userId") String userId, @Field("cardNo") String cardNo,
                                                   @Field("amount") int amount);

    /** The user's orders in one state ("" for all). */
    @GET("order/getMyOrderList")
    Observable<MallResp<List<MallOrder>>> getMyOrderList(@Query("userId") String userId, @Query("state") String state);

    /** The WeChat prepay data of an order. */
    @GET("wxpay/pay")
    Observable<MallResp<WechatPayData>> getWxPayData(@Query("orderNo") String orderNo, @Query("appType") String appType);

    @GET("truck/getTruckList")
    Observable<MallResp<List<MallTruck>>> getTruckList(@Query("page") int page, @Query("size") int size);

    @GET("truck/getMyTruckList")
    Observable<MallResp<List<MallTruck>>> getMyTruckList(@Query("userId") String userId);

    @GET("truck/getTruckDetail")
    Observable<MallResp<MallTruck>> getTruckDetail(@Query("id") String id);

    @POST("truck/releaseTruck")
    Observable<MallResp<MallTruck>> releaseTruck(@Body MallTruck truck);

    @FormUrlEncoded
    @POST("car/applyBuyNewCar")
    Observable<MallResp<Object>> applyBuyNewCar(@Field("userId") String userId, @Field("name") String name,
                                                @Field("phone") String phone, @Field("carModel") String carModel);
}
