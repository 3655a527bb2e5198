/*
 * Gathers the arguments of goods requests: a goods id, a user id, paging values and optional GPS
 * info. Any field that a constructor does not take stays null.
 */
package com.belnofen.common.common.goods.model.param;

import com.belnofen.common.common.system.mobel.param.GpsInfoBean;
import com.belnofen.common.model.http.base.BaseParam;

public class GoodsParam extends BaseParam {
    private String goods_id;
    private String user_id;
    /**
     * Paging values are kept as strings, so callers pass page numbers already turned into text.
     */
    private String page;
    private String pagesize;
    /**
     * Set only through setGps_info; every constructor leaves it null.
     */
    private GpsInfoBean gps_info;

    public GoodsParam(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Callers pass (user id, goods id) to the goods detail call and (goods version, goods id) to
     * revoking goods; the goods id is always the second value.
     */
    public GoodsParam(String user_id, String goods_id) {
        this.user_id = user_id;
        this.goods_id = goods_id;
    }

    /**
     * The argument order differs from the two-string form: here the goods id comes first and the
     * user id last, as in ("g", "1", "20", "u").
     */
    public GoodsParam(String goods_id, String page, String pagesize, String user_id) {
        this.goods_id = goods_id;
        this.page = page;
        this.pagesize = pagesize;
        this.user_id = user_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public GpsInfoBean getGps_info() {
        return gps_info;
    }

    public void setGps_info(GpsInfoBean gps_info) {
        this.gps_info = gps_info;
    }
}
