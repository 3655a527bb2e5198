/*
 * Tells the goods form how it was opened, as intoType, along with the data that path needs. That
 * data is a goods id, a chosen CarItem with an optional car-leader flag, or a ReleaseGoodsParam
 * set later. Each constructor fills intoType plus one group, leaving the others null or false
 * until their setters run.
 */
package com.belnofen.common.common.goods.model.extra;

import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.model.extra.BaseExtra;

public class GoodsParamsExtra extends BaseExtra {
    private int intoType;
    private String id;
    private String truckId;
    private String truckInfo;
    private CarItem carItem;
    private boolean carLeaderIn;
    /**
     * Defaults to false; only setBatch changes it.
     */
    private boolean batch;
    private ReleaseGoodsParam param;

    /**
     * intoType 0 new goods, 1 order to a chosen car, 2 order with an own truck, 3 edit goods, 4 copy,
     * 10 release again.
     */
    public GoodsParamsExtra(int intoType) {
        this.intoType = intoType;
    }

    /**
     * intoType with a goods id; carItem stays null.
     */
    public GoodsParamsExtra(int intoType, String id) {
        this.intoType = intoType;
        this.id = id;
    }

    /**
     * intoType with a chosen car; id stays null and carLeaderIn stays false.
     */
    public GoodsParamsExtra(int intoType, CarItem carItem) {
        this.intoType = intoType;
        this.carItem = carItem;
    }

    /**
     * Same as the two-argument car form, plus carLeaderIn.
     */
    public GoodsParamsExtra(int intoType, CarItem carItem, boolean carLeaderIn) {
        this.intoType = intoType;
        this.carItem = carItem;
        this.carLeaderIn = carLeaderIn;
    }

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckInfo(String truckInfo) {
        this.truckInfo = truckInfo;
    }

    public CarItem getCarItem() {
        return carItem;
    }

    public boolean isCarLeaderIn() {
        return carLeaderIn;
    }

    public boolean isBatch() {
        return batch;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public ReleaseGoodsParam getParam() {
        return param;
    }

    public void setParam(ReleaseGoodsParam param) {
        this.param = param;
    }
}
