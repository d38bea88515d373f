/*
 * One ranking tab, holding its type value and display name, read from the rankType and rankName
 * JSON keys.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 榜单Tab数据
 */
public class AuthorBangTabModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	public String rankType; // 分类值
	public String rankName; // 分类名

	public void parse(JSONObject obj) {
		if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 20298, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// Null leaves both fields unchanged, and absent keys become empty strings.
		if (obj != null) {
			rankType = obj.optString("rankType");
			rankName = obj.optString("rankName");
		}
	}

}
