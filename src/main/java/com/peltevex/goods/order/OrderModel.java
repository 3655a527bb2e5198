/*
 * Turns order screen requests into OrderApi calls. Each public method combines an OrderApi
 * method-name constant with a request object through getParams, either one the caller built or one
 * made here from plain arguments. It stores the result in the inherited mParam field and passes
 * the matching mApiService Observable together with the caller's listener to handleOnNextObserver
 * or handleOnResultObserver. The listener type decides which handler is used. Because every method
 * reassigns mParam just before reading it, the field holds the body of the most recent call.
 */
package com.peltevex.goods.order;

import com.google.gson.Gson;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.param.CancelOrderParam;
import com.belnofen.common.common.order.model.param.OWTBOrderDetailParam;
import com.belnofen.common.common.order.model.param.OrderDetailParam;
import com.belnofen.common.common.order.model.param.OrderGoodsParam;
import com.belnofen.common.common.order.model.param.OrderIdParam;
import com.belnofen.common.common.order.model.param.OrderListParam;
import com.belnofen.common.common.order.model.param.ReplaceCarParam;
import com.belnofen.common.common.order.model.response.OWTBOrderDetailResponse;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.user.model.response.PublishOrderCheckRuleResponse;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.goods.model.param.DistributionParam;
import com.peltevex.goods.order.model.param.CancelParam;
import com.peltevex.goods.order.model.param.GoodsSignStateParam;
import com.peltevex.goods.order.model.param.OWTBActionParam;
import com.peltevex.goods.order.model.param.OWTBOrderListParam;
import com.peltevex.goods.order.model.param.UpdatePayParam;
import com.peltevex.goods.order.model.response.GoodsSignResponse;
import com.peltevex.goods.order.model.response.OWTBOrderListResponse;
import com.peltevex.goods.order.model.response.OrderListResponse;
import com.peltevex.goods.order.model.response.PayMoneyResponse;

/**
 * The type argument ties BaseModel to OrderApi, so mApiService exposes the OrderApi calls used
 * below.
 */
public class OrderModel extends BaseModel<OrderApi> {

    public OrderModel(BaseActivity activity) {
        // OrderFragment passes its mActivity here; the activity is handed to BaseModel along with
        // the interface class.
        super(OrderApi.class, activity);
    }

    /**
     * 货源列表
     */
    public void orderList(String pageNo, String pageSize, String state, ObserverOnNextListener<OrderListResponse> listener) {
        // pageNo, pageSize and state all travel as strings inside OrderListParam. Unlike
        // orderDetail, this call passes an explicit false flag to handleOnNextObserver.
        mParam = getParams(OrderApi.ORDER_LIST, new OrderListParam(pageNo, pageSize, state));
        handleOnNextObserver(mApiService.orderList(mParam), listener, false);
    }

    /**
     * 订单详情
     */
    public void orderDetail(String isPick, String orderId, ObserverOnNextListener<OrderDetailResponse> listener) {
        // isPick and orderId are packed in that order into OrderDetailParam.
        mParam = getParams(OrderApi.ORDER_DETAIL, new OrderDetailParam(isPick, orderId));
        handleOnNextObserver(mApiService.orderDetail(mParam), listener);
    }

    /**
     * 发送提货码
     */
    public void sendPickUpCode(OrderGoodsParam param, ObserverOnResultListener<DefaultResponse> listener) {
        mParam = getParams(OrderApi.SEND_PICK_UP_CODE, param);
        // The caller's OrderGoodsParam is sent as built; payMoney, confirmSign and sendSignCode
        // take the same type.
        handleOnResultObserver(mApiService.sendPickUpCode(mParam), listener);
    }

    /**
     * 金额支付
     */
    public void payMoney(OrderGoodsParam param, ObserverOnResultListener<PayMoneyResponse> listener) {
        mParam = getParams(OrderApi.PAY_MONEY, param);
        handleOnResultObserver(mApiService.payMoney(mParam), listener);
    }

    /**
     * 发货签收
     */
    public void confirmSign(OrderGoodsParam param, ObserverOnResultListener<DefaultResponse> listener) {
        mParam = getParams(OrderApi.CONFIRM_SIGN, param);
        // Serializes the whole request, including the CommonParam wrapper, to JSON with a new Gson
        // and writes it to the debug log before the call is sent.
        Logger.d(" 货主确认签收 ", "" + new Gson().toJson(mParam));
        handleOnResultObserver(mApiService.confirmSign(mParam), listener);
    }

    /**
     * 货主填写金额
     */
    public void updatePay(UpdatePayParam param, ObserverOnNextListener<DefaultResponse> listener) {
        // Unlike most of the write calls, updatePay reports through an ObserverOnNextListener, so
        // it goes to handleOnNextObserver.
        mParam = getParams(OrderApi.UPDATE_PAY, param);
        handleOnNextObserver(mApiService.updatePay(mParam), listener);
    }

    /**
     * 取消定向指派
     */
    public void replaceCar(ReplaceCarParam param, ObserverOnResultListener<DefaultResponse> listener) {
        mParam = getParams(OrderApi.REPLACE_CAR, param);
        handleOnResultObserver(mApiService.replaceCar(mParam), listener);
    }

