/*
 * Records a short DebugLog event for a route that requires login, and supplies no extras. A Robust
 * patch through redirect may take over createExtras. No URL is parsed, so only the Route url
 * drives the jump.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StatsOnlyController extends Route {

    /**
     * Robust hook consulted before logging.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    StatsOnlyController(PagerTransferAction action, Context context, String url, Context hostContext) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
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
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23897,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Uses the short log form with context, level and event code only.
        DebugLog.logEvent(hostContext, logLevel, 7160);
        return null;
    }
}
