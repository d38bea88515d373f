/*
 * The only unpatched work of createExtras is one logEventDetailed call with pageId, Route's url,
 * currentPage and type, followed by a null return, so callers get no extras. The from argument is
 * ignored, and logging goes through the Context saved here rather than ctx.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Only logs the page event; opens nothing.
 */
public final class ReportOnlyAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    ReportOnlyAction(PagerTransferAction action, Context ctx, String uriParams, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        // A supported patch result replaces the whole body, including the log call.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23763, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        String url = super.url;
        DebugLog.logEventDetailed(context, pageId, 6982, url, currentPage, 0, type);
        return null;
    }
}
