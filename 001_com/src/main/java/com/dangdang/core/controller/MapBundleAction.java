/*
 * Passes the route URL's whole parsed query map to the target page as one Serializable extra under
 * SPECIAL_PARAM, after logging the event; an unparseable URL gives null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Map;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;

public final class MapBundleAction extends Route { 
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	final String pageTag;

	MapBundleAction(final PagerTransferAction transferAction,Context scene, String url,Context c,String pageTag) {
		super(scene, url);
		this.transferAction = transferAction;
		this.context = c;
		this.pageTag = pageTag;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code, String shareinfo) {
		// A registered runtime patch supplies the result and the body is skipped.
		PatchProxyResult proxyResult=PatchProxy.proxy(new Object[]{from,to,code,shareinfo},this,patchRedirect,false,23848,new Class[]{String.class,String.class,Integer.TYPE,String.class},Bundle.class);
		if (proxyResult.isSupported) {
			return (Bundle) proxyResult.result;
		}
		DebugLog.logEventDetailed(context, code, 8700, pageTag, shareinfo, 0, from, to);
		final Map<String, String> maps = UrlUtils.parseParams(url);
		if(maps!=null){
			final Bundle bundle = new Bundle();
			// The cast throws ClassCastException if the map returned by parseParams is not
			// Serializable; the receiver gets every query parameter unchanged.
			bundle.putSerializable("SPECIAL_PARAM", (Serializable) maps);
			return bundle;
		}
		return null;
	}
}
