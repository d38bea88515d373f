/*
 * Route whose only effect is logging event 4049 with param, subject, pos and other for the current
 * page; it returns no extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeedbackLogAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;
    final Context context;
    final String param;

    FeedbackLogAction(PagerTransferAction action, Context context, String url, Context context2, String param) {
        super(context, url);
        this.action = action;
        this.context = context2;
        this.param = param;
    }

    /**
     * Logs the same event code 4049 as FeedbackComponentAction, but returns null instead of a
     * Bundle.
     */
    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        // Robust hot-patch hook for method 23912; when supported, the patched result is returned
        // unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23912, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageID, 4049, this.param, subjectId, 0, other, pos);
        return null;
    }
}
