/*
 * Route that logs the event and then hands back the bundle field inherited from Route, so the
 * extras are whatever that field holds when createExtras runs. Login is always required.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TaskBundleController extends Route {
	public static ChangeQuickRedirect patchRedirect;

	final Context context;

	final String query;

	TaskBundleController(final PagerTransferAction transferAction, final Context context, final String url,
			final Context context2, final String query) {
		super(context, url);
		this.transferAction = transferAction;
		this.context = context2;
		this.query = query;
	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{actionType, fromIFID, key, fromAndToActivityID}, this, patchRedirect, false, 23802, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEventDetailed(context, key, 7102, query, fromAndToActivityID, 0, actionType, fromIFID);
		// No Bundle is built here; when the inherited field is null, so is the result.
		return this.bundle;
	}

	@Override
	public final boolean requiresLogin() {
		return true;

	}
	final PagerTransferAction transferAction;
}
