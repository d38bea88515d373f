/*
 * Listens for the speech engine's initialization result on behalf of SearchVoiceWindow. A code of
 * 0 counts as success and does nothing. Any other code is appended to a fixed message and written
 * to the debug error log.
 */
package com.dangdang.buy2.search.voice;

import com.iflytek.cloud.InitListener;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchVoiceInitListener2 implements InitListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchVoiceWindow window;

    SearchVoiceInitListener2(SearchVoiceWindow searchVoiceWindow) {
        this.window = searchVoiceWindow;
    }

    public final void onInit(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 18814, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (i != 0) {
                DebugLog.error("初始化失败，错误码：".concat(String.valueOf(i)));
            }

        }
    }
}
