/*
 * Shows one order to the goods owner. The top block holds the state text and a step bar, the
 * middle is a list of OrderDetailItem rows loaded by OrderPresenter, and the two bottom buttons
 * get their labels and actions from OrderDetailBtnHandle. setDetail stores the latest response,
 * and the buttons, the title menu and the freight dialog all read it later, so they act on the
 * last loaded order. The title menu offers either the contract or order cancellation, depending on
 * status. The page reloads on every resume and on error or empty clicks.
 */
package com.peltevex.goods.order.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.goods.model.extra.ContractExtra;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.item.OrderDetailItem;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.order.state.OrderDetailBtnHandle;
import com.belnofen.common.common.order.state.OrderDetailStateHandle;
import com.belnofen.common.common.order.state.OrderGoodsDetailClickListener;
import com.belnofen.common.common.order.ui.OrderDetailView;
import com.belnofen.common.common.order.ui.pop.MenuPop;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.stateview.HorizontalStepView;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.extra.FindCarExtra;
import com.peltevex.goods.goods.model.extra.FreightExtra;
import com.peltevex.goods.goods.ui.dialog.FreightDialog;
import com.peltevex.goods.order.presenter.OrderPresenter;
import com.peltevex.goods.order.ui.binder.OrderDetailBinder;

/**
 * <pre>
 * Description:
 * 订单详情
 * </pre>
 */
@Route(path = "/activity/order/orderDetail")
public class OrderDetailActivity extends BaseListActivity<OrderPresenter> implements OrderDetailView, OrderGoodsDetailClickListener {

    /**
     * 步骤条
     */
    private HorizontalStepView stepView;
    /**
     * 左侧文本
     */
    private TextView tvLeft;
    /**
     * 右侧文本
     */
    private TextView tvRight;
    /**
     * 顶部订单状态
     */
    private TextView tvState;

    /**
     * The menu's tap action is set again each time setDetail runs.
     */
    private MenuPop menuPop;
    /**
     * 运费弹窗
     */
    private FreightDialog freightDialog;

