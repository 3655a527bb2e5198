/*
 * Edits one contact in a form whose title and confirm action depend on the type in the launch
 * AddressExtra. The area comes from a city popup or the map picker, and it is applied through the
 * two onEvent handlers. The number is either an 11-character mobile or a landline stored as
 * code-number. initData refills the form from an existing item, and confirm validates the form
 * before it returns or saves the contact.
 */
package com.peltevex.goods.goods.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.event.AreaSelectedData;
import com.belnofen.common.model.resource.event.SelectAddrEvent;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.pop.CitySelectPopupWindow;
import com.belnofen.common.view.widget.ClearEditView;
import com.belnofen.common.view.widget.InputLayout;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.extra.AddressExtra;
import com.peltevex.goods.goods.model.extra.ContactExtra;
import com.peltevex.goods.goods.model.extra.EditAddressExtra;
import com.peltevex.goods.goods.model.item.AddressItem;
import com.peltevex.goods.goods.model.param.AddAddressParam;

import butterknife.BindView;

/**
 * Edits one contact (area, address, name, phone or landline, contacter). From the release form
 * (PC_ADDRESS_START / PC_ADDRESS) it returns 111 with a ContactExtra; from the address book (ADD /
 * UPDATE) it saves the address.
 */
@Route(path = "/activity/goods/editContactInfo")
public class EditContactInfoActivity extends BaseActivity {

