/*
 * Turns an imgshare link into the data for a share layer. buildBundle URL-decodes the whole query,
 * parses it and copies seven named values one for one into a Bundle, along with the caller's
 * pageId.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

/**
 * 含有imgshare的链接处理<br>
 */
public final class ImageShareAction extends BaseTransferAction {

	final PagerTransferAction action;

	final Context context;

	final String query;

	public static ChangeQuickRedirect changeQuickRedirect;

	ImageShareAction(PagerTransferAction action, Context context, String largeUrl, Context context2, String query) {
		super(context, largeUrl);
		this.action = action;
		this.context = context2;
		this.query = query;
	}

	@Override
	public final Bundle buildBundle(String type, String typeId, int pageId, String destUrl) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { type, typeId, pageId, destUrl }, this,
				changeQuickRedirect, false, 23734, new Class[] { String.class, String.class, int.class, String.class },
				Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		DebugLog.logEvent(context, pageId, 6925, "", "", 0, "imgshare://");

		// Decoding happens before parsing, so an encoded separator such as %26 becomes & and
		// splits the parameters.
		Map<String, String> mPromp = UrlUtils.parseParams(URLDecoder.decode(query));
		// show分享层
		Bundle mBundle = new Bundle();
		// A key missing from the query puts a null value under its name, never a default.
		mBundle.putString("data", mPromp.get("data"));
		mBundle.putString("type", mPromp.get("type"));
		mBundle.putString("channel", mPromp.get("channel"));
		mBundle.putString("isunion", mPromp.get("isunion"));
		mBundle.putString("local_img", mPromp.get("local_img"));
		mBundle.putString("is_local_img", mPromp.get("is_local_img"));
		mBundle.putString("image", mPromp.get("image"));

		// page_id keeps the caller's value, unlike the routes that fix it.
		mBundle.putInt("page_id", pageId);
		return mBundle;
	}
}
