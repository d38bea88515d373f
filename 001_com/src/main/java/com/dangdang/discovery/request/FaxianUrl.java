/*
 * Builds the base address for the discovery endpoints by wrapping the host from
 * CommonUtils.getMapiUrl in a plain http scheme and a trailing faxian path segment.
 */
package com.dangdang.discovery.request;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发现URL
 */
public final class FaxianUrl {
	public static ChangeQuickRedirect patchRedirect;

	public static String getFaxianUrl() {
		// When patchRedirect is set and PatchProxy accepts the call, its dispatch result replaces
		// the body below.
		if (patchRedirect != null
				&& PatchProxy.isSupport(new Object[0], null, patchRedirect,
						true, 25764, new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], null,
					patchRedirect, true, 25764, new Class[0], String.class);
		}
		return "http://" + CommonUtils.getMapiUrl(DDApplication.getInstance())
				+ "/faxian/";
	}
}
