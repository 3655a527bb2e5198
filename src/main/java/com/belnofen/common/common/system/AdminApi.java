/*
 * Declares the route-URL call, which posts a CommonParam body. GET_ROUTE_URL is the method name
 * that AdminModel passes to getParams.
 */
package com.belnofen.common.common.system;


import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdminApi {
    String GET_ROUTE_URL = "order.getrouteurl";

    @POST("ycp/corder-server/order/getrouteurl")
    Observable<CommonResponse<String>> getUrl(@Body CommonParam param);
}
