/*
 * Reports whether a click came within 800 ms of the previous one, using one static timestamp
 * shared by all callers.
 */
package com.dangdang.shakedebug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 快速点击检测
 * 
 */
public final class RapidClickDetector {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static long lastClickTime = 0;

	public static boolean isRapidClick() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33109, new Class[0], boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		lastClickTime = time;
		// Every call stamps the time first. Clicks at 1000 and 1500 give 500, which is true; the
		// first call compares against 0 and gives false.
		if (timeD > 0 && timeD < 800) {
			return true;
		}
		return false;
	}
}
