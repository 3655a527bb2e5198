/*
 * Wraps one ReleaseGoodsParam so it can sit in a BaseItem-based list; the param is held by
 * reference, so edits made through getParam reach the same object.
 */
package com.peltevex.goods.goods.model.item;

import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class ReleaseGoodsItem extends BaseItem {

	private ReleaseGoodsParam param;

	public ReleaseGoodsItem(ReleaseGoodsParam param) {
		this.param = param;
	}

	/**
	 * @return the param
	 */
	public ReleaseGoodsParam getParam() {
		return param;
	}

	/**
	 * @param param
	 *            the param to set
	 */
	public void setParam(ReleaseGoodsParam param) {
		this.param = param;
	}
}
