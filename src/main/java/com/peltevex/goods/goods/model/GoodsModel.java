/*
 * Wraps each goods-related server call as a method: it builds or receives a request object,
 * combines it with an operation key string through getParams, and passes the result to the
 * matching GoodsApi method on mApiService. The call is then handed to handleOnResultObserver or
 * handleOnNextObserver, depending on which listener type the caller supplied. Most methods store
 * the built request in the inherited mParam field, so each call overwrites the previous value
 * before reading it back. A few methods fill in user, company or department ids from CMemoryData,
 * so they need that stored state to be present before they are called.
 */
package com.peltevex.goods.goods.model;

import com.belnofen.common.common.goods.model.param.GoodsParam;
import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.param.OrderGoodsParam;
import com.belnofen.common.common.order.model.response.OrderIdResponse;
import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.common.user.model.response.PublishOrderCheckRuleResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.goods.model.param.AddAddressParam;
import com.peltevex.goods.goods.model.param.BatchGoodsParam;
import com.peltevex.goods.goods.model.param.ClientParam;
import com.peltevex.goods.goods.model.param.DeleteAddressParam;
import com.peltevex.goods.goods.model.param.InsuranceServicesParam;
import com.peltevex.goods.goods.model.param.PageParam;
import com.peltevex.goods.goods.model.param.ProjectParam;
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

/**
 * 货源模块
 */

public class GoodsModel extends BaseModel<GoodsApi> {

    /**
     * Hands the GoodsApi interface type and the activity to BaseModel, which supplies the
     * mApiService, mParam, getParams and handle helpers used below.
     */
    public GoodsModel(BaseActivity activity) {
        super(GoodsApi.class, activity);
    }

    /**
     * 发布货源
     *
     * @param releaseGoodsParam
     * @param observer
     */
    public void releaseGoods(ReleaseGoodsParam releaseGoodsParam, ObserverOnResultListener<DefaultResponse> observer) {
        // The key string picks the server operation; updateGoods, orderGoods, orderGoodsCheckRules
        // and orderOwnerGoods also send a ReleaseGoodsParam, each under a different key.
        mParam = getParams("goods.releasegoods", releaseGoodsParam);
        handleOnResultObserver(mApiService.releaseGoods(mParam), observer);
    }



    /**
     * 更新货源信息
     *
     * @param updateGoodsParam
     * @param observer
     */
    public void updateGoods(ReleaseGoodsParam updateGoodsParam, ObserverOnNextListener<DefaultResponse> observer) {
        // It sends the same parameter type as releaseGoods but takes an OnNext listener, so it
        // goes through handleOnNextObserver instead of the OnResult path.
        mParam = getParams("goods.updategoods", updateGoodsParam);
        handleOnNextObserver(mApiService.updateGoods(mParam), observer);
    }

    /**
     * 撤销货源
     *
     * @param goods_id
     * @param observer
     */
    public void cancelGoods(String goods_id, String cancel_reason, GpsInfoBean gpsInfoBean, ObserverOnNextListener<DefaultResponse> observer) {

        GoodsParam param = new GoodsParam(goods_id, cancel_reason);
        // GPS info is attached only when given; with null the request carries just the goods id
        // and the cancel reason.
        if (gpsInfoBean != null) {
            param.setGps_info(gpsInfoBean);
        }

        mParam = getParams("goods.revocationgoods", param);
        handleOnNextObserver(mApiService.cancelGoods(mParam), observer);
    }


    /**
     * 货源刷新
     * @param driver_guid
     * @param observer
     */
    public void refreshGoods(String driver_guid, ObserverOnResultListener<DefaultResponse> observer){
        // The driver_guid argument goes into the one-argument GoodsParam constructor, the same one
        // getGoodsInfo uses for a goods id.
        mParam = getParams("goods.refreshgoodstime", new GoodsParam(driver_guid));
        handleOnResultObserver(mApiService.refreshGoods(mParam), observer);
    }


