/*
 * Only records the click. It logs targetUrl together with extra, source and sourceExtra, then
 * returns no extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackingOnlyHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final Context context;
    final String targetUrl;

    TrackingOnlyHandler(PagerTransferAction outer, Context context, String url, Context context2, String targetUrl) {
        super(context, url);
        this.outer = outer;
        this.context = context2;
        this.targetUrl = targetUrl;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch's result replaces the logging.
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23876, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // targetUrl, not the Route url, is logged; the null return means the caller gets no Bundle
        // from this route.
        DebugLog.logEventDetailed(this.context, i, 6904, this.targetUrl, extra, 0, source, sourceExtra);
        return null;
    }
}
