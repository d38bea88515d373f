/*
 * Logs an error, including the code, when the speech engine's initialisation reports a non-zero
 * code; code 0 is left silent. The call is skipped when a patch supports it.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.core.log.DebugLog;
import com.iflytek.cloud.InitListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceInitListener implements InitListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VoiceFinder finder;

    VoiceInitListener(VoiceFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onInit(int code) {
        if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 16912, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && code != 0) {
            DebugLog.error("初始化失败，错误码：" + String.valueOf(code));
        }
    }
}
