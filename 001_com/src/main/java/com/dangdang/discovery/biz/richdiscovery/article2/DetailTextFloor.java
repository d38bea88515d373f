/*
 * Holds one paragraph of text. parser casts its argument to JSONObject, and fromJson stores the
 * detailText key, or an empty string when the key is absent.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailTextFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String detailText;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		// A null JSON or a proxied call leaves detailText unchanged.
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27976, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.detailText = jSONObject.optString("detailText");
		}
	}
}
