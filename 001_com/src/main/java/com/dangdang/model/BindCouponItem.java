/*
 * Response of a coupon-binding call, with status and error fields plus an optional CouponData
 * describing validity dates, amounts and scope. There is no logic; data stays null unless
 * assigned.
 */
package com.dangdang.model;

public class BindCouponItem {

	public String errorMessage;
	public String errorCode;
	public String status;
	public int elasped;
	public CouponData data;
	
	public static class CouponData {
		public String custId;
		public String applyId;
		/**
		 * 券类型
		 */
		public int couponType;
		/**
		 * 有效期:开始时间
		 */
		public String sdate;
		/**
		 * 有效期:结束时间
		 */
		public String edate;
		/**
		 * 最低使用金额
		 */
		public String minPrice;
		/**
		 * 金额
		 */
		public String money;
		
		/**
		 * 面值
		 */
		public String faceValue;
		public String memo;
		public String couponName;
		public int mediumScopeId;
		public String mediumScopeIdDesc;
	}
}
