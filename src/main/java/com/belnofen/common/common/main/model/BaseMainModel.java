/*
 * Fetches share info: builds the body under MainApi.SHARE with no extra fields and passes the call
 * and listener to BaseModel's handleOnNextObserver.
 */
package com.belnofen.common.common.main.model;

import com.belnofen.common.common.main.model.response.ShareResponse;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.view.base.BaseActivity;

public class BaseMainModel extends BaseModel<MainApi> {

    public BaseMainModel(BaseActivity activity) {
        super(MainApi.class, activity);
    }

    public void getShare(ObserverOnNextListener<ShareResponse> listener) {
        mParam = getParams(MainApi.SHARE);
        handleOnNextObserver(mApiService.getShare(mParam), listener);
    }
}
