/*
 * Supplies the home list. It fills the menu entries once, then loads car listings as the list's
 * tail data and lets the user add or remove familiar cars. getEndDataList is the hook the base
 * presenter calls for that data. getCarList builds a search from the stored location, the view's
 * page and the current user, and always answers through setSuccessData. The add and delete calls
 * refresh the view after a successful reply.
 */
package com.peltevex.goods.main.presenter;

import android.content.Context;

import com.belnofen.common.common.main.model.item.SmallTitleItem;
import com.belnofen.common.common.main.presenter.BaseHomePresenter;
import com.belnofen.common.common.user.model.response.CarListResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.CarModel;
import com.peltevex.goods.car.model.param.FindCarParam;

import java.util.ArrayList;

/**
 * Describe:  首页
 */
public class HomePresenter extends BaseHomePresenter {


  public HomePresenter(IListView view, Context context) {
    super(view, context);
  }

  @Override
  protected void initMenuData() {
    // Each list is filled only while it is empty, so calling this again does not add duplicate
    // entries.
    if (menuNames.size() == 0) {
      menuNames.add("我要用车");
      menuNames.add("我的熟车");
    }

    if (menuIcons.size() == 0) {
      menuIcons.add(R.mipmap.ic_menu_1);
      menuIcons.add(R.mipmap.ic_menu_2);
      menuIcons.add(R.mipmap.ic_menu_3);
    }

    if (routePaths.size() == 0) {
      routePaths.add("/activity/car/findCar");
      routePaths.add("/activity/car/familiarCar");
    }
  }

  @Override
  protected void getEndDataList() {
    getCarList();
  }

  @Override
  protected SmallTitleItem getSmallTitleItem() {
    return new SmallTitleItem("新车源");
  }

  private void getCarList() {
    FindCarParam param = new FindCarParam();
    // The city id comes from the location that NewHomePresenter.onLocated stores in CMemoryData;
    // with no location or a blank city id, "0" is sent instead.
    if (CMemoryData.getLocationInfo() != null && StringUtils.isNotBlank(CMemoryData.getLocationInfo().getCity_id())) {
      param.setLtadcode(CMemoryData.getLocationInfo().getCity_id());
    } else {
      param.setLtadcode("0");
    }
    param.setPage(mView.getPage() + "");
    param.setVehicle_owner_id(CMemoryData.getUserInfo().getUser_id() + "");
    CarModel carModel = new CarModel(mActivity);
    carModel.findCar(param, new ObserverOnNextListener<CarListResponse>() {
      @Override
      public void onNext(CarListResponse response) {
        // A null response or a null vehicle list yields an empty list, as an error does, so the
        // view receives a result on every path.
        if (response != null && response.getVehicleinfoList() != null) {
          setSuccessData(response.getVehicleinfoList());
        } else {
          setSuccessData(new ArrayList<>());
        }
      }

      @Override
      public void onError(String code, String msg) {
        setSuccessData(new ArrayList<>());
      }
    });
  }
  /**
   * 添加熟车
   */
  public void addFamiliarCar(String id) {
    new CarModel(mActivity).addFamiliarCar(id,
      response -> {
        // The refresh and the toast happen only when the reply reports success and a view is still
        // attached.
        if (response.isSuccess() && mView != null) {
          mView.doRefresh();
          Toaster.showLongToast(R.string.familiar_add_success);
        }
      });
  }

  /**
   * 删除熟车
   */
  public void deleteFamiliarCar(String id) {
    new CarModel(mActivity).deleteFamiliarCar(id,
      response -> {
        if (response.isSuccess() && mView != null) {
          mView.doRefresh();
          Toaster.showLongToast(R.string.familiar_delete_success);
        }
      });
  }

}
