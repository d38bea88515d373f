/*
 * Records event 4173 through the simpler logEvent call with empty label slots, returns null as the
 * extras, and answers true for requiresLogin. PatchProxy is consulted first, and when it reports
 * the call as supported, its result is returned instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Records event 4173 for the route and passes no extras.
 */
public final class DefaultTrackAction extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;

    /**
     * Takes no source label, so nothing query-specific can reach the log.
     */
    DefaultTrackAction(PagerTransferAction view, Context target, String source, Context context) {
        super(target, source);
        this.transferAction = view;
        this.context = context;
    }

    @Override
    public Bundle createExtras(String url, String context, int pageId, String target) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, context, pageId, target}, this, redirector, false, 23865, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Both label slots are empty strings, and neither the String context nor target is
        // forwarded. Only pageId and url change from call to call, for example (u, c, 5, t) logs
        // 5, 4173, "", "", 0, u.
        DebugLog.logEvent(this.context, pageId, 4173, "", "", 0, url);
        return null;
    }

    /**
     * Returns a constant true.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }
}
