package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 消息中心URL根据开关替换字符串
 *
 */
public final class MessageCenterUrlResolver implements UrlResolver {
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final String resolveUrl(Context context, String url) {
		final PatchProxyResult result = PatchProxy.proxy(
				new Object[] { context, url },
				this,
				MessageCenterUrlResolver.patchRedirect,
				false,
				23292,
				new Class[] { Context.class, String.class },
				String.class);
		// When a patch handles this call, its result is returned in place of this method's own
		// logic.
		if (result.isSupported) {
			return (String) result.result;
		}
		if (!KvStore.getInstance().getBoolean("msg_center")) {
			return url;
		}

		if (TextUtils.isEmpty(url)) {
			return url;
		}
		if (url.startsWith("msgcenter://")) {
			url = url.replace("msgcenter://",
					"messagecenter://");
		}
		return url;
	}
}
