/*
 * Completes a hybrid route whose target was not in the local config. After the dictionary request
 * finishes, it looks up the entry for the route type and writes the final page URL into the owning
 * action's bundle. When that entry needs login and the login redirect is taken, no URL is written.
 */
package com.dangdang.core.controller;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

import com.dangdang.request.DictRequest;
import com.dangdang.request.listener.RequestCallback;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;

public final class HybridLoginCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final HybridUrlAction owner;
	final DictRequest loader;
	final String type;
	final String suffix;
	HybridLoginCallback(HybridUrlAction owner, DictRequest loader, String type, String suffix) {
		this.owner = owner;
		this.loader = loader;
		this.type = type;
		this.suffix = suffix;
	}

	@Override
	public final void callBack() {
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{},this,patchRedirect,false,23842,new Class[]{},Void.TYPE);
		if (proxyResult.isSupported) {
			return;
		}
		// Nothing is written when the response check fails, when the data is null, or when the
		// data has no object for this type.
		if(loader.checkResponse()){
			JSONObject object =(JSONObject)loader.data;
			if (object != null) {
				JSONObject childObject = object.optJSONObject(type);
				if (childObject != null) {
					// A missing url reads as an empty string, so the result would be just the
					// separator followed by the suffix.
					String url = childObject.optString("url");
					String needlongin = childObject.optString("needlogin");// 1  0
					if (!CommonUtils.isEmptyString(needlongin) && needlongin.equals("1")) {
						Intent intent = new Intent("android.intent.action.DD_VIEW");
						if (Route.redirectToLoginIfNeeded(owner.context, owner.url, intent)) {
							return;
						}
					}
					StringBuffer urlBuffer = new StringBuffer();
					if (url.contains("?")) {
						urlBuffer.append(url + "&" + suffix);
					} else {
						urlBuffer.append(url + "?" + suffix);
					}
					StringBuffer sb = UrlBuilder.appendCommonParams(urlBuffer, owner.context);
					owner.bundle.putString("url", sb.toString());
				}
			}
		}
	}
}
