/*
 * Response wrapping a list of NoticeBean; the list can be replaced through setList.
 */
package com.belnofen.common.common.main.model.response;

import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.model.http.base.BaseResponse;
import java.util.ArrayList;

public class NoticeListResponse extends BaseResponse {
    private ArrayList<NoticeBean> list;

    public ArrayList<NoticeBean> getList() {
        return list;
    }

    public void setList(ArrayList<NoticeBean> list) {
        this.list = list;
    }
}
