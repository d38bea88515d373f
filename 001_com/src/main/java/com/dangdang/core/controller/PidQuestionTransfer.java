/*
 * Extracts a product id and a question id from a link's query. After a possible patch override it
 * logs the event, parses the inherited url's parameters, and returns both values under "pid" and
 * "question_id". If either value is empty or missing, it returns null instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PidQuestionTransfer extends Route {
	
	public static ChangeQuickRedirect patchRedirect;
	final PagerTransferAction action;
	final Context context;
	final String url;

	PidQuestionTransfer(final PagerTransferAction action, Context appContext, String allSupportedUrl, Context context, String url) {
		super(appContext, allSupportedUrl);
		this.action=action;this.context=context;this.url=url;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount,
			String preTitle) {
	
		PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, channelId, amount, preTitle}, this, patchRedirect, false, 23829, new Class[]{String.class, String.class,Integer.TYPE,String.class}, Bundle.class);
		if (result.isSupported) {
			return (Bundle) result.result;
		}
		// The log uses this class's own url field, while parsing reads the inherited url that this
		// field hides.
		DebugLog.logEventDetailed(this.context, amount, 8901, this.url, preTitle, 0, pageId, channelId);
		Map<String, String> parseParams = UrlUtils.parseParams(super.url);
		// Both keys must be present: "?pid=1&question_id=9" yields a bundle, but "?pid=1" alone
		// yields null.
		if (parseParams == null || CommonUtils.isEmptyString(parseParams.get("pid")) || CommonUtils.isEmptyString(parseParams.get("question_id"))) {
			return null;
		}
		Bundle extras = new Bundle();
		extras.putString("pid", parseParams.get("pid"));
		extras.putString("question_id", parseParams.get("question_id"));
		return extras;
		
	
	}

}
