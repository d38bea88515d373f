package com.dangdang.buy2.coupon.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The rotate captcha of a cash coupon purchase (RotateLotteryRequest): the Base64 image and the key
 * the purchase sends back with the answer.
 */
public class CaptchaResult {
	public static ChangeQuickRedirect patchRedirect;
	public String status;
	public int busy;
	public String errorCode;
	public String captchaToken;
	public String imageUrl;
	public String responseTime;
}
