/*
 * Sends blacklist list, add and delete requests through BlackListApi. Each builds its body with
 * getParams into the shared mParam field and passes the Observable and the listener to
 * handleOnNextObserver.
 */
package com.peltevex.goods.car.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.car.model.item.QueryBlackListBeans;
import com.peltevex.goods.car.model.param.FamiliarCarParam;

public class GoodBlickListModel extends BaseModel<BlackListApi> {

    public GoodBlickListModel(BaseActivity activity) {
        super(BlackListApi.class, activity);
    }
    /**
     * 黑名单
     * @param listener
     */
    public void getBlackList(ObserverOnNextListener<QueryBlackListBeans> listener){
        // The list request takes no filter, so null is passed as the parameter object.
        mParam = getParams(BlackListApi.BLACK_LIST, null);
        handleOnNextObserver(mApiService.getBlackList(mParam), listener);
    }

    /**
     * 添加黑名单
     * @param targetUserId
     * @param listener
     */
    public void addBlackList(String targetUserId,ObserverOnNextListener<DefaultResponse> listener){
        // FamiliarCarParam is reused as the body type. Only targetUserId is set, so its car and
        // owner fields stay unset.
        FamiliarCarParam param = new FamiliarCarParam();
        param.setTargetUserId(targetUserId);
        mParam = getParams(BlackListApi.ADD_BLACK_LIST, param);
        handleOnNextObserver(mApiService.addBlackList(mParam), listener);
    }

    /**
     * 取消黑名单
     * @param targetUserId
     * @param listener
     */
    public void deleteBlackList(String targetUserId,ObserverOnNextListener<DefaultResponse> listener){
        // Same body shape as add; only the BlackListApi name and the endpoint differ.
        FamiliarCarParam param = new FamiliarCarParam();
        param.setTargetUserId(targetUserId);
        mParam = getParams(BlackListApi.DELETE_BLACK_LIST, param);
        handleOnNextObserver(mApiService.deleteBlackList(mParam), listener);

    }

}
