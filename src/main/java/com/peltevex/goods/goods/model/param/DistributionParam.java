package com.peltevex.goods.goods.model.param;

import com.belnofen.common.model.http.base.BaseParam;

/**
 * Ties a goods entry to a car owner and truck with its costs and prepayments. There is no
 * constructor, so every field starts null and only the setters fill it. All amounts are strings.
 * Nothing here parses them or enforces any relation between transport_cost, receipt_cost,
 * unload_cost and the two prepayments.
 */
public class DistributionParam extends BaseParam {

	private String car_owner_id;
	private String goods_id;

	private String truck_id;
	private String transport_cost;

	/**
	 * Free text. No set of allowed values is checked here.
	 */
	private String pay_style;

	/**
	 * The only camelCase field among snake_case ones. Keep each name as it stands, since the
	 * getters and setters are named after it.
	 */
	private String userId;

	private String receipt_cost;
	/**
	 * 地接费用
	 */
	private String unload_cost;
	/**
	 * 现金预付款
	 */
	private String prepayment_of_cash;
	/**
	 * 油卡预付款
	 */
	private String prepayment_of_gasoline_card;
	/**
	 * 油卡卡号
	 */
	private String gasoline_card_number;

	/**
	 * @return the receipt_cost
	 */
	public String getReceipt_cost() {
		return receipt_cost;
	}

	/**
	 * @param receipt_cost
	 *            the receipt_cost to set
	 */
	public void setReceipt_cost(String receipt_cost) {
		this.receipt_cost = receipt_cost;
	}

	/**
	 * @return the unload_cost
	 */
	public String getUnload_cost() {
		return unload_cost;
	}

	/**
	 * @param unload_cost
	 *            the unload_cost to set
	 */
	public void setUnload_cost(String unload_cost) {
		this.unload_cost = unload_cost;
	}

	/**
	 * @return the prepayment_of_cash
	 */
	public String getPrepayment_of_cash() {
		return prepayment_of_cash;
	}

	/**
	 * @param prepayment_of_cash
	 *            the prepayment_of_cash to set
	 */
	public void setPrepayment_of_cash(String prepayment_of_cash) {
		this.prepayment_of_cash = prepayment_of_cash;
	}

	/**
	 * @return the prepayment_of_gasoline_card
	 */
	public String getPrepayment_of_gasoline_card() {
		return prepayment_of_gasoline_card;
	}

	/**
	 * @param prepayment_of_gasoline_card
	 *            the prepayment_of_gasoline_card to set
	 */
	public void setPrepayment_of_gasoline_card(String prepayment_of_gasoline_card) {
		this.prepayment_of_gasoline_card = prepayment_of_gasoline_card;
	}

	/**
	 * @return the gasoline_card_number
	 */
	public String getGasoline_card_number() {
		return gasoline_card_number;
	}

	/**
	 * @param gasoline_card_number
	 *            the gasoline_card_number to set
	 */
	public void setGasoline_card_number(String gasoline_card_number) {
		this.gasoline_card_number = gasoline_card_number;
	}

	/**
	 * @return the goods_id
	 */
	public String getGoods_id() {
		return goods_id;
	}

	/**
	 * @param goods_id
	 *            the goods_id to set
	 */
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	/**
	 * @return the car_owner_id
	 */
	public String getCar_owner_id() {
		return car_owner_id;
	}

	/**
	 * @param car_owner_id
	 *            the car_owner_id to set
	 */
	public void setCar_owner_id(String car_owner_id) {
		this.car_owner_id = car_owner_id;
	}

	/**
	 * @return the truck_id
	 */
	public String getTruck_id() {
		return truck_id;
	}

	/**
	 * @param truck_id
	 *            the truck_id to set
	 */
	public void setTruck_id(String truck_id) {
		this.truck_id = truck_id;
	}

	/**
	 * @return the transport_cost
	 */
	public String getTransport_cost() {
		return transport_cost;
	}

	/**
	 * @param transport_cost
	 *            the transport_cost to set
	 */
	public void setTransport_cost(String transport_cost) {
		this.transport_cost = transport_cost;
	}

	/**
	 * @return the pay_style
	 */
	public String getPay_style() {
		return pay_style;
	}

	/**
	 * @param pay_style
	 *            the pay_style to set
	 */
	public void setPay_style(String pay_style) {
		this.pay_style = pay_style;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
