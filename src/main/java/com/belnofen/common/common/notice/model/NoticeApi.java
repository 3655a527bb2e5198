/*
 * Retrofit service for the home announcements: one POST that sends a CommonParam body and returns
 * an Observable of the wrapped notice list.
 */
package com.belnofen.common.common.notice.model;

import com.belnofen.common.common.main.model.response.NoticeListResponse;

import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NoticeApi {
    /**
     * The method name that NoticeModel passes to getParams for this call.
     */
    String NOTICE_LIST = "advertising.announcementofhome";

    @POST("ycp/presource-server/advertising/announcementofhome")
    Observable<CommonResponse<NoticeListResponse>> getNoticeList(@Body CommonParam param);
}
