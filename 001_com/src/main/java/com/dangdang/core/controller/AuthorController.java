/*
 * Turns the authorid query parameter of actionUrl into launch extras and declares that this route
 * needs no login. A Robust patch reached through redirect may answer createExtras first. Otherwise
 * the method logs a short DebugLog event and then parses actionUrl.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class AuthorController extends Route {

    /**
     * Robust hook; a patch registered here makes PatchProxy report isSupported and return the
     * patched Bundle.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    final String actionUrl;

    AuthorController(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final boolean requiresLogin() {
        // Callers asking whether a login gate applies get false for this route.
        return false;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23898,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEvent(hostContext, logLevel, 7213);
        // The cast below requires the parse result to be a HashMap; a missing authorid stores null
        // under the same key name.
        Object map = UrlUtils.parseParams(actionUrl);
        if (map != null) {
            Bundle bundle = new Bundle();
            bundle.putString("authorid", (String) ((HashMap) map).get("authorid"));
            return bundle;
        }
        return null;
    }
}
