/*
 * Handles an account link without building page arguments. When no hot patch answers, buildBundle
 * calls DataHelper.setMytaskFlag on the stored context and returns null, and isHandledLocally
 * reports true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AccountTransfer extends BaseTransferAction
{
	/**
	 * Robust hot-patch hook. When it is set and covers a method, PatchProxy.proxy reports
	 * isSupported and the patched result replaces the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;

	AccountTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
	}

	@Override
	public boolean isHandledLocally(){
		return true;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28187,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The flag is set on the context passed as the last constructor argument, not on
		// moduleContext.
		DataHelper.setMytaskFlag(context);
		return null;
	}
}
