/*
 * Retrofit contract for vehicle search and the familiar-car list. Every call posts a CommonParam
 * and returns a CommonResponse Observable. The three lookups carry a CarListResponse, and add and
 * delete carry a DefaultResponse.
 */
package com.peltevex.goods.car.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.user.model.response.CarListResponse;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarApi {

    /**
     * Each name goes to getParams in CarModel for the endpoint whose path ends in the same words
     * ("truck.x" pairs with "truck/x"), so a name and its path must be changed together.
     */
    String FAMILIAR_CAR_LIST = "truck.queryvehicleknowellpaging";
    String FIND_CAR =  "truck.queryvehicleinfostatuspaging";
    String ADD_FAMILIAR_CAR =  "truck.receivevehicleknowell";
    String DELETE_FAMILIAR_CAR =  "truck.deletevehicleknowell";

    String FIND_CAR_BY_PHONE = "truck.queryuservehiclebymobile";  //根据手机号查询

    /**
     * findCar and findCarByPhone share CarListResponse. FamiliarCarPresenter reads
     * getVehicleinfoList from the phone lookup and getVehicleknowellList from the familiar list.
     */
    @POST("ycp/ctruck-server/truck/queryvehicleinfostatuspaging")
    Observable<CommonResponse<CarListResponse>> findCar(@Body CommonParam param);

    @POST("ycp/ctruck-server/truck/receivevehicleknowell")
    Observable<CommonResponse<DefaultResponse>> addFamiliarCar(@Body CommonParam param);

    @POST("ycp/ctruck-server/truck/deletevehicleknowell")
    Observable<CommonResponse<DefaultResponse>> deleteFamiliarCar(@Body CommonParam param);

    @POST("ycp/ctruck-server/truck/queryvehicleknowellpaging")
    Observable<CommonResponse<CarListResponse>> getFamiliarCar(@Body CommonParam param);

    @POST("ycp/ctruck-server/truck/queryuservehiclebymobile")
    Observable<CommonResponse<CarListResponse>> findCarByPhone(@Body CommonParam param);

}
