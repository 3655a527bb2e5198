/*
 * Shows a waybill's detail to the goods owner as a list screen with a top status area, bottom
 * action buttons and a pop-up menu. Each resume refreshes a global server flag and reloads the
 * detail through the presenter. setDetail stores the response and lays out the state text, step
 * view, buttons and menu from it. Click handlers and the OrderDetailView and
 * OrderGoodsDetailClickListener callbacks all read the stored response, so they depend on
 * setDetail having run first. The shared freightExtra passes freight data from setDetail to the
 * edit dialog, then to onActivityResult and on to the presenter.
 */
package com.peltevex.goods.order.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.goods.model.extra.ContractExtra;
import com.belnofen.common.common.order.model.extra.ComplaintExtra;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.extra.PDFExtra;
import com.belnofen.common.common.order.model.item.OrderDetailItem;
import com.belnofen.common.common.order.model.response.OrderDetailResponse;
import com.belnofen.common.common.order.statehandle.OrderDetailBtnHandle;
import com.belnofen.common.common.order.statehandle.OrderDetailStateHandle;
import com.belnofen.common.common.order.statehandle.OrderGoodsDetailClickListener;
import com.belnofen.common.common.order.ui.pop.MenuPop;
import com.belnofen.common.common.order.ui.view.OrderDetailView;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BottomListDialog;
import com.belnofen.common.view.dialog.binder.DialogListBinder;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.belnofen.common.view.widget.OrderStateView;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.extra.FindCarExtra;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.goods.ui.activity.CancelOrderActivity;
import com.peltevex.goods.goods.ui.dialog.FreightNewDialog;
import com.peltevex.goods.order.OrderModel;
import com.peltevex.goods.order.model.response.GoodsSignResponse;
import com.peltevex.goods.order.presenter.OrderPresenter;
import com.peltevex.goods.order.ui.binder.OrderDetailBinder;

import java.util.ArrayList;

/**
 * ARouter registers the activity under this path, so other screens open it by this string rather
 * than by class.
 */
@Route(path = "/activity/order/orderDetail")
public class OrderDetailActivity extends BaseListActivity<OrderPresenter> implements OrderDetailView, OrderGoodsDetailClickListener {

