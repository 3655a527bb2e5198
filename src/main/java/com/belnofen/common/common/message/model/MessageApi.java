/*
 * Retrofit service for the message list: one POST that sends a CommonParam body and returns an
 * Observable of the wrapped response.
 */
package com.belnofen.common.common.message.model;

import com.belnofen.common.model.http.base.CommonParam;
import com.belnofen.common.model.http.base.CommonResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageApi {
    /**
     * The method name that MessageModel passes to getParams when it builds the body for this call.
     */
    String MESSAGE_LIST = "message.list";

    @POST("ycp/presource-server/message/list")
    Observable<CommonResponse<MessageListResponse>> getMessageList(@Body CommonParam param);
}
