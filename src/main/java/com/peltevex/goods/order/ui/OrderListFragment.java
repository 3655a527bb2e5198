/*
 * Lists the owner's orders for one state filter, with each order drawn by an OrderBinder that
 * reports button taps back here. The filter comes from the arguments set by getInstance, is read
 * again on each load, and each resume triggers a full refresh. Each tap handler either routes to
 * another page built from the tapped item or asks OrderPresenter to send a code, take payment or
 * confirm receipt. setDetail, required by OrderDetailView, does nothing here.
 */
package com.peltevex.goods.order.ui;

import android.os.Bundle;

import com.belnofen.common.common.car.extra.CarLocationExtra;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.item.OrderItem;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.order.state.OrderGoodsListClickListener;
import com.belnofen.common.common.order.ui.OrderBinder;
import com.belnofen.common.common.order.ui.OrderDetailView;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.peltevex.goods.car.model.extra.FindCarExtra;
import com.peltevex.goods.order.presenter.OrderPresenter;

/**
 * <pre>
 * desc   :我的货源列表界面
 * </pre>
 */
public class OrderListFragment extends BaseListFragment<OrderPresenter> implements OrderDetailView, OrderGoodsListClickListener {
    /**
     * Read again from the arguments on every load.
     */
    private String orderState;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter(this, getActivity());
    }

    @Override
    public void registerDate() {
        OrderBinder orderBinder = new OrderBinder();
        orderBinder.setGoodsListClickListener(this);
        register(OrderItem.class, orderBinder);
    }

    @Override
    public void loadData() {
        // getArguments() returns null unless the fragment was created through getInstance, and in
        // that case this line throws.
        orderState = getArguments().getString("orderState");

        mPresenter.getOrderList(orderState);

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        doRefresh();
    }

    /**
     * 响应成员变量 的   静态获取实例
     * @param str 对应成员变量
     * @return
     */
    public static OrderListFragment getInstance(String str) {
        // The filter is kept in the argument Bundle, so it survives when the system re-creates the
        // fragment.
        OrderListFragment m = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderState", str);
        m.setArguments(bundle);
        return m;
    }

    @Override
    public boolean onEmpty() {
        // An empty list shows a single EmptyItem row instead.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        doRefresh();
    }

    /**
     * 报价信息
     *
     * @param item
     */
    @Override
    public void showQuote(OrderItem item) {
        OrderDetailExtra orderDetailExtra = new OrderDetailExtra(item.getOrder_id(), item.getGoods_version());
        // The quote counts as managed only when the item's text equals "托管" exactly. A null value
        // throws NullPointerException. The detail page decides the same thing from a parsed
        // numeric status.
        orderDetailExtra.setHost(item.getIs_freight_fee_managed().equals("托管"));
        orderDetailExtra.setFreightInfoBean(item.getFreight());
        orderDetailExtra.setGoodsId(item.getGoods_id());
        RouterManager.getInstance().go("/activity/goods/showQuote", orderDetailExtra);
    }

    /**
     * 再来一单
     *
     * @param item
     */
    @Override
    public void copyOrder(OrderItem item) {
        // Passes the fixed code 4 and the goods id to the release page.
        RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(4, item.getGoods_id()));

    }

    /**
     * 司机位置
     *
     * @param item
     */
    @Override
    public void driverLocation(OrderItem item) {
        // Opens the map only when both coordinates are non-blank; otherwise the tap does nothing.
        if (StringUtils.isNotBlank(item.getDriver_info().getLatitude()) && StringUtils.isNotBlank(item.getDriver_info().getLongitude())) {
            CarLocationExtra carLocationExtra = new CarLocationExtra(item.getDriver_info().getLatitude(), item.getDriver_info().getLongitude());
            carLocationExtra.setAddress(item.getDriver_info().getDetail());
            carLocationExtra.setPhone(item.getDriver_info().getMobile());
            RouterManager.getInstance().go("/common/car/carLocation", carLocationExtra);
        }
    }

    /**
     * 联系司机
     *
     * @param item
     */
    @Override
    public void callDriver(OrderItem item) {
        // Hands the driver's mobile number and the host activity to SystemUtils.call.
        SystemUtils.call(getActivity(), item.getDriver_info().getMobile());
    }

    /**
     * 给司机发送验证码
     *
     * @param item
     */
    @Override
    public void sendCode(OrderItem item) {
        mPresenter.sendCode(item.getOrder_id());
    }

    /**
     * 支付运费
     *
     * @param item
     */
    @Override
    public void payMoney(OrderItem item) {
        mPresenter.payMoney(item.getOrder_id(), item.getOrder_version(), item);
    }

    /**
     * 确认签收
     *
     * @param item
     */
    @Override
    public void confirmSign(OrderItem item) {
        // Passes the item's managed value where the detail page passes a parsed transport status.
        mPresenter.confirmSign(item.getOrder_id(), item.getOrder_version(),item.getIs_freight_fee_managed_value());
    }

    /**
     * 继续找车
     *
     * @param item
     */
    @Override
    public void aginFindCar(OrderItem item) {
        FindCarExtra findCarExtra = new FindCarExtra(true);
        findCarExtra.setGoodsId(item.getGoods_id());
        findCarExtra.setOrderId(item.getOrder_id());
        findCarExtra.setOrderVersion(item.getOrder_version());
        // Uses a plain go, so no result comes back here; the list still refreshes on resume.
        RouterManager.getInstance().go("/activity/car/findCar", findCarExtra);
    }

    /**
     * Required by OrderDetailView and left empty, since the list never shows a detail response.
     */
    @Override
    public void setDetail(OrderDetailResponse response) {

    }


}
