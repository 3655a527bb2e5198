package com.belnofen.common.common.order.model.bean;

import com.belnofen.common.model.extra.BaseExtra;

/**
 * Guarantee service of an order (payStatus 2 = bought); also the extra of its screen.
 */
public class BusiInsurance extends BaseExtra {
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }
}
