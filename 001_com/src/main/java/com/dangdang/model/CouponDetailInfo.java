/*
 * Holds seven coupon detail values as plain strings, each read and written through its own getter
 * and setter with no checks or conversion. Every field starts as an empty string, so a getter
 * returns "" rather than null until its setter runs; a setter given null stores null.
 */
package com.dangdang.model;

public class CouponDetailInfo {
	/**
	 * Money, dates and consume_yb are all kept as text, and nothing here parses them.
	 */
	private String coupon_name = "";
	private String coupon_money = "";
	private String consume_yb = "";
	private String begin_date = "";
	private String end_date = "";
	private String description = "";
	private String apply_id = "";
	public String getApply_id() {
		return apply_id;
	}
	public String getBegin_date() {
		return begin_date;
	}
	public String getConsume_yb() {
		return consume_yb;
	}
	public String getCoupon_money() {
		return coupon_money;
	}
	public String getCoupon_name() {
		return coupon_name;
	}
	public String getDescription() {
		return description;
	}
	public String getEnd_date() {
		return end_date;
	}
	public void setApply_id(String apply_id) {
		this.apply_id = apply_id;
	}
	public void setBegin_date(String begin_date) {
		this.begin_date = begin_date;
	}
	public void setConsume_yb(String consume_yb) {
		this.consume_yb = consume_yb;
	}
	public void setCoupon_money(String coupon_money) {
		this.coupon_money = coupon_money;
	}
	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	
}
