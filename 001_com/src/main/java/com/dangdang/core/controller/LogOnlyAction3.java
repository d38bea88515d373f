/*
 * A route whose createExtras only logs the event, using the stored query and destination. It
 * returns null, so no extras are supplied.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 只记录事件，不做其他处理<br>
 */
public final class LogOnlyAction3 extends Route {

	final PagerTransferAction action;

	final Context context;

	/**
	 * Used only as the logged query.
	 */
	final String query;

	public static ChangeQuickRedirect changeQuickRedirect;

	LogOnlyAction3(PagerTransferAction action, Context context, String largeUrl, Context context2, String query) {
		super(context, largeUrl);
		this.action = action;
		this.context = context2;
		this.query = query;
	}

	@Override
	public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { type, typeId, pageId, destUrl }, this,
				changeQuickRedirect, false, 23735, new Class[] { String.class, String.class, int.class, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// logEvent records type but not typeId.
		DebugLog.logEvent(context, pageId, 6938, query, destUrl, 0, type);

		return null;
	}
}
