/*
 * Lists cars that match three filters (the located area, the often-resident area and a vehicle
 * type and length) and lets the user add a car to or remove it from the familiar-car list, or
 * place an order with it. initData starts location, and onLocated fills locationArea and
 * refreshes. Each filter tap opens a popup whose choice comes back through the AreaSelectedData
 * event or the length listener, which updates the field and its label and then refreshes. loadData
 * hands the three current filters to the presenter. In select mode, a right click opens the
 * protocol page for a result, and result code 56 triggers replaceCarCheckRules; isReqing holds
 * back onResume refreshes until setTag clears it.
 */
package com.peltevex.goods.car.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.belnofen.common.common.car.SelectCarTypeAndLengthPop;
import com.belnofen.common.common.car.extra.TypeAndLengthExtra;
import com.belnofen.common.common.goods.model.extra.ContractExtra;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.bean.CityItem;
import com.belnofen.common.model.resource.event.AreaSelectedData;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BottomListDialog;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.pop.CitySelectPopupWindow;
import com.belnofen.common.view.widget.MyTitleBar;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.extra.FindCarExtra;
import com.peltevex.goods.car.presenter.FindCarPresenter;
import com.peltevex.goods.car.ui.binder.CarBinder;

import java.util.ArrayList;

/**
 * 找车
 */
@Route(path = "/activity/car/findCar")
public class FindCarActivity extends BaseListActivity<FindCarPresenter> implements IListView, CarBinder.CarListener, LocationUtils.OnLocationListener {

    /**
     * Read from the intent in initTitle; when it is non-null and isSelect() is true, the screen
     * works in re-select mode for the goods it carries.
     */
    private FindCarExtra extra;
    private SelectCarTypeAndLengthPop selectCarTypeAndLengthPop;
    /**
     * Current type and length filter, null until the user picks one in the popup; loadData passes
     * it as is.
     */
    private TypeAndLengthExtra typeAndLengthExtra;
    private BottomListDialog bottomListDialog;
    private View vLine;
    private TextView tvLocationCity, tvOftenCity, tvTypeLength;
    //位置区域
    private AreaInfo locationArea;
    //常驻区域
    private AreaInfo oftenCityArea;
    //当前点击的View
    private View cityView;
    //当前操作item
    private CarItem actionItem;
    //正在请求
    private boolean isReqing = false;

    @Override
    protected void initPresenter() {
        mPresenter = new FindCarPresenter(this, this);
    }

    @Override
    public void registerDate() {
        // The binder's check state comes from extra; if extra is still null here, the binder keeps
        // its default.
        CarBinder carBinder = new CarBinder(this);
        if (extra != null) {
            carBinder.setCheck(extra.isSelect());
        }
        register(CarItem.class, carBinder);
    }

    @Override
    public void loadData() {
        // Any of the three filters may still be null, for example before location returns or
        // before the user picks a filter.
        mPresenter.findCar(locationArea, oftenCityArea, typeAndLengthExtra);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        // Set here so that the title, onRightClick and registerDate can all branch on re-select
        // mode.
        extra = (FindCarExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE).setTitleText(R.string.find_car);
        if (extra != null && extra.isSelect()) {
            getMyTitleBar().setTitleText("重新找车");
        }
    }

