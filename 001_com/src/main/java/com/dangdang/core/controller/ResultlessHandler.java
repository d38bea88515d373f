/*
 * Route that only records the navigation event, passing its own url where source-keyed routes pass
 * a source key, and returns no extras. It stores no source key at all.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ResultlessHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    ResultlessHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        // When a Robust patch loaded into changeQuickRedirect handles this method, the patch's
        // result is returned and the log call below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23672, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 6903, this.url, location, 0, pageName, pageCode);
        return null;
    }
}
