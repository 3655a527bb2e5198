/*
 * Retrofit contract for the blacklist service. Each method posts a CommonParam body to its path
 * and returns the wrapped reply as an RxJava Observable.
 */
package com.peltevex.goods.car.model;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;
import com.peltevex.goods.car.model.item.QueryBlackListBeans;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BlackListApi {

    /**
     * GoodBlickListModel passes each of these names to getParams for the endpoint whose path ends
     * in the same words, with a slash in place of the dot.
     */
    String BLACK_LIST ="blacklist.getAll";//查看黑名单列表
    String DELETE_BLACK_LIST ="blacklist.delete";//删除黑名单
    String ADD_BLACK_LIST ="blacklist.add";//添加黑名单

    @POST("ycp/cuser-server/blacklist/getAll")
    Observable<CommonResponse<QueryBlackListBeans>> getBlackList(@Body CommonParam param);
    @POST("ycp/cuser-server/blacklist/add")
    Observable<CommonResponse<DefaultResponse>> addBlackList(@Body CommonParam param);
    @POST("ycp/cuser-server/blacklist/delete")
    Observable<CommonResponse<DefaultResponse>> deleteBlackList(@Body CommonParam param);



}
