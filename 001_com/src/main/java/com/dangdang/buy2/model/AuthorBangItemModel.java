/*
 * Holds one author ranking entry and fills it from a JSON object, reading each field from the key
 * of the same name.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class AuthorBangItemModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	public String authorId; // 作家ID
	public String nickName; // 作者名字
	public String headImg; // 作家头像
	/**
	 * Kept alongside the formatted callNumStr. parse reads both independently, and nothing here
	 * keeps them in agreement.
	 */
	public long callNum; // 呼声值
	public String callNumStr; // 呼声值（格式化）
	public long attentionCount; // 关注数量
	public String attentionCountStr; // 关注数量
	public String representativeWork; // 代表作品
	public String authorJumpUrl; // 作家头像跳转地址
	public String rankSort; // 排名

	public void parse(JSONObject obj) {

		if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 20295, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {

			return;
		}
		// A null object leaves every field as it was. Missing keys give empty strings for text and
		// 0 for the counts rather than null.
		if (obj != null) {

			authorId = obj.optString("authorId");
			nickName = obj.optString("nickName");
			headImg = obj.optString("headImg");
			callNum = obj.optLong("callNum");
			callNumStr = obj.optString("callNumStr");
			attentionCount = obj.optLong("attentionCount");
			attentionCountStr = obj.optString("attentionCountStr");
			representativeWork = obj.optString("representativeWork");
			authorJumpUrl = obj.optString("authorJumpUrl");
			rankSort = obj.optString("rankSort");
		}
	}

}
