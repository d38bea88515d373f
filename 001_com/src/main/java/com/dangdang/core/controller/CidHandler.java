/*
 * Route that logs the navigation event and reads a cid from the url, keeping the piece between the
 * first and second '=' under "cid" in a new Bundle. A url without '=' returns null after
 * markIntentOnly.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CidHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    CidHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        String[] actions;
        // When a Robust patch loaded into changeQuickRedirect handles this method, the patch's
        // Bundle is returned instead of running the parsing below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23670, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 6882, this.sourceKey, location, 0, pageName, pageCode);
        // Example: "x?cid=7" gives cid "7". "x?cid=" collapses to a single piece because trailing
        // empty strings are dropped, so cid is stored as "". With "=9" the first piece is empty
        // and cid is "9".
        if (this.url.contains("=")) {
            actions = this.url.split("=");
            Bundle extras = new Bundle();
            if (actions.length < 2) {
                extras.putString("cid", "");
            } else {
                extras.putString("cid", actions[1]);
            }
            return extras;
        }
        markIntentOnly();
        return null;
    }
}
