package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MyPointsAction extends BaseTransferAction {
    final PagerTransferAction action;
	final Context context;
	public static ChangeQuickRedirect changeQuickRedirect;

	MyPointsAction(PagerTransferAction action,Context context,String largeUrl,  Context context2) {
        super(context,largeUrl);
        this.action=action;
		this.context = context2;
	}

	@Override
	public final boolean isHandledLocally() {
		return true;
	}

	@Override
	public final Bundle buildBundle(String type, String typeId, int pageId, String destUrl) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { type, typeId, Integer.valueOf(pageId), destUrl }, this, changeQuickRedirect, false, 23737, new Class[] { String.class, String.class, Integer.TYPE, String.class }, Bundle.class);
		if (localPatchProxyResult.isSupported) {
			return (Bundle)localPatchProxyResult.result;
		}
		// The local url is declared only below, so url here is the inherited field, logged in the
		// query position.
		DebugLog.logEvent(context, pageId, 4182, url, destUrl, 0, type);

		StringBuffer url = new StringBuffer(288);
		// From this line on, url is the local buffer that shadows the field; this.url is still
		// needed to reach the inherited value.
		url = UrlBuilder.appendSearchUrl(context, url, "mypoints://", "/mdd/points.php?");// 拼接规则
		url = UrlBuilder.appendCommonParams(url, context, false);// 拼接基本参数
		Bundle localBundle = new Bundle();
		localBundle.putString("url", url.toString());
		localBundle.putString("action_webview", this.url);
		// page_id is fixed at 1946 whatever pageId was passed.
		localBundle.putInt("page_id", 1946);
		localBundle.putBoolean("is_show_title", true);
		return localBundle;
	}
}
