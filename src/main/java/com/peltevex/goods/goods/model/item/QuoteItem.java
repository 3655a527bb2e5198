package com.peltevex.goods.goods.model.item;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

import java.util.ArrayList;

/**
 * One carrier's quote as shown in a list row. All amounts and counts are strings that are never
 * parsed here. Each cost has a plain field and a containTax field, and the two are held
 * independently with nothing keeping them consistent.
 */
public class QuoteItem extends BaseItem {

	private String vehicle_type;// 车辆类型

	private String vehicle_length;// 车辆长度

	private String plate_number;// 车牌号码

	private String user_name;
	private String mobile;// 联系电话
	private String user_id;
	private String user_icon_key;
	private String user_icon_url;// 头像

	private String offer_version;// 版本号
	private String offer_id;

	private String transport_cost;// 报价
	/**
	 * Set separately from transport_cost. Neither value is derived from the other.
	 */
	private String containTaxFee;// 报价

	private String user_goods_deal;// 已成交数量
	private String user_car_deal;// 已成交数量
	private String truck_id;

	/**
	 * Defaults to false when the source never sets it.
	 */
	private boolean innerCaptain;

	/**
	 * Only the exact string "1" counts as quoted. See isOffer.
	 */
	private String offer_status;// 是否已报价(0-否，1-是)

	private String pay_type;// 支付类型

	/**
	 * @return the offer_time
	 */
	public String getOffer_time() {
		return offer_time;
	}

	/**
	 * @param offer_time
	 *            the offer_time to set
	 */
	public void setOffer_time(String offer_time) {
		this.offer_time = offer_time;
	}

	private String offer_time;// 报价时间

	/**
	 * May be null if it was never set. The getter hands back this same list instance, so changes
	 * made through it also change this item.
	 */
	private ArrayList<QuoteHistoryItem> offer_for_goods_list;

	/**
	 * @return the offer_for_goods_list
	 */
	public ArrayList<QuoteHistoryItem> getOffer_for_goods_list() {
		return offer_for_goods_list;
	}

	/**
	 * @param offer_for_goods_list
	 *            the offer_for_goods_list to set
	 */
	public void setOffer_for_goods_list(ArrayList<QuoteHistoryItem> offer_for_goods_list) {
		this.offer_for_goods_list = offer_for_goods_list;
	}

	/**
	 * True only when offer_status equals "1" exactly. Null, "", "0", " 1" and any other value give
	 * false. The blank check also stops a null status from reaching equals.
	 */
	public boolean isOffer() {
		return StringUtils.isNotBlank(offer_status) && offer_status.equals("1");
	}

	/**
	 * @return the containTaxFee
	 */
	public String getContainTaxFee() {
		return containTaxFee;
	}

	/**
	 * 提货 费用
	 */
	private String pickupCost;
	/**
	 * 配送 费用
	 */
	private String unloadCost;

	/**
	 * @return the pickupCost
	 */
	public String getPickupCost() {
		return pickupCost;
	}

	/**
	 * @param pickupCost
	 *            the pickupCost to set
	 */
	public void setPickupCost(String pickupCost) {
		this.pickupCost = pickupCost;
	}

	/**
	 * @return the unloadCost
	 */
	public String getUnloadCost() {
		return unloadCost;
	}

	/**
	 * @param unloadCost
	 *            the unloadCost to set
	 */
	public void setUnloadCost(String unloadCost) {
		this.unloadCost = unloadCost;
	}

	/**
	 * @return the receiptCost
	 */
	public String getReceiptCost() {
		return receiptCost;
	}

	/**
	 * @param receiptCost
	 *            the receiptCost to set
	 */
	public void setReceiptCost(String receiptCost) {
		this.receiptCost = receiptCost;
	}

	private String receiptCost;

	public void setContainTaxFee(String containTaxFee) {
		this.containTaxFee = containTaxFee;
	}

	/**
	 * The receipt, unload and pickup containTax fields are never computed from their plain
	 * counterparts. Each is set only by its own setter.
	 */
	private String receiptCostcontainTax;

	/**
	 * @return the receiptCostcontainTax
	 */
	public String getReceiptCostcontainTax() {
		return receiptCostcontainTax;
	}

	/**
	 * 油卡号
	 */
	private String gasoline_card_number;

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
	 * @param receiptCostcontainTax
	 *            the receiptCostcontainTax to set
	 */
	public void setReceiptCostcontainTax(String receiptCostcontainTax) {
		this.receiptCostcontainTax = receiptCostcontainTax;
	}

	/**
	 * @return the unloadCostcontainTax
	 */
	public String getUnloadCostcontainTax() {
		return unloadCostcontainTax;
	}

	/**
	 * @param unloadCostcontainTax
	 *            the unloadCostcontainTax to set
	 */
	public void setUnloadCostcontainTax(String unloadCostcontainTax) {
		this.unloadCostcontainTax = unloadCostcontainTax;
	}

	/**
	 * @return the pickupCostcontainTax
	 */
	public String getPickupCostcontainTax() {
		return pickupCostcontainTax;
	}

