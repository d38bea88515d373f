/*
 * Callback for a TaskCompleteRequest. When the response passes checkResponse and the caller asked
 * for feedback through shouldRefresh, it shows the returned completedMsg as a toast; otherwise it
 * does nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.TaskCompleteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求结果回调，成功时提示返回的消息
 * 
 */
public final class CMSTopicRefreshCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;
	final TaskCompleteRequest result;
	final boolean shouldRefresh;

	CMSTopicRefreshCallback(ActivityCMSTopic topic, TaskCompleteRequest result,
			boolean shouldRefresh) {
		this.topic = topic;
		this.result = result;
		this.shouldRefresh = shouldRefresh;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
						3052, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Both conditions must hold, so a false shouldRefresh suppresses the toast even on
		// success.
		if (this.result.checkResponse() && this.shouldRefresh) {
			ToastManager.show(this.result.completedMsg);
		}
	}

}
