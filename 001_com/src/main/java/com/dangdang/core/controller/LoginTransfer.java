/*
 * Handles a login-related link without producing page arguments. buildBundle logs event 4174,
 * including the trace, then calls DataHelper.setDdmoneyFlag on the stored context and returns
 * null. isHandledLocally reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LoginTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Stored source; it is logged before extStr, separate from the source argument of buildBundle.
	 */
	final String source;

	LoginTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public boolean isHandledLocally(){
		return true;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28176,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// Unlike most transfers here, the trace is logged as well, after the caller's source.
		AppLogger.logEvent(context, pageId, 4174, this.source, extStr, 0, source, trace);
		// The flag goes on the caller's context, not on moduleContext.
		DataHelper.setDdmoneyFlag(context);
		return null;
	}
}
