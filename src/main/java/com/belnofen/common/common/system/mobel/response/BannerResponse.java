/*
 * Response wrapping one BannerBean list. getList returns that same ArrayList, not a copy, and
 * setList replaces it.
 */
package com.belnofen.common.common.system.mobel.response;

import com.belnofen.common.model.bean.BannerBean;
import com.belnofen.common.model.http.base.BaseResponse;
import java.util.ArrayList;

public class BannerResponse extends BaseResponse {
    private ArrayList<BannerBean> list;

    public ArrayList<BannerBean> getList() {
        return list;
    }

    public void setList(ArrayList<BannerBean> list) {
        this.list = list;
    }
}
