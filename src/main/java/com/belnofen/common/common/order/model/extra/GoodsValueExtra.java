/*
 * Extra that carries an order's goods value, insurance policy number and policy value as strings;
 * OrderDetailResponse holds the same three fields under the same names.
 */
package com.belnofen.common.common.order.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class GoodsValueExtra extends BaseExtra {
    private String goods_value;
    private String policy_no;
    private String policy_value;

    /**
     * Only the goods value has a setter, so the policy number and policy value stay as
     * constructed.
     */
    public GoodsValueExtra(String goods_value, String policy_no, String policy_value) {
        this.goods_value = goods_value;
        this.policy_no = policy_no;
        this.policy_value = policy_value;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getPolicy_no() {
        return policy_no;
    }

    public String getPolicy_value() {
        return policy_value;
    }
}