    /**
     * Stays null until the first setDetail; menu listeners and button handlers read this field
     * when clicked, not when set.
     */
    private OrderDetailResponse response;
    private OrderStateView stepView;
    private TextView tvState;
    private TextView tvLeft, tvRight;
    private MenuPop menuPop;
    private FreightNewDialog freightDialog;
    private LinearLayout llSign;
    private TextView tvConfirmSign, tvCancel, tvSendSignCode;
    /**
     * Made in UPDATE_MONEY mode; setDetail refreshes its pay info on every load, and the freight
     * dialog's listener can swap in a new object.
     */
    private FreightNewExtra freightExtra = new FreightNewExtra(FreightNewExtra.UPDATE_MONEY);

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
        // Makes one detail request with no page argument; the fresh response is stored through
        // setDetail.
        mPresenter.orderDetail();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("运单详情");
    }

    @Override
    public void initView() {
        super.initView();
        // Load-more is off because loadData never pages.
        hindLoadMore();
        addTopView(R.layout.layout_order_detail_top);
        addBottomView(R.layout.layout_detail_btn_bottom);
        // These views come from the layouts added just above, so both addTopView and addBottomView
        // must run before any lookup.
        stepView = successView.findViewById(R.id.hs_order);
        tvLeft = successView.findViewById(R.id.tv_left);
        tvRight = successView.findViewById(R.id.tv_right);
        tvState = successView.findViewById(R.id.tv_state);
        llSign = successView.findViewById(R.id.ll_sign_state);
        tvConfirmSign = successView.findViewById(R.id.tv_confirm_sign);
        tvCancel = successView.findViewById(R.id.tv_cancel);
        tvSendSignCode = successView.findViewById(R.id.tv_send_sign_code);

        // The cancel button starts hidden, yet onClick still routes tv_cancel to cancelOrder if
        // another path shows it.
        tvCancel.setVisibility(View.GONE);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSendSignCode.setOnClickListener(this);
        tvConfirmSign.setOnClickListener(this);

        menuPop = new MenuPop(this);
        freightDialog = new FreightNewDialog(this);
        // The dialog's result replaces the shared freightExtra. When the protocol screen returns
        // result code 56, onActivityResult passes that same object to updatePay. A null result
        // keeps the field and opens no screen.
        freightDialog.setFreightListener(freightExtra -> {
            if (freightExtra != null) {
                this.freightExtra = freightExtra;
                ContractExtra contractExtra = new ContractExtra(response.getGoods_id(), false);
                contractExtra.setResponse(this.freightExtra.getFreight());
                contractExtra.setGoodsOwner(true);
                RouterManager.getInstance().goForResult(this, "/common/goods/dealProtocol", contractExtra);
            }
        });
    }

    @Override
    public void setDetail(OrderDetailResponse response) {
        this.response = response;
        if (StringUtils.isNotBlank(response.getOrder_info_title())) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(response.getOrder_info_title());
        } else {
            tvState.setVisibility(View.GONE);
        }

        // A close status overrides the title and forces the label visible even when the title was
        // blank. For example, a blank title with status 2 shows "运单已取消". A status outside 1–4
        // keeps the title text but still makes the label visible.
        if (response.getCloseStatusInfo() != null) {
            switch (response.getCloseStatusInfo().getStatus()) {
                case 1:
                    tvState.setText("已取消运单，待车主确认");
                    break;
                case 2:
                    tvState.setText("运单已取消");
                    break;
                case 3:
                    tvState.setText("已关闭运单，待车主确认");
                    break;
                case 4:
                    tvState.setText("运单已关闭");
                    break;
            }
            tvState.setVisibility(View.VISIBLE);
        }
        // The helpers set the step view and the two buttons and the sign row from the same
        // response, so button labels follow the current status.
        OrderDetailStateHandle.setTopState(response, stepView);
        OrderDetailBtnHandle.goodsOwnerBtn(response, tvLeft, tvRight, llSign);
        setRightTop(StringUtils.getIntToString(response.getOrder_status()));
        // Keeps the freight data in freightExtra current, so updatePay opens the dialog with the
        // latest values.
        this.freightExtra.setPayInfo(response.getFreight());

        // Menu entries are only switched on here; nothing in setDetail hides them again.
        if (response.getInsurance_status()) {
            menuPop.showInsurance();
        }
        // An order status of 5 or more also adds the complaint entry.
        if (StringUtils.getIntToString(response.getOrder_status()) >= 5) {
            menuPop.showComplaint();
        }
    }

    /**
     * 根据运单状态设置右上角菜单
     *
     * @param order_state 运单状态
     */
    private void setRightTop(int order_state) {
        // Status 4 or above gives the full menu with undo hidden. At status 3 or below, a
        // non-directional-batch order gets only contract and undo. At status 2 on a directional
        // batch order, no menu image or listener is set by this method.
        if (order_state > 3) {
            getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RIMG).setRightImg(R.mipmap.ic_menu_black);
            menuPop.setSetContractVisiable();
            menuPop.setUndoVisiable(false);
            // The settlement voucher shows only when the receipt flag is exactly the string "1".
            if (StringUtils.isNotBlank(response.getIsReceiptComfirm()) && response.getIsReceiptComfirm().equals("1")) {
                menuPop.setSettlementVoucherVisiable();
            }
            menuPop.showBottom(true);
            if (!response.getIs_directional()) {
                menuPop.showQuote();
            }
            // Each detail load replaces the listener, and it reads response when tapped, so clicks
            // always use the latest detail.
            menuPop.setListener(view -> {
                if (view.getId() == R.id.tv_insurance) {
                    RouterManager.getInstance().go("/common/order/insurance", new DefaultExtra(response.getGoods_id()));
                } else if (view.getId() == R.id.tv_complaint) {
                    RouterManager.getInstance().go("/common/order/complaint", new ComplaintExtra(response.getOrder_id(), response.getOrder_no()));
                } else if (view.getId() == R.id.tv_contract) {
                    // The same PDF route serves both documents; type "1" opens the contract and
                    // type "2" the settlement voucher.
                    RouterManager.getInstance().go("/common/order/pdf", new PDFExtra(response.getWaybillNo(), "1", "查看合同"));
                } else if (view.getId() == R.id.tv_settlement_voucher) {
                    RouterManager.getInstance().go("/common/order/pdf", new PDFExtra(response.getWaybillNo(), "2", "结算凭证"));
                } else if (view.getId() == R.id.tv_quote) {
                    RouterManager.getInstance().go("/activity/order/quoteOrder", new OrderDetailExtra(response.getOrder_id(), response.getGoods_version(), response.getGoods_id()));
                }
            });
        } else if (!response.getIs_directionalbatchgoods()) {
            getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RIMG).setRightImg(R.mipmap.ic_menu_black);
            menuPop.setSetContractVisiable();
            menuPop.setUndoVisiable(true);
            // In this branch any tap other than the contract is treated as undo.
            menuPop.setListener(view -> {
                if (view.getId() == R.id.tv_contract) {
                    RouterManager.getInstance().go("/common/order/pdf", new PDFExtra(response.getWaybillNo(), "1", "查看合同"));
                } else {
                    showUndoOrder();
                }
            });
        }
    }

    @Override
    protected void onClickRightImg(View view) {
        super.onClickRightImg();
        // The check stops the pop-up from being shown again while it is already open.
        if (menuPop != null && !menuPop.isShowing()) {
            menuPop.showAsDropDown(view);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_left:
                OrderDetailBtnHandle.setGoodsBtnleftClick(response, this);
                break;
            case R.id.tv_right:
                // While the right button shows the waiting-for-carrier text, taps on it do
                // nothing.
                if ("等待车主确认承接...".equals(tvRight.getText())) {
                    return;
                } else {
                    OrderDetailBtnHandle.setGoodsBtnRightClick(response, this);
                }
                break;
            case R.id.tv_send_sign_code:
                AutoDialogHelper.showContent(this,
                        "请先确认司机已到达目的地并将货物送达，再将签收码发送给司机",
                        () -> mPresenter.sendSignCode());
                break;
            case R.id.tv_confirm_sign:
                confirmSign(response);
                break;
            case R.id.tv_cancel:
                cancelOrder(response);
                break;
        }
    }

    @Override
    public void showQuote(OrderDetailResponse response) {
        OrderDetailExtra detailExtra = new OrderDetailExtra(response.getOrder_id(), response.getGoods_version());
        // The quote screen is marked as host when the freight's transport status is anything other
        // than 0.
        detailExtra.setHost(StringUtils.getIntToString(response.getFreight().getTransport_status()) != 0);
        detailExtra.setFreightInfoBean(response.getFreight());
        detailExtra.setGoodsId(response.getGoods_id());
        RouterManager.getInstance().go("/activity/goods/showQuote", detailExtra);
    }

    @Override
    public void realeaseGoods(OrderDetailResponse response) {
        // A user with no company id (null or empty) cannot post goods, so a toast replaces
        // navigation.
        if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
            Toaster.showShortToast("您还未加入公司无法下单");
            return;
        }
        RouterManager.getInstance().go("/activity/goods/releaseGoods");
    }

    @Override
    public void updatePay(OrderDetailResponse response) {
        // The extra is handed over before show and setTextChange runs after, and a dialog already
        // showing is left alone.
        if (freightDialog != null && !freightDialog.isShowing()) {
            freightDialog.setFreightNewExtra(freightExtra);
            freightDialog.show();
            freightDialog.setTextChange();
        }
    }

    public void showUndoOrder() {
        AutoDialogHelper.showContent(this,
                "撤销后将查看不到该货源，您确定要撤销吗？",
                () -> {
                    // The menu closes before the undo request so it is not left open over the
                    // result.
                    menuPop.dismiss();
                    mPresenter.undoOrder();
                });
    }

    @Override
    public void sendCode(OrderDetailResponse response) {
        mPresenter.sendCode(response.getOrder_id());
    }

    @Override
    public void payMoney(OrderDetailResponse response) {
        // Position 0 is online payment and only shows a toast; position 1 leads to the offline
        // confirmation.
        ArrayList<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem("线上支付"));
        list.add(new DialogListItem("线下支付"));
        new BottomListDialog(this, list).setItemClickListener(new DialogListBinder.ItemClickListener() {
            @Override
            public void onClick(DialogListItem item, int position) {
                if (position == 0) {
                    Toaster.showLongToast("待开放，敬请期待！");
                } else {
                    payOffline();
                }
            }
        }).show();
    }

    private void payOffline() {
        // The prompt builds in the driver's name and the transport cost, so it needs driver_info
        // and freight in the response.
        if (response != null) {
            AutoDialogHelper.showContent(this,
                    "确认已线下支付" + response.getDriver_info().getName() +
                            "运费" + response.getFreight().getTransport_cost() + "元？", "取消", "确认已支付", () -> mPresenter.payOffline());
        }
    }

    @Override
    public void confirmSign(OrderDetailResponse response) {
        // An order with no freight sends transport status 0.
        int transport_status = response.getFreight() != null ? StringUtils.getIntToString(response.getFreight().getTransport_status()) : 0;
        mPresenter.confirmSign(response.getOrder_id(), response.getOrder_version(), transport_status);
    }

    @Override
    public void aginFindCar(OrderDetailResponse response) {
        FindCarExtra carExtra = new FindCarExtra(true);
        carExtra.setOrderVersion(response.getOrder_version());
        carExtra.setOrderId(response.getOrder_id());
        carExtra.setGoodsId(response.getGoods_id());
        carExtra.setBean(response.getFreight());
        RouterManager.getInstance().goForResult(this, "/activity/car/findCar", carExtra);
    }

    @Override
    public void cancelOrder(OrderDetailResponse response) {
        // Transport escrow is checked before deposit escrow. With transport status 2 the first
        // message appears whatever the deposit state. Only when neither value is above 1 does the
        // cancel screen open, with request code 111.
        if (response.getFreight() != null && StringUtils.getIntToString(response.getFreight().getTransport_status()) > 1) {
            AutoDialogHelper.showContentOneBtn(this, "该运单的运费已经托管，如果取消交易请联系客服进行处理。", "我知道了");
        } else if (response.getFreight() != null && StringUtils.getIntToString(response.getFreight().getDeposit_status_value()) > 1) {
            AutoDialogHelper.showContentOneBtn(this, "该运单包含定金且已经托管，如果取消交易请联系客服进行处理。", "我知道了");
        } else {
            Intent intent = new Intent(this, CancelOrderActivity.class);
            intent.putExtra(BaseExtra.getExtraName(), new DefaultExtra(response.getOrder_id()));
            startActivityForResult(intent, 111);
        }
    }

    @Override
    public void sendSignCode(OrderDetailResponse response) {
        AutoDialogHelper.showContent(this,
                "请先确认司机已到达目的地并将货物送达，再将签收码发送给司机",
                () -> mPresenter.sendSignCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still on screen as the activity ends.
        if (freightDialog != null && freightDialog.isShowing()) {
            freightDialog.dismiss();
        }
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        // A retry from the error state reloads the detail.
        doRefresh();
    }

    @Override
    public boolean onEmpty() {
        // An empty response shows an EmptyItem row in the list.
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
        // The flag query and the reload run on every resume, so returning from the cancel,
        // find-car or quote screens shows fresh state.
        getSysQueryKst();
        doRefresh();
    }

    public void getSysQueryKst() {
        new OrderModel(this).getSysQueryKst(new ObserverOnNextListener<GoodsSignResponse>() {
            @Override
            public void onNext(GoodsSignResponse sysQueryByTypeResponse) {
                // The global GOODS_PICK flag is true only when the server value equals 1. Errors
                // are ignored, so the flag keeps its old value.
                NetConstant.GOODS_PICK = sysQueryByTypeResponse.getValue() == 1;

            }

            @Override
            public void onError(String errCode, String errMsg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked; requestCode is ignored, so any screen started for result
        // that returns 56 sends the current freightExtra to the presenter. A screen that returns
        // the close code ends this page.
        if (resultCode == 56) {
            mPresenter.updatePay(freightExtra);
        } else if (resultCode == RouterManager.RESULT_REQUEST_CODE_CLOSE) {
            finishPage();
        }
    }
}
