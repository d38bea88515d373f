/*
 * Holds one side of a pk, with avatar, name, num and percent all kept as strings read from a JSON
 * object. It is embedded by PkDetail and PkDialog, and it is Serializable so that PkDialog can be
 * serialized together with it.
 */
package com.dangdang.discovery.biz.function.pk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import org.json.JSONObject;

public class PkPlayer  implements Serializable{
	private String avatar;
	private String name;
	private String num;
	private String percent;
	
	public final String getAvatar() {
		return avatar;
	}
	public final String getName() {
		return name;
	}
	public final String getNum() {
		return num;
	}
	public final String getPercent() {
		return percent;
	}
	
	public final PkPlayer parseJson(JSONObject json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31006, new Class[]{JSONObject.class}, PkPlayer.class);
		if (proxyResult.isSupported) {
			return (PkPlayer) proxyResult.result;
		}
		// A null json, which callers pass when leftInfo or rightInfo is not an object, leaves
		// every field null.
		if (json != null) {
			if (json.has("avatar")) {
				avatar = json.optString("avatar");
			}
			if (json.has("name")) {
				name = json.optString("name");
			}
			if (json.has("num")) {
				num = json.optString("num");
			}
			if (json.has("percent")) {
				percent = json.optString("percent");
			}
			
		}
		return this;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
