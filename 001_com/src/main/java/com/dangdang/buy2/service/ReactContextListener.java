/*
 * Listener called when React Native has created its ReactContext. It calls onHostResume on the
 * service's ReactInstanceManager with a null activity and a null back-button handler, so the
 * instance resumes without any activity. A Throwable from that call is printed rather than passed
 * back to React Native.
 */
package com.dangdang.buy2.service;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RN初始化回调
 * 
 */
public final class ReactContextListener implements
		ReactInstanceManager.ReactInstanceEventListener {

	public static ChangeQuickRedirect patchRedirect;

	final DDReactNaitiveService service;

	ReactContextListener(DDReactNaitiveService service) {
		this.service = service;
	}

	@Override
	public final void onReactContextInitialized(ReactContext ctx) {
		if (!PatchProxy.proxy(new Object[] { ctx }, this, patchRedirect, false,
				19100, new Class[] { ReactContext.class }, Void.TYPE)
				.isSupported) {
			try {
				service.getReactNativeHost().getReactInstanceManager()
						.onHostResume(null, null);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
