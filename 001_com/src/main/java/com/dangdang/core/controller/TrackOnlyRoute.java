/*
 * Records a click with the source url and the next action text, then returns null, so it produces
 * no extras. Its requiresLogin returns true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackOnlyRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String sourceUrl;
    final PagerTransferAction transferAction;

    /**
     * The first Context goes to the base class; context2 and sourceUrl are kept for the log call.
     */
    TrackOnlyRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String sourceUrl) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23949, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // The click is logged even though nothing is returned; the null comes only after this
        // call.
        DebugLog.logEventDetailed(this.context, referPageId, 4422, this.sourceUrl, nextShadowUrl, 0, sourceText, nextActionText);
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
