/*
 * Opens the editor-picked book list with fixed extras. After logging the click, createExtras
 * returns the type "editor", the typeId "0" and a fixed Chinese display name, whatever the route
 * carried; this route keeps no query at all.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 编辑书单的页面
 *
 */
public final class EditorBookListController extends Route {
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction transferAction;
	final Context context;
	/**
	 * Unlike most sibling routes, no query string is accepted, so nothing from the route URL
	 * reaches the extras.
	 */
	EditorBookListController(PagerTransferAction transferAction, Context context, String url, Context context2){
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
	}
	@Override
	public Bundle createExtras(String subjectfroms, String subjects, int pageid,
			String index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { subjectfroms, subjects, pageid, index }, this,
				patchRedirect, false, 23750, new Class[] { String.class, String.class, Integer.TYPE, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageid, 6905, url, index, 0,subjectfroms);
		Bundle extras = new Bundle();
		extras.putString("typeName", "精选书单");
		extras.putString("typeId", "0");
		extras.putString("type", "editor");
		return extras;
	}

}
