package com.torroria.modulecollectioncharges.api;

import com.scx.base.net.ApiModel;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The freight-collect ("运费代收") calls: finding a driver by phone number, and the shipper's list
 * of payees who collect the freight for him (list, add, delete).
 */
public interface FreightCollectService {

    @GET("user/fbz/collect/searchPerson")
    Observable<CollectSearchModel> searchPerson(@Query("fbzId") String fbzId, @Query("mobile") String mobile);

    @GET("user/fbz/collect/list")
    Observable<CollectPersonModel> getColletList(@Query("fbzId") String fbzId);

    @GET("user/fbz/collect/add")
    Observable<ApiModel> addCollet(@Query("fbzId") String fbzId, @Query("receiverId") String receiverId);

    @GET("user/fbz/collect/del")
    Observable<ApiModel> delCollet(@Query("fbzId") String fbzId, @Query("id") String id);
}
