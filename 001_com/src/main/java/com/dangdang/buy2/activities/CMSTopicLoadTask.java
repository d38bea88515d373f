/*
 * Runnable that, when run, loads the page named by pageId into the ActivityCMSTopic web view. The
 * id is fixed at construction, so every run loads the same page.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载任务
 * 
 */
public final class CMSTopicLoadTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	final String pageId;

	CMSTopicLoadTask(ActivityCMSTopic topic, String pageId) {
		this.topic = topic;
		this.pageId = pageId;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
						3055, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.topic.webView.load(this.pageId);
	}

}
