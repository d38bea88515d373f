/*
 * Carries a recharge order's id and price as strings on top of Entry, both defaulting to empty
 * strings rather than null.
 */
package com.dangdang.model;

public class RechargeOrder extends Entry {
	private static final long serialVersionUID = -9080610938543996953L;
	private String orderId = "";
	private String orderPrice = "";
	/**
	 * A new order starts with this flag true until setMakeOrder(false) is called.
	 */
	private boolean isMakeOrder = true;

	public String getOrderId() {
		return orderId;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public boolean isMakeOrder() {
		return isMakeOrder;
	}

	public void setMakeOrder(boolean isMakeOrder) {
		this.isMakeOrder = isMakeOrder;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

}
