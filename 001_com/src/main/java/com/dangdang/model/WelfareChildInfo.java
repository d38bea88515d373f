/*
 * Carries one entry shown under an item: an image URL, a product id and a coupon amount, all
 * Strings that default to empty.
 */
package com.dangdang.model;

public class WelfareChildInfo {
	private String  img_url="";  
	/**** 商品id    ****/
	private String  product_id="";
	/** * 价格    */
	private String coupon_money="";
	
	public String getCoupon_money() {
		return coupon_money;
	}
	public String getImg_url() {
		return img_url;
	}
	public String getProduct_id() {
		return product_id;
	}
	public void setCoupon_money(String coupon_money) {
		this.coupon_money = coupon_money;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	

}
