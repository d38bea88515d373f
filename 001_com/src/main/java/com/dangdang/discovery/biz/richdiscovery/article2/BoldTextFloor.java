/*
 * Parses a text floor whose boldPosition array lists start/end pairs, turning each pair into a
 * BoldRange in array order. parser casts its argument to JSONObject and delegates to fromJson.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoldTextFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public List<BoldRange> boldRanges;
	public String detailText;
	public String jumpUrl;
	public int offset;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27977, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.detailText = jSONObject.optString("detailText");
			this.jumpUrl = jSONObject.optString("jumpUrl");
			// offset is reset to 0 on each parse, and nothing in this class moves it.
			this.offset = 0;
			JSONArray optJSONArray = jSONObject.optJSONArray("boldPosition");
			// boldRanges stays null for a missing or empty array. A missing start or end reads as
			// 0, so {"start":2} gives start 2 and end 0.
			if (!CommonUtils.isEmptyJsonArray(optJSONArray)) {
				this.boldRanges = new ArrayList();
				for (int i = 0; i < optJSONArray.length(); i++) {
					BoldRange boldRange = new BoldRange();
					JSONObject optJSONObject = optJSONArray.optJSONObject(i);
					boldRange.end = optJSONObject.optInt("end");
					boldRange.start = optJSONObject.optInt("start");
					this.boldRanges.add(boldRange);
				}
			}
		}
	}
}
