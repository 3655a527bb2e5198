/*
 * Backs the car-search list screen and the order car-replacement flow. findCar turns the chosen
 * load and start areas, an optional type-and-length filter, the view's page and the current user
 * into a FindCarParam, asks CarModel for matching vehicles and hands the list to the view. The
 * familiar-car add and delete calls refresh the view after a successful reply. changeCar and
 * replaceCarCheckRules read the order id and version from the intent extra loaded in onCreate, so
 * they do nothing until onCreate has run or when the intent carried no FindCarExtra. After a
 * successful replacement both tag the FindCarActivity, set the close result code and finish the
 * page.
 */
package com.peltevex.goods.car.presenter;

import android.content.Context;

import com.belnofen.common.common.car.extra.TypeAndLengthExtra;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.param.ReplaceCarParam;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.peltevex.goods.R;
import com.peltevex.goods.car.model.CarModel;
import com.peltevex.goods.car.model.extra.FindCarExtra;
import com.peltevex.goods.car.model.param.FindCarParam;
import com.peltevex.goods.car.ui.FindCarActivity;
import com.peltevex.goods.order.OrderModel;

public class FindCarPresenter extends BaseApiPresenter<IListView, CarModel> {

    /**
     * Order context from the launching intent, read in onCreate; it stays null before that or when
     * the intent carries none.
     */
    private FindCarExtra extra;

    public FindCarPresenter(IListView iListView, Context context) {
        // The context doubles as the model's activity, so it must be a BaseActivity or this cast
        // throws ClassCastException.
        super(iListView, context, new CarModel((BaseActivity) context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        extra = (FindCarExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
    }


    /**
     * 添加熟车
     */
    public void addFamiliarCar(String id) {
        mModel.addFamiliarCar(id, (DefaultResponse response) -> {
            // The view is refreshed only when the reply succeeds and the view is still attached,
            // so a failed add leaves the list unchanged.
            if (response.isSuccess() && mView!=null)   {
                mView.doRefresh();
                Toaster.showLongToast(R.string.familiar_add_success);
            }
        });
    }

    public void deleteFamiliarCar(String id) {
        mModel.deleteFamiliarCar(id, (DefaultResponse response) -> {
            if (response.isSuccess() && mView!=null)   {
                mView.doRefresh();
                Toaster.showLongToast(R.string.familiar_delete_success);
            }
        });
    }

    /**
     * Each area is reduced to its last city id, and a missing area or the id "100000" is sent as
     * "0". For example, a start place whose last city id is "1234" gives adcode "1234", and a null
     * start place gives "0". The load place fills ltadcode in the same way.
     */
    public void findCar(AreaInfo loadPlace, AreaInfo startPlace, TypeAndLengthExtra extra) {
        if (mView != null) {
            FindCarParam model = new FindCarParam();
            if (loadPlace != null) {
                if (loadPlace.getLastCityId().equals("100000"))   {
                    model.setLtadcode("0");
                }else {
                    model.setLtadcode(loadPlace.getLastCityId());
                }
            }else {
                model.setLtadcode("0");
            }

            if (startPlace != null) {
                if (startPlace.getLastCityId().equals("100000"))   {
                    model.setAdcode("0");
                }else {
                    model.setAdcode(startPlace.getLastCityId());
                }

            }else {
                model.setAdcode("0");
            }

            // The type and length filter is only sent when an extra is supplied, and each value is
            // the id of its item's parent entry.
            if (extra!=null)   {
                model.setVehicle_length(extra.getLengthItem().getTypeAndLengthDad().getId());
                model.setVehicle_type(extra.getTypeItem().getTypeAndLengthDad().getId());
            }

            // The page number and user id are sent as strings, and the page comes from the view's
            // own counter so that paging stays in step with the list.
            model.setPage(mView.getPage() + "");
            model.setVehicle_owner_id(CMemoryData.getUserInfo().getUser_id()+"");

            ((CarModel)mModel).findCar(model, (response) -> {
                mView.loadSuccess(response.getVehicleinfoList());
            });
        }
    }

    /**
     * Replaces the car directly, with no rule check first.
     */
    public void changeCar(CarItem item) {
        if (extra != null) {
            ReplaceCarParam replaceCarParam = new ReplaceCarParam();
            replaceCarParam.setOrder_id(extra.getOrderId());
            replaceCarParam.setOrder_version(extra.getOrderVersion());
            replaceCarParam.setCar_owner_id(item.getVehicle_owner_id());
            replaceCarParam.setTruck_id(item.getId());
            new OrderModel(mActivity).replaceCar(replaceCarParam, response -> {
                if (mView!=null) {
                    ((FindCarActivity) mActivity).setTag();
                    // Setting the close result code before finishing lets the calling screen react
                    // to the replacement as well.
                    mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
                    mView.finishPage();
                }
            });
        }
    }

    /**
     * A code of "2" from the rule check shows a dialog with the server's business message, or a
     * fixed fallback text when there is no error. The replacement only goes ahead once the user
     * confirms. Any other check outcome replaces the car at once.
     */
    public void replaceCarCheckRules(CarItem item) {
        if (extra != null) {
            ReplaceCarParam replaceCarParam = new ReplaceCarParam();
            replaceCarParam.setOrder_id(extra.getOrderId());
            replaceCarParam.setOrder_version(extra.getOrderVersion());
            replaceCarParam.setCar_owner_id(item.getVehicle_owner_id());
            replaceCarParam.setTruck_id(item.getId());
            replaceCarParam.setUserId(CMemoryData.getUserInfo().getUser_id());

            new OrderModel(mActivity).replaceCarCheckRules(replaceCarParam, response -> {
                if (response.getData()!=null && response.getData().getCode().equals("2"))    {
                    AutoDialogHelper.showContent(mContext,response.getError() != null ? response.getError().getBusiness_msg() : "合规性校验失败",() -> {
                        new OrderModel(mActivity).replaceCar(replaceCarParam, replaceResponse -> {
                            if (mView!=null) {
                                ((FindCarActivity) mActivity).setTag();
                                mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
                                mView.finishPage();
                            }
                        });

                    });
                }else {
                    new OrderModel(mActivity).replaceCar(replaceCarParam, finreplaceResponse -> {
                        if (mView!=null) {
                            ((FindCarActivity) mActivity).setTag();
                            mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE);
                            mView.finishPage();
                        }
                    });
                }
            });
        }
    }
}
