/*
 * Wraps NoticeApi so a caller can fetch announcements with paging and type values of its own
 * choosing.
 */
package com.belnofen.common.common.notice.model;

import com.belnofen.common.common.main.model.response.NoticeListResponse;
import com.belnofen.common.common.notice.model.param.NoticeListParam;
import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.view.base.BaseActivity;

public class NoticeModel extends BaseModel<NoticeApi> {

    public NoticeModel(BaseActivity activity) {
        super(NoticeApi.class, activity);
    }

    public void getNoticeList(NoticeListParam param, ObserverOnNextListener<NoticeListResponse> listener) {
        // The caller builds the whole NoticeListParam, and mParam is overwritten on each call.
        mParam = getParams(NoticeApi.NOTICE_LIST, param);
        handleOnNextObserver(mApiService.getNoticeList(mParam), listener, false);
    }
}
