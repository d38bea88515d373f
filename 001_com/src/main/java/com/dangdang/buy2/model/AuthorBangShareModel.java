/*
 * Share data for a ranking list: images, a title, and the mina path and app id, each read from the
 * JSON key of the same name.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 榜单分享数据
 */
public class AuthorBangShareModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	public String shareImage; // 分享图片
	public String shareDetailImage; // 分享详情图片
	public String shareTitle; // 分享标题
	public String minaUrl; // mina路径
	public String minaAppId; // mina分享appID

	public void parse(JSONObject obj) {
		if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 20297, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
			return;
		}
		// A null object changes nothing, and a missing key yields an empty string rather than
		// null.
		if (obj != null) {
			shareImage = obj.optString("shareImage");
			shareDetailImage = obj.optString("shareDetailImage");
			shareTitle = obj.optString("shareTitle");
			minaUrl = obj.optString("minaUrl");
			minaAppId = obj.optString("minaAppId");
		}
	}
}
