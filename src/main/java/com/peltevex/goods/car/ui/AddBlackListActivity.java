/*
 * Screen for adding a vehicle owner to the blacklist. The user types a mobile number or picks a
 * contact, the search shows the matching owner as a row, and tapping add asks for confirmation
 * before GoodBlackListPresenter blacklists that user. Pull-to-refresh and load-more are hidden, so
 * the search button and a returned contact are what trigger doRefresh.
 */
package com.peltevex.goods.car.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.widget.EditText;

import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.common.user.model.response.UserNameResponse;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.car.presenter.GoodBlackListPresenter;
import com.peltevex.goods.car.ui.binder.AddBlackListBinder;

@Route(path = "/activity/car/addblakclist")
public class AddBlackListActivity extends BaseListActivity<GoodBlackListPresenter> implements IListView, AddBlackListBinder.SelectListener {
    /**
     * Request code for the contact picker; the presenter's selectContact starts the picker with
     * this value and onActivityResult checks it.
     */
    public static final int CONTACT_CODE = 222;
    private EditText etPhone;

    @Override
    protected void initPresenter() {
        mPresenter = new GoodBlackListPresenter(this, this);
    }

    @Override
    public void registerDate() {
        // Owner rows are drawn by AddBlackListBinder, with this activity as its listener so that
        // its add callback lands here.
        register(UserNameResponse.class, new AddBlackListBinder(this));
    }

    @Override
    public void loadData() {
        // The field's current text goes to the presenter, which loads nothing for blank, malformed
        // or own numbers.
        mPresenter.selectCarOwnerInfos(etPhone.getText().toString());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.add_my_black_list);
    }

    @Override
    public void initView() {
        super.initView();
        addTopView(R.layout.layout_add_blacklist_top);
        hindRefresh();
        hindLoadMore();

        successView.findViewById(R.id.ll_contact).setOnClickListener(v -> mPresenter.getContactPermissions());
        etPhone = successView.findViewById(R.id.et_phone);
        successView.findViewById(R.id.tv_search).setOnClickListener(v -> doRefresh());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns no data, which leaves the phone field and list untouched.
        if (requestCode == CONTACT_CODE && data != null) {
            etPhone.setText(mPresenter.getContacts(data));
            doRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onEmpty() {
        // An empty result shows an EmptyItem row, and returning true marks the empty state as
        // handled here.
        addData(new EmptyItem());
        return true;
    }

    @Override
    public void add(UserNameResponse data) {
        // Blacklisting only happens after the user confirms; on success the presenter closes this
        // screen.
        AutoDialogHelper.showContent(this, "是否拉黑该车主", () -> {
            mPresenter.addBlackList(data.getUser_id());
        });
    }
}
