/*
 * Declares the order service calls as a Retrofit interface. Each call is a POST whose body is a
 * CommonParam and whose result is an Observable of CommonResponse around a typed payload. The
 * string constants are not read by Retrofit. OrderModel passes one of them to getParams together
 * with the request object, then invokes the matching method, so a constant and its endpoint are
 * used as a pair. Constant values and URL paths are written separately and do not always share a
 * prefix, for example order.trusteeshipcost against orderbill/trusteeshipcost.
 */
package com.peltevex.goods.order;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.response.OWTBOrderDetailResponse;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.user.model.response.PublishOrderCheckRuleResponse;
import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;
import com.peltevex.goods.order.model.response.GoodsSignResponse;
import com.peltevex.goods.order.model.response.OWTBOrderListResponse;
import com.peltevex.goods.order.model.response.OrderListResponse;
import com.peltevex.goods.order.model.response.PayMoneyResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path except confirmSign's is relative, so Retrofit appends it to the base URL's path;
 * confirmSign's leading slash makes Retrofit resolve it from the host root instead. Payload types
 * differ per call: action calls such as replaceCar return DefaultResponse, the two rule checks
 * return PublishOrderCheckRuleResponse, and orderApplyCancel returns BaseResponse.
 */
public interface OrderApi {


    /**
     * 取消定向指派
     */
    String REPLACE_CAR = "order.updatedirectionaldriver";

    /**
     * 订单列表
     */
    String ORDER_LIST = "goods.ownergetgoodslist";

    //取消订单
    String CANCEL_ORDER_155 = "ownerorderv152.cancelthedealv152";
    /**
     * 订单详情
     */
    String ORDER_DETAIL = "order.ownerorderinfo";

    /**
     * 发送提货码
     */
    String SEND_PICK_UP_CODE = "order.sendpickupcode";

    /**
     * 金额支付
     */
    String PAY_MONEY = "order.trusteeshipcost";

    /**
     * 修改金额
     */
    String UPDATE_PAY = "order.updatecost";

    /**
     * Used by OrderModel.sendSignCode with the sendSignCode endpoint; both the value and the path
     * name sendunloadcode, so searching for the constant's name will not find the server method.
     */
    String SEND_SIGN_CODE = "order.sendunloadcode";

    /**
     * 发货确认签收
     */
    String CONFIRM_SIGN = "order.ownersigningoods";


    /**
     * 新通联货源列表
     */
    String OWTB_ORDER = "owtbgoods.thirdsystemquerygoodslist";

    /**
     * 新通联指派
     */

    String OWTB_ORDER_DESIGNATION = "ownerorderv120.assigneddriverowtb";

    /**
     * 新通联取消指派
     */
    String OWTB_ORDER_CANCEL = "ownerorderv120.cancelthedeal";

    /**
     * 通联货源详情
     */
    String OWTB_ORDER_DETAIL = "owtbgoods.thirdsystemquerygoodsdetails";

    /**
     * 分发货源
     */
    String PC_ORDER_DISTRIBUTION = "goods.pcgoodstransport";

    /**
     * PC端货源发布规则判断
     */
    String PC_ORDER_PUBLISH_RULECHECK = "goods.publishRuleCheck";


    /**
     * 指派货源时的校验规则 租车
     */
    String REPLACE_CAR_CHECK_RULES = "goods.updateDirectionalRule";

    /**
     * 获取app是否上传货源图片
     */
    String APP_SYS_QUERY = "sysconfig.appSysQueryKst";

    /**
     * 货主线下付款
     */
    String PAY_OFFLINE = "orderownerprocess.comfirmpaysuccessoffline";

    /**
     * 订单申请取消
     */

    String ORDER_APPLY_CANCEL = "order.orderApplyCancel";

    /**
     * 获取app是否上传货源图片
     */
    @POST("ycp/pbasic-server/sysconfig/appSysQueryKst")
    Observable<CommonResponse<GoodsSignResponse>> appSysQueryKst(@Body CommonParam params);

    /**
     * 订单列表
     */
    @POST("ycp/corder-server/goods/ownergetgoodslist")
    Observable<CommonResponse<OrderListResponse>> orderList(@Body CommonParam param);

