package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.OptionItem;

/**
 * Holds the chosen pay type and tax option as a pair. Neither the constructors nor the setters
 * check for null.
 */
public class SelectPayTypeExtra extends BaseExtra {

	private OptionItem payType;

	private OptionItem tax;

	public SelectPayTypeExtra(OptionItem payType, OptionItem tax) {
		this.payType = payType;
		this.tax = tax;
	}

	/**
	 * This constructor leaves both options null until the setters are called.
	 */
	public SelectPayTypeExtra() {
		super();
	}

	/**
	 * @return the payType
	 */
	public OptionItem getPayType() {
		return payType;
	}

	/**
	 * @param payType
	 *            the payType to set
	 */
	public void setPayType(OptionItem payType) {
		this.payType = payType;
	}

	/**
	 * @return the tax
	 */
	public OptionItem getTax() {
		return tax;
	}

	/**
	 * @param tax
	 *            the tax to set
	 */
	public void setTax(OptionItem tax) {
		this.tax = tax;
	}

}
