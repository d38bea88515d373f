/*
 * Logs the jump through DebugLog and supplies no extras, under Route's default login rule. A
 * Robust patch via redirect may replace createExtras. Its four parameters are forwarded to the log
 * in the same positions other routes use for page, id, level and tag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SimpleTrackingController extends Route {

    /**
     * Robust hook; a matching patch replaces the logging call.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    final String actionUrl;

    SimpleTrackingController(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Bundle createExtras(String pageId, String pageName, int userId, String sessionId) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{pageId, pageName, userId, sessionId}, this, redirect, false, 23892,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The int third parameter is passed where sibling routes pass their log level, and the
        // fourth where they pass the tag.
        DebugLog.logEventDetailed(hostContext, userId, 7406, actionUrl, sessionId, 0, pageId, pageName);
        // Extras are always null on the local path.
        return null;
    }
}
