/*
 * Route whose click only logs: createExtras records events 4074 and 4148 for the current page and
 * returns no extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DoubleLogEventAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;
    final String param;

    DoubleLogEventAction(PagerTransferAction action, Context context, String url, Context context2, String param) {
        super(context, url);
        this.action = action;
        this.context = context2;
        this.param = param;
    }

    /**
     * Both events are logged once for every page. For page 1034 the pair is logged a second time,
     * so that page gets two of each. Returns null.
     */
    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        // Robust hot-patch hook keyed by method id 23905; a loaded patch's result is returned
        // instead of running the body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23905, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageID, 4074, this.param, subjectId, 0, other, pos);
        DebugLog.logEventDetailed(this.context, pageID, 4148, this.param, subjectId, 0, other, pos);
        if (pageID == 1034) {
            DebugLog.logEventDetailed(this.context, pageID, 4074, this.param, subjectId, 0, other, pos);
            DebugLog.logEventDetailed(this.context, pageID, 4148, this.param, subjectId, 0, other, pos);
        }
        return null;
    }
}
