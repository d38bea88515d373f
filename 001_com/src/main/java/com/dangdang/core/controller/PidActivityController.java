/*
 * Copies pid and activity_id from the query of actionUrl into extras for a route that requires
 * login. A Robust patch via redirect may answer createExtras first. Unlike several sibling routes,
 * nothing is logged. Null parse output yields null extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class PidActivityController extends Route {

    /**
     * Robust hook; a matching patch supplies the Bundle and skips parsing.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final String actionUrl;

    PidActivityController(PagerTransferAction action, Context context, String url, String actionUrl) {
        super(context, url);
        this.action = action;
        this.actionUrl = actionUrl;
    }

    @Override
    public final boolean requiresLogin() {
        // The route asks for login before it runs.
        return true;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23894,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The cast below needs the parse result to be a HashMap.
        Object map = UrlUtils.parseParams(actionUrl);
        if (map != null) {
            Bundle bundle = new Bundle();
            bundle.putString("pid", (String) ((HashMap) map).get("pid"));
            // The key is renamed, e.g. ?pid=4&activity_id=8 gives pid "4" and activityid "8";
            // absent keys store null.
            bundle.putString("activityid", (String) ((HashMap) map).get("activity_id"));
            return bundle;
        }
        return null;
    }
}
