package com.belnofen.common.common.system;

import com.belnofen.common.common.order.model.param.OrderIdParam;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;

public class AdminModel extends BaseModel<AdminApi> {

    public AdminModel() {
        super(AdminApi.class);
    }

    /**
     * URL of the route page of an order (by order number) or of OWTB goods (by goods id).
     */
    public void getUrl(String no, ObserverOnNextListener<String> listener) {
        mParam = getParams(AdminApi.GET_ROUTE_URL, new OrderIdParam(no));
        handleOnNextObserverNoActivity(mApiService.getUrl(mParam), listener);
    }
}
