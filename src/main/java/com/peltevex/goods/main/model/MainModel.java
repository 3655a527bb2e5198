/*
 * Asks the server for the company status. It builds the "thirdparty.pcCompanyStatus" parameters
 * through the base model and stores them in the shared mParam field, then hands the API call and
 * the listener to handleOnNextObserver.
 */
package com.peltevex.goods.main.model;

import com.belnofen.common.common.main.model.BaseMainModel;
import com.belnofen.common.common.main.model.MainApi;
import com.belnofen.common.common.main.model.response.CompanyStatusResponse;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.view.base.BaseActivity;

public class MainModel extends BaseMainModel {

    public MainModel(BaseActivity activity) {
        super(activity);
    }

    public void getCompanyStatus(ObserverOnNextListener<CompanyStatusResponse> listener){
        mParam = getParams("thirdparty.pcCompanyStatus", null);
        handleOnNextObserver(((MainApi)mApiService).getCompanyStatus(mParam), listener);
    }

}
