/*
 * Gson model of one product entry, mapping snake_case JSON keys such as product_id and sale_price
 * onto short field names.
 */
package com.dangdang.model;

import com.google.gson.annotations.SerializedName;

public class BangItemEntity {
	@SerializedName(value = "product_id")
	private String pId;
	@SerializedName(value = "product_name")
	private String pName;
	/**
	 * Prices and the review count are kept as strings, so the caller must parse them before any
	 * arithmetic or formatting.
	 */
	@SerializedName(value = "original_price")
	private String oPrice;
	@SerializedName(value = "sale_price")
	private String sPrice;
	@SerializedName(value = "total_review_count")
	private String tCount;
	@SerializedName(value = "img_url")
	private String iUrl;
	
	/**
	 * Accessor names follow the field names letter for letter, giving forms such as getiUrl and
	 * gettCount.
	 */
	public String getiUrl() {
		return iUrl;
	}
	public String getoPrice() {
		return oPrice;
	}
	public String getpId() {
		return pId;
	}
	public String getpName() {
		return pName;
	}
	public String getsPrice() {
		return sPrice;
	}
	public String gettCount() {
		return tCount;
	}
	public void setiUrl(String iUrl) {
		this.iUrl = iUrl;
	}
	public void setoPrice(String oPrice) {
		this.oPrice = oPrice;
	}
	public void setpId(String pId) {
		this.pId = pId;
	}
	public void setpName(String pName) {
		this.pName = pName;
	}
	public void setsPrice(String sPrice) {
		this.sPrice = sPrice;
	}
	public void settCount(String tCount) {
		this.tCount = tCount;
	}
	/**
	 * Lists every field, which helps when logging parsed items.
	 */
	@Override
	public String toString() {
		return "BangItemEntity [pId=" + pId + ", pName=" + pName + ", oPrice="
				+ oPrice + ", sPrice=" + sPrice + ", tCount=" + tCount
				+ ", iUrl=" + iUrl + "]";
	}
	
}
