/*
 * Extracts the web address that follows url= in the URL given at construction, adds the common
 * query parameters, and returns it in a Bundle under url. The Bundle also holds the inherited url
 * field under action_webview and sets two display flags. A Robust patch for method 28024 can
 * replace the body.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class WebUrlAction extends BaseTransferAction {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	
	final String url4;
	final Context context19;

	WebUrlAction(PagerTransferAction action, Context mContext, String weight, String url4, Context mContext2) {
		super(mContext, weight);
		this.action = action;
		this.url4 = url4;
		this.context19 = mContext2;
	}

	@Override
	public final Bundle buildBundle(String host, String authority, final int pageId, final String weight) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { host, authority, pageId, weight }, this, patchRedirect, false, 28024,
				new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported)
			return (Bundle)localPatchProxyResult.result;
		Bundle bundle = new Bundle();
		String weburl = "";
		if (url4.contains("url=")) {
			weburl = url4.substring(url4.indexOf("url=") + "url=".length());
		}
        // 追加公共参数
		StringBuffer sb = new StringBuffer(weburl);
		UrlBuilder.appendCommonParams(sb, context19, false);

		bundle.putString("url", sb.toString());
		// action_webview holds the url field inherited from BaseTransferAction, not url4.
		bundle.putString("action_webview", url);
		bundle.putBoolean("is_show_title", true);
		bundle.putBoolean("IsH5Read", false);
		return bundle;
	}
}
