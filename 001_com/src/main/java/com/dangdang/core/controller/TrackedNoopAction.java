/*
 * A route that only logs: createExtras records the request with the target context, trackKey,
 * readerId and contact, then returns null, so callers get no extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackedNoopAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackKey;

    /**
     * targetContext is stored for the log call, and the first context goes only to the Route
     * constructor.
     */
    TrackedNoopAction(PagerTransferAction transferAction, Context context, String url, Context targetContext, String trackKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
        this.trackKey = trackKey;
    }

    @Override
    public final Bundle createExtras(String readerId, String contact, int id, String trackid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readerId, contact, id, trackid}, this, patchRedirect, false, 23683, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The fixed value 4048 is logged here. Contact is passed after readerId, as in
        // ClickTrackAction, and the null return means no extras.
        DebugLog.logEventDetailed(this.context, id, 4048, this.trackKey, trackid, 0, readerId,contact);
        return null;
    }
}
