/*
 * Drives the goods detail screen. onCreate reads the launch OrderDetailExtra, which every later
 * call needs. getGoodsDetail loads the goods for the current user, keeps the reply, and shows it
 * as a basic row and an info row. undoOrder first asks LocationUtils for a fix, and both location
 * callbacks end in submitUndo. toQuoteList and updatePay read the stored reply, so they depend on
 * a successful load.
 */
package com.peltevex.goods.goods.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.belnofen.common.common.goods.model.item.GoodsBasicItem;
import com.belnofen.common.common.goods.model.item.GoodsInfoItem;
import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.goods.ui.view.GoodsDetailView;
import com.peltevex.goods.order.OrderModel;
import com.peltevex.goods.order.model.param.UpdatePayParam;

import java.util.ArrayList;

/**
 * Goods detail: load, refresh, undo (after a location try), quotes and change of freight. The
 * launch extra's id is the goods id and its version the goods version.
 */
public class GoodsDetailPresenter extends BaseApiPresenter<GoodsDetailView, GoodsModel> implements LocationUtils.OnLocationListener {

    /**
     * Null until the first successful getGoodsDetail, and replaced on every reload.
     */
    public GoodsDetailResponse orderDetailResponse;
    private OrderDetailExtra extra;

    public GoodsDetailPresenter(GoodsDetailView view, Context context) {
        super(view, context, new GoodsModel((BaseActivity) context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        extra = (OrderDetailExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
    }

    public void getGoodsDetail() {
        // Uses the logged-in user's id held in memory together with the goods id from the launch
        // extra.
        mModel.goodsInfo(CMemoryData.getUserInfo().getUser_id(), extra.getId(), new ObserverOnNextListener<GoodsDetailResponse>() {
            @Override
            public void onNext(GoodsDetailResponse response) {
                orderDetailResponse = response;
                if (mView != null) {
                    // The buttons are set from the whole reply before the two rows are shown.
                    mView.setBtn(response);
                    ArrayList<Object> list = new ArrayList<>();
                    list.add(new GoodsBasicItem(response));
                    list.add(new GoodsInfoItem(response));
                    mView.loadSuccess(list);
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                if (mView != null) {
                    // Appending a space means a null message reaches the view as the text "null "
                    // instead of as null.
                    mView.loadFail(resultMessage + " ");
                }
            }
        });
    }

    public void refreshGoods() {
        mModel.refreshGoods(extra.getId(), response -> {
            Toaster.showLongToast("刷新成功");
            if (mView != null) {
                mView.doRefresh();
            }
        });
    }

    public void undoOrder() {
        // Nothing is cancelled here. This presenter is passed as the location listener, and the
        // undo request goes out only from its two callbacks below.
        LocationUtils.location(mContext, this);
    }

    @Override
    public void onLocated(AMapLocation aMapLocation) {
        GpsInfoBean gpsInfoBean = null;
        // A fix counts only when longitude and latitude are both above zero. A fix at 116.4, 39.9
        // is sent with the undo; a null fix, 0/0, or any negative coordinate sends the undo
        // without GPS.
        if (aMapLocation != null && aMapLocation.getLongitude() > 0 && aMapLocation.getLatitude() > 0) {
            gpsInfoBean = new GpsInfoBean(aMapLocation);
        }
        submitUndo(gpsInfoBean);
    }

    @Override
    public void onLocationPermissionfaild() {
        // Without location permission the undo is still sent, just without GPS.
        submitUndo(null);
    }

    private void submitUndo(GpsInfoBean gpsInfoBean) {
        // The cancel request carries the launch extra's version with the goods id.
        mModel.cancelGoods(extra.getVersion(), extra.getId(), gpsInfoBean, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                Toaster.showLongToast("撤销成功");
                if (mView != null) {
                    mView.finishPage();
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                Toaster.showLongToast(resultMessage + " ");
            }
        });
    }

    public void toQuoteList() {
        // Does nothing until a detail reply has arrived.
        if (orderDetailResponse == null) {
            return;
        }
        // The new extra takes the order id from the reply but the version from the launch extra,
        // and it also carries the goods id for the quote screen.
        OrderDetailExtra quoteExtra = new OrderDetailExtra(orderDetailResponse.getOrder_id(), extra.getVersion());
        quoteExtra.setGoodsId(orderDetailResponse.getGoods_id());
        // Host is true for any transport status other than the exact string "0", including a null
        // status.
        quoteExtra.setHost(!"0".equals(orderDetailResponse.getFreight().getTransport_status()));
        quoteExtra.setFreightInfoBean(orderDetailResponse.getFreight());
        RouterManager.getInstance().go(mActivity, "/activity/goods/showQuote", quoteExtra);
    }

    public void updatePay(FreightNewExtra freightExtra) {
        UpdatePayParam param = new UpdatePayParam();
        // Reads orderDetailResponse without a check, so this must run only after getGoodsDetail
        // has succeeded.
        param.setOrder_id(orderDetailResponse.getOrder_id());
        param.setOrder_version(orderDetailResponse.getOrder_version());
        // The total is sent as the string form of getAllMoney's value.
        param.setTransport_cost(freightExtra.getAllMoney() + "");
        param.setPay_info(freightExtra.getPayInfo());
        param.setPay_style(freightExtra.getPayTypeItem().getCode());
        // A fresh OrderModel is made for each call, because this presenter's own model is a
        // GoodsModel.
        new OrderModel(mActivity).updatePay(param, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                Toaster.showLongToast("修改成功");
                if (mView != null) {
                    mView.doRefresh();
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                Toaster.showLongToast(resultMessage + " ");
            }
        });
    }
}
