/*
 * Request parameters for a page of the order list: a tab state, a page and an optional search
 * text. The constructor fills all three, and the setters let one instance be reused for the next
 * page, tab or search.
 */
package com.belnofen.common.common.order.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class OrderListParam extends BaseParam {
    /**
     * State has a setter but no getter, so it cannot be read back from this object.
     */
    private String state;
    /**
     * The page is a string, so callers pass the page number as text.
     */
    private String page;
    private String query_condition;

    /**
     * Tab state, page, search text (goods or customer order number), in the order callers pass them.
     */
    public OrderListParam(String state, String page, String query_condition) {
        this.state = state;
        this.page = page;
        this.query_condition = query_condition;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getQuery_condition() {
        return query_condition;
    }

    public void setQuery_condition(String query_condition) {
        this.query_condition = query_condition;
    }
}
