/*
 * A route that only logs: createExtras records the request with the target context, trackKey and
 * loc_address, then returns null so no extras are passed on.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogOnlyAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackKey;

    /**
     * The context passed to Route and the targetContext used for logging are kept apart; only
     * targetContext is stored.
     */
    LogOnlyAction(PagerTransferAction transferAction, Context context, String url, Context targetContext, String trackKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
        this.trackKey = trackKey;
    }

    @Override
    public final Bundle createExtras(String loc_address, String readerIdV, int pageId, String trackId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loc_address, readerIdV, pageId, trackId}, this, patchRedirect, false, 23687, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The fixed value 24001 is the same one LogOnlyAltAction logs with. Returning null means
        // callers get no extras bundle from this route.
        DebugLog.logEventDetailed(this.context, pageId, 24001, this.trackKey, trackId, 0, loc_address);
        return null;
    }
}