    /**
     * il1 shows the area, il3 the detail address and il4 the name; the radio group switches
     * between the mobile field and the landline group.
     */
    @BindView(R.id.il_1)
    InputLayout il1;
    @BindView(R.id.il_3)
    InputLayout il3;
    @BindView(R.id.il_4)
    InputLayout il4;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.rb_phone)
    RadioButton rbPhone;
    @BindView(R.id.rb_landline)
    RadioButton rbLandline;
    @BindView(R.id.rg_contact)
    RadioGroup rgContact;
    @BindView(R.id.v_line_contact)
    View vLineContact;
    @BindView(R.id.vClick)
    View vClick;
    @BindView(R.id.et_phone)
    ClearEditView etPhone;
    @BindView(R.id.et_contacter)
    InputLayout etContacter;
    @BindView(R.id.et_landline_code)
    ClearEditView etLandlineCode;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.et_landline)
    ClearEditView etLandline;
    @BindView(R.id.v_line_contact_2)
    View vLineContact2;
    @BindView(R.id.group_landline)
    Group groupLandline;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;

    /**
     * extra is read in initTitle. areaInfo stays null until an area is chosen or restored, and
     * while it is null both the map button and confirm are blocked.
     */
    private AddressExtra extra;
    private AreaInfo areaInfo;

    @Override
    protected void initPresenter() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_contact_info;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        extra = (AddressExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        // ADD and UPDATE get address titles, and every other type gets the contact title.
        getMyTitleBar().setTitleText(extra.getType() == AddressExtra.ADD ? "新增地址" : extra.getType() == AddressExtra.UPDATE ? "修改地址" : "联系信息");
    }

    @Override
    public void initView() {
        super.initView();
        // The area field cannot be typed into. It is filled only by initData and the onEvent
        // handlers; tapping it opens the city popup.
        il1.isEdite(false);
        il1.setOnClickListener(v -> new CitySelectPopupWindow().showCitySelectPopupWindow(this, getMyTitleBar(), false, false, false));
        ivLocation.setOnClickListener(v -> {
            if (areaInfo == null) {
                Toaster.showLongToast("请先选择所在地区");
                return;
            }
            Intent intent = new Intent(this, AmapAddrSelectActivity.class);
            intent.putExtra(BaseExtra.getExtraName(), new EditAddressExtra(areaInfo));
            startActivity(intent);
        });
        // The listener is registered before rbPhone is checked, so checking it runs the listener:
        // the form starts with the mobile field shown and the landline group hidden.
        rgContact.setOnCheckedChangeListener((group, checkedId) -> {
            boolean landline = checkedId == R.id.rb_landline;
            etPhone.setVisibility(landline ? View.GONE : View.VISIBLE);
            groupLandline.setVisibility(landline ? View.VISIBLE : View.GONE);
        });
        rbPhone.setChecked(true);
        tvConfirm.setOnClickListener(v -> confirm());
    }

    @Override
    public void initData() {
        super.initData();
        AddressItem item = extra.getItem();
        if (item == null) {
            return;
        }
        // The area is restored only when depart1 is not blank; otherwise areaInfo stays null and
        // confirm asks for an area.
        if (StringUtils.isNotBlank(item.getDepart1())) {
            areaInfo = item.getAreaInfo();
            il1.setText(areaInfo.getFullCityName());
        }
        il3.setText(item.getAddress_detaile());
        il4.setText(item.getUser_name());
        etContacter.setText(item.getSenderContacter());
        String phone = item.getOwner_mobile();
        // A number that contains '-' is split at the first one: 021-12345678 gives code 021 and
        // number 12345678. Checking the landline button then swaps the visible fields through the
        // listener set in initView.
        if (phone != null && phone.contains("-")) {
            rbLandline.setChecked(true);
            etLandlineCode.setText(phone.substring(0, phone.indexOf("-")));
            etLandline.setText(phone.substring(phone.indexOf("-") + 1));
        } else {
            etPhone.setText(phone);
        }
    }

    @Subscribe
    public void onEvent(AreaSelectedData event) {
        if (event.getAreaInfo() != null) {
            areaInfo = event.getAreaInfo();
            il1.setText(areaInfo.getFullCityName());
            // A new area clears the detail address, which belonged to the old area; a null area
            // leaves the form unchanged.
            il3.setText("");
        }
    }

    @Subscribe
    public void onEvent(SelectAddrEvent event) {
        areaInfo = event.getAreaInfo();
        il1.setText(areaInfo.getFullCityName());
        il3.setText(event.getAddr());
    }

    private void confirm() {
        String phone = rbLandline.isChecked() ? etLandlineCode.getText() + "-" + etLandline.getText() : etPhone.getText().toString();
        // The checks run in this order, and only the first failure is shown: area, detail address,
        // name, number, contacter.
        if (areaInfo == null) {
            Toaster.showLongToast("请选择所在地区");
        } else if (StringUtils.isBlank(il3.getText())) {
            Toaster.showLongToast("请输入详细地址");
        } else if (StringUtils.isBlank(il4.getText())) {
            Toaster.showLongToast("请输入姓名");
        } else if (rbLandline.isChecked() ? StringUtils.isBlank(etLandline.getText()) : phone.length() != 11) {
            Toaster.showLongToast("请输入正确的联系电话");
        } else if (StringUtils.isBlank(etContacter.getText())) {
            Toaster.showLongToast("请输入联系人");
        } else {
            ContactExtra contactExtra = new ContactExtra(areaInfo, il4.getText(), phone, il3.getText());
            contactExtra.setContacter(etContacter.getText());
            contactExtra.setSelectType(extra.getAddressType());
            // From the release form, the contact is returned under CONTACT_RESULT_CODE without
            // being saved.
            if (extra.getType() == AddressExtra.PC_ADDRESS || extra.getType() == AddressExtra.PC_ADDRESS_START) {
                Intent intent = new Intent();
                intent.putExtra(BaseExtra.getExtraName(), contactExtra);
                setResult(ReleaseGoodsActivity.CONTACT_RESULT_CODE, intent);
                finish();
                return;
            }
            AddressItem item = contactExtra.getSenderAddressItem();
            // A new entry sends a null id, and an edit sends the item's addressbook id.
            String id = extra.getItem() == null ? null : extra.getItem().getAddressbook_id();
            AddAddressParam param = new AddAddressParam(item, id, extra.getAddressType() + "");
            GoodsModel model = new GoodsModel(this);
            // Only UPDATE calls the update endpoint, and ADD and any other remaining type reach
            // addAddress. The page closes only after the server replies.
            if (extra.getType() == AddressExtra.UPDATE) {
                model.updateAddress(param, response -> finishPage());
            } else {
                model.addAddress(param, response -> finishPage());
            }
        }
    }
}
