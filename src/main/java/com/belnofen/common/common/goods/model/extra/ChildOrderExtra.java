/*
 * Carries a sub-order count and an order group id, plus an edit flag that the two-argument
 * constructor leaves false.
 */
package com.belnofen.common.common.goods.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class ChildOrderExtra extends BaseExtra {
    /**
     * A plain int with no range check, so zero or negative counts pass through unchanged.
     */
    private int subOrderNum;
    private String orderGroupId;
    private boolean canEdit;

    public ChildOrderExtra(int subOrderNum, String orderGroupId) {
        this.subOrderNum = subOrderNum;
        this.orderGroupId = orderGroupId;
    }

    /**
     * canEdit: true while the order has not been picked up (order_status below 5).
     */
    public ChildOrderExtra(int subOrderNum, String orderGroupId, boolean canEdit) {
        this.subOrderNum = subOrderNum;
        this.orderGroupId = orderGroupId;
        this.canEdit = canEdit;
    }

    public int getSubOrderNum() {
        return subOrderNum;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }
}