	/**
	 * @param pickupCostcontainTax
	 *            the pickupCostcontainTax to set
	 */
	public void setPickupCostcontainTax(String pickupCostcontainTax) {
		this.pickupCostcontainTax = pickupCostcontainTax;
	}

	/**
	 * 配送 费用 加 税
	 */
	private String unloadCostcontainTax;

	/**
	 * 提货 费用 加 税
	 */
	private String pickupCostcontainTax;

	/**
	 * Kept apart from the cost fields and the gasoline card number. Nothing links them here.
	 */
	private String oilCost;

	/**
	 * @return the oilCost
	 */
	public String getOilCost() {
		return oilCost;
	}

	/**
	 * @param oilCost
	 *            the oilCost to set
	 */
	public void setOilCost(String oilCost) {
		this.oilCost = oilCost;
	}

	/**
	 * @return the pay_type
	 */
	public String getPay_type() {
		return pay_type;
	}

	/**
	 * @param pay_type
	 *            the pay_type to set
	 */
	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	/**
	 * @return the offer_status
	 */
	public String getOffer_status() {
		return offer_status;
	}

	/**
	 * @param offer_status
	 *            the offer_status to set
	 */
	public void setOffer_status(String offer_status) {
		this.offer_status = offer_status;
	}

	private String carplate_color;// 车牌的颜色

	/**
	 * @return the carplate_color
	 */
	public String getCarplate_color() {
		return carplate_color;
	}

	/**
	 * @param carplate_color
	 *            the carplate_color to set
	 */
	public void setCarplate_color(String carplate_color) {
		this.carplate_color = carplate_color;
	}

	/**
	 * @return the offer_id
	 */
	public String getOffer_id() {
		return offer_id;
	}

	/**
	 * @param offer_id
	 *            the offer_id to set
	 */
	public void setOffer_id(String offer_id) {
		this.offer_id = offer_id;
	}

	/**
	 * @return the innerCaptain
	 */
	public boolean isInnerCaptain() {
		return innerCaptain;
	}

	/**
	 * @param innerCaptain
	 *            the innerCaptain to set
	 */
	public void setInnerCaptain(boolean innerCaptain) {
		this.innerCaptain = innerCaptain;
	}

	/**
	 * @return the offer_version
	 */
	public String getOffer_version() {
		return offer_version;
	}

	/**
	 * @param offer_version
	 *            the offer_version to set
	 */
	public void setOffer_version(String offer_version) {
		this.offer_version = offer_version;
	}

	/**
	 * @return the vehicle_type
	 */
	public String getVehicle_type() {
		return vehicle_type;
	}

	/**
	 * @param vehicle_type
	 *            the vehicle_type to set
	 */
	public void setVehicle_type(String vehicle_type) {
		this.vehicle_type = vehicle_type;
	}

	/**
	 * @return the vehicle_length
	 */
	public String getVehicle_length() {
		return vehicle_length;
	}

	/**
	 * @param vehicle_length
	 *            the vehicle_length to set
	 */
	public void setVehicle_length(String vehicle_length) {
		this.vehicle_length = vehicle_length;
	}

	/**
	 * @return the plate_number
	 */
	public String getPlate_number() {
		return plate_number;
	}

	/**
	 * @param plate_number
	 *            the plate_number to set
	 */
	public void setPlate_number(String plate_number) {
		this.plate_number = plate_number;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return the user_name
	 */
	public String getUser_name() {
		return user_name;
	}

	/**
	 * @param user_name
	 *            the user_name to set
	 */
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * @return the user_id
	 */
	public String getUser_id() {
		return user_id;
	}

	/**
	 * @param user_id
	 *            the user_id to set
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * @return the user_icon_key
	 */
	public String getUser_icon_key() {
		return user_icon_key;
	}

	/**
	 * @param user_icon_key
	 *            the user_icon_key to set
	 */
	public void setUser_icon_key(String user_icon_key) {
		this.user_icon_key = user_icon_key;
	}

	/**
	 * @return the user_icon_url
	 */
	public String getUser_icon_url() {
		return user_icon_url;
	}

	/**
	 * @param user_icon_url
	 *            the user_icon_url to set
	 */
	public void setUser_icon_url(String user_icon_url) {
		this.user_icon_url = user_icon_url;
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
	 * @return the user_goods_deal
	 */
	public String getUser_goods_deal() {
		return user_goods_deal;
	}

	/**
	 * @param user_goods_deal
	 *            the user_goods_deal to set
	 */
	public void setUser_goods_deal(String user_goods_deal) {
		this.user_goods_deal = user_goods_deal;
	}

	/**
	 * @return the user_car_deal
	 */
	public String getUser_car_deal() {
		// Returns "0" when the stored value is null, empty or whitespace, so callers can show it
		// without checking. The setter still stores the raw value, so the field and the getter can
		// differ. user_goods_deal gets no such default.
		return StringUtils.isBlank(user_car_deal) ? "0" : user_car_deal;
	}

	/**
	 * @param user_car_deal
	 *            the user_car_deal to set
	 */
	public void setUser_car_deal(String user_car_deal) {
		this.user_car_deal = user_car_deal;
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

}
