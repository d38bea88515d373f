/*
 * Logs the jump through DebugLog with both fromPage and fromId, requires login, and always returns
 * null extras. A Robust patch reached through redirect may replace createExtras before the log
 * call runs.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackingOnlyController extends Route {

    /**
     * Robust hook; a supported patch answers in place of the local logging.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    final String actionUrl;

    TrackingOnlyController(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final boolean requiresLogin() {
        // Login is required before this route runs.
        return true;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23889,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging is the only local effect; no parameters are read from actionUrl.
        DebugLog.logEventDetailed(hostContext, logLevel, 7360, actionUrl, logTag, 0, fromPage, fromId);
        return null;
    }
}
