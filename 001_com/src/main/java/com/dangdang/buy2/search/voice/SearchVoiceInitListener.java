/*
 * Receives the recognizer's init result for SearchVoiceActivity and only logs it.
 */
package com.dangdang.buy2.search.voice;

import com.dangdang.core.log.DebugLog;
import com.iflytek.cloud.InitListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchVoiceInitListener implements InitListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SearchVoiceActivity activity;

	SearchVoiceInitListener(SearchVoiceActivity voiceSearchActivity) {
		activity = voiceSearchActivity;
	}

	@Override
	public final void onInit(int code) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, 18783, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Zero is treated as success; any other code is logged with the failure message, and
		// nothing else reacts to it.
		if (code != 0) {
			DebugLog.error("初始化失败，错误码：" + code);
		}
	}
}
