/*
 * Wraps MessageApi to fetch the current user's messages one page at a time.
 */
package com.belnofen.common.common.message.model;

import com.belnofen.common.common.notice.model.param.NoticeListParam;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.view.base.BaseActivity;

public class MessageModel extends BaseModel<MessageApi> {

    public MessageModel(BaseActivity activity) {
        super(MessageApi.class, activity);
    }

    /**
     * One page of the user's messages; the server marks the returned ones read.
     */
    public void getMessageList(int page, ObserverOnNextListener<MessageListResponse> listener) {
        // Reuses NoticeListParam as the paging body, with a fixed page size of 10 and an empty
        // type. mParam is overwritten on each call.
        mParam = getParams(MessageApi.MESSAGE_LIST, new NoticeListParam(page, 10, ""));
        handleOnNextObserver(mApiService.getMessageList(mParam), listener, false);
    }
}
