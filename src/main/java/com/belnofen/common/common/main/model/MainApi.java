/*
 * Retrofit endpoints for company status and share info, each taking a CommonParam body whose
 * method name is the constant beside it. The two calls go to different server paths.
 */
package com.belnofen.common.common.main.model;

import com.belnofen.common.common.main.model.response.CompanyStatusResponse;
import com.belnofen.common.common.main.model.response.ShareResponse;

import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApi {
    String COMPANY_STATUS = "thirdparty.pcCompanyStatus";

    @POST("ycp/cuser-server/thirdparty/pcCompanyStatus")
    Observable<CommonResponse<CompanyStatusResponse>> getCompanyStatus(@Body CommonParam param);

    String SHARE = "share.getshareinfo";

    @POST("ycp/presource-server/share/getshareinfo")
    Observable<CommonResponse<ShareResponse>> getShare(@Body CommonParam param);
}
