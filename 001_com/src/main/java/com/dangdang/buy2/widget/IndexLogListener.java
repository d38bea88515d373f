/*
 * Receives a text result and records it as a debug event against the main view's context.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.listener.TextCallback;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexLogListener implements TextCallback {
	public static ChangeQuickRedirect redirector;

	final IndexViewMainFivePlus mainView;
	IndexLogListener(IndexViewMainFivePlus mainView) {
        this.mainView = mainView;
	}

	@Override
	public final void onTextResult(String str) {
		if (PatchProxy.proxy(new Object[]{str, null}, this, redirector, false, 21402,
                new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// The text is appended directly to the tag, so "abc" is logged as "index=2abc", and a null
		// str gives "index=2null".
		DebugLog.logEvent(mainView.context, 1002, 0, "", 0, 0, "index=2"
				+ str);
	}
}
