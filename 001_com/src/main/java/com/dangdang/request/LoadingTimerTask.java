/*
 * A TimerTask that asks its owning ApiRequest to show the loading indicator when it fires; on a
 * java.util.Timer, run executes on that timer's thread.
 */
package com.dangdang.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * 定时触发，显示请求的加载提示
 * 
 */
public final class LoadingTimerTask extends TimerTask {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ApiRequest owner;

	LoadingTimerTask(ApiRequest request) {
		owner = request;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31991, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		owner.showLoading(true);
	}
}
