/*
 * Joins an action and two keys into a slash-separated path ending in a query mark.
 */
package com.dangdang.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @description 专用于构建 拼凑url地址
 */
public final class UrlBuilder {
	public static String buildUrl(String action, String key1, String key2) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { action, key1, key2 }, null,
				changeQuickRedirect, true, 32011, new Class[] { String.class,
						String.class, String.class }, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// For example, buildUrl("order", "a", "b") gives "/order/a/b?"; a null argument appears as
		// the text null.
		return "/" + action + "/" + key1 + "/" + key2 + "?";
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
