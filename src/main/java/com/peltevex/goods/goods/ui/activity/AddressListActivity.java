/*
 * Shows one page at a time of the address book entries for the select type taken from the launch
 * ContactExtra, with the total in the title. The add text and a row's edit both open the edit
 * screen. A delete is confirmed first and then reloads the list. Tapping a row returns it to the
 * caller as a ContactExtra and closes the screen.
 */
package com.peltevex.goods.goods.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.extra.AddressExtra;
import com.peltevex.goods.goods.model.extra.ContactExtra;
import com.peltevex.goods.goods.model.item.AddressItem;
import com.peltevex.goods.goods.ui.binder.AddressBinder;
import com.peltevex.goods.goods.ui.view.AddressListView;

/**
 * 地址簿: 选择 (111 + ContactExtra), 新增, 修改, 删除. 地址类型为 ContactExtra 的 selectType.
 */
@Route(path = "/activity/goods/addressList")
public class AddressListActivity extends BaseListActivity implements AddressListView, AddressBinder.OnAddressListener {

    private ContactExtra extra;
    private GoodsModel model;

    @Override
    protected void initPresenter() {
        // loadData and every handler read both fields, so they must be set before initData runs.
        model = new GoodsModel(this);
        extra = (ContactExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT).setTitleText("地址簿").setRightText("新增");
    }

    @Override
    protected void onClickRightText() {
        RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", new AddressExtra(AddressExtra.ADD, extra.getSelectType()));
    }

    @Override
    public void registerDate() {
        register(AddressItem.class, new AddressBinder(this));
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void loadData() {
        // The select type is sent as a string with the page. The reply's count updates the title
        // before its rows are added.
        model.addressList(getPage() + "", "", extra.getSelectType() + "", response -> {
            setCount(response.getCount());
            loadSuccess(response.getList());
        });
    }

    @Override
    public void setCount(int count) {
        // A count of 3 gives the title 地址簿(3).
        getMyTitleBar().setTitleText("地址簿(" + count + ")");
    }

    @Override
    public boolean onEmpty() {
        addData(new EmptyItem("暂无地址"));
        return true;
    }

    @Override
    public void onEdit(AddressItem addressItem) {
        RouterManager.getInstance().goForResult(this, "/activity/goods/editContactInfo", new AddressExtra(AddressExtra.UPDATE, addressItem, extra.getSelectType()));
    }

    @Override
    public void onDelete(AddressItem addressItem) {
        // The delete runs only after the dialog is confirmed, and the list reloads only after the
        // server replies.
        AutoDialogHelper.showContent(this, "确定删除该地址吗？", () -> model.deleteAddress(addressItem.getAddressbook_id(), response -> doRefresh()));
    }

    @Override
    public void onClick(AddressItem addressItem) {
        // The result copies area, name, mobile, detail address and contacter from the row, and
        // sends back the select type that the caller passed in.
        ContactExtra contactExtra = new ContactExtra(addressItem.getAreaInfo(), addressItem.getUser_name(), addressItem.getOwner_mobile(), addressItem.getAddress_detaile());
        contactExtra.setContacter(addressItem.getSenderContacter());
        contactExtra.setSelectType(extra.getSelectType());
        Intent intent = new Intent();
        intent.putExtra(BaseExtra.getExtraName(), contactExtra);
        setResult(ReleaseGoodsActivity.CONTACT_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any return from a started screen, whatever the result code, so an add or
        // an edit shows at once; it also reloads when the user just backs out.
        doRefresh();
    }
}
