/*
 * Shows the details of one goods listing as a list page with top and bottom bars, and sends the
 * user to a next step that depends on the listing's kind. The presenter loads the detail and hands
 * it to setBtn, which stores the response, copies its freight into freightExtra and relabels the
 * bottom buttons and the state banner. Clicks then branch on that stored response: directional
 * listings open the freight dialog or the find-car page, while others open the familiar-car page,
 * the release-goods page or the quote list. isUpdateGoods marks a trip to the release page so
 * onResume reloads once on return, and a close result from a page opened for result finishes this
 * page too.
 */
package com.peltevex.goods.goods.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.goods.model.item.GoodsBasicItem;
import com.belnofen.common.common.goods.model.item.GoodsInfoItem;
import com.belnofen.common.common.goods.model.response.GoodsDetailResponse;
import com.belnofen.common.common.goods.ui.binder.GoodsBasicBinder;
import com.belnofen.common.common.goods.ui.binder.GoodsInfoBinder;
import com.belnofen.common.common.order.ui.pop.MenuPop;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.extra.FamiliarExtra;
import com.peltevex.goods.car.model.extra.FindCarExtra;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.goods.presenter.GoodsDetailPresenter;
import com.peltevex.goods.goods.ui.dialog.FreightNewDialog;
import com.peltevex.goods.goods.ui.fragment.SheetFragmentDriverDialog;
import com.peltevex.goods.goods.ui.view.GoodsDetailView;

/**
 * Route path that RouterManager uses to open this page, in the same style as the paths this page
 * opens.
 */
@Route(path = "/activity/goods/goodsDetail")
public class GoodsDetailActivity extends BaseListActivity<GoodsDetailPresenter> implements GoodsDetailView, GoodsBasicBinder.BasicClickListener {

    /**
     * Drop-down menu opened from iv_menu; the activity is passed in as its listener.
     */
    private MenuPop goodsMenuPop;
    private TextView tvShowQuote, tvLeft;
    TextView tvState;
    /**
     * Last detail handed over by the presenter; it is null until setBtn runs, which is why the
     * click branches check it first.
     */
    private GoodsDetailResponse response;
    /**
     * Starts in UPDATE_MONEY mode, is replaced by the dialog's result, and setBtn loads the
     * listing's freight into it.
     */
    private FreightNewExtra freightExtra = new FreightNewExtra(FreightNewExtra.UPDATE_MONEY);
    private FreightNewDialog freightDialog;
    /**
     * Set just before the release-goods page opens and cleared in onResume after the refresh.
     */
    private boolean isUpdateGoods = false;

    @Override
    protected void initPresenter() {

        mPresenter = new GoodsDetailPresenter(this, this);
    }

    @Override
    public void registerDate() {
        // The basic-item binder reports show-number and call-number clicks back to this activity
        // through showNumClick and callNumClick.
        GoodsBasicBinder goodsBasicBinder=    new GoodsBasicBinder();
        goodsBasicBinder.setListener(this);
        register(GoodsBasicItem.class, goodsBasicBinder);

        register(GoodsInfoItem.class, new GoodsInfoBinder());
    }

    @Override
    public void loadData() {
        mPresenter.getGoodsDetail();
    }

    @Override
    public void initData() {
        super.initData();

        // The first load starts only after the base class has finished its own initialization.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return from the release-goods page triggers a reload; ordinary resumes keep the
        // shown data.
        if (isUpdateGoods) {
            doRefresh();
            isUpdateGoods = false;
        }
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        noHasTitle();
    }

