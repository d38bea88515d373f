/*
 * Bridges the Huawei push agent's PushLogger output into the app's DebugLog.
 * HuaweiPushEngine.register installs it through PushLogger.setCallback. Each callback first checks
 * its Robust patch hook, then logs only the message text under the fixed tag "push-hw".
 */
package com.dangdang.buy2.push.huawei;

import com.dangdang.buy2.push.hw.agent.common.PushLogger;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HuaweiLogger implements PushLogger.LogCallback {
    public static ChangeQuickRedirect redirect;
    final HuaweiPushEngine engine;

    HuaweiLogger(HuaweiPushEngine engine) {
        this.engine = engine;
    }

    /**
     * The tag argument is ignored here and in the other three callbacks, so every agent message
     * ends up under the same "push-hw" tag whatever tag the agent gave.
     */
    @Override
    public final void info(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, this, redirect, false, 18396, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.debug("push-hw", info);
    }

    @Override
    public final void debug(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, this, redirect, false, 18398, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.info("push-hw", info);
    }

    /**
     * Warnings and errors keep their own level in DebugLog; a patch on either hook suppresses that
     * message entirely.
     */
    @Override
    public final void warn(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, this, redirect, false, 18399, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.warn("push-hw", info);
    }

    @Override
    public final void error(String tag, String info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, this, redirect, false, 18400, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.error("push-hw", info);
    }
}
