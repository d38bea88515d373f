/*
 * Runnable that checks the PostCallback's router response when it runs. Only on success does it
 * pass getResult() to the activity's onDataLoaded; a failed check drops the result without notice.
 */
package com.dangdang.loginplug.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 请求成功后将结果交给页面处理
 */
public final class CheckResponseRunnable implements Runnable {

	public static ChangeQuickRedirect patchRedirect;
	final PostCallback request;

	CheckResponseRunnable(PostCallback postCallback) {
		this.request = postCallback;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35923, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (request.router.checkResponse()) {
			request.activity.onDataLoaded(request.router.getResult());
		}
	}
}
