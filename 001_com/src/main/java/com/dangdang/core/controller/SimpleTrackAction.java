/*
 * createExtras records one detailed log event from pageId, the route url inherited from Route,
 * currentPage and type, then yields null in place of an extras Bundle; the from argument plays no
 * part. The logger gets the Context stored in this class, separate from the ctx passed up to
 * Route.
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
public final class SimpleTrackAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    SimpleTrackAction(PagerTransferAction action, Context ctx, String uriParams, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        // When a patch handles the call, its result is returned instead and nothing is logged.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23772, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        String url = super.url;
        DebugLog.logEventDetailed(context, pageId, 6958, url, currentPage, 0, type);
        return null;
    }
}
