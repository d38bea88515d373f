/*
 * Parses an article detail header floor. parser casts its argument to JSONObject, and fromJson
 * copies the title, text, classification, author and time, plus their jump links.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String author;
	public String authorJumpUrl;
	public String classify;
	public String classifyJumpUrl;
	public String detailText;
	public String detailTitle;
	public String jumpUrl;
	public String time;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		// The body runs only when the proxy does not handle the call and the JSON is non-null.
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27980, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			// Every key except jumpUrl carries a detail prefix; for example, classify is read from
			// detailClassify. Missing keys give empty strings.
			this.detailTitle = jSONObject.optString("detailTitle");
			this.detailText = jSONObject.optString("detailText");
			this.classify = jSONObject.optString("detailClassify");
			this.author = jSONObject.optString("detailAuthor");
			this.time = jSONObject.optString("detailTime");
			this.classifyJumpUrl = jSONObject.optString("detailClassifyJumpUrl");
			this.authorJumpUrl = jSONObject.optString("detailAuthorJumpUrl");
			this.jumpUrl = jSONObject.optString("jumpUrl");
		}
	}
}
