/*
 * Request parameters that carry several ReleaseGoodsParam entries in one call, grouped under one
 * associated number, with an optional whcd value.
 */
package com.peltevex.goods.goods.model.param;

import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.model.http.base.BaseParam;

import java.util.ArrayList;

public class BatchGoodsParam extends BaseParam {

	private String associated_no;// 关联号

	private ArrayList<ReleaseGoodsParam> list;

	/**
	 * whcd has no getter or setter here; only the three-argument constructor sets it, and the
	 * two-argument one leaves it null.
	 */
	private String whcd;

	public BatchGoodsParam(String associated_no, ArrayList<ReleaseGoodsParam> list) {
		this.associated_no = associated_no;
		// The list is stored as given, not copied, so later changes by the caller show up in this
		// param.
		this.list = list;
	}

	public BatchGoodsParam(String associated_no, ArrayList<ReleaseGoodsParam> list, String whcd) {
		this.associated_no = associated_no;
		this.list = list;
		this.whcd = whcd;
	}

	/**
	 * @return the associated_no
	 */
	public String getAssociated_no() {
		return associated_no;
	}

	/**
	 * @param associated_no
	 *            the associated_no to set
	 */
	public void setAssociated_no(String associated_no) {
		this.associated_no = associated_no;
	}

	/**
	 * @return the list
	 */
	public ArrayList<ReleaseGoodsParam> getList() {
		return list;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(ArrayList<ReleaseGoodsParam> list) {
		this.list = list;
	}

}
