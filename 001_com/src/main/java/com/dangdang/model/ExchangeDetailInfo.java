/*
 * Groups a total and a page count, both strings left null until set, with a list of
 * IngotTradeInfo.IngotTradeDetail entries.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailInfo {
	private String total;
	private String page_count;
	public String getPage_count() {
		return page_count;
	}
	public String getTotal() {
		return total;
	}
	public void setPage_count(String page_count) {
		this.page_count = page_count;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	/**
	 * Starts as an empty list; the getter returns this same object, and the setter replaces it.
	 */
	private List<IngotTradeInfo.IngotTradeDetail> iDetail = new ArrayList<IngotTradeInfo.IngotTradeDetail>();
	public List<IngotTradeInfo.IngotTradeDetail> getiDetail() {
		return iDetail;
	}
	public void setiDetail(List<IngotTradeInfo.IngotTradeDetail> iDetail) {
		this.iDetail = iDetail;
	}
}
