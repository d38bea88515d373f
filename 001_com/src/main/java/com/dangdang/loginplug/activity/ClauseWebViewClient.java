/*
 * WebView client for the clause page that keeps navigation out of the WebView. Every URL load is
 * claimed, and non-empty URLs are sent to UrlRouter with the activity as context.
 */
package com.dangdang.loginplug.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 条款页内的链接交给路由处理
 */
@NBSInstrumented
public final class ClauseWebViewClient extends NBSWebViewClient {

	public static ChangeQuickRedirect patchRedirect;
	final ClauseWebActivity activity;

	ClauseWebViewClient(ClauseWebActivity clausewebactivity) {
		activity = clausewebactivity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
		// When the patch result is supported, its boolean becomes the return value instead.
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{webview, s}, this, patchRedirect, false, 35976, new Class[]{WebView.class, String.class}, Boolean.TYPE);
		if (localPatchProxyResult.isSupported) {
			return ((Boolean) localPatchProxyResult.result).booleanValue();
		}
		if (!TextUtils.isEmpty(s)) {
			UrlRouter.route(activity, s);
		}
		// Returning true even for an empty URL means the WebView never loads a link itself; an
		// empty or null string is simply dropped.
		return true;
	}
}
