/*
 * Records a page-track click with the inherited url and the shadow url, then returns null, so no
 * extras are produced. The patch proxy check comes first and can return a Bundle instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PageTrackRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    PageTrackRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23951, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Uses logEvent, so nextActionText is not part of the record, and the inherited url is
        // logged rather than a separate source url.
        DebugLog.logEvent(this.context, referPageId, 6415, this.url, nextShadowUrl, 0, sourceText);
        return null;
    }
}
