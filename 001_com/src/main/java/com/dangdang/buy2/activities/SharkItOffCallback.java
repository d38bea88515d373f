/*
 * Receives completion of a shake request and hands the result to the activity's handler, so
 * SharkItOffResultTask shows it on the handler's thread rather than on the thread that ran the
 * callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.SharkItOffRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 摇一摇请求的回调.
 * 
 */
public final class SharkItOffCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivitySharkItOff activity;
	final SharkItOffRequest response;

	SharkItOffCallback(ActivitySharkItOff activitySharkItOff,
			SharkItOffRequest sharkItOffRequest) {
		super();
		this.activity = activitySharkItOff;
		this.response = sharkItOffRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3217, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no handler, the task is not posted and this path does not dismiss the progress
		// dialog.
		if (activity.handler != null)
			activity.handler.post(new SharkItOffResultTask(this));
	}
}
