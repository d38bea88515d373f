/*
 * Records event 6836 through logEvent with the stored query as its label, then parses that query
 * and passes its "tab" value on. It returns null when parsing gives no map, and the event is
 * logged either way. PatchProxy is consulted first and can supply the result instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Records event 6836 and passes "tab" from the query on as an extra.
 */
public final class TabTrackBundleAction extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String query;

    /**
     * The fourth argument is the logging context, and the fifth the query that is both logged and
     * parsed.
     */
    TabTrackBundleAction(PagerTransferAction view, Context target, String url, Context context, String query) {
        super(target, url);
        this.transferAction = view;
        this.context = context;
        this.query = query;
    }

    @Override
    public Bundle createExtras(String route, String action, int pageId, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, action, pageId, source}, this, redirector, false, 23863, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // logEvent omits the String action argument. For (r, a, 7, s), this logs 7, 6836, the
        // query, s, 0, r.
        DebugLog.logEvent(this.context, pageId, 6836, this.query, source, 0, route);
        Map<String, String> map = UrlUtils.parseParams(this.query);
        if (null != map) {
            Bundle bundle = new Bundle();
            // A query without tab still returns a bundle, holding "tab" mapped to null.
            bundle.putString("tab", map.get("tab"));
            return bundle;
        }
        return null;
    }
}
