/*
 * Route that requires login and passes a single extra to the target page: the type parameter, read
 * from the query string of pageTag rather than the route URL.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;

public final class TypeBundleAction extends Route {
	public static ChangeQuickRedirect patchRedirect;
	
	final PagerTransferAction transferAction;
	final Context context;
	final String pageTag;
	
	TypeBundleAction(final PagerTransferAction transferAction,Context scene, String url,Context c,String pageTag) {
		super(scene, url);
		this.transferAction = transferAction;
		this.context = c;
		this.pageTag = pageTag;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code, String shareinfo) {
		// A registered runtime patch supplies the result and the body is skipped.
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{from,to,code,shareinfo},this,patchRedirect,false,23851,new Class[]{String.class,String.class,Integer.TYPE,String.class},Bundle.class);
		if (proxyResult.isSupported) {
			return (Bundle) proxyResult.result;
		}
		// The event is logged with an empty tag and share info and without the destination.
		DebugLog.logEventDetailed(context, code, 4187, "", "", 0, from);
		Map<String, String> maps = UrlUtils.parseParams(pageTag);
		Bundle bundle = new Bundle();
		// An absent type is still put, as a null value, so the key is always present.
		bundle.putString("type", maps.get("type"));
		return bundle;
	}

	@Override
	final public boolean requiresLogin() {
		return true;
	}
}
