/*
 * Presenter for order screens that loads the order list and a single order's detail through
 * OrderModel and runs the follow-up actions: pickup and sign codes, freight payment, sign
 * confirmation, cancel, undo, payment update and offline payment. onCreate must run first, because
 * orderDetail and payOffline read the intent extra it stores. A successful orderDetail caches the
 * detail response, which updatePay, submitUndoOrder and sendSignCode read without a null check.
 * undoOrder and confirmSign both request a location fix. The location callbacks then funnel into
 * locationSubmit, and the isUndo flag decides there whether the goods are cancelled or the order
 * is signed.
 */
package com.peltevex.goods.order.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.bean.OrderUserInfoBean;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.item.OrderDetailItem;
import com.belnofen.common.common.order.model.item.OrderItem;
import com.belnofen.common.common.order.model.param.OrderGoodsParam;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.order.ui.view.OrderDetailView;
import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.http.base.BaseResponse;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.peltevex.goods.WalletUtils;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.order.OrderModel;
import com.peltevex.goods.order.model.param.UpdatePayParam;
import com.peltevex.goods.order.model.response.OrderListResponse;
import com.peltevex.goods.order.model.response.PayMoneyResponse;

import java.util.ArrayList;

public class OrderPresenter extends BaseApiPresenter<OrderDetailView, OrderModel> implements LocationUtils.OnLocationListener {
    /**
     * Read from the intent in onCreate. While it is null, orderDetail and payOffline return
     * without calling the model.
     */
    private OrderDetailExtra orderDetailExtra;
    /**
     * Set only by a successful orderDetail, so it must be filled before updatePay, submitUndoOrder
     * or sendSignCode run.
     */
    private OrderDetailResponse orderDetailResponse;
    /**
     * Built by confirmSign and sent later in locationSubmit, once the asynchronous location
     * callback arrives.
     */
    private OrderGoodsParam confirmParam;
    /**
     * Tells locationSubmit which action a location result belongs to. It is false when confirmSign
     * triggered the location request.
     */
    private boolean isUndo=false;//是否是撤销操作

