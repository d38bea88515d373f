/*
 * Logs a click with the inherited url and the shadow url through logEvent, then returns null, so
 * it yields no extras. The patch proxy check runs first and may return its own Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    /**
     * The first Context is handed to the base class; context2 is kept for logging.
     */
    TrackRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23959, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Only the url, the shadow url and the source text go into this record; nextActionText is
        // left out.
        DebugLog.logEvent(this.context, referPageId, 6001, this.url, nextShadowUrl, 0, sourceText);
        return null;
    }
}