    @Override
    public void initData() {
        super.initData();
        //定位去请求
        LocationUtils.location(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        addTopView(R.layout.layout_filter_top);
        tvLocationCity = successView.findViewById(R.id.tv_location_city);
        tvOftenCity = successView.findViewById(R.id.tv_often_city);
        tvTypeLength = successView.findViewById(R.id.tv_type_length);
        vLine = successView.findViewById(R.id.v_line_bottom);

        tvLocationCity.setOnClickListener(this);
        tvOftenCity.setOnClickListener(this);
        tvTypeLength.setOnClickListener(this);
        selectCarTypeAndLengthPop = new SelectCarTypeAndLengthPop(this);
        // A chosen type and length replaces the filter, shows its short text on the tab and
        // reloads the list.
        selectCarTypeAndLengthPop.setLengthListener(typeAndLengthExtra -> {
            FindCarActivity.this.typeAndLengthExtra = typeAndLengthExtra;
            tvTypeLength.setText(FindCarActivity.this.typeAndLengthExtra.getDisplayNotWhole());
            doRefresh();
        });
    }

    @Override
    protected void onClickBack() {
        finishPage();
    }

    @Override
    public void onLeftClick(CarItem item) {
        // A true status means the car is already familiar, so the left button asks for
        // confirmation and removes it; otherwise it adds the car straight away.
        if (item.getVehicleknowell_status()) {
            //解除绑定
            showDeleteDialog(item);
        } else {
            //绑定
            mPresenter.addFamiliarCar(item.getId());
        }
    }

    @Override
    public void onRightClick(CarItem item) {

        // In re-select mode the car goes to the protocol page for this goods; actionItem is kept
        // so onActivityResult can pass the same car to replaceCarCheckRules.
        if (extra != null && extra.isSelect()) {
            ContractExtra contractExtra = new ContractExtra(extra.getGoodsId(),
                    item.getId(),
                    item.getVehicle_owner_id(),
                    false);
            contractExtra.setResponse(extra.getBean());
            contractExtra.setGoodsOwner(true);
            RouterManager.getInstance().goForResult(this, "/common/goods/dealProtocol", contractExtra);
            actionItem = item;
            return;
        }

        // Ordering needs a company id on the current user; an empty id stops here with a toast.
        if (TextUtils.isEmpty(CMemoryData.getUserState().getCompany_id())) {
            Toaster.showShortToast("您还未加入公司无法下单");
            return;
        }
        //下单
        RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, item, "2".equals(item.getIsCarCaptain())));
    }

    private void showListDialog(CarItem item) {
        ArrayList<DialogListItem> items = new ArrayList<>();
        items.add(new DialogListItem("给他下单"));
        items.add(new DialogListItem("批量下单"));
        bottomListDialog = new BottomListDialog(this, items);
        bottomListDialog.setItemClickListener((listItem, position) -> {
            if (position == 0) {//给他下单
                RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, item));
            } else if (position == 1) {//批量下单
                RouterManager.getInstance().go("/activity/order/batchOrder", new GoodsParamsExtra(1, item));
            }
        });
        bottomListDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing an open dialog before the activity goes away keeps its window from outliving
        // the activity.
        if (bottomListDialog != null && bottomListDialog.isShowing()) {
            bottomListDialog.dismiss();
            bottomListDialog = null;
        }
    }

    @Override
    public boolean onEmpty() {
        // Shows a message row in place of the list when no car matches.
        addData(new EmptyItem("未找到符合条件的车辆\n请重新选择查找"));
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_location_city) {//位置城市
            // cityView records which tab opened the popup, so onEvent knows whether the chosen
            // area is the located or the often-resident filter.
            cityView = v;
            new CitySelectPopupWindow().showCitySelectPopupWindow(this, getMyTitleBar(), false, true, true);
        } else if (id == R.id.tv_often_city) {//常住城市
            cityView = v;
            // Same popup as the location tab, except that the first boolean flag is true.
            new CitySelectPopupWindow().showCitySelectPopupWindow(this, getMyTitleBar(), true, true, true);
        } else if (id == R.id.tv_type_length) {//车长车型选择
            selectCarTypeAndLengthPop.showAsDropDown(vLine);
        }
    }

    @Subscribe
    public void onEvent(AreaSelectedData event) {
        AreaInfo areaInfo = event.getAreaInfo();
        // Selections are ignored when no city tab was tapped, or when the tab isn't shown, so a
        // choice made while this screen is hidden leaves its filters alone.
        if (cityView == null) {
            return;
        }
        if (!cityView.isShown()) {
            return;
        }
        // A null area changes nothing and causes no refresh.
        if (areaInfo != null) {
            if (cityView.getId() == R.id.tv_location_city) {
                locationArea = areaInfo;
                tvLocationCity.setText(locationArea.getFullCityName());
            } else if (cityView.getId() == R.id.tv_often_city) {
                oftenCityArea = areaInfo;
                tvOftenCity.setText(oftenCityArea.getFullCityName());
            }
            doRefresh();
        }
    }

    public void showDeleteDialog(CarItem item) {
        // Removal runs only after the user confirms the dialog.
        AutoDialogHelper.showContent(this, "删除后该辆车将从您的熟车列表中消失", () -> {
            mPresenter.deleteFamiliarCar(item.getId());
        });
    }

    @Override
    public void onLocated(AMapLocation aMapLocation) {
        // The located area carries only an adcode at its third level; the label shows the city and
        // district joined by a space.
        if (aMapLocation != null) {
            CityItem cityItem = new CityItem();
            cityItem.setAdcode(aMapLocation.getAdCode());
            locationArea = new AreaInfo();
            locationArea.setThirdLevel(cityItem);
            String locationCity = aMapLocation.getCity() + " " + aMapLocation.getDistrict();
            if (StringUtils.isNotBlank(locationCity))
                tvLocationCity.setText(locationCity);

            doRefresh();
        }
    }

    @Override
    public void onLocationPermissionfaild() {
        // Without location permission, the user picks the located area by hand; pointing cityView
        // at the location tab makes the resulting event fill locationArea.
        cityView = tvLocationCity;
        new CitySelectPopupWindow().showCitySelectPopupWindow(this, getMyTitleBar(), false, true, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While replaceCarCheckRules is pending, coming back to the screen does not reload the
        // list.
        if (isReqing) {
            return;
        }
        // A list that is still empty waits for location or a filter choice instead of refreshing
        // on resume.
        if (getData().size() > 0) {
            doRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 56 from the protocol page starts the replace request, for the car
        // stored in actionItem.
        if (resultCode == 56) {
            isReqing = true;
            mPresenter.replaceCarCheckRules(actionItem);
        }
    }

    /**
     * Clears the pending flag set in onActivityResult, so onResume refreshes again.
     */
    public void setTag() {
        isReqing = false;
    }
}