    public OrderPresenter(OrderDetailView view, Context context) {
        super(view, context, new OrderModel((BaseActivity)context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast expects the launching code to have put an OrderDetailExtra under the shared
        // extra name. A missing extra leaves the field null.
        orderDetailExtra=(OrderDetailExtra)mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
    }

    /**
     * 获取订单列表
     * @param status  订单状态
     * @param keyWord  关键词
     */
    public void getOrderList(String status,String keyWord){
        // The view's page number is turned into a string by concatenation, so page 2 is sent as
        // "2".
        mModel.orderList(status,mView.getPage()+"",keyWord,new ObserverOnNextListener<OrderListResponse>(){
            @Override
            public void onNext(OrderListResponse response) {
                // Responses arrive asynchronously, so the view is checked for null before each
                // use.
                if (mView!=null){
                    mView.loadSuccess(response.getOwner_get_goods_list_responses());
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                if (mView!=null){
                    mView.loadFail(resultMessage+" ");
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void orderDetail() {
        if (orderDetailExtra==null)return;
        // Both the order version and the id come from the intent extra.
        mModel.orderDetail(orderDetailExtra.getVersion(),orderDetailExtra.getId(),new ObserverOnNextListener<OrderDetailResponse>(){
            @Override
            public void onNext(OrderDetailResponse response) {
                // The single detail response is wrapped in a one-element list so the view can show
                // it through the same loadSuccess path that lists use.
                ArrayList list=new ArrayList<>();
                list.add(new OrderDetailItem(response));
                // Cached before the view is updated, so later actions use the order and goods ids
                // and versions from this latest load.
                orderDetailResponse=response;
                if (mView!=null){
                    mView.setDetail(response);
                    mView.loadSuccess(list);
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                if (mView!=null){
                    mView.loadFail(resultMessage+" ");
                }
            }
        });
    }



    /**
     * 撤销运单
     */
    public void undoOrder(){
        // The flag must be set before the location request so that the callback routes to
        // submitUndoOrder instead of the sign path.
        isUndo=true;
        LocationUtils.location(mContext,this);
    }

    /**
     * 发送提货码给司机
     */
    public void sendCode(String id){
        // Declared final so the anonymous dialog callback can capture it. The request is sent only
        // after the user submits the dialog.
        final OrderGoodsParam orderGoodsParam=new OrderGoodsParam();
        orderGoodsParam.setOrder_id(id);
        AutoDialogHelper.showContent(mActivity, "\u8bf7\u5148\u786e\u8ba4\u53f8\u673a\u5df2\u5230\u8fbe\u63d0\u8d27\u5730\u63d0\u8d27\u518d\u5c06\u63d0\u8d27\u7801\u53d1\u9001\u7ed9\u53f8\u673a", new AutoDialogHelper.DialogCall() {
            @Override
            public void submit() {
                mModel.sendPickUpCode(orderGoodsParam,new ObserverOnNextListener<DefaultResponse>(){
                    @Override
                    public void onNext(DefaultResponse response) {
                        Toaster.showLongToast("\u53d1\u9001\u63d0\u8d27\u7801\u6210\u529f");
                    }
                });
            }
        });

    }

    /**
     * 支付运费
     */
    public void payMoney(String orderId,final String version,final OrderDetailResponse response){
        // The two payMoney overloads differ only in where the order number and trucker info come
        // from: here from a detail response, below from a list item.
        final OrderGoodsParam gparam=new OrderGoodsParam();
        gparam.setOrder_id(orderId);
        gparam.setOrder_version(version);
        mModel.payMoney(gparam,new ObserverOnNextListener<PayMoneyResponse>(){
            @Override
            public void onNext(PayMoneyResponse response2) {
                // response2 is the payment answer from the server, while response is the detail
                // the caller passed in.
                toPay(response2.getTransport_cost(),response2,response.getOrder_no(),response.getTrucker_info());
            }
        });
    }

    /**
     * 支付运费
     */
    public void payMoney(String orderId,String version,final OrderItem orderItem){

        final OrderGoodsParam gparam=new OrderGoodsParam();
        gparam.setOrder_id(orderId);
        gparam.setOrder_version(version);
        mModel.payMoney(gparam,new ObserverOnNextListener<PayMoneyResponse>(){
            @Override
            public void onNext(PayMoneyResponse response) {
                toPay(response.getTransport_cost(),response,orderItem.getOrder_no(),orderItem.getTrucker_info());
            }
        });
    }

    /**
     * The money string is converted by StringUtils.getDoubleToString. Only a value above zero
     * opens the wallet, so "0" returns silently with no message.
     */
    private void toPay(String money,PayMoneyResponse response,String no,OrderUserInfoBean userInfoBean){

        if (StringUtils.getDoubleToString(money)>0){
            Logger.e("\u8ba2\u5355\u91d1\u989d "+response.getBillBeanStr()+"  "+response.getBill_no());
            // The callback treats only code 1 as success. It then toasts and refreshes the view,
            // and any other code is ignored.
            WalletUtils.launchWalletPay(mActivity,no,"1",money,response.getBillBeanStr(),"", userInfoBean.getId(),userInfoBean.getName(), userInfoBean.getMobile(), response.getBill_no(), code -> {//1是支付成功
                if (code==1){
                    Toaster.showLongToast("\u652f\u4ed8\u8fd0\u8d39\u6210\u529f");
                    if (mView!=null){
                        mView.doRefresh();
                    }
                }
            });
        }
    }


    /**
     * 确认签收
     */
    public void confirmSign(String orderId,String version,int type){
        // Kept in a field rather than a local because it is sent only after the dialog is
        // submitted and a location result arrives.
        confirmParam=new OrderGoodsParam();
        confirmParam.setOrder_id(orderId);
        confirmParam.setOrder_version(version);
        // A positive type picks the first message and zero or a negative type picks the second.
        // Both then lead to the same location and sign flow.
        String msg=type>0?"\u786e\u8ba4\u7b7e\u6536\u540e\uff0c\u8fd0\u8d39\u5c06\u76f4\u63a5\u652f\u4ed8\u7ed9\u53f8\u673a\uff0c\u8bf7\u786e\u4fdd\u8d27\u7269\u5df2\u5b89\u5168\u9001\u8fbe\u3002":"\u8bf7\u786e\u4fdd\u8d27\u7269\u5df2\u5b89\u5168\u9001\u8fbe\u540e\uff0c\u518d\u786e\u8ba4\u7b7e\u6536";
        AutoDialogHelper.showContent(mActivity, msg, new AutoDialogHelper.DialogCall() {
            @Override
            public void submit() {
                // OrderPresenter.this is needed because a plain this inside the anonymous
                // DialogCall would refer to the dialog callback.
                LocationUtils.location(mContext,OrderPresenter.this);
            }
        });
    }


    /**
     * 申请取消运单
     */
    public void orderApplyCancel( String orderId,String orderVersion){
        // The listener comes first and the order id and version follow it, matching
        // OrderModel.orderApplyCancel's parameter order.
        mModel.orderApplyCancel(new ObserverOnNextListener<BaseResponse>(){
            @Override
            public void onNext(BaseResponse response) {
                Toaster.showShortToast("\u53d6\u6d88\u8fd0\u5355\u5df2\u63d0\u4ea4");
                if (mView!=null){
                    mView.refresh();
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                if (mView!=null){
                    Toaster.showShortToast(resultMessage);
                }
            }
        },orderId,orderVersion);
    }

    /**
     * 更新订单支付方式及运费
     */
    public void updatePay(FreightNewExtra extra){
        UpdatePayParam updatePayParam=new UpdatePayParam();
        // The order id and version come from the cached detail response, not from the extra passed
        // in.
        updatePayParam.setOrder_id(orderDetailResponse.getOrder_id());
        updatePayParam.setOrder_version(orderDetailResponse.getOrder_version());
        // The total amount is turned into a string by concatenation.
        updatePayParam.setTransport_cost(extra.getAllMoney()+"");
        updatePayParam.setPay_info(extra.getPayInfo());
        updatePayParam.setPay_style(extra.getPayTypeItem().getCode());
        mModel.updatePay(updatePayParam,new ObserverOnNextListener<DefaultResponse>(){
            @Override
            public void onNext(DefaultResponse response) {
                Toaster.showLongToast("\u4fee\u6539\u6210\u529f");
                if (mView!=null){
                    mView.doRefresh();
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                if (mView!=null){
                    // These three result codes show the message and close the page. Any other code
                    // goes to loadFail. resultCode must be non-null for equals to be called.
                    if (resultCode.equals("E_GOODS_93")||resultCode.equals("E_GOODS_99")||resultCode.equals("E_GOODS_25")){
                        Toaster.showLongToast(resultMessage+" ");
                        mView.finishPage();
                    }else {
                        mView.loadFail(""+resultMessage);
                    }
                }
            }
        });
    }

    @Override
    public void onLocated(AMapLocation aMapLocation) {
        GpsInfoBean gpsInfoBean=null;
        // A fix counts only when both longitude and latitude are above zero. For example, 116.4
        // and 39.9 pass, while a null result or 0.0 and 0.0 leave gpsInfoBean null.
        if (aMapLocation!=null&&aMapLocation.getLongitude()>0&&aMapLocation.getLatitude()>0){
            gpsInfoBean=new GpsInfoBean(aMapLocation);
        }
        // The action is submitted even when no usable position was found.
        locationSubmit(gpsInfoBean);
    }

    private void locationSubmit(GpsInfoBean gpsInfoBean){
        if (isUndo){
            // The flag is reset before submitting, so the next location result goes to the sign
            // path unless undoOrder runs again.
            isUndo=false;
            submitUndoOrder(gpsInfoBean);
        }else {
            // Without a position, confirmParam is sent with no GPS info set by this call.
            if (gpsInfoBean!=null){
                confirmParam.setGps_info(gpsInfoBean);
            }
            mModel.confirmSign(confirmParam,new ObserverOnNextListener<DefaultResponse>(){
                @Override
                public void onNext(DefaultResponse response) {
                    Toaster.showLongToast("\u7b7e\u6536\u6210\u529f");
                    if (mView!=null){
                        mView.doRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void onLocationPermissionfaild() {
        // A denied location permission still completes the pending undo or sign action, just
        // without a position.
        locationSubmit(null);
    }

    /**
     * 提交撤销运单
     */
    private void submitUndoOrder(GpsInfoBean gpsInfoBean){
        // A new GoodsModel is created on each call. It cancels the goods by goods id and version
        // taken from the cached detail, not the order itself.
        GoodsModel goodsModel=new GoodsModel(mActivity);
        goodsModel.cancelGoods(orderDetailResponse.getGoods_version(), orderDetailResponse.getGoods_id(), gpsInfoBean, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                Toaster.showLongToast("\u64a4\u9500\u6210\u529f");
                if (mView!=null){
                    mView.finishPage();
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                if (mView!=null){
                    // The error handling is the same as in updatePay: these three codes show the
                    // message and close the page, and any other code calls loadFail.
                    if (resultCode.equals("E_GOODS_93")||resultCode.equals("E_GOODS_99")||resultCode.equals("E_GOODS_25")){
                        Toaster.showLongToast(resultMessage+" ");
                        mView.finishPage();
                    }else {
                        mView.loadFail(""+resultMessage);
                    }
                }
            }
        });
    }

    public void sendSignCode() {
        OrderGoodsParam param=new OrderGoodsParam();
        // Only the order id is sent, and it is taken from the cached detail response.
        param.setOrder_id(orderDetailResponse.getOrder_id());
        mModel.sendSignCode(param,new ObserverOnNextListener<DefaultResponse>(){
            @Override
            public void onNext(DefaultResponse defaultResponse) {
                Toaster.showLongToast("\u53d1\u9001\u7b7e\u6536\u7801\u6210\u529f");
            }
        });
    }

    public void payOffline(){
        if (orderDetailExtra != null) {
            // The order id comes from the intent extra, so this works without a prior orderDetail.
            mModel.payOffline(orderDetailExtra.getId(),new ObserverOnNextListener<DefaultResponse>(){
                @Override
                public void onNext(DefaultResponse response) {
                    Toaster.showLongToast("\u5df2\u652f\u4ed8");
                    if (mView!=null){
                        mView.doRefresh();
                    }
                }
            });
        }
    }
}
