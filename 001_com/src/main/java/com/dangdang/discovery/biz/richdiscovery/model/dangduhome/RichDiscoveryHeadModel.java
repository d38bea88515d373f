/*
 * Reads a header entry's name, icon, type, jump link and notice count from JSON into public string
 * fields.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class RichDiscoveryHeadModel implements ResponseParser<JSONObject> {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String headName;
	public String headIcon;
	public String type;
	public String jumpUrl;
	public String noticeNum;

	@Override
	public void parser(JSONObject jo) {
		// When PatchProxy handles the call, the fields keep their prior values.
		if (PatchProxy.proxy(new Object[] { jo }, this,
				changeQuickRedirect, false, 32618,
				new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		headName = jo.optString("headName");
		headIcon = jo.optString("headIcon");
		type = jo.optString("type");
		jumpUrl = jo.optString("jumpUrl");
		// noticeNum stays a string, so callers must convert it themselves; a missing key gives an
		// empty string.
		noticeNum = jo.optString("noticeNum");
	}
}
