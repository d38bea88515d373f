/*
 * Records the jump through DebugLog and supplies no extras, with no login requirement. A Robust
 * patch reached through redirect may replace createExtras. Otherwise the method logs with
 * actionUrl, logTag and fromPage and returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NonBlockingTrackingController extends Route {

    /**
     * Robust hook; when a patch covers createExtras, its returned Bundle is used instead of null.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    final String actionUrl;

    NonBlockingTrackingController(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final boolean requiresLogin() {
        // No login gate is applied before this route runs.
        return false;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23895,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging is the method's only effect; the returned extras are null whether or not
        // actionUrl has a query.
        DebugLog.logEventDetailed(hostContext, logLevel, 7161, actionUrl, logTag, 0, fromPage);
        return null;
    }
}
