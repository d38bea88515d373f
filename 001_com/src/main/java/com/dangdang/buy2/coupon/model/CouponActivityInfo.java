/*
 * Carries an activity name, a rule name, their link URLs, a banner image URL and a remark, all
 * read from one JSON object. parser casts its argument to JSONObject and hands it to parseFields.
 * parseFields runs the base parse first and then copies each key with optString, so absent keys
 * yield empty strings.
 */
package com.dangdang.buy2.coupon.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class CouponActivityInfo extends CouponBaseData {
	public static ChangeQuickRedirect patchRedirect;
	public String activityName;
	public String activityNameUrl;
	public String ruleName;
	public String ruleNameUrl;
	public String bannerImgUrl;
	public String remark;
	
	@Override
	public void parser(Object object) {
		parseFields((JSONObject) object);
	}
	
	@Override
	public final void parseFields(JSONObject obj) {
		if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 11849, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.parseFields(obj);
		this.activityName = obj.optString("activityName");
		this.activityNameUrl = obj.optString("activityNameUrl");
		this.ruleName = obj.optString("ruleName");
		this.ruleNameUrl = obj.optString("ruleNameUrl");
		this.bannerImgUrl = obj.optString("bannerImgUrl");
		this.remark = obj.optString("remark");
	}
	
}
