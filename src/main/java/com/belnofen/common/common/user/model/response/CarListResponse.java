/*
 * Response carrying two lists of CarItem, the general list and the familiar list. Either list is
 * null when the response leaves it out, so check before iterating.
 */
package com.belnofen.common.common.user.model.response;

import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.model.http.base.BaseResponse;
import java.util.ArrayList;

public class CarListResponse extends BaseResponse {
    private ArrayList<CarItem> vehicleinfoList;
    private ArrayList<CarItem> vehicleknowellList;

    public ArrayList<CarItem> getVehicleinfoList() {
        return vehicleinfoList;
    }

    public ArrayList<CarItem> getVehicleknowellList() {
        return vehicleknowellList;
    }
}
