package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.config.CategoryConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DisputesDetailTransfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;

	DisputesDetailTransfer(PagerTransferAction action, Context appContext, String disputesDetail, Context context) {
		super(appContext, disputesDetail);
		this.action=action;this.context=context;
	}

	@Override
	public final boolean requiresLogin() {
	
		return true;
	
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount, String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23833, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// resolve the base url configured for the scheme, else use the default page
		StringBuffer buffer = new StringBuffer(288);
		// This second proxy call checks UrlBuilder's own patch hook, so a patch can supply the
		// entire base buffer and skip the config lookup.
		PatchProxyResult hostResult = PatchProxy.proxy(new Object[]{this.context, buffer, "disputes://", "http://z.shop.example/disputes/detail?"}, null, UrlBuilder.changeQuickRedirect, true, 33392, new Class[]{Context.class, StringBuffer.class, String.class, String.class}, StringBuffer.class);
		if (hostResult.isSupported) {
			buffer = (StringBuffer) hostResult.result;
		} else if (CommonUtils.isEmptyString("disputes://")) {
			buffer = new StringBuffer("http://z.shop.example/disputes/detail?");
		} else if (CategoryConfig.schemeUrls != null && CategoryConfig.schemeUrls.size() > 0) {
			// A null or empty map, or an empty entry, all fall back to the default page. A found
			// entry gets "?" added so parameters can follow, turning "base" into "base?".
			String schemeUrl = CategoryConfig.schemeUrls.get("disputes://");
			if (!CommonUtils.isEmptyString(schemeUrl)) {
				buffer.append(schemeUrl + "?");
			} else {
				buffer = new StringBuffer("http://z.shop.example/disputes/detail?");
			}
		} else {
			buffer = new StringBuffer("http://z.shop.example/disputes/detail?");
		}
		StringBuffer appendCommonParams = UrlBuilder.appendCommonParams(buffer, this.context, false);
		String pathAfterScheme = UrlUtils.getPathAfterScheme(super.url);
		// An empty remainder adds nothing, leaving the base plus common parameters only.
		if (!CommonUtils.isEmptyString(pathAfterScheme)) {
			UrlBuilder.appendParam(appendCommonParams, pathAfterScheme, false);
		}
		
	
		Bundle extras = new Bundle();
		extras.putString("url", appendCommonParams.toString());
		return extras;
	
	}

}
