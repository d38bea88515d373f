/*
 * Runnable that takes a token from FMAgent.onEvent using the main tab's application context and
 * sends it in a DeviceRiskRequest as a POST with no toast or loading indicator. UploadCallback
 * receives the reply. The run is skipped when a patch takes over.
 */
package com.dangdang.buy2.activity;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.request.DeviceRiskRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeviceInfoUploadTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityMainTab tab;

	DeviceInfoUploadTask(ActivityMainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5965, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String token = FMAgent.onEvent(this.tab.getApplicationContext());
		DeviceRiskRequest request = new DeviceRiskRequest(this.tab.getApplicationContext(), token);
		request.setRequestPost(true);
		request.setShowToast(false);
		request.setShowLoading(false);
		request.asyncRequest(new UploadCallback(this), false);
	}
}
