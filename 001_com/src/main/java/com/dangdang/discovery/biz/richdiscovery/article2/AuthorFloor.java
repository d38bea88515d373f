/*
 * Maps an author JSON object onto plain fields. parser casts its argument to JSONObject and
 * delegates to fromJson, which copies each value by key, so an argument of any other type fails
 * with ClassCastException.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AuthorFloor extends FloorBase implements ResultParser {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String accountCategory;
	public String authIcon;
	public String authorId;
	public String authorName;
	public String avatar;
	public boolean attention;
	public boolean jianShuGuan;
	public String jumpUrl;
	public String releaseTime;

	@Override
	public void parser(Object obj) {
		fromJson((JSONObject) obj);
	}

	public final void fromJson(JSONObject jSONObject) {
		// Nothing changes when the patch proxy handles the call or CommonUtils.isNullJson rejects
		// the input. Otherwise every field is overwritten: missing string keys give empty strings
		// and missing booleans give false.
		if (!PatchProxy.proxy(new Object[]{jSONObject}, this, changeQuickRedirect, false, 27969, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
			this.avatar = jSONObject.optString("authorAvatar");
			this.authorId = jSONObject.optString("authorId");
			this.authorName = jSONObject.optString("authorName");
			this.authIcon = jSONObject.optString("authorAuthIcon");
			this.accountCategory = jSONObject.optString("accountCategory");
			this.releaseTime = jSONObject.optString("releaseTime");
			this.jumpUrl = jSONObject.optString("authorJumpUrl");
			this.attention = jSONObject.optBoolean("isAttention");
			this.jianShuGuan = jSONObject.optBoolean("isJianShuGuan", false);
		}
	}
}
