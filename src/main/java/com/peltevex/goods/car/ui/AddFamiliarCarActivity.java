/*
 * Searches cars by phone number so they can be marked as familiar cars or given an order. Each car
 * row has a left action that adds or removes the car from the familiar list. When the launching
 * extra has type 1, rows show the check and left controls, and the right action opens a money
 * dialog to place an order for that car against the extra's order id. With no extra, or any other
 * type, the right action opens goods release, but only if the user belongs to a company. Contact
 * picking works like the blacklist screen, and any open dialogs are dismissed in onDestroy.
 */
package com.peltevex.goods.car.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BottomListDialog;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.extra.FamiliarExtra;
import com.peltevex.goods.car.presenter.FamiliarCarPresenter;
import com.peltevex.goods.car.ui.binder.CarBinder;
import com.peltevex.goods.order.ui.dialog.OWTBMoneyDialog;

import java.util.ArrayList;

/**
 * 添加熟车
 */
@Route(path = "/activity/car/addFamiliarCar")
public class AddFamiliarCarActivity extends BaseListActivity<FamiliarCarPresenter> implements IListView, CarBinder.CarListener {
    /**
     * Request code matched in onActivityResult for the contact picker's result.
     */
    public static final int CONTACT_CODE = 222;
    private EditText etPhone;
    private FamiliarExtra extra;
    private BottomListDialog bottomListDialog;
    private OWTBMoneyDialog owtbMoneyDialog;
    // car the money dialog currently orders for
    private CarItem owtbItem;

    @Override
    protected void initPresenter() {
        mPresenter = new FamiliarCarPresenter(this, this);
    }

    @Override
    public void registerDate() {
        CarBinder carBinder = new CarBinder(this);
        // The extra is read here, not in onCreate, because the binder's check and left-button
        // modes depend on it before the binder is registered.
        extra = (FamiliarExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if (extra!=null && extra.getType()==1)   {
            carBinder.setCheck(true);
            carBinder.setShowLeft(true);
        }
        register(CarItem.class, carBinder);
    }

    @Override
    public void loadData() {
        mPresenter.getCarList(etPhone.getText().toString());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.add_familiar_car);
    }

    @Override
    public void initView() {
        super.initView();
        addTopView(R.layout.layout_add_familiar_top);
        hindRefresh();

        successView.findViewById(R.id.ll_contact).setOnClickListener(v -> mPresenter.getContactPermissions());
        etPhone = successView.findViewById(R.id.et_phone);
        successView.findViewById(R.id.tv_search).setOnClickListener(v -> doRefresh());
    }

    @Override
    public void onLeftClick(CarItem item) {
        // A car already marked familiar needs a delete confirmation; any other car is added
        // straight away.
        if (item.getVehicleknowell_status())
            showDeleteDialog(item);
        else
            mPresenter.addFamiliarCar(item.getId());
    }

    public void showDeleteDialog(CarItem item) {
        AutoDialogHelper.showContent(this, "删除后该辆车将从您的熟车列表中消失", () -> {
            mPresenter.deleteFamiliarCar(item.getId());
        });
    }

    @Override
    public void onRightClick(CarItem item) {
        if (extra!=null && extra.getType()==1)   {
            showOwtbMoneyDialog(item);
        }else {
            // Goods release needs a company id; the captain flag passed on is true only when
            // getIsCarCaptain is "2".
            if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id()))   {
                Toaster.showShortToast("您还未加入公司无法下单");
            }else {
                RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, item, "2".equals(item.getIsCarCaptain())));
            }
        }

    }

    private void showOwtbMoneyDialog(CarItem item) {
        owtbItem = item;
        // The dialog is created on first use and reused afterwards.
        if (owtbMoneyDialog==null)  {
            owtbMoneyDialog = new OWTBMoneyDialog(this, money -> {
                // Only type-1 taps reach this dialog, so extra is set whenever it runs.
                mPresenter.orderOwtb(owtbItem, extra.getOrdreId(), money);
            });
        }
        owtbMoneyDialog.show();
    }

    /**
     * Row 0 opens goods release and row 1 opens batch order, both with the same car.
     */
    private void showListDialog(CarItem item) {
        ArrayList<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem("给他下单"));
        list.add(new DialogListItem("批量下单"));

        bottomListDialog = new BottomListDialog(this, list);
        bottomListDialog.setItemClickListener((clView, position) -> {
            if (position == 0)
                RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, item));
            else if (position == 1)
                RouterManager.getInstance().go("/activity/order/batchOrder", new GoodsParamsExtra(1, item));
        });
        bottomListDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list dialog is only dismissed while it is showing, but the money dialog is dismissed
        // whenever it exists.
        if (bottomListDialog != null && bottomListDialog.isShowing()) {
            bottomListDialog.dismiss();
            bottomListDialog = null;
        }

        if (owtbMoneyDialog != null)    {
            owtbMoneyDialog.dismiss();
            owtbMoneyDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns no data, so the field and list are left alone.
        if (requestCode == CONTACT_CODE && data != null) {
            etPhone.setText(mPresenter.getContacts(data));
            doRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onEmpty() {
        // An empty result shows an EmptyItem row and reports the empty state as handled.
        addData(new EmptyItem());
        return true;
    }
}
