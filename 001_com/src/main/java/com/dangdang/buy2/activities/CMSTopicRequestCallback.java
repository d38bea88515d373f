/*
 * Callback for the CMS topic page request. It hands result handling to the UI thread by posting a
 * CMSTopicResultTask, which reads this callback's topic and pageId.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求的回调
 * 
 */
public final class CMSTopicRequestCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	final String pageId;

	CMSTopicRequestCallback(ActivityCMSTopic topic, String pageId) {
		this.topic = topic;
		this.pageId = pageId;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
						3059, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// The result task changes the web view and other views, which has to happen on the UI
		// thread.
		this.topic.runOnUiThread(new CMSTopicResultTask(this));
	}

}
