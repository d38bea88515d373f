/*
 * Records event 7911 through DebugLog with the source label given at construction and returns null
 * as the extras. PatchProxy is checked first, and a supported result is returned in its place.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Records event 7911 for the route and passes no extras.
 */
public final class PreActivityRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String source;

    /**
     * The fourth argument becomes the logging context, and the fifth the label stored in source.
     */
    PreActivityRoute(PagerTransferAction view, Context target, String url, Context context, String src) {
        super(target, url);
        this.transferAction = view;
        this.context = context;
        this.source = src;
    }

    @Override
    public Bundle createExtras(String route, String target, int pagerId, String kind) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, target, pagerId, kind}, this, redirector, false, 23862, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // For (r, t, 8, k), this logs 8, 7911, the label, k, 0, r, t. The parameter named target
        // is a String here and is logged last.
        DebugLog.logEventDetailed(this.context, pagerId, 7911, this.source, kind, 0, route, target);
        return null;
    }
}
