/*
 * Supplies no navigation extras for its route. createExtras only records event 4215 through
 * DebugLog, using the logging context and source label fixed at construction, and then returns
 * null. Before that, every call goes through PatchProxy, and when PatchProxy reports the call as
 * supported, its result is returned instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Records event 4215 for the route and passes no extras.
 */
public final class ClickTrackPlainAction extends Route {
    /**
     * Static redirect slot passed to PatchProxy on every createExtras call.
     */
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String source;

    /**
     * The second and third arguments go to Route. The fourth is the context used only for logging,
     * and the fifth is the source label.
     */
    ClickTrackPlainAction(PagerTransferAction view, Context target, String action, Context context, String page) {
        super(target, action);
        this.transferAction = view;
        this.context = context;
        this.source = page;
    }

    @Override
    public Bundle createExtras(String url, String context, int position, String target) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, context, position, target}, this, redirector, false, 23856, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The String parameter named context shadows the field, so this.context is what DebugLog
        // receives. For a call (u, c, 3, t), the log gets position 3, event 4215, the source
        // label, then t, 0, u and c.
        DebugLog.logEventDetailed(this.context, position, 4215, this.source, target, 0, url, context);
        return null;
    }
}
