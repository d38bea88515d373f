/*
 * Logs a page click, then copies the text after 'page_id=' in the inherited url into a PID extra.
 * When the url lacks 'page_id=' entirely, a Bundle still comes back with PID set to an empty
 * string. Only a url that has the marker with nothing after it calls markIntentOnly and returns
 * null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PageIdRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String sourceUrl;
    final PagerTransferAction transferAction;

    PageIdRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String sourceUrl) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23958, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        DebugLog.logEventDetailed(this.context, referPageId, 6560, this.sourceUrl, nextShadowUrl, 0, sourceText, nextActionText);
        String strPid = "";
        if (this.url.contains("page_id=")) {
            // Everything after the first marker, up to any second 'page_id=', is kept, so
            // 'page_id=42&a=b' gives PID '42&a=b'.
            String[] pages = this.url.split("page_id=");
            // A url ending in 'page_id=' splits into one part because trailing empty strings are
            // dropped.
            if (pages == null || pages.length < 2) {
                markIntentOnly();
                return null;
            }
            strPid = pages[1];
        }
        Bundle pageIdBundle = new Bundle();
        pageIdBundle.putString("PID", strPid);
        return pageIdBundle;
    }
}
