package com.dangdang.buy2.shareassist.model;

import java.io.Serializable;

/**
 * One coupon of an assist activity's reward (lotteryRewardInfo.couponInfoList), shown in the head's
 * coupon row and in the reward dialog; isLast marks the list's final card.
 */
public class ShareAssistCouponItem implements Serializable {
	public String price;
	public String priceUnit;
	public String threshold;
	public String description;
	public String term;
	public int applyId;
	public int couponType;
	public String link;
	public boolean isLast;
}
