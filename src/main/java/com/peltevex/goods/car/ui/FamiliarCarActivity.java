/*
 * Lists the user's familiar cars with a plate-number search box. Depending on the FamiliarExtra
 * type, tapping a car either starts an order for it or opens a money dialog tied to an existing
 * order or goods. registerDate reads the extra and registers CarBinder for CarItem rows, and
 * CarBinder reports taps through onLeftClick and onRightClick. The search text feeds loadData,
 * which passes it to FamiliarCarPresenter, while a debounced text watcher triggers doRefresh. The
 * dialogs and the search subscription are released in onDestroy.
 */
package com.peltevex.goods.car.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.utils.KeyboardUtil;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BottomListDialog;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.ClearEditView;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.extra.FamiliarExtra;
import com.peltevex.goods.car.presenter.FamiliarCarPresenter;
import com.peltevex.goods.car.ui.binder.CarBinder;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;
import com.peltevex.goods.goods.ui.dialog.FreightNewDialog;
import com.peltevex.goods.order.ui.dialog.OWTBMoneyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@Route(path = "/activity/car/familiarCar")
public class FamiliarCarActivity extends BaseListActivity<FamiliarCarPresenter> implements IListView, CarBinder.CarListener {
    private TextView tvCancel;
    private ClearEditView etSearch;
    private CarBinder carBinder;
    private BottomListDialog bottomListDialog;
    /**
     * May be null. Null behaves like plain browsing: the right tap goes to release-goods after the
     * company check.
     */
    private FamiliarExtra extra;
    private OWTBMoneyDialog owtbMoneyDialog;
    private FreightNewDialog freightNewDialog;
    private Disposable searchDisposable;

    @Override
    protected void initPresenter() {
        mPresenter = new FamiliarCarPresenter(this, this);
    }