    /**
     * 指派时校验规则
     */
    public void replaceCarCheckRules(ReplaceCarParam param, ObserverOnResultListener<PublishOrderCheckRuleResponse> listener) {
        // Takes the same ReplaceCarParam type as replaceCar; the check result arrives as a
        // PublishOrderCheckRuleResponse.
        mParam = getParams(OrderApi.REPLACE_CAR_CHECK_RULES, param);
        handleOnResultObserver(mApiService.replaceCarCheckRules(mParam), listener);
    }

    /**
     * 新通联订单列表
     */
    public void owtbOrder(OWTBOrderListParam param, ObserverOnResultListener<OWTBOrderListResponse> listener) {
        mParam = getParams(OrderApi.OWTB_ORDER, param);
        handleOnResultObserver(mApiService.owtbOrder(mParam), listener);
    }


    /**
     * 获取新通联货源详情
     */
    public void owtbOrderDetail(OWTBOrderDetailParam param, ObserverOnNextListener<OWTBOrderDetailResponse> listener) {
        mParam = getParams(OrderApi.OWTB_ORDER_DETAIL, param);

        handleOnNextObserver(mApiService.owtbOrderDetail(mParam), listener);
    }


    /**
     * 新通联指派
     */
    public void owtbOrderDesignation(OWTBActionParam param, ObserverOnResultListener<DefaultResponse> listener) {
        // Takes a caller-built OWTBActionParam, whereas owtbOrderCancel below builds its own body
        // from an order id.
        mParam = getParams(OrderApi.OWTB_ORDER_DESIGNATION, param);
        handleOnResultObserver(mApiService.owtbOrderDesignation(mParam), listener);
    }

    /**
     * 新通联货源 取消指派
     */
    public void owtbOrderCancel(String orderId, ObserverOnResultListener<DefaultResponse> listener) {
        // Only order_id is set on a fresh OrderGoodsParam; its other fields keep their defaults.
        OrderGoodsParam param = new OrderGoodsParam();
        param.setOrder_id(orderId);
        mParam = getParams(OrderApi.OWTB_ORDER_CANCEL, param);
        handleOnResultObserver(mApiService.owtbOrderCancel(mParam), listener);
    }

    /**
     * 取消订单
     */
    public void cancelOrder155(CancelParam param, ObserverOnResultListener<DefaultResponse> listener) {

        // Uses this module's CancelParam, not the CancelOrderParam that orderApplyCancel builds.
        mParam = getParams(OrderApi.CANCEL_ORDER_155, param);
        handleOnResultObserver(mApiService.cancelOrder155(mParam), listener);
    }

    /**
     * 发送卸货码
     */
    public void sendSignCode(OrderGoodsParam param, ObserverOnResultListener<DefaultResponse> listener) {
        mParam = getParams(OrderApi.SEND_SIGN_CODE, param);
        handleOnResultObserver(mApiService.sendSignCode(mParam), listener);
    }


    /**
     * 货主线下付款
     */
    public void payOffline(String orderId, ObserverOnResultListener<DefaultResponse> listener) {
        // The single orderId is wrapped in OrderIdParam before getParams.
        mParam = getParams(OrderApi.PAY_OFFLINE, new OrderIdParam(orderId));
        handleOnResultObserver(mApiService.payOffline(mParam), listener);
    }

    /**
     * 分发货源
     */
    public void distribution(DistributionParam param, ObserverOnResultListener<DefaultResponse> listener) {
        // Takes the same DistributionParam type as publishOrderRuleCheck.
        mParam = getParams(OrderApi.PC_ORDER_DISTRIBUTION, param);
        handleOnResultObserver(mApiService.distribution(mParam), listener);

    }

    /**
     * 发布货源前的规则校验
     */
    public void publishOrderRuleCheck(DistributionParam param, ObserverOnResultListener<PublishOrderCheckRuleResponse> listener) {
        mParam = getParams(OrderApi.PC_ORDER_PUBLISH_RULECHECK, param);
        handleOnResultObserver(mApiService.publishOrderRuleCheck(mParam), listener);

    }


    /**
     * 获取app是否上传货源图片
     */
    public void getSysQueryKst(ObserverOnNextListener<GoodsSignResponse> listener) {
        // The request carries the fixed key "sys.app.upload.status"; OrderFragment treats only a
        // returned value of 1 as true.
        mParam = getParams(OrderApi.APP_SYS_QUERY, new GoodsSignStateParam("sys.app.upload.status"));
        handleOnNextObserver(mApiService.appSysQueryKst(mParam), listener, false);

    }

    /**
     * 订单申请取消
     */

    public void orderApplyCancel(ObserverOnNextListener<BaseResponse> listener, String billNo, String reason) {

        // Here the listener comes first, then billNo and reason, which are packed into
        // CancelOrderParam; this call passes true as the flag to handleOnNextObserver.
        CancelOrderParam param = new CancelOrderParam(billNo, reason);
        mParam = getParams(OrderApi.ORDER_APPLY_CANCEL, param);
        handleOnNextObserver(mApiService.orderApplyCancel(mParam), listener, true);
    }
}
