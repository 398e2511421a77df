/*
 * Retrofit endpoint definitions for insurance policies: a POST that pages through the policy list
 * using a JSON body, and a GET that fetches one policy's details by id and type. Each call returns
 * an RxJava Observable.
 */
package com.torroria.insurance.api;

import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.model.InsuranceListResult;
import com.torroria.insurance.model.InsuranceReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InsuranceService {
    @POST("order/insurance/queryInsuranceList")
    Observable<InsuranceListResult> getInsuranceList(@Body InsuranceReq req);

    /**
     * Both the id and the type are sent as query parameters.
     */
    @GET("ylh-api/insure/paInsureDetail")
    Observable<InsuranceDetailsResult> getInsuranceDetails(@Query("id") String id, @Query("type") String type);
}
