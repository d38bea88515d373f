/*
 * Records event 5117 through DebugLog with the source label fixed at construction and always
 * returns null as the extras. PatchProxy is checked first, and a supported result is returned in
 * place of the body.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Records event 5117 for the route and passes no extras.
 */
public final class MessageRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String source;

    /**
     * The fourth argument is the logging context, and the fifth the stored label; the third goes
     * to Route.
     */
    MessageRoute(PagerTransferAction view, Context target, String source, Context context, String src) {
        super(target, source);
        this.transferAction = view;
        this.context = context;
        this.source = src;
    }

    @Override
    public Bundle createExtras(String url, String source, int pagerId, String kind) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, source, pagerId, kind}, this, redirector, false, 23853, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The String parameter source shadows the field: it is logged last, while this.source is
        // the label. For (u, s, 6, k), this logs 6, 5117, the label, k, 0, u, s.
        DebugLog.logEventDetailed(this.context, pagerId, 5117, this.source, kind, 0, url, source);
        return null;
    }
}
