/*
 * Holds the freight amounts, trusteeship flags and other charges entered for an order, and
 * converts them to and from the order beans. getPayInfo and getFreight each build a new bean from
 * the four amounts and write their sum as the transport cost. setPayInfo reads an existing
 * FreightInfoBean back in. Amounts are kept as doubles and turned into text by concatenation, so
 * 100 becomes "100.0".
 */
package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.common.order.model.bean.PayInfoBean;
import com.belnofen.common.common.order.model.response.WalletStateResponse;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.utils.StringUtils;

public class FreightExtra extends BaseExtra {

    private double money1 = 0.00;   //装卸费1
    private double money2 = 0.00;   //装卸费2
    private double money3 = 0.00;   //回单押金
    private double money4 = 0.00;   //月结费
    /**
     * Written by setAllMoney, but getAllMoney and both bean builders compute the total from money1
     * to money4 instead of reading this field.
     */
    private double allMoney = 0.00;   //总费用

    /**
     * Sent to the beans as strings; setPayInfo only ever stores "0" or "1" here.
     */
    private String isHosting1 = "0";//是否托管
    private String isHosting2 = "0";//是否托管
    private boolean isDistribution = false;//是否配货
    private String otherName;
    private String otherPay;

    private OptionItem tax;
    private OptionItem payType;
    private WalletStateResponse walletStateResponse;//钱包信息

    /**
     * The transport cost is the sum of the four amounts. otherName and otherPay are passed through
     * as they are and may be null.
     */
    public PayInfoBean getPayInfo() {
        PayInfoBean e = new PayInfoBean();
        e.setPickup_cost(money1 + "");
        e.setUnload_cost(money2 + "");
        e.setReceipt_cost(money3 + "");
        e.setMonth_cost(money4 + "");
        e.setPickup_cost_is_trusteeship(isHosting1); //是否托管（0不托管，1托管）
        e.setUnload_cost_is_trusteeship(isHosting2); //是否托管（0不托管，1托管）
        e.setTransport_cost((money1 + money2 + money3 + money4) + "");
        e.setOther_cost_name(otherName);
        e.setOther_cost(otherPay);
        return e;
    }

    /**
     * A null bean leaves every field as it was. Each amount is stored as parsed, so a parsed
     * 12.75 is kept as 12.75. The pickup and unload statuses must
     * be non-null.
     */
    public void setPayInfo(FreightInfoBean e) {
        if (e == null) {
            return;
        }
        setMoney1(StringUtils.getDoubleToString(e.getPickup_cost()));
        setMoney2(StringUtils.getDoubleToString(e.getUnload_cost()));
        setMoney3(StringUtils.getDoubleToString(e.getReceipt_cost()));
        setMoney4(StringUtils.getDoubleToString(e.getMonth_cost()));
        // The parsed transport cost goes only into the allMoney field; getAllMoney still returns
        // the sum of the four amounts parsed just above.
        setAllMoney(StringUtils.getDoubleToString(e.getTransport_cost()));
        // Any status other than "0" is stored as "1", so a status of "2" also becomes "1".
        setIsHosting1(e.getPickup_status().equals("0") ? "0" : "1");
        setIsHosting2(e.getUnload_status().equals("0") ? "0" : "1");
        // The pay type keeps only the status as its id, with an empty name. tax, otherName,
        // otherPay, isDistribution and the wallet state are not touched.
        setPayType(new OptionItem(e.getPay_style_status(), ""));
    }


    /**
     * Same amounts and summed transport cost as getPayInfo, but without the two trusteeship flags.
     */
    public FreightInfoBean getFreight() {
        FreightInfoBean e = new FreightInfoBean();
        e.setPickup_cost(money1 + "");
        e.setUnload_cost(money2 + "");
        e.setReceipt_cost(money3 + "");
        e.setMonth_cost(money4 + "");
        e.setTransport_cost((money1 + money2 + money3 + money4) + "");
        e.setOther_cost_name(otherName);
        e.setOther_cost(otherPay);
        return e;
    }

    public boolean isDistribution() {
        return isDistribution;
    }

    public void setDistribution(boolean distribution) {
        isDistribution = distribution;
    }

    public OptionItem getPayType() {
        return payType;
    }

    public void setPayType(OptionItem payType) {
        this.payType = payType;
    }

    public double getMoney1() {
        return money1;
    }

    public void setMoney1(double money1) {
        this.money1 = money1;
    }

    public double getMoney2() {
        return money2;
    }

    public void setMoney2(double money2) {
        this.money2 = money2;
    }

    public double getMoney3() {
        return money3;
    }

    public void setMoney3(double money3) {
        this.money3 = money3;
    }

    public double getMoney4() {
        return money4;
    }

    public void setMoney4(double money4) {
        this.money4 = money4;
    }

    /**
     * Recomputed on each call, e.g. 100 + 50 + 20 + 0 gives 170.0, whatever setAllMoney stored.
     */
    public double getAllMoney() {
        return money1 + money2 + money3 + money4;
    }


    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public String getIsHosting1() {
        return isHosting1;
    }

    public void setIsHosting1(String isHosting1) {
        this.isHosting1 = isHosting1;
    }

    public String getIsHosting2() {
        return isHosting2;
    }

    public void setIsHosting2(String isHosting2) {
        this.isHosting2 = isHosting2;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getOtherPay() {
        return otherPay;
    }

    public void setOtherPay(String otherPay) {
        this.otherPay = otherPay;
    }

    public OptionItem getTax() {
        return tax;
    }

    public void setTax(OptionItem tax) {
        this.tax = tax;
    }

    public WalletStateResponse getWalletStateResponse() {
        return walletStateResponse;
    }

    public void setWalletStateResponse(WalletStateResponse walletStateResponse) {
        this.walletStateResponse = walletStateResponse;
    }
}
