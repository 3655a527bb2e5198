/*
 * Loads home page content and keeps shared user and location state current. Banner and notice
 * requests pass their lists to the view only while it is attached, and show the error text when
 * they fail. getUserState stores the latest user state in CMemoryData and announces it on the
 * event bus. As a location listener it stores each fix in CMemoryData, where HomePresenter reads
 * the city id for its car search.
 */
package com.peltevex.goods.main.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.belnofen.common.common.main.model.BaseMainModel;
import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.common.main.model.response.NoticeListResponse;
import com.belnofen.common.common.main.view.HomeView;
import com.belnofen.common.common.notice.model.NoticeModel;
import com.belnofen.common.common.notice.model.param.NoticeListParam;
import com.belnofen.common.common.system.SystemModel;
import com.belnofen.common.common.system.mobel.param.UploadGpsParam;
import com.belnofen.common.common.system.mobel.response.BannerResponse;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.event.MessageEvent;
import com.belnofen.common.model.event.UserStateEvent;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.utils.map.LocationUtils;
import com.belnofen.common.view.base.BaseActivity;

import java.util.ArrayList;

public class NewHomePresenter extends BaseApiPresenter<HomeView, BaseMainModel> implements LocationUtils.OnLocationListener {

  public NewHomePresenter(HomeView mView, Context mContext) {
    // The context must be a BaseActivity, because it is cast to one to build the base model; any
    // other context throws ClassCastException here.
    super(mView, mContext, new BaseMainModel((BaseActivity) mContext));
  }

  @Override
  public void onCreate() {
    super.onCreate();

  }

  public void getBanner() {
    new SystemModel(mActivity).getBanner(new ObserverOnNextListener<BannerResponse>() {
      @Override
      public void onNext(BannerResponse response) {
        if (mView != null) {
          mView.setBanner(response.getList());
        }
      }

      @Override
      public void onError(String code, String msg) {
        Toaster.showLongToast(msg + " ");
      }
    });

  }

  public void getNotices() {
    new NoticeModel(mActivity).getNoticeList(new NoticeListParam(1, 1, ""),
      new ObserverOnNextListener<NoticeListResponse>() {
        @Override
        public void onNext(NoticeListResponse response) {
          if (mView != null) {
            mView.setNoice(response.getList());
          }
        }

        @Override
        public void onError(String code, String msg) {
          Toaster.showLongToast(msg + " ");
        }
      });

  }

  /**
   * Collects the content text of each notice in order; a list that ListUtils reports as empty
   * gives an empty result rather than null.
   */
  private ArrayList<String> getTexts(ArrayList<NoticeBean> list) {
    ArrayList<String> list1 = new ArrayList<>();
    if (ListUtils.isNotEmpty(list)) {
      for (NoticeBean noticeBean : list) {
        list1.add(noticeBean.getContent());
      }
    }
    return list1;
  }

  public void getUserState() {
    new UserModel(mActivity).getUserState((UserStateResponse response) -> {
        // Two events are posted: UserStateEvent, and MessageEvent, which MainActivity uses to set
        // the message tab's red dot. The state is stored between them, so readers of CMemoryData
        // see it too.
        if (response != null) {
          BusManager.getBus().post(new UserStateEvent(response));
          CMemoryData.setUserState(response);
          BusManager.getBus().post(new MessageEvent(response));
        }
      });
  }

  @Override
  public void onLocated(AMapLocation aMapLocation) {
    // Each new fix replaces the previously stored location.
    CMemoryData.setLocationInfo(new UploadGpsParam(aMapLocation));//获取地址
  }

  @Override
  public void onLocationPermissionfaild() {

  }
}
