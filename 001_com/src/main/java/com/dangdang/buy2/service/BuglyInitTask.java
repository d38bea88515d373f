/*
 * Configures and starts Bugly crash reporting for the application context of a
 * DDReactNaitiveService, and is meant to be run as a Runnable. It builds one BuglyStrategy
 * carrying the install channel and a CrashHandleCallback, then picks the debug or release app id
 * according to AppConfig.isDebug.
 */
package com.dangdang.buy2.service;

import com.dangdang.core.utils.AppConfig;
import com.dangdang.core.utils.ChannelUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 初始化Bugly
 * 
 */
public final class BuglyInitTask implements Runnable {

	public static ChangeQuickRedirect patchRedirect;

	final DDReactNaitiveService service;

	BuglyInitTask(DDReactNaitiveService service) {

		this.service = service;

	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19097,
				new Class[0], Void.TYPE).isSupported) {
			BuglyStrategy buglyStrategy = new BuglyStrategy();
			buglyStrategy.setAppChannel(ChannelUtils.getChannel(service
					.getApplicationContext()));
			// The callback is handed this task so it can reach the service's context while a crash
			// is being reported.
			buglyStrategy
					.setCrashHandleCallback(new CrashHandleCallback(this));
			// Only debug builds pass true for Bugly's debug flag and tag reports with the device
			// token as user id.
			if (AppConfig.isDebug(service.getApplicationContext())) {
				Bugly.init(service.getApplicationContext(), "YOUR_BUGLY_DEBUG_APP_ID", true,
						buglyStrategy);
				// 设置 设备标识
				CrashReport.setUserId(CommonUtils.getDeviceToken(service
						.getApplicationContext()));
			} else {
				// Release init is wrapped so that a Throwable from Bugly is only printed and never
				// escapes run.
				try {
					Bugly.init(service.getApplicationContext(), "YOUR_BUGLY_RELEASE_APP_ID",
							false, buglyStrategy);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}
}
