/*
 * Extracts a channel id from a link for the channel page. buildBundle logs event 24008 and takes
 * what follows the first "id=", stripping ":://". It returns a Bundle whose channelId holds that
 * value, or null if nothing usable remains.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/* 频道首页 */
public final class ChannelTransfer extends BaseTransferAction
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final PagerTransferAction action;
	final Context context;
	/**
	 * Construction-time source; it is logged before extStr while the method's own source argument
	 * goes last.
	 */
	final String source;

	ChannelTransfer(PagerTransferAction action, Context moduleContext, String url, final Context context, String source) {
		super(moduleContext, url);
		this.action = action;
		this.context = context;
		this.source = source;
	}

	@Override
	public Bundle buildBundle(String source,String trace,int pageId,String extStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{source, trace, pageId, extStr}, this, changeQuickRedirect, false, 28184,
				new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		AppLogger.logEvent(context, pageId, 24008, this.source, extStr, 0, source);
		
		String id = "";
		if (url.contains("id=")) {
			String[] arr = url.split("id=");
			if (arr.length < 2) {
				markFinished();
				return null;
			}

			// Text after a second "id=" is discarded because only element 1 is read.
			id = arr[1].replace(":://", "");
		}

		// This null path, reached when "id=" is absent, does not call markFinished, unlike the one
		// above.
		if (TextUtils.isEmpty(id))
			return null;
		
		Bundle bundle = new Bundle();

		bundle.putString("channelId", id);
		
		return bundle;
	}
}
