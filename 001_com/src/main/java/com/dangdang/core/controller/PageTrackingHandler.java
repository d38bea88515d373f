/*
 * Records a page event for the route url and returns no extras. It does not override
 * requiresLogin.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PageTrackingHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final Context context;

    PageTrackingHandler(PagerTransferAction outer, Context context, String url, Context context2) {
        super(context, url);
        this.outer = outer;
        this.context = context2;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch replaces the logging below.
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23883, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Only the route url and source reach the log; an empty string fills the slot for extra,
        // and sourceExtra is dropped.
        DebugLog.logEventDetailed(this.context, i, 7308, this.url, "", 0, source);
        return null;
    }
}
