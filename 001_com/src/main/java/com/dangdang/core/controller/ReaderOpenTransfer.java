/*
 * Opens an installed reading app with a view intent instead of building page arguments.
 * buildBundle checks whether the package is installed, sends an ACTION_VIEW intent whose data is
 * the source given at construction, and logs event 6200 once the start succeeds. Every path ends
 * with markFinished and null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 已安装阅读应用时用该链接唤起它  */
public final class ReaderOpenTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * The target link. It becomes the intent's data, so the constructor must receive a parseable
	 * URI here.
	 */
	final String source;

	ReaderOpenTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28183,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		if (StringUtils.isAppInstalled(context, "com.dangdang.reader")){
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				// The intent data comes from the constructor's source, not from url or the source
				// argument.
				Uri uriData = Uri.parse(this.source);
				intent.setData(uriData);
				context.startActivity(intent);
				// Logged only if startActivity returns without throwing. Any Throwable is
				// swallowed by the catch.
				AppLogger.logEvent(context, pageId, 6200, this.source, "", 0, "");
			}catch (Throwable e){//ignore
				
			}
		}
		// Reached whether or not the app is installed or the launch failed, so the caller always
		// gets null.
		markFinished();
		return null;
	}
}