    @Override
    public void initView() {
        super.initView();

        // A single detail has no further pages, so load-more is hidden.
        hindLoadMore();
        addTopView(R.layout.layout_goods_detail_top);
        addBottomView(R.layout.layout_goods_detail_bottom);

        // Every top and bottom control sends its clicks to this activity's onClick.
        successView.findViewById(R.id.iv_back).setOnClickListener(this);
        successView.findViewById(R.id.iv_refresh).setOnClickListener(this);
        successView.findViewById(R.id.iv_menu).setOnClickListener(this);
        successView.findViewById(R.id.tv_left).setOnClickListener(this);
        successView.findViewById(R.id.tv_right).setOnClickListener(this);

        tvShowQuote = successView.findViewById(R.id.tv_right);
        tvLeft = successView.findViewById(R.id.tv_left);
        tvState = successView.findViewById(R.id.tv_state);
        goodsMenuPop = new MenuPop(this);
        goodsMenuPop.setListener(this);
        freightDialog = new FreightNewDialog(this);
        // On confirm, the dialog's values are kept so the dialog shows them if reopened, and they
        // are sent to the presenter's updatePay.
        freightDialog.setFreightListener(freightExtra1 -> {
            freightExtra = freightExtra1;
            mPresenter.updatePay(freightExtra1);
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                onClickBack();
                break;
            case R.id.iv_refresh:
                mPresenter.refreshGoods();
                break;
            case R.id.iv_menu:
                goodsMenuPop.showAsDropDown(view, 0, 0);
                break;
            case R.id.tv_undo:
                showUndoOrder();
                break;
            case R.id.tv_right:
                // Directional listings need a company id and then open find-car for a result,
                // carrying the order version, order id, goods id and freight. Otherwise, including
                // before any response arrives, the quote list opens.
                if (response != null && response.getIs_directional()) {
                    // The toast tells the user they have not joined a company and cannot place an
                    // order.
                    if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
                        Toaster.showShortToast("您还未加入公司无法下单");
                        return;
                    }
                    FindCarExtra findCarExtra = new FindCarExtra(true);
                    findCarExtra.setOrderVersion(response.getOrder_version());
                    findCarExtra.setOrderId(response.getOrder_id());
                    findCarExtra.setGoodsId(response.getGoods_id());
                    findCarExtra.setBean(response.getFreight());
                    RouterManager.getInstance().goForResult(this, "/activity/car/findCar", findCarExtra);

                } else {
                    mPresenter.toQuoteList();
                }
                break;
            case R.id.tv_left:
                if (response != null && response.getIs_directional()) {
                    // The guard stops a second show while the dialog is open; the extra is set
                    // before show and the text refresh runs after it.
                    if (freightDialog != null&&!freightDialog.isShowing()) {
                        freightDialog.setFreightNewExtra(freightExtra);
                        freightDialog.show();
                        freightDialog.setTextChange();
                    }
                } else if (response != null && response.getPcgoodstransport_is_pchyy()) {

                   if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
                        Toaster.showShortToast("您还未加入公司无法下单");
                        return;
                    }
                    FamiliarExtra familiarExtra = new FamiliarExtra(2);
                    // This branch takes the goods id and pay style from the presenter's
                    // orderDetailResponse, not from the stored response.
                    familiarExtra.setGoodsId(mPresenter.orderDetailResponse.getGoods_id());
                    familiarExtra.setPayType(mPresenter.orderDetailResponse.getPay_style_status());

                    RouterManager.getInstance().goForResult(this,  "/activity/car/familiarCar", familiarExtra);

                } else {
                    if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
                        Toaster.showShortToast("您还未加入公司无法下单");
                        return;
                    }
                    // Set before navigating so the onResume after returning refreshes the detail.
                    isUpdateGoods = true;
                    RouterManager.getInstance().go(this, "/activity/goods/releaseGoods", new GoodsParamsExtra(3, mPresenter.orderDetailResponse.getGoods_id()));
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the close code matters here, and it closes this page as well; other results are
        // ignored.
        if (resultCode == RouterManager.RESULT_REQUEST_CODE_CLOSE) {
            finishPage();
        }
    }

    public void showUndoOrder() {
        // The prompt warns that the listing can no longer be viewed after undoing. On confirm the
        // menu is dismissed and the presenter undoes the order.
        AutoDialogHelper.showContent(this, "撤销后将查看不到该货源，您确定要撤销吗？", () -> {
            goodsMenuPop.dismiss();
            mPresenter.undoOrder();
        });
    }

    @Override
    public void showNumClick(String type_name, String phone) {
        // Opens a bottom dialog tagged "show" with the phone and a label of type_name followed by
        // "people have viewed".
        SheetFragmentDriverDialog.getInstance( "show",phone,type_name+ "人已查看").show(getSupportFragmentManager(), "show");
    }

    @Override
    public void callNumClick(String type_name, String phone) {
        // Same dialog in "call" mode, labelled type_name followed by "people have called".
        SheetFragmentDriverDialog.getInstance("call",phone, type_name + "人已拨打电话").show(getSupportFragmentManager(), "call");
    }

    @Override
    public void setBtn(GoodsDetailResponse response) {
        this.response = response;
        // Refreshes the freight extra so the next dialog opening starts from this listing's
        // freight.
        freightExtra.setPayInfo(this.response.getFreight());
        // Directional: the left button is hidden and the right reads "find car again". Otherwise
        // the left reads "assign driver" or "edit goods", and the right shows the offer count, for
        // example "view quotes (3)".
        if (response.getIs_directional()) {
            tvLeft.setVisibility(View.GONE);
            tvShowQuote.setText("重新找车");
        }
        else {
            tvLeft.setVisibility(View.VISIBLE);
            if (response.getPcgoodstransport_is_pchyy()) {
                tvLeft.setText("指派司机");
            } else {
                tvLeft.setText("修改货源");
            }
            tvShowQuote.setText("查看报价(" + response.getOffer_sum() + ")");
        }
        // The status banner is shown for the not-accepted or refused states and hidden otherwise.
        if (response.getGoods_status().equals("4")) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("您指派的车主未接单，请重新指派");
        }
        else {
            // Goods status "1" with order status "0" means the owner refused; for example, goods
            // "1" with order "2" falls through and hides the banner.
            if (response.getGoods_status().equals("1")&&response.getOrder_status().equals("0")) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText("车主拒绝接单，请重新查看报价列表找车主派单");
            } else {
                tvState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing when the activity is destroyed.
        if (freightDialog != null && freightDialog.isShowing()) {
            freightDialog.dismiss();
        }
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        // Retry after an error reloads the page.
        doRefresh();
    }

    @Override
    public boolean onEmpty() {
        // The empty state appears as an EmptyItem row in the list, and true is returned to the
        // base class.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void onEmptyClick() {
        super.onEmptyClick();
        doRefresh();
    }

    /**
     * Count updates are ignored on this page.
     */
    @Override
    public void setNum(String num) {}
}