    /**
     * 【报价列表】
     * @param goods_guid
     * @param page
     * @param pagesize
     * @param observer
     */
    public void quoteList(String goods_guid, String page, String pagesize, ObserverOnNextListener<QuoteListResponse> observer){

        // Reads the user id through CMemoryData.getUserInfo() with no null check, so a user must
        // already be stored; page and pagesize are sent as strings.
        mParam = getParams("order.ownergoodsoffer", new GoodsParam(goods_guid, page, pagesize, CMemoryData.getUserInfo().getUser_id()));
        // The extra false argument selects another overload of the OnNext handler, whose effect is
        // defined in BaseModel.
        handleOnNextObserver(mApiService.quoteList(mParam), observer, false);
    }



    /**
     * 查询货源详情接口查询货主发布货源的详情。
     * @param userId 用户user_id
     * @param goodsInfoGuid ,货源id
     */
    public void goodsInfo(String userId, String goodsInfoGuid,ObserverOnNextListener<GoodsDetailResponse> observer){
        // The two-argument GoodsParam receives (userId, goodsInfoGuid) here, while cancelGoods
        // passes (goods_id, cancel_reason) with the same arity; GoodsParam decides which fields
        // these fill.
        mParam = getParams("goods.ownergetgoodsinfo",new GoodsParam(userId, goodsInfoGuid));
        handleOnNextObserver(mApiService.goodsInfo(mParam),observer);
    }


    /**
     * 【查看货源司机】
     * @param goods_guid
     * @param page
     * @param observer 司机列表
     */
    public void showList(String goods_guid, String page, ObserverOnResultListener<GoodsDriverListResponse> observer){
        GoodsParam realParam = new GoodsParam(goods_guid);
        // Page is set through a setter because the constructor takes only the guid; callList
        // builds the identical parameter and differs only in its key and Api method.
        realParam.setPage(page);
        mParam = getParams("view.goodsownerviewerinfo", realParam);
        handleOnResultObserver(mApiService.showList(mParam), observer);
    }


    /**
     * 【查看运单联系过的司机列表】
     * @param goods_guid
     * @param page
     * @param observer
     */
    public void callList(String goods_guid, String page, ObserverOnResultListener<GoodsDriverListResponse> observer){
        GoodsParam realParam = new GoodsParam(goods_guid);
        // Same parameter shape as showList; only the operation key and the Api call change.
        realParam.setPage(page);
        mParam = getParams("call.goodsownerphoneinfo", realParam);
        handleOnResultObserver(mApiService.callList(mParam), observer);
    }


    /**
     * 发布指定运单
     * @param detail
     * @param observer
     */
    public void orderGoods(ReleaseGoodsParam detail, ObserverOnResultListener<OrderIdResponse> observer){

        // The detail object is forwarded unchanged, so the caller must have filled every field the
        // directional order needs.
        mParam = getParams("order.directionalgoods", detail);

        handleOnResultObserver(mApiService.orderGoods(mParam), observer, true);
    }

    /**
     * 发布指定运单规则校验
     * @param detail
     * @param observer
     */
    public void orderGoodsCheckRules(ReleaseGoodsParam detail, ObserverOnResultListener<PublishOrderCheckRuleResponse> observer){

        // Takes the same ReleaseGoodsParam type as orderGoods, so one filled object can be checked
        // here and then sent there.
        mParam = getParams("goods.directionGoodsRules", detail);

        handleOnResultObserver(mApiService.orderGoodsCheckRules(mParam), observer, true);
    }

    /**
     * 【货主给运单做出交易】
     * @param detail
     * @param observer
     */
    public void orderOwnerGoods(ReleaseGoodsParam detail, ObserverOnResultListener<OrderIdResponse> observer){

        mParam = getParams("order.ownerdrivertransport", detail);

        // Unlike orderGoods, this uses the two-argument OnResult handler without the extra flag.
        handleOnResultObserver(mApiService.orderOwnerGoods(mParam), observer);
    }

    /**
     * 通过货源id 获取货源信息
     * @param goodsId
     * @param observer
     */
    public void getGoodsInfo(String goodsId, ObserverOnResultListener<GoodsInfoResponse> observer){
        mParam = getParams("goods.getgoodsdetailsbyid", new GoodsParam(goodsId));
        handleOnResultObserver(mApiService.getGoodsInfo(mParam), observer);
    }

