/*
 * Holds a second freight layout (cash, fuel card, unload fee, receipt deposit and a stored total)
 * and converts it to and from pay and freight beans. intoType records which of ADD_MONEY,
 * SET_MONEY or UPDATE_MONEY the extra was created for; none of the methods here branch on it.
 * Unlike FreightExtra, the total written out is whatever was stored, not a sum of the parts.
 * Amounts become text by concatenation, so 1500 is sent as "1500.0".
 */
package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.common.order.model.bean.FreightInfoBean;
import com.belnofen.common.common.order.model.bean.PayInfoBean;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.utils.StringUtils;
import com.peltevex.goods.goods.model.item.QuoteItem;

public class FreightNewExtra extends BaseExtra {

    public static int ADD_MONEY = 1; //录入
    public static int SET_MONEY = 2; //编辑
    public static int UPDATE_MONEY = 3; //记录运费

    private double money1 = 0.00;   //现金
    private double money2 = 0.00;   //油卡
    private double money3 = 0.00;   //卸货费用
    /**
     * Set by the second constructor or by the loaders and written out as-is as the transport cost.
     * Nothing here keeps it equal to the sum of the other amounts.
     */
    private double allMoney = 0.00;   //总费用
    private double money4 = 0.00;   //回单押金

    /**
     * Starts at 1, the same value as ADD_MONEY, but both constructors overwrite it.
     */
    private int intoType = 1;

    private String moneyNo;
    //支付方式
    private OptionItem payTypeItem = new OptionItem("3", "混合付", true);

    public FreightNewExtra(int intoType) {
        this.intoType = intoType;
    }

    public FreightNewExtra(int intoType, double allMoney) {
        this.intoType = intoType;
        this.allMoney = allMoney;
    }

    /**
     * Writes all four amounts plus the fuel card number, which may be null if never loaded.
     */
    public PayInfoBean getPayInfo() {
        PayInfoBean e = new PayInfoBean();

        e.setUnload_cost(money3 + "");
        e.setTransport_cost(allMoney + "");

        e.setPrepayment_of_cash(money1 + "");
        e.setPrepayment_of_gasoline_card(money2 + "");
        e.setReceipt_cost(money4 + "");
        e.setGasoline_card_number(moneyNo);
        return e;
    }

    /**
     * Unlike getPayInfo, this leaves out money4, so the receipt deposit is not carried in the
     * freight bean.
     */
    public FreightInfoBean getFreight() {
        FreightInfoBean e = new FreightInfoBean();
        e.setUnload_cost(money3 + "");
        e.setPrepayment_of_cash(money1 + "");
        e.setTransport_cost(allMoney + "");
        e.setPrepayment_of_gasoline_card(money2 + "");
        e.setGasoline_card_number(moneyNo);
        return e;
    }

    /**
     * Reads a freight bean back in; e must be non-null. money4 is not touched, so a deposit set
     * earlier keeps its value.
     */
    public void setPayInfo(FreightInfoBean e) {

        setMoney1(StringUtils.getDoubleToString2(e.getPrepayment_of_cash()));
        setMoney2(StringUtils.getDoubleToString2(e.getPrepayment_of_gasoline_card()));
        setMoney3(StringUtils.getDoubleToString2(e.getUnload_cost()));
        setMoneyNo(e.getGasoline_card_number());
        setAllMoney(StringUtils.getDoubleToString2(e.getTransport_cost()));
    }

    /**
     * Loads a quote, sending the pickup cost to money1 and the oil cost to money2, along with the
     * unload and receipt costs, card number and total. e must be non-null. Unlike setPayInfo, this
     * also overwrites money4.
     */
    public void setPayInfo2(QuoteItem e) {
        setMoney1(StringUtils.getDoubleToString2(e.getPickupCost()));
        setMoney2(StringUtils.getDoubleToString2(e.getOilCost()));
        setMoney3(StringUtils.getDoubleToString2(e.getUnloadCost()));
        setMoney4(StringUtils.getDoubleToString2(e.getReceiptCost()));
        setMoneyNo(e.getGasoline_card_number());
        setAllMoney(StringUtils.getDoubleToString2(e.getTransport_cost()));
    }

    public int getIntoType() {
        return intoType;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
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

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public String getMoneyNo() {
        return moneyNo;
    }

    public void setMoneyNo(String moneyNo) {
        this.moneyNo = moneyNo;
    }

    /**
     * Defaults to the option with id "3"; this class has no setter for it.
     */
    public OptionItem getPayTypeItem() {
        return payTypeItem;
    }

}
