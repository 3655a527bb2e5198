/*
 * Order list page for one order state, hosted in a parent OrderFragment that supplies waybill
 * search text. It loads through OrderPresenter with the state and the current bill number, gating
 * requests on the user's auth status, and turns each button on an order row (reported here through
 * OrderGoodsListClickListener) into a navigation, phone call, dialog or presenter request. billNo
 * is shared state: search, reset and onResume each set it before refreshing, and loadData reads it
 * on every request.
 */
package com.peltevex.goods.order.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.belnofen.common.common.car.extra.CarLocationExtra;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.item.OrderItem;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.order.statehandle.OrderGoodsListClickListener;
import com.belnofen.common.common.order.ui.binder.OrderBinder;
import com.belnofen.common.common.order.ui.view.OrderDetailView;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.common.user.model.state.AuthStateHandle;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.peltevex.goods.car.model.extra.FindCarExtra;
import com.peltevex.goods.goods.ui.dialog.CancelOrderDialog;
import com.peltevex.goods.main.ui.fragment.OrderFragment;
import com.peltevex.goods.order.presenter.OrderPresenter;

public class OrderListFragment extends BaseListFragment<OrderPresenter> implements OrderDetailView, OrderGoodsListClickListener {

    private String orderState;
    /**
     * Waybill filter sent with each list request; searchOrderByBillNo and resetOrderBillNo
     * normalise "no filter" to an empty string.
     */
    private String billNo = "";

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter(this, getActivity());
    }

    @Override
    public void registerDate() {
        OrderBinder binder = new OrderBinder();
        binder.setGoodsListClickListener(this);
        register(OrderItem.class, binder);
    }

    @Override
    public void loadData() {
        orderState = getArguments().getString("orderState");
        // State "5" loads whenever the user is authorised, whatever the visibility, and leaves the
        // load-more and refresh controls untouched; any other state loads only while visible and
        // authorised, and then turns both controls on. orderState.equals throws if the argument
        // was missing.
        if (AuthStateHandle.isAuth(getActivity()) && orderState.equals("5")) {
            mPresenter.getOrderList(orderState, billNo);
        } else {
            if (isVisible() && AuthStateHandle.isAuth(getActivity())) {
                mPresenter.getOrderList(orderState, billNo);
                showLoadMore();
                showRefresh();
            } else {
                // Reached when the user is not authorised (any state), or for a non-"5" state that
                // is not visible: no request is made and both load-more and pull-to-refresh are
                // hidden.
                hindLoadMore();
                hindRefresh();
            }
        }
    }

    /**
     * 根据运单id 查找订单
     *
     * @param billNo
     */
    public void searchOrderByBillNo(String billNo) {
        // Null or empty input clears the filter, so a cleared search lists every order in this
        // state.
        if (StringUtils.isEmpty(billNo)) {
            this.billNo = "";
        } else {
            this.billNo = billNo;
        }
        refresh();

    }

    /**
     * 重置订单运单
     */
    public void resetOrderBillNo() {
        billNo = "";
        refresh();
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the parent's search text so a search entered while this page was
        // hidden takes effect; with no parent it falls back to no filter, and a parent of another
        // type would fail the cast.
        OrderFragment parentFragment = ((OrderFragment) getParentFragment());
        billNo = parentFragment == null ? "" : ((OrderFragment) getParentFragment()).getSearchText();
        doRefresh();
    }

    public static OrderListFragment getInstance(String orderState) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderState", orderState);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onEmpty() {
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        refresh();
    }

    @Override
    public void setDetail(OrderDetailResponse result) {

    }

    @Override
    public void showQuote(OrderItem item) {
        OrderDetailExtra orderDetailExtra = new OrderDetailExtra(item.getOrder_id(), item.getGoods_version());
        // Hosting is true only when the text value is exactly "托管"; getIs_freight_fee_managed must
        // not return null here.
        orderDetailExtra.setHost(item.getIs_freight_fee_managed().equals("托管"));
        orderDetailExtra.setFreightInfoBean(item.getFreight());
        orderDetailExtra.setGoodsId(item.getGoods_id());

        RouterManager.getInstance().go("/activity/goods/showQuote", orderDetailExtra);
    }

    @Override
    public void copyOrder(OrderItem item) {
        // A user whose company id is null or empty cannot place orders, so copying is stopped with
        // a toast; otherwise the release screen opens with the constant 4 and the goods id.
        if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
            Toaster.showShortToast("您还未加入公司无法下单");
        } else {
            RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(4, item.getGoods_id()));
        }
    }

    @Override
    public void driverLocation(OrderItem item) {
        // Navigation happens only when both coordinates are non-blank; otherwise the tap does
        // nothing. Address and phone ride along on the extra.
        if (StringUtils.isNotBlank(item.getDriver_info().getLatitude()) && StringUtils.isNotBlank(item.getDriver_info().getLongitude())) {
            CarLocationExtra extra = new CarLocationExtra(item.getDriver_info().getLatitude(), item.getDriver_info().getLongitude());
            extra.setAddress(item.getDriver_info().getDetail());
            extra.setPhone(item.getDriver_info().getMobile());
            RouterManager.getInstance().go("/common/car/carLocation", extra);
        }
    }


    @Override
    public void callDriver(OrderItem item) {
        // With no driver info the tap does nothing; callCar below applies the same check to
        // trucker info.
        if (item.getDriver_info() != null) {
            SystemUtils.call(getActivity(), item.getDriver_info().getMobile());
        }
    }

    @Override
    public void callCar(OrderItem item) {
        if (item.getTrucker_info() != null) {
            SystemUtils.call(getActivity(), item.getTrucker_info().getMobile());
        }
    }

    @Override
    public void sendCode(OrderItem item) {
        mPresenter.sendCode(item.getOrder_id());
    }

    @Override
    public void payMoney(OrderItem item) {
        // Pay, sign and re-find all send the order version alongside the id; pay also hands the
        // presenter the whole item.
        mPresenter.payMoney(item.getOrder_id(), item.getOrder_version(), item);
    }

    @Override
    public void confirmSign(OrderItem item) {
        // Signing sends the value form of the hosting flag, not the text form compared in
        // showQuote.
        mPresenter.confirmSign(item.getOrder_id(), item.getOrder_version(), item.getIs_freight_fee_managed_value());
    }

    @Override
    public void cancelOrder(OrderItem item) {
        final CancelOrderDialog dialog = new CancelOrderDialog(getActivity());
        // The cancel request fires only from the dialog's onReason callback, carrying the reason
        // the dialog supplies.
        dialog.setCancleOrderListener(new CancelOrderDialog.CancleOrderListener() {
            @Override
            public void onReason(String reason) {
                mPresenter.orderApplyCancel(item.getOrder_id(), reason);
            }
        });
        dialog.show();

    }

    @Override
    public void aginFindCar(OrderItem item) {
        // Same company check as copyOrder, returning early instead of branching.
        if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
            Toaster.showShortToast("您还未加入公司无法下单");
            return;
        }
        // The find-car screen gets the existing order's goods id, order id, version and freight
        // bean.
        FindCarExtra extra = new FindCarExtra(true);
        extra.setGoodsId(item.getGoods_id());
        extra.setOrderId(item.getOrder_id());
        extra.setOrderVersion(item.getOrder_version());
        extra.setBean(item.getFreight());

        RouterManager.getInstance().goForResult(getActivity(), "/activity/car/findCar", extra);
    }
}