    /**
     * 【货主给运单合作确认】
     * @param goodsOrderParam
     * @param observer
     */
    public void confirmOrder(OrderGoodsParam goodsOrderParam, ObserverOnResultListener<OrderIdResponse> observer){
        // Which confirmOrder overload runs is chosen at compile time from the listener's static
        // type; both send the same key and Api call.
        mParam = getParams("order.confirmgoodsownerdeal", goodsOrderParam);
        handleOnResultObserver(mApiService.confirmOrder(mParam), observer);
    }

    /**
     * 【货主给运单合作确认监听】
     * @param goodsOrderParam
     * @param observer
     */
    public void confirmOrder(OrderGoodsParam goodsOrderParam, ObserverOnNextListener<OrderIdResponse> observer){
        mParam = getParams("order.confirmgoodsownerdeal", goodsOrderParam);
        // This overload passes false to the OnNext handler, unlike the OnResult variant above.
        handleOnNextObserver(mApiService.confirmOrder(mParam), observer,false);
    }

    /**
     * 【工业品】合作确认
     * @param goodsOrderParam
     * @param observer
     */
    public void owtbConfirm(OrderGoodsParam goodsOrderParam, ObserverOnResultListener<OrderIdResponse> observer){
        // Same OrderGoodsParam as confirmOrder but a separate key and Api method.
        mParam = getParams("ownerorderv120.confirmgoodsownerdealv120", goodsOrderParam);
        handleOnResultObserver(mApiService.owtbConfirm(mParam), observer);
    }


    /**
     * 【货主取消合作】
     * @param goodsOrderParam
     * @param observer
     */
    public void cancelOrder(OrderGoodsParam goodsOrderParam, ObserverOnResultListener<DefaultResponse> observer){
        mParam = getParams("order.cancelgoodsownerdeal", goodsOrderParam);
        // Uses the same OrderGoodsParam type as the confirm calls, under the cancel key.
        handleOnResultObserver(mApiService.cancelOrder(mParam), observer);
    }




    /**
     * 【增加常用地址】
     * @param params
     * @param observer
     */
    public void addAddress(AddAddressParam params, ObserverOnResultListener<DefaultResponse> observer){
        // Add and update share AddAddressParam; updateAddress differs only in its key and Api
        // method.
        mParam = getParams("addressbook.saveaddressbook", params);
        handleOnResultObserver(mApiService.addAddress(mParam), observer);
    }

    /**
     * 【删除常用地址】
     * @param guid
     * @param observer
     */
    public void deleteAddress(String guid, ObserverOnResultListener<DefaultResponse> observer){
        // Only the guid is sent, wrapped in DeleteAddressParam.
        mParam = getParams("addressbook.deleteaddressbook", new DeleteAddressParam(guid));
        handleOnResultObserver(mApiService.deleteAddress(mParam), observer);
    }

    /**
     * 【修改常用地址】
     * @param params
     * @param observer
     */
    public void updateAddress(AddAddressParam params, ObserverOnResultListener<DefaultResponse> observer){
        mParam = getParams("addressbook.updateaddressbook", params);
        handleOnResultObserver(mApiService.updateAddress(mParam), observer);
    }

    /**
     * 【常用地址列表】
     * @param start_pos
     * @param start_poscode
     * @param start_provincecode
     * @param observer
     */
    public void addressList(String start_pos, String start_poscode, String start_provincecode, ObserverOnResultListener<AddressResponse> observer){
        // The list is filtered by the three start position strings; the false flag goes to the
        // OnResult handler overload.
        mParam = getParams("addressbook.fingaddressbookinfo", new PageParam(start_pos, start_poscode, start_provincecode));
        handleOnResultObserver(mApiService.addressList(mParam), observer, false);
    }


    /**
     * 【批量下单】
     * @param batchGoodsParam
     * @param observer
     */
    public void batchOrder(BatchGoodsParam batchGoodsParam, ObserverOnResultListener<DefaultResponse> observer){
        // batchOrderOwner sends the same BatchGoodsParam under a different key.
        mParam = getParams("owtbgoods.directionalbatchgoods", batchGoodsParam);
        handleOnResultObserver(mApiService.batchOrder(mParam), observer);
    }