    /**
     * Starts empty and takes the freight from each response. The dialog listener replaces it with
     * the edited values, so the dialog reopens with what was last entered.
     */
    private FreightExtra freightExtra = new FreightExtra();
    /**
     * Stays null until the first setDetail arrives.
     */
    private OrderDetailResponse response;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderPresenter(this, this);
    }

    @Override
    public void registerDate() {
        register(OrderDetailItem.class, new OrderDetailBinder());
    }

    @Override
    public void loadData() {
        mPresenter.orderDetail();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("订单详情");

    }

    @Override
    public void initView() {
        super.initView();


        // Paging and pull-to-refresh are hidden, so reloads come only from doRefresh in onResume
        // and in the error and empty handlers.
        hindLoadMore();
        hindRefresh();
        addTopView(R.layout.layout_order_detail_top);
        addBottomView(R.layout.layout_detail_btn_bottom);
        // These ids are looked up in successView after the top and bottom layouts have been added.
        stepView = successView.findViewById(R.id.hs_order);
        tvLeft = successView.findViewById(R.id.tv_left);
        tvRight = successView.findViewById(R.id.tv_right);
        tvState = successView.findViewById(R.id.tv_state);
        //初始进度(没点击进来前进度条状态)
        OrderDetailStateHandle.initState(this, stepView);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        menuPop = new MenuPop(this);

        freightDialog = new FreightDialog(this);
        //按钮类型
        freightDialog.setListener(fExtra -> {
            freightExtra = fExtra;
            mPresenter.updatePay(fExtra);
        });

    }

    @Override
    public void setDetail(OrderDetailResponse response) {
        this.response = response;
        tvState.setText(response.getOrder_info_title());
        //设置订单状态值
        OrderDetailStateHandle.setTopState(response, stepView);
        //设置左右button
        OrderDetailBtnHandle.goodsOwnerBtn(response, tvLeft, tvRight);
        // The order status arrives as a string and is parsed to an int before the menu is chosen.
        setRightTop(StringUtils.getIntToString(response.getOrder_status()));
        freightExtra.setPayInfo(response.getFreight());
    }

    private void setRightTop(int order_status) {
        // A status above 3 gets a contract entry, and a status of 3 or below gets a cancel entry.
        // For example, status 4 opens the contract page for the goods id, while status 2 shows the
        // cancel confirmation.
        if (order_status > 3) {
            //大于等待接单、状态
            getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RIMG).setRightImg(R.mipmap.ic_menu_black);
            menuPop.setLeftImg(R.mipmap.ic_show_contract);
            menuPop.setText("查看合同");
            menuPop.setListener(v -> {
                // The field is read at tap time, so the goods id comes from the latest loaded
                // order.
                RouterManager.getInstance().go("/common/goods/dealProtocol", new ContractExtra(response.getGoods_id(), true));
                menuPop.dismiss();
            });
        } else {
            getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RIMG).setRightImg(R.mipmap.ic_menu_black);
            menuPop.setListener(v -> {
                showUndoOrder();
                menuPop.dismiss();
            });
        }
    }


    @Override
    protected void onClickRightImg(View v) {
        super.onClickRightImg();
        // Drops the menu down under the tapped image, but only if it is not already showing.
        if (null != menuPop && !menuPop.isShowing()) {
            menuPop.showAsDropDown(v);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then the two bottom buttons are routed by id
        // together with the stored response.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_left) {
            //左侧
            OrderDetailBtnHandle.setGoodsBtnleftClick(response, this);
        } else if (id == R.id.tv_right) {
            //右侧
            OrderDetailBtnHandle.setGoodsBtnRightClick(response, this);
        }
    }

    /**
     * 报价信息
     *
     * @param response
     */
    @Override
    public void showQuote(OrderDetailResponse response) {
        OrderDetailExtra orderDetailExtra = new OrderDetailExtra(response.getOrder_id(), response.getGoods_version());
        // The quote counts as managed when the freight transport status parses to any value other
        // than 0.
        orderDetailExtra.setHost(StringUtils.getIntToString(response.getFreight().getTransport_status()) != 0);
        orderDetailExtra.setFreightInfoBean(response.getFreight());
        orderDetailExtra.setGoodsId(response.getGoods_id());
        RouterManager.getInstance().go("/activity/goods/showQuote", orderDetailExtra);
    }

    /**
     * 重新发布
     *
     * @param response
     */
    @Override
    public void realeaseGoods(OrderDetailResponse response) {
        // Opens the release page without any extra.
        RouterManager.getInstance().go("/activity/goods/releaseGoods");
    }

    /**
     * 修改运费
     *
     * @param response
     */
    @Override
    public void updatePay(OrderDetailResponse response) {
        // Shows the dialog only when it is not already open, preloaded with the last freight
        // values.
        if (null != freightDialog && !freightDialog.isShowing()) {
            freightDialog.setExtra(freightExtra);
            freightDialog.show();
        }
    }


    /**
     * 撤销订单
     */
    public void showUndoOrder() {

        // Only the dialog's confirm action closes the menu and calls the presenter. The cancel
        // call takes no order id.
        AutoDialogHelper.showContent(this, "撤销后将查看不到该货源，您确定要撤销吗？", () -> {
            menuPop.dismiss();
            mPresenter.undoOrder();
        });
    }

    /**
     * 给司机发送验证码
     *
     * @param response
     */
    @Override
    public void sendCode(OrderDetailResponse response) {
        mPresenter.sendCode(response.getOrder_id());
    }

    /**
     * 支付运费
     *
     * @param response
     */
    @Override
    public void payMoney(OrderDetailResponse response) {
        mPresenter.payMoney(response.getOrder_id(), response.getOrder_version(), response);
    }

    /**
     * 确认签收
     *
     * @param response
     */
    @Override
    public void confirmSign(OrderDetailResponse response) {
        // Defaults to 0 when the response has no freight; otherwise the transport status string is
        // parsed.
        int transport_status = 0;
        if (null != response.getFreight()) {
            transport_status = StringUtils.getIntToString(response.getFreight().getTransport_status());
        }
        mPresenter.confirmSign(response.getOrder_id(), response.getOrder_version(), transport_status);

    }

    /**
     * 继续找车
     *
     * @param response
     */
    @Override
    public void aginFindCar(OrderDetailResponse response) {
        FindCarExtra findCarExtra = new FindCarExtra(true);
        findCarExtra.setOrderVersion(response.getOrder_version());
        findCarExtra.setOrderId(response.getOrder_id());
        findCarExtra.setGoodsId(response.getGoods_id());
        //继续找车  监听
        RouterManager.getInstance().goForResult(this, "/activity/car/findCar", findCarExtra);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the finished
        // activity.
        if (null != freightDialog && freightDialog.isShowing()) {
            freightDialog.dismiss();
        }
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        doRefresh();
    }


    @Override
    public boolean onEmpty() {
        // An empty load shows a single EmptyItem row, and the method returns true once it has been
        // added.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        doRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because a refresh runs on every resume, the order reloads after returning from payment,
        // quote or car-finding screens.
        doRefresh();
    }
}
