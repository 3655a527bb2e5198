package com.peltevex.goods.goods.model.param;

import com.belnofen.common.model.http.base.BaseParam;

/**
 * Paging parameter. page is a string and is never checked for range or format.
 */
public class PageParam extends BaseParam {

	private String page;


	private String query_condition;
	
	private String address_type;
	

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

	// 用户id
	private String user_id;

	/**
	 * Leaves query_condition and address_type null. No constructor takes user_id, so it stays null
	 * unless setUser_id is called.
	 */
	public PageParam(String page) {
		super();
		this.page = page;
	}

	/**
	 * Leaves address_type null.
	 */
	public PageParam(String page, String query_condition) {
		super();
		this.page = page;
		this.query_condition = query_condition;
	}
	
	public PageParam(String page, String query_condition,String address_type) {
		super();
		this.page = page;
		this.query_condition = query_condition;
		this.address_type = address_type;
	}

	/**
	 * @return the page
	 */
	public String getPage() {
		return page;
	}

	/**
	 * @param page
	 *            the page to set
	 */
	public void setPage(String page) {
		this.page = page;
	}

	/**
	 * @return the query_condition
	 */
	public String getQuery_condition() {
		return query_condition;
	}

	/**
	 * @param query_condition
	 *            the query_condition to set
	 */
	public void setQuery_condition(String query_condition) {
		this.query_condition = query_condition;
	}

	/**
	 * @return the address_type
	 */
	public String getAddress_type() {
		return address_type;
	}

	/**
	 * @param address_type the address_type to set
	 */
	public void setAddress_type(String address_type) {
		this.address_type = address_type;
	}

}