    /**
     * 【批量下单给司机】
     * @param batchGoodsParam
     * @param observer
     */
    public void batchOrderOwner(BatchGoodsParam batchGoodsParam, ObserverOnResultListener<DefaultResponse> observer){
        mParam = getParams("owtbgoods.directionalbatchgoodstodriver", batchGoodsParam);
        handleOnResultObserver(mApiService.batchOrderOwner(mParam), observer);
    }

    /**
     * 【获取支持税率】
     * @param observer
     */
    public void getTaxs(ObserverOnResultListener<TaxResponse> observer){
        // getParams is called with the key alone, so no business parameter object is attached;
        // owtbDependencyList does the same.
        mParam = getParams("tax.gettaxratelist");
        handleOnResultObserver(mApiService.getTaxs(mParam), observer);
    }


    /**
     * 【供应商依赖列表】
     * @param observer
     */
    public void owtbDependencyList(ObserverOnResultListener<DependencyResponse> observer){
        mParam = getParams("owtbuser.getidentifier");
        handleOnResultObserver(mApiService.owtbDependencyList(mParam), observer);
    }

    /**
     * 【获取项目列表】
     * @param start_pos
     * @param start_poscode
     * @param customer_id 客户id
     * @param observer
     */
    public void getProjectList(String start_pos, String start_poscode, String customer_id, ObserverOnResultListener<ProjectListResponse> observer){
        // Company and department ids are read from CMemoryData.getUserState() at call time, so
        // they follow whatever state is stored at that moment; customer_id is passed through as
        // given.
        ProjectParam param = new ProjectParam(start_pos, start_poscode);
        param.setCompany_id(CMemoryData.getUserState().getCompany_id());
        param.setDept_id(CMemoryData.getUserState().getDept_id());
        param.setCustomer_id(customer_id);
        mParam = getParams("resproject.query", param);
        handleOnResultObserver(mApiService.getProjectList(mParam), observer);
    }


    /**
     * 【获取客户列表】
     * @param cusotmer_source
     * @param start_pos
     * @param observer
     */
    public void getClientList(String cusotmer_source, String start_pos, ObserverOnResultListener<ClientListResponse> observer){
        // The ClientParam constructor takes (start_pos, cusotmer_source), the reverse of this
        // method's argument order.
        ClientParam param = new ClientParam(start_pos, cusotmer_source);
        param.setCompany_id(CMemoryData.getUserState().getCompany_id());
        param.setDept_id(CMemoryData.getUserState().getDept_id());
        mParam = getParams("rescustomer.query", param);
        handleOnResultObserver(mApiService.getClientList(mParam), observer);
    }

    /**
     * 获取保险服务选项
     * @param observer
     */
    public void findCompanyInsuranceConfig(ObserverOnNextListener<InsuranceServicesResponse> observer){
        // Sends a fixed goods value of "500" as a string, and keeps the built request in a local
        // variable rather than mParam; findCompanyInsuranceConfigByMoeny sends the caller's value
        // under the same key.
        CommonParam params = getParams("goods.findCompanyInsuranceConfig", new InsuranceServicesParam("500"));
        handleOnNextObserver(mApiService.findCompanyInsuranceConfig(params), observer,false);
    }

    /**
     * 获取保险服务选项根据价格范围
     * @param observer
     */
    public void findCompanyInsuranceConfigByMoeny(ObserverOnNextListener<InsuranceServicesResponse> observer,String goods_value){
        // The listener comes first and the goods value second, and the value is passed as a string
        // without any checks.
        CommonParam params = getParams("goods.findCompanyInsuranceConfig", new InsuranceServicesParam(goods_value));
        handleOnNextObserver(mApiService.findCompanyInsuranceConfig(params), observer);
    }

    /**
     * 获取货值上限
     * @param observer
     */
    public void getMaxGoodsValueLimit(ObserverOnNextListener<MaxGoodsvlaueLimitResponse> observer){
        // Passes null as the business parameter with the key, and keeps the request in a local
        // variable instead of mParam.
        CommonParam params = getParams("goods.maxGoodsValueLimit", null);
        handleOnNextObserver(mApiService.getMaxGoodsValueLimit(params), observer, false);
    }
}
