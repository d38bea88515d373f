/*
 * Logs the route url with only the source and returns no extras. It always answers true to
 * requiresLogin.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SimpleTrackingHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final Context context;

    SimpleTrackingHandler(PagerTransferAction outer, Context context, String url, Context context2) {
        super(context, url);
        this.outer = outer;
        this.context = context2;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch's result is returned and nothing is logged here.
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23882, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // An empty string fills the slot for extra and sourceExtra is not passed, so only the url
        // and source are recorded.
        DebugLog.logEventDetailed(this.context, i, 9022, this.url, "", 0, source);
        return null;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
