/*
 * Route whose createExtras only records the navigation event through DebugLog with the stored
 * source key and returns null, and whose requiresLogin is true. sourceContext goes to Route, and
 * the second context is used for logging.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SkipResultHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    SkipResultHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        // When a Robust patch loaded into changeQuickRedirect handles this method, its result is
        // returned and the event is not logged here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23669, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 6116, this.sourceKey, location, 0, pageName, pageCode);
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
