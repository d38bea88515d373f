/*
 * Receives the speech engine's init result for VoiceFinder and only logs it: any non-zero code is
 * written as an error together with the code, while zero passes silently and nothing else is told.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.core.log.AppLogger;
import com.iflytek.cloud.InitListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IflytekInitListener implements InitListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VoiceFinder finder;

    IflytekInitListener(VoiceFinder finder) {
        this.finder = finder;
    }

    @Override
    public final void onInit(int code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 20123, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (code != 0) {
            AppLogger.error("初始化失败，错误码：" + code);
        }
    }
}
