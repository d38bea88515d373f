/*
 * Receives the result of the vivo turnOnPush and turnOffPush calls made with the engine's shared
 * listener, and only logs it.
 */
package com.dangdang.buy2.push.vivo;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.vivo.push.IPushActionListener;

public final class VivoStateListener implements IPushActionListener {
    public static ChangeQuickRedirect redirect;
    final VivoPushEngine engine;

    VivoStateListener(VivoPushEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onStateChanged(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, redirect, false, 18566, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // State 0 is logged as success. Any other value is logged with the code in brackets and
        // returns early. Nothing is retried in either case.
        if (i != 0) {
            DebugLog.debug("push", "打开push异常[" + i + "]");
            return;
        }
        DebugLog.debug("push", "打开push成功");
    }
}
