/*
 * Route that logs the navigation event with its source key and forwards the full route url,
 * untouched, in a new Bundle under "action". Page name, code, action type and location only feed
 * the log call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PassThroughActionHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    PassThroughActionHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        // When a Robust patch loaded into changeQuickRedirect handles this method, PatchProxy's
        // result is returned instead of logging and building the Bundle.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23660, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 6693, this.sourceKey, location, 0, pageName, pageCode);
        Bundle extras = new Bundle();
        // No splitting or decoding is done, so any query string in the url reaches the receiver
        // intact.
        extras.putString("action", this.url);
        return extras;
    }
}
