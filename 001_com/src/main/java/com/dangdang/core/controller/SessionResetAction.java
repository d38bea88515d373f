/*
 * A login-required route with a preference side effect and a log entry but no page. createExtras
 * sets the balance flag through AppPreferences and logs an event, passing along the from argument.
 * In place of the route's url, the log gets the source string given at construction. It then
 * returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SessionResetAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    final String source;

    SessionResetAction(PagerTransferAction action, Context ctx, String uriParams, Context context, String source) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23775, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        // The flag is written before logging, so it stays set even if the log call throws.
        AppPreferences.setBalanceFlag(context);
        String url = source;
        DebugLog.logEventDetailed(context, pageId, 4175, url, currentPage, 0, type, from);
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
