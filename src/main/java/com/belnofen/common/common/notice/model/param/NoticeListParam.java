/*
 * Paging request body holding a page number, a page size and a type. Both the notice call and the
 * message call send it.
 */
package com.belnofen.common.common.notice.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class NoticeListParam extends BaseParam {
    private int page;
    /**
     * The page size is set only by the constructor, because it has no setter. MessageModel passes
     * 10.
     */
    private int pagesize;
    private String type;

    public NoticeListParam(int page, int pagesize, String type) {
        this.page = page;
        this.pagesize = pagesize;
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
