/*
 * Records event 7904 through DebugLog when extras are requested and always returns null as the
 * extras. It also declares a fixed true answer for requiresLogin. PatchProxy is consulted first,
 * and a supported result replaces the body.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Records event 7904 for the route and passes no extras.
 */
public final class DDCollectRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String source;

    /**
     * The first two Context/String arguments reach Route. The fourth argument becomes the logging
     * context and the fifth the source label kept for every log call.
     */
    DDCollectRoute(PagerTransferAction act, Context view, String action, Context target, String activity) {
        super(view, action);
        this.transferAction = act;
        this.context = target;
        this.source = activity;
    }

    @Override
    public Bundle createExtras(String url, String page, int source, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, page, source, key}, this, redirector, false, 23855, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The int parameter source shadows the String field: the parameter is the logged position,
        // and this.source is the label. For a call (u, p, 2, k), this logs 2, 7904, the label, k,
        // 0, u and p.
        DebugLog.logEventDetailed(this.context, source, 7904, this.source, key, 0, url, page);
        return null;
    }

    /**
     * Returns a constant true, whatever the url or query.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }
}
