/*
 * Declares the goods, order and address HTTP calls as a Retrofit interface. Each method POSTs a
 * CommonParam as the request body to a path relative to the configured base URL and returns an
 * RxJava Observable of CommonResponse wrapping a typed payload. The paths have no placeholders, so
 * any identifying values must travel in the body. Calls span corder-server for goods, orders and
 * the address book, presource-server for tax rates, pbasic-server for customers and projects, and
 * cuser-server for pickup users. The String constants hold dotted method names, and no method in
 * this interface reads them.
 */
package com.peltevex.goods.goods.model;

import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.response.OrderIdResponse;
import com.belnofen.common.common.user.model.response.PublishOrderCheckRuleResponse;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;
import com.peltevex.goods.goods.model.response.AddressResponse;
import com.peltevex.goods.goods.model.response.ClientListResponse;
import com.peltevex.goods.goods.model.response.DependencyResponse;
import com.peltevex.goods.goods.model.response.GoodsDriverListResponse;
import com.peltevex.goods.goods.model.response.GoodsInfoResponse;
import com.peltevex.goods.goods.model.response.InsuranceServicesResponse;
import com.peltevex.goods.goods.model.response.MaxGoodsvlaueLimitResponse;
import com.peltevex.goods.goods.model.response.ProjectListResponse;
import com.peltevex.goods.goods.model.response.QuoteListResponse;
import com.peltevex.goods.goods.model.response.TaxResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoodsApi {

    /**
     * 最大货值校验
     */
    String MAX_GOODS_VALUE_LIMIT = "goods.maxGoodsValueLimit";

    /**
     * 获取公司保险配置
     */
    String FIND_COMPANY_INSURANCE = "goods.findCompanyInsuranceConfig";

    /**
     * 货主获取货源信息
     */
    String GOODS_INFO = "goods.ownergetgoodsinfo";

    /* 获取货物详情*/
    String GET_GOODS_INFO = "goods.getgoodsdetailsbyid";

    /* 获取客户列表请求地址*/
    String GET_CLIENT_LIST = "rescustomer.query";

    /* 获取项目列表请求地址*/
    String GET_PROJECT_LIST = "resproject.query";

    /* 取消货源 */
    String CANCEL_GOODS = "goods.revocationgoods";

    /* 取消货单 */
    String CANCEL_ORDER = "order.cancelgoodsownerdeal";

    /* 确认货源 */
    String CONFIRM_ORDER = "order.confirmgoodsownerdeal";

    /* 发布定向货源 */
    String ORDER_GOODS = "order.directionalgoods";

    /* 发布定向货源前校验规则 */
    String ORDER_GOODS_CHECK_RULES = "goods.directionGoodsRules";

    /* 发布自营货源 */
    String ORDER_OWNER_GOODS = "order.ownerdrivertransport";

    /* 更新货源 */
    String UPDATE_GOODS = "goods.updategoods";

    /* 刷新货源 */
    String REFRESH_GOODS = "goods.refreshgoodstime";

    /* 上架货源 */
    String RELEASE_GOODS = "goods.releasegoods";

    /* 线下联系货主 */
    String CALL_LIST = "call.goodsownerphoneinfo";

    /* 获取对外开放方列表 */
    String SHOW_LIST = "view.goodsownerviewerinfo";

    /* 获取报价列表 */
    String QUOTE_LIST = "order.ownergoodsoffer";

    /* 获取O网提货人列表 */
    String DEPENDENCY_LIST = "owtbuser.getidentifier";

    /* 获取O网地址(仓库)列表 */
    String ADDRESS_LIST = "addressbook.fingaddressbookinfo";

    /* 新增地址 */
    String ADD_ADDRESS = "addressbook.saveaddressbook";

    /* 更新地址 */
    String UPDATE_ADDRESS = "addressbook.updateaddressbook";

    /* 删除地址 */
    String DELETE_ADDRESS = "addressbook.deleteaddressbook";

    /* 批量下单(干线/支线) */
    String BATCH_ORDER = "owtbgoods.directionalbatchgoods";

    /* 批量下单(自营) */
    String BATCH_ORDER_OWNER = "owtbgoods.directionalbatchgoodstodriver";

    /* 确认同意货主 */
    String OWTB_CONFIRM = "ownerorderv120.confirmgoodsownerdealv120";

    /* 获取税率列表 */
    String GET_TAX = "tax.gettaxratelist";


    /**
     * Fetches goods detail for the owner into the shared GoodsDetailResponse model, unlike
     * getGoodsInfo, which returns this module's GoodsInfoResponse.
     */
    @POST("ycp/corder-server/goods/ownergetgoodsinfo")
    Observable<CommonResponse<GoodsDetailResponse>> goodsInfo (
            @Body CommonParam param);

    /**
     * 最大货值校验
     */
    @POST("ycp/corder-server/goods/maxGoodsValueLimit")
    Observable<CommonResponse<MaxGoodsvlaueLimitResponse>> getMaxGoodsValueLimit(@Body CommonParam param);

    /**
     * 获取公司保险配置
     */
    @POST("ycp/corder-server/goods/findCompanyInsuranceConfig")
    Observable<CommonResponse<InsuranceServicesResponse>> findCompanyInsuranceConfig(@Body CommonParam param);

    /**
     * 获取税率列表
     */
    @POST("ycp/presource-server/tax/gettaxratelist")
    Observable<CommonResponse<TaxResponse>> getTaxs(@Body CommonParam param);


    /**
     * Fetches a goods item's details by id into GoodsInfoResponse.
     */
    @POST("ycp/corder-server/goods/getgoodsdetailsbyid")
    Observable<CommonResponse<GoodsInfoResponse>> getGoodsInfo(
            @Body CommonParam param);

    /**
     * The customer and project queries both go to pbasic-server and each return its own list
     * response.
     */
    @POST("ycp/pbasic-server/rescustomer/query")
    Observable<CommonResponse<ClientListResponse>>
    getClientList(@Body CommonParam param);

    @POST("ycp/pbasic-server/resproject/query")
    Observable<CommonResponse<ProjectListResponse>>
    getProjectList(@Body CommonParam param);

    /**
     * Revokes a goods item and returns only the generic DefaultResponse.
     */
    @POST("ycp/corder-server/goods/revocationgoods")
    Observable<CommonResponse<DefaultResponse>>
    cancelGoods(@Body CommonParam param);

    /**
     * Cancel and confirm of an owner deal share the orderownerprocess path; confirm returns an
     * OrderIdResponse, while cancel returns DefaultResponse.
     */
    @POST("ycp/corder-server/orderownerprocess/cancelgoodsownerdeal")
    Observable<CommonResponse<DefaultResponse>>
    cancelOrder(@Body CommonParam param);

    @POST("ycp/corder-server/orderownerprocess/confirmgoodsownerdeal")
    Observable<CommonResponse<OrderIdResponse>>
    confirmOrder(@Body CommonParam param);

    /**
     * Publishes directional goods and returns an OrderIdResponse; orderGoodsCheckRules is its
     * rule-check counterpart.
     */
    @POST("ycp/corder-server/goods/directionalgoods")
    Observable<CommonResponse<OrderIdResponse>>
    orderGoods(@Body CommonParam param);

    /**
     * Returns a PublishOrderCheckRuleResponse for the rule check that goes with orderGoods.
     */
    @POST("ycp/corder-server/goods/directionGoodsRules")
    Observable<CommonResponse<PublishOrderCheckRuleResponse>>
    orderGoodsCheckRules(@Body CommonParam param);
    
    /**
     * Differs from orderGoods only in path; both take the same param type and return
     * OrderIdResponse.
     */
    @POST("ycp/corder-server/goods/ownerdrivertransport")
    Observable<CommonResponse<OrderIdResponse>>
    orderOwnerGoods(@Body CommonParam param);

    /**
     * Update, refresh and release of goods carry no typed payload beyond DefaultResponse.
     */
    @POST("ycp/corder-server/goods/updategoods")
    Observable<CommonResponse<DefaultResponse>>
    updateGoods(@Body CommonParam param);

    @POST("ycp/corder-server/goods/refreshgoodstime")
    Observable<CommonResponse<DefaultResponse>>
    refreshGoods(@Body CommonParam param);

    @POST("ycp/corder-server/goods/releasegoods")
    Observable<CommonResponse<DefaultResponse>>
    releaseGoods(@Body CommonParam param);

    /**
     * The phone-contact and viewer lists share GoodsDriverListResponse and differ only in path.
     */
    @POST("ycp/corder-server/call/goodsownerphoneinfo")
    Observable<CommonResponse<GoodsDriverListResponse>>
    callList(@Body CommonParam param);

    @POST("ycp/corder-server/view/goodsownerviewerinfo")
    Observable<CommonResponse<GoodsDriverListResponse>>
    showList(@Body CommonParam param);

    /**
     * Quote list for the owner's goods, parsed into QuoteListResponse.
     */
    @POST("ycp/corder-server/orderoffer/ownergoodsoffer")
    Observable<CommonResponse<QuoteListResponse>>
    quoteList(@Body CommonParam param);

    /**
     * The only call in this interface on cuser-server; it returns the pickup user list as
     * DependencyResponse.
     */
    @POST("ycp/cuser-server/owtbuser/getidentifier")
    Observable<CommonResponse<DependencyResponse>>
    owtbDependencyList(@Body CommonParam param);

    /**
     * Address book calls: listing returns AddressResponse, while add, update and delete return
     * DefaultResponse.
     */
    @POST("ycp/corder-server/addressbook/fingaddressbookinfo")
    Observable<CommonResponse<AddressResponse>>
    addressList(@Body CommonParam param);

    @POST("ycp/corder-server/addressbook/saveaddressbook")
    Observable<CommonResponse<DefaultResponse>>
    addAddress(@Body CommonParam param);

    @POST("ycp/corder-server/addressbook/updateaddressbook")
    Observable<CommonResponse<DefaultResponse>>
    updateAddress(@Body CommonParam param);

    @POST("ycp/corder-server/addressbook/deleteaddressbook")
    Observable<CommonResponse<DefaultResponse>>
    deleteAddress(@Body CommonParam param);

    /**
     * Batch ordering for trunk and branch lines and batch ordering for self-operated drivers
     * differ only in path. Both return DefaultResponse, unlike the single orderGoods, which
     * returns OrderIdResponse.
     */
    @POST("ycp/corder-server/owtbgoods/directionalbatchgoods")
    Observable<CommonResponse<DefaultResponse>>
    batchOrder(@Body CommonParam param);

    @POST("ycp/corder-server/owtbgoods/directionalbatchgoodstodriver")
    Observable<CommonResponse<DefaultResponse>>
    batchOrderOwner(@Body CommonParam param);

    /**
     * Confirm variant on the ownerorderv120 path; it returns OrderIdResponse like confirmOrder.
     */
    @POST("ycp/corder-server/ownerorderv120/confirmgoodsownerdealv120")
    Observable<CommonResponse<OrderIdResponse>>
    owtbConfirm(@Body CommonParam param);

}
