package com.dangdang.buy2.coupon.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The outcome of a cash coupon purchase (PurchaseCashCouponRequest): the pay url and the order it
 * made.
 */
public class ExchangeResult {
	public static ChangeQuickRedirect patchRedirect;
	public String status;
	public int busy;
	public int errorCode;
	public String errorMsg;
	public String payUrl;
	public String orderId;
	public int amount;
	public int orderType;
	public String orderTime;
	public int payTerm;
	public String requestTime;
	public String data;
	public String sign;
	public String partner;
}
