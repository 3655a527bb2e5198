package com.belnofen.common.common.goods.model.response;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.model.http.base.BaseResponse;

public class GoodsDetailResponse extends BaseResponse {
    private String goods_id;
    private String goods_status;
    private String order_id;
    private String order_status;
    private String order_version;
    private String is_directional;
    private String pay_style_status;
    private String offer_sum;
    private boolean pcgoodstransport_is_pchyy;
    private FreightInfoBean freight;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_version() {
        return order_version;
    }

    public void setOrder_version(String order_version) {
        this.order_version = order_version;
    }

    public void setIs_directional(String is_directional) {
        this.is_directional = is_directional;
    }

    public String getPay_style_status() {
        return pay_style_status;
    }

    public String getOffer_sum() {
        return offer_sum;
    }

    public void setOffer_sum(String offer_sum) {
        this.offer_sum = offer_sum;
    }

    public boolean getPcgoodstransport_is_pchyy() {
        return pcgoodstransport_is_pchyy;
    }

    public FreightInfoBean getFreight() {
        return freight;
    }

    public boolean getIs_directional() {
        return "1".equals(is_directional);
    }
}
