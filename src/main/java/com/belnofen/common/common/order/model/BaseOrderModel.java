/*
 * Wraps BaseOrderApi for two calls. One looks up the order id of a goods row through a result
 * listener. The other saves receipt image urls against an order through a next-only listener. Each
 * call wraps its own parameter object with getParams and overwrites mParam.
 */
package com.belnofen.common.common.order.model;

import com.belnofen.common.common.goods.model.param.GoodsParam;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.param.ReceiptParam;
import com.belnofen.common.common.order.model.response.OrderIdResponse;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;

import java.util.ArrayList;

public class BaseOrderModel extends BaseModel<BaseOrderApi> {

    public BaseOrderModel(BaseActivity activity) {
        super(BaseOrderApi.class, activity);
    }

    /**
     * Order of a goods row; a blank order_id means the goods has no order yet.
     */
    public void getOrderId(String goodsId, ObserverOnResultListener<OrderIdResponse> listener) {
        mParam = getParams(BaseOrderApi.GET_ORDER_ID, new GoodsParam(goodsId));
        // This call is handled by handleOnResultObserver with an ObserverOnResultListener, unlike
        // uploadReceipt, which uses the next-only path.
        handleOnResultObserver(mApiService.getOrderId(mParam), listener);
    }

    /**
     * Saves the uploaded receipt photos (their urls) against the order.
     */
    public void uploadReceipt(String orderId, ArrayList<String> urls, ObserverOnNextListener<DefaultResponse> listener) {
        // The urls are sent as given in ReceiptParam, so the images must already be uploaded.
        mParam = getParams(BaseOrderApi.UPLOAD_RECEIPT, new ReceiptParam(orderId, urls));
        // This uses the two-argument handleOnNextObserver, without the false flag that the notice
        // and message models pass.
        handleOnNextObserver(mApiService.uploadReceipt(mParam), listener);
    }
}
