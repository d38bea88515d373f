/*
 * Takes the value after 'pid=' in the query string and hands it to RouteLogger.openEbookReader
 * along with the context and the refer page id. On every path that the patch proxy does not cut
 * short, it calls markIntentOnly and returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PidRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String queryString;
    final PagerTransferAction transferAction;

    /**
     * The parameter order differs from the sibling routes: queryString comes before context2 here.
     */
    PidRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, String queryString, Context context2) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.queryString = queryString;
        this.context = context2;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        String pid;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23955, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        String[] parts;
        if (this.queryString.contains("pid=")) {
            // 'pid=9&x=1' gives '9&x=1', because the whole remainder after the first marker is
            // passed on. A query ending in 'pid=' splits into one part and stops below without
            // opening the reader.
            parts = this.queryString.split("pid=");
            if (parts.length < 2) {
                markIntentOnly();
                return null;
            }
            pid = parts[1];
        } else {
            pid = "";
        }
        // A query without 'pid=' still reaches this call, with an empty id; the final 2 is passed
        // as given.
        RouteLogger.openEbookReader(this.context, referPageId, pid, 2);
        markIntentOnly();
        return null;
    }
}
