/*
 * Request parameters carrying the declared goods value for insurance services, as a string.
 */
package com.peltevex.goods.goods.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class InsuranceServicesParam extends BaseParam {

	/**
	 * Kept as text, so no numeric range or format is enforced here.
	 */
	private String goodsValue;

	/**
	 * @return the goodsValue
	 */
	public String getGoodsValue() {
		return goodsValue;
	}

	/**
	 * @param goodsValue
	 *            the goodsValue to set
	 */
	public void setGoodsValue(String goodsValue) {
		this.goodsValue = goodsValue;
	}

	public InsuranceServicesParam(String goodsValue) {
		super();
		this.goodsValue = goodsValue;
	}

	/**
	 * The no-argument form leaves goodsValue null until setGoodsValue is called.
	 */
	public InsuranceServicesParam() {
		super();
	}

}