    /**
     * Sent with CANCEL_ORDER_155 as its method name, whose value and path both carry the v152
     * suffix; OrderModel.cancelOrder155 fills the body from a CancelParam and hands the
     * DefaultResponse to a result listener.
     */
    @POST("ycp/corder-server/ownerorderv152/cancelthedealv152")
    Observable<CommonResponse<DefaultResponse>> cancelOrder155(@Body CommonParam param);

    /**
     * 订单详情
     */
    @POST("ycp/corder-server/order/ownerorderinfo")
    Observable<CommonResponse<OrderDetailResponse>> orderDetail(@Body CommonParam param);

    /**
     * 发送提货码
     */
    @POST("ycp/corder-server/order/sendpickupcode")
    Observable<CommonResponse<DefaultResponse>> sendPickUpCode(@Body CommonParam param);

    /**
     * 金额支付
     */
    @POST("ycp/corder-server/orderbill/trusteeshipcost")
    Observable<CommonResponse<PayMoneyResponse>> payMoney(@Body CommonParam param);

    /**
     * 货主确认签收
     */
    @POST("/ycp/corder-server/orderownerprocess/ownersigningoods")
    Observable<CommonResponse<DefaultResponse>> confirmSign(@Body CommonParam param);


    /**
     * 修改金额
     */
    @POST("ycp/corder-server/orderbill/updatecost")
    Observable<CommonResponse<DefaultResponse>> updatePay(@Body CommonParam param);


    /**
     * 取消定向指派
     */
    @POST("ycp/corder-server/goods/updatedirectionaldriver")
    Observable<CommonResponse<DefaultResponse>> replaceCar(@Body CommonParam param);


    /**
     * 指派货源时的校验规则 租车
     */
    @POST("ycp/corder-server/goods/updateDirectionalRule")
    Observable<CommonResponse<PublishOrderCheckRuleResponse>> replaceCarCheckRules(@Body CommonParam param);

    /**
     * Paired with OWTB_ORDER; OrderModel.owtbOrder calls it with an OWTBOrderListParam and hands
     * the OWTBOrderListResponse to a result listener, while one entry's detail comes from
     * owtbOrderDetail.
     */
    @POST("ycp/corder-server/owtbgoods/thirdsystemquerygoodslist")
    Observable<CommonResponse<OWTBOrderListResponse>> owtbOrder(@Body CommonParam param);


    /**
     * 发送卸货码
     */
    @POST("ycp/corder-server/order/sendunloadcode")
    Observable<CommonResponse<DefaultResponse>> sendSignCode(@Body CommonParam param);


    /**
     * 新通联-货主取消指派
     */

    @POST("ycp/corder-server/ownerorderv120/cancelthedeal")
    Observable<CommonResponse<DefaultResponse>> owtbOrderCancel(@Body CommonParam param);

    /**
     * 获取详情
     */
    @POST("ycp/corder-server/owtbgoods/thirdsystemquerygoodsdetails")
    Observable<CommonResponse<OWTBOrderDetailResponse>> owtbOrderDetail(@Body CommonParam param);

    /**
     * 新通联-货主指派
     */
    @POST("ycp/corder-server/ownerorderv120/assigneddriverowtb")
    Observable<CommonResponse<DefaultResponse>> owtbOrderDesignation(@Body CommonParam param);

    /**
     * 货主线下付款
     */
    @POST("ycp/corder-server/orderownerprocess/comfirmpaysuccessoffline")
    Observable<CommonResponse<DefaultResponse>> payOffline(@Body CommonParam param);


    /**
     * 分发货源
     */
    @POST("ycp/corder-server/goods/pcgoodstransport")
    Observable<CommonResponse<DefaultResponse>> distribution(@Body CommonParam param);

    /**
     * 发布货源之前的校验
     */
    @POST("ycp/corder-server/goods/publishRuleCheck")
    Observable<CommonResponse<PublishOrderCheckRuleResponse>> publishOrderRuleCheck(@Body CommonParam param);

    /**
     * 申请取消订单
     */
    @POST("ycp/corder-server/order/orderApplyCancel")
    Observable<CommonResponse<BaseResponse>> orderApplyCancel(@Body CommonParam param);

}
