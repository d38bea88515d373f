/*
 * A route that only logs: createExtras records the request with the stored target context and
 * trackKey, then returns null. Its logging matches LogOnlyAction, with readerId as the trailing
 * argument.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogOnlyAltAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackKey;

    /**
     * targetContext is the context kept for logging; the first context only goes to the Route
     * constructor.
     */
    LogOnlyAltAction(PagerTransferAction transferAction, Context context, String url, Context targetContext, String trackKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
        this.trackKey = trackKey;
    }

    @Override
    public final Bundle createExtras(String readerId, String contact, int id, String trackid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readerId, contact, id, trackid}, this, patchRedirect, false, 23688, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The same fixed value 24001 is logged as in LogOnlyAction, and the request is logged on
        // every unpatched call before null is returned.
        DebugLog.logEventDetailed(this.context, id, 24001, this.trackKey, trackid, 0, readerId);
        return null;
    }
}
