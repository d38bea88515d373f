/*
 * Holds a participant count and, for each side, a SideInfo with num and percent strings. parseJson
 * fills the outer fields and hands each side object to SideInfo.parseJson. That method follows the
 * same rule of copying only present keys and also returns this.
 */
package com.dangdang.discovery.biz.function.pk.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class PkSummary{
	// Parsed from the "data" object of the choose-side response

	private int participateNum;
	
	private SideInfo leftInfo;
	private SideInfo rightInfo;
	
	public final SideInfo getLeftInfo() {
		return leftInfo;
	}
	public final SideInfo getRightInfo() {
		return rightInfo;
	}


	public final PkSummary parseJson(JSONObject json) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31002, new Class[]{JSONObject.class}, PkSummary.class);
		if (proxyResult.isSupported) {
			return (PkSummary) proxyResult.result;
		}
		// With a null json nothing is set: participateNum stays 0 and both sides stay null, so
		// callers of getLeftInfo and getRightInfo must check for null.
		if (json != null) {
			if (json.has("participateNum")) {
				participateNum = json.optInt("participateNum");
			}
			if (json.has("leftInfo")) {
				JSONObject jsonObject = json.optJSONObject("leftInfo");
				// The SideInfo is created whenever the key exists; a non-object value gives
				// parseJson a null, leaving num and percent null.
				leftInfo = new SideInfo();
				leftInfo.parseJson(jsonObject);
			}
			if (json.has("rightInfo")) {
				JSONObject jsonObject = json.optJSONObject("rightInfo");
				rightInfo = new SideInfo();
				rightInfo.parseJson(jsonObject);
			}
		}
		return this;
	}

	/**
	 * A static nested class, so it can declare its own static changeQuickRedirect field.
	 */
	public static class SideInfo {
		private String num;
		private String percent;

		public final SideInfo parseJson(JSONObject json) {
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31003, new Class[]{JSONObject.class}, SideInfo.class);
			if (proxyResult.isSupported) {
				return (SideInfo) proxyResult.result;
			}
			// Values are read with optString, so a numeric num or percent such as 12 arrives as
			// the string "12".
			if (json != null) {
				if (json.has("num")) {
					num = json.optString("num");
				}
				if (json.has("percent")) {
					percent = json.optString("percent");
				}
			}
			return this;
		}

		public final String getNum() {
			return num;
		}
		public final String getPercent() {
			return percent;
		}

		public static ChangeQuickRedirect changeQuickRedirect;
	}
	
	public static ChangeQuickRedirect changeQuickRedirect;
}
