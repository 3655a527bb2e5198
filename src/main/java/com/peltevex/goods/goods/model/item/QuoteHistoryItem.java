package com.peltevex.goods.goods.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * One earlier entry in a quote's history. Cost and time are stored as raw strings, and nothing
 * here parses or validates them.
 */
public class QuoteHistoryItem extends BaseItem {

	private String transport_cost;// 报价

	private String offer_time;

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

}