    @Override
    public void registerDate() {
        // Type 1 or higher puts the binder into check mode. A null extra, or a type below 1,
        // leaves the default mode.
        carBinder = new CarBinder(this);
        extra = (FamiliarExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (extra != null) {
            if (extra.getType() >= 1) {
                carBinder.setCheck(true);
            }
        }
        register(CarItem.class, carBinder);
    }

    @Override
    public void loadData() {
        // The current search text is the filter, and an empty box requests every car. This relies
        // on initView having already assigned etSearch.
        mPresenter.getFamiliarCar(etSearch.getText().toString());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitleText(R.string.my_familiar_car)
                .setRightText(StringUtils.format(R.string.add_familiar_car));
    }

    @Override
    protected void onClickRightText() {
        super.onClickRightText();
        // Forwards the same extra to the add screen. The result is handled in onActivityResult.
        RouterManager.getInstance().goForResult(this, "/activity/car/addFamiliarCar", extra);
    }

    @Override
    public void initView() {
        super.initView();
        // The added top layout supplies the search field and the cancel button, which are then
        // found inside successView.
        addTopView(R.layout.layout_address_top);
        etSearch = successView.findViewById(R.id.et_search);
        tvCancel = successView.findViewById(R.id.tv_cancel);
        // Clearing the text also feeds the debounced watcher, which refreshes the full list after
        // the delay. The button then hides itself and the keyboard.
        tvCancel.setOnClickListener(view -> {
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            new KeyboardUtil(FamiliarCarActivity.this).hideSoftInputFromWindow(FamiliarCarActivity.this, true);
        });
        setChangeLister(etSearch);
        etSearch.setHint("输入车牌号查找熟车");
    }

    public void setChangeLister(ClearEditView etSearch) {

        // RxTextView also emits the current text on subscribe. After 1200 ms of quiet, typing "AB"
        // gives a single refresh for "AB" and shows cancel. An emptied box refreshes without
        // showing cancel. Whitespace-only text has a length above zero, so it takes the first
        // branch.
        searchDisposable = RxTextView.textChanges(etSearch)
                .debounce(1200, TimeUnit.MILLISECONDS)//延迟
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(text -> {
                    if (text.length() > 0) {
                        tvCancel.setVisibility(View.VISIBLE);
                        doRefresh();
                    } else if (text.trim().length() == 0) {
                        doRefresh();
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public boolean onEmpty() {
        // The message is added as a list row, so the empty state appears inside the list itself.
        addData(new EmptyItem("熟车里没有找到该车辆信息"));
        return true;
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        doRefresh();
    }

    public void showDeleteDialog(CarItem item) {
        AutoDialogHelper.showContent(this, "删除后该辆车将从您的熟车列表中消失", () -> mPresenter.deleteFamiliarCar(item.getId()));
    }

    @Override
    public void onLeftClick(CarItem item) {
        // A car already marked familiar goes through a delete confirmation; any other car is added
        // at once by its id.
        if (item.getVehicleknowell_status()) {
            showDeleteDialog(item);
        } else {
            mPresenter.addFamiliarCar(item.getId());
        }
    }

    @Override
    public void onRightClick(CarItem item) {
        // Types 1 and 2 open their dialogs and return before the company check, so those modes do
        // not require a company id. The final argument is true only when getIsCarCaptain is "2".
        if (extra != null && extra.getType() == 1) {
            showOwtbMoneyDialog(item);
            return;
        } else if (extra != null && extra.getType() == 2) {
            showDistributionDialog(item);
            return;
        }
        if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
            Toaster.showShortToast("您还未加入公司无法下单");
            return;
        }
        RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, item, "2".equals(item.getIsCarCaptain())));

    }

    private void showDistributionDialog(CarItem item) {
        // A captain value of "2" builds the dialog with its true flag; any other value uses the
        // default constructor.
        if ("2".equals(item.getIsCarCaptain())) {
            freightNewDialog = new FreightNewDialog(this, true);
        } else {
            freightNewDialog = new FreightNewDialog(this);
        }
        FreightNewExtra newExtra = new FreightNewExtra(FreightNewExtra.ADD_MONEY);
        freightNewDialog.setFreightNewExtra(newExtra);
        // On confirm, the goods id from the extra, the car's id, owner id and vehicle id, and the
        // dialog's result go to publishOrderRuleCheck.
        freightNewDialog.setFreightListener((freightExtra) ->
                mPresenter.publishOrderRuleCheck(extra.getGoodsId(), item.getId(), item.getVehicle_owner_id(), item.getVehicle_id(), freightExtra)
        );
        freightNewDialog.show();
        // setTextChange is called after show, once the dialog is on screen.
        freightNewDialog.setTextChange();
    }

    private void showOwtbMoneyDialog(CarItem item) {
        // Recreated each time so the callback uses the car that was clicked
        owtbMoneyDialog = new OWTBMoneyDialog(FamiliarCarActivity.this, money ->
                mPresenter.orderOwtb(item, extra.getOrdreId(), money)
        );
        // The entered amount is sent together with the order id from the extra and the clicked
        // car.
        owtbMoneyDialog.show();
    }


    /**
     * Position 0 opens release-goods and position 1 opens batch ordering, both with type 1 and the
     * given car.
     */
    private void showListDialog(CarItem item) {
        ArrayList<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem("给他下单"));
        list.add(new DialogListItem("批量下单"));
        bottomListDialog = new BottomListDialog(FamiliarCarActivity.this, list);
        bottomListDialog.setItemClickListener((dialogListItem, position) -> {
            if (position == 0) {
                RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, item));
            } else if (position == 1) {
                RouterManager.getInstance().go("/activity/order/batchOrder", new GoodsParamsExtra(1, item));
            }
        });
        bottomListDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed and its field cleared only while it is showing. A dialog that
        // has already closed keeps its reference until the activity goes.
        if (bottomListDialog != null && bottomListDialog.isShowing()) {
            bottomListDialog.dismiss();
            bottomListDialog = null;
        }
        if (freightNewDialog != null && freightNewDialog.isShowing()) {
            freightNewDialog.dismiss();
            freightNewDialog = null;
        }
        if (owtbMoneyDialog != null && owtbMoneyDialog.isShowing()) {
            owtbMoneyDialog.dismiss();
            owtbMoneyDialog = null;
        }
        if (searchDisposable != null) {
            // Disposing stops the debounced watcher from calling doRefresh after the activity is
            // destroyed.
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //退出当前页面
        if (resultCode == RouterManager.RESULT_REQUEST_CODE_CLOSE) {
            finishPage();
        }
    }

}
