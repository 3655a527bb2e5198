/*
 * Holds a jump type plus the ids that type uses: goodsId and payType for the order case, and
 * ordreId for transfers.
 */
package com.peltevex.goods.car.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class FamiliarExtra extends BaseExtra {

    private String goodsId;//指定订单用
    private String payType;//指定订单用
    private String ordreId;//互转用
    //0是查看熟车跳转，1是指定订单跳转，2是添加司机跳转
    public final static int ORDER = 1;
    public final static int DISTRIBUTION = 2;
    private int type = 0;

    public FamiliarExtra(int type) {
        this.type = type;
    }

    /**
     * Only ordreId is set at construction. goodsId and payType stay null until their setters run.
     */
    public FamiliarExtra(int type,String oid) {
        this.type = type;
        this.ordreId = oid;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrdreId() {
        return ordreId;
    }

    public void setOrdreId(String ordreId) {
        this.ordreId = ordreId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
