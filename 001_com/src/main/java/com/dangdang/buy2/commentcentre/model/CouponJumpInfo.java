/*
 * A title and a jump URL for a coupon link, both public and null until set.
 */
package com.dangdang.buy2.commentcentre.model;

public class CouponJumpInfo {
	public String jumpTitle;
	public String jumpUrl;
}
