/*
 * Runnable posted by CMSTopicResultTask after a successful page load. It hands the topic's
 * underlying WebView to photoCallbackData, reaching the activity through the callback chain
 * owner.owner.topic.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * webView加载数据源
 * 
 */
public final class CMSTopicWebViewTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;

	final CMSTopicResultTask owner;

	CMSTopicWebViewTask(CMSTopicResultTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
						3061, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		this.owner.owner.topic.photoCallbackData
				.setCallWebView(this.owner.owner.topic.webView.getWebView());
	}

}
