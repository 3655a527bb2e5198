/*
 * Extra that names an order detail by id and version, and optionally by goods id. It also carries
 * two flags and a freight bean, and these can only be filled through setters after construction.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.model.extra.BaseExtra;

public class OrderDetailExtra extends BaseExtra {
    private String id;
    private String version;
    private String goodsId;
    /**
     * Both flags start false and change only through setHost and setOwtb.
     */
    private boolean host;
    private boolean owtb;
    private FreightInfoBean freightInfoBean;

    /**
     * This form leaves goodsId null; use the three-argument constructor or setGoodsId when the
     * receiver needs the goods.
     */
    public OrderDetailExtra(String id, String version) {
        this.id = id;
        this.version = version;
    }

    public OrderDetailExtra(String id, String version, String goodsId) {
        this.id = id;
        this.version = version;
        this.goodsId = goodsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public void setOwtb(boolean owtb) {
        this.owtb = owtb;
    }

    public void setFreightInfoBean(FreightInfoBean freightInfoBean) {
        this.freightInfoBean = freightInfoBean;
    }

    public boolean isHost() {
        return host;
    }

    public boolean isOwtb() {
        return owtb;
    }
}
