/*
 * Supplies the extra data Bugly attaches to a crash report, reaching the service's application
 * context through the owning BuglyInitTask. Both hooks are synchronized on this callback and first
 * offer the call to the Robust PatchProxy. When a patch reports isSupported, the body is skipped
 * and the patch's result is returned as is.
 */
package com.dangdang.buy2.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * bugly回调
 * 
 */
public final class CrashHandleCallback extends BuglyStrategy.a {

	public static ChangeQuickRedirect patchRedirect;

	final BuglyInitTask initTask;

	CrashHandleCallback(BuglyInitTask initTask) {
		this.initTask = initTask;
	}

	@Override
	public final synchronized Map<String, String> onCrashHandleStart(
			int paramInt, String paramString1, String paramString2, String paramString3) {
		PatchProxyResult proxyResult = PatchProxy.proxy(
				new Object[] { new Integer(paramInt), paramString1,
						paramString2, paramString3 }, this, patchRedirect,
				false, 19098, new Class[] { Integer.TYPE, String.class,
						String.class, String.class },
				Map.class);
		if (!proxyResult.isSupported) {
			// LinkedHashMap keeps insertion order, and the map is returned even when the X5 lookup
			// fails, so an exception yields an empty map rather than null.
			Map<String, String> result = new LinkedHashMap<String, String>();
			try {
				// Crash details from the Tencent X5 WebView engine, stored under the key
				// x5crashInfo.
				result.put("x5crashInfo", WebView
						.getCrashExtraMessage(initTask.service
								.getApplicationContext()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		return (Map<String, String>) proxyResult.result;
	}

	@Override
	public final synchronized byte[] onCrashHandleStart2GetExtraDatas(int paramInt,
			String paramString1, String paramString2, String paramString3) {
		PatchProxyResult proxyResult = PatchProxy.proxy(
				new Object[] { new Integer(paramInt), paramString1,
						paramString2, paramString3 }, this, patchRedirect,
				false, 19099, new Class[] { Integer.TYPE, String.class,
						String.class, String.class },
				byte[].class);
		if (!proxyResult.isSupported) {
			try {
				// Fixed payload; the null branch can only be reached if UTF-8 is unsupported,
				// which every Java platform is required to support.
				return "Extra data.".getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				return null;
			}
		}
		return (byte[]) proxyResult.result;
	}
}
