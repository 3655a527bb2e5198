/*
 * Carries what the contract screen needs: either the goods, truck and car owner ids, or a ready
 * ContractResponse, plus the show flag. The flag and goodsOwner can be changed later through
 * setters. setResponse(FreightInfoBean) puts a freight into the held response, creating an empty
 * one first when none exists.
 */
package com.belnofen.common.common.goods.model.extra;

import com.belnofen.common.common.goods.model.response.ContractResponse;
import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.model.extra.BaseExtra;

public class ContractExtra extends BaseExtra {
    private String goodsId;
    private String truckId;
    private String carOwnerId;
    private boolean show;
    private boolean goodsOwner;
    private ContractResponse response;

    /**
     * show: true only views the signed contract, false asks the user to agree (result code 56).
     */
    public ContractExtra(String goodsId, boolean show) {
        this.goodsId = goodsId;
        this.show = show;
    }

    /**
     * Chains to the two-argument constructor so the goods id and flag are set the same way, then
     * adds the truck and owner ids.
     */
    public ContractExtra(String goodsId, String truckId, String carOwnerId, boolean show) {
        this(goodsId, show);
        this.truckId = truckId;
        this.carOwnerId = carOwnerId;
    }

    /**
     * Leaves every id null; only the response and the flag are set.
     */
    public ContractExtra(ContractResponse response, boolean show) {
        this.response = response;
        this.show = show;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setGoodsOwner(boolean goodsOwner) {
        this.goodsOwner = goodsOwner;
    }

    public ContractResponse getResponse() {
        return response;
    }

    /**
     * Puts the new freight into the contract to be agreed.
     */
    public void setResponse(FreightInfoBean freight) {
        // An existing response keeps its other fields and only its freight is replaced; a newly
        // created one holds nothing but the freight.
        if (response == null) {
            response = new ContractResponse();
        }
        response.setFreight(freight);
    }
}
