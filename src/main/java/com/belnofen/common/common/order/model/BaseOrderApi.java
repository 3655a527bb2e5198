/*
 * Retrofit service for two order calls: looking up the order id for a goods row, and uploading
 * receipts. Each is a POST that sends a CommonParam body.
 */
package com.belnofen.common.common.order.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.response.OrderIdResponse;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaseOrderApi {
    /**
     * Each constant is the method name that BaseOrderModel passes to getParams for the matching
     * endpoint below.
     */
    String GET_ORDER_ID = "order.getorderidbygoodsid";
    String UPLOAD_RECEIPT = "order.uploadreceipt";

    @POST("ycp/corder-server/order/getorderidbygoodsid")
    Observable<CommonResponse<OrderIdResponse>> getOrderId(@Body CommonParam param);

    @POST("ycp/corder-server/order/uploadreceipt")
    Observable<CommonResponse<DefaultResponse>> uploadReceipt(@Body CommonParam param);
}
