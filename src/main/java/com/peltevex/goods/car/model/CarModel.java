/*
 * Builds request bodies for vehicle search and for the current user's familiar-car list, then
 * sends them through the CarApi service held by BaseModel. Each method fills a parameter object
 * and wraps it with getParams under the matching CarApi name into the shared mParam field. It then
 * passes the resulting Observable and the caller's listener to one of BaseModel's handle helpers.
 * Methods that need an owner read the user id from CMemoryData, so user info must already be in
 * memory before they are called.
 */
package com.peltevex.goods.car.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.user.model.param.CarListParam;
import com.belnofen.common.common.user.model.response.CarListResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.car.model.param.FamiliarCarParam;
import com.peltevex.goods.car.model.param.FindCarParam;

public class CarModel extends BaseModel<CarApi> {

    public CarModel(BaseActivity activity) {
        super(CarApi.class, activity);
    }

    /**
     * 搜索车辆
     * @param param
     * @param listener
     */
    public void findCar(FindCarParam param, ObserverOnResultListener<CarListResponse> listener) {
        // The FindCarParam is sent exactly as the caller filled it; this method adds no owner or
        // page.
        mParam = getParams(CarApi.FIND_CAR, param);
        handleOnResultObserver(mApiService.findCar(mParam), listener);
    }

    /**
     * Sends the same request as the overload above. Only the listener type differs, and with it
     * the BaseModel handler used.
     */
    public void findCar(FindCarParam param, ObserverOnNextListener<CarListResponse> listener) {
        mParam = getParams(CarApi.FIND_CAR, param);
        handleOnNextObserver(mApiService.findCar(mParam), listener);
    }

    /**
     * 添加熟车
     * @param id
     * @param listener
     */
    public void addFamiliarCar(String id, ObserverOnResultListener<DefaultResponse> listener) {
        FamiliarCarParam param = new FamiliarCarParam();
        param.setVehicle_uuid(id);
        // getUserInfo() is dereferenced directly, so it must not be null. The same id is sent as
        // both cargo owner and creator.
        String user_id = CMemoryData.getUserInfo().getUser_id();
        param.setCargo_owner_id(user_id);
        param.setCreated_by(user_id);
        mParam = getParams(CarApi.ADD_FAMILIAR_CAR, param);
        handleOnResultObserver(mApiService.addFamiliarCar(mParam), listener);
    }

    /**
     * 删除熟车
     * @param id
     * @param listener
     */
    public void deleteFamiliarCar(String id, ObserverOnResultListener<DefaultResponse> listener) {
        FamiliarCarParam param = new FamiliarCarParam();
        param.setVehicle_uuid(id);
        String user_id = CMemoryData.getUserInfo().getUser_id();
        param.setCargo_owner_id(user_id);
        // Delete records the user in updated_by, where add records them in created_by.
        param.setUpdated_by(user_id);
        mParam = getParams(CarApi.DELETE_FAMILIAR_CAR, param);
        handleOnResultObserver(mApiService.deleteFamiliarCar(mParam), listener);
    }

    /**
     * 查询我的熟车
     * @param page
     * @param condition
     * @param listener
     */
    public void getFamiliarCar(String page,String condition, ObserverOnNextListener<CarListResponse> listener) {
        CarListParam param = new CarListParam();
        param.setCargo_owner_id(CMemoryData.getUserInfo().getUser_id());
        param.setPage(page);
        param.setCondition(condition);
        mParam = getParams(CarApi.FAMILIAR_CAR_LIST, param);
        // Uses the NoActivity handler variant, unlike findCar and findCarByPhone.
        handleOnNextObserverNoActivity(mApiService.getFamiliarCar(mParam), listener);
    }

    /**
     * 根据手机号查车
     * @param page
     * @param mobile
     * @param listener
     */
    public void findCarByPhone(String page, String mobile, ObserverOnNextListener<CarListResponse> listener){
        // No cargo owner id is set here; the lookup carries only the mobile number and the page.
        CarListParam param = new CarListParam();
        param.setMobile(mobile);
        param.setPage(page);
        mParam = getParams(CarApi.FIND_CAR_BY_PHONE, param);
        handleOnNextObserver(mApiService.findCarByPhone(mParam), listener);
    }
}
