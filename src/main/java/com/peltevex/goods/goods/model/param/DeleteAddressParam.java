/*
 * Request parameters naming the single address-book entry to delete, by addressbook_id.
 */
package com.peltevex.goods.goods.model.param;

import com.belnofen.common.model.http.base.BaseParam;

public class DeleteAddressParam extends BaseParam {

	private String addressbook_id;

	public DeleteAddressParam(String addressbook_id) {
		super();
		// The id is stored unchecked, so null or blank values pass through as they are.
		this.addressbook_id = addressbook_id;
	}

	/**
	 * @return the addressbook_id
	 */
	public String getAddressbook_id() {
		return addressbook_id;
	}

	/**
	 * @param addressbook_id
	 *            the addressbook_id to set
	 */
	public void setAddressbook_id(String addressbook_id) {
		this.addressbook_id = addressbook_id;
	}

}
