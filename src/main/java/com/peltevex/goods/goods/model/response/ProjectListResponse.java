/*
 * Project list reply with one page of ProjectItem rows, which ProjectPresenter passes unchanged to
 * its list view.
 */
package com.peltevex.goods.goods.model.response;

import com.belnofen.common.model.http.base.BaseResponse;
import com.peltevex.goods.goods.model.item.ProjectItem;

import java.util.ArrayList;

/**
 * 项目列表
 */
public class ProjectListResponse extends BaseResponse {

    private ArrayList<ProjectItem> list;

    public ArrayList<ProjectItem> getList() {
        return list;
    }
}
