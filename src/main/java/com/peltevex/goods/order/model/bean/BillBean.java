/*
 * Holds one fee line of a payment response: a fee description, an amount and a merchant order id,
 * all as strings; PayMoneyResponse keeps a list of these and turns that list into JSON text.
 */
package com.peltevex.goods.order.model.bean;

import java.io.Serializable;

public class BillBean implements Serializable {

    /**
     * 费用说明
     */
    private String feemsg;

    /**
     * 运费额
     */
    private String amt;

    private String merchantorderid;

    public String getMerchantorderid() {
        return merchantorderid;
    }

    public void setMerchantorderid(String merchantorderid) {
        this.merchantorderid = merchantorderid;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getFeemsg() {
        return feemsg;
    }

    public void setFeemsg(String feemsg) {
        this.feemsg = feemsg;
    }
}
