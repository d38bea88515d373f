/*
 * Builds extras holding a single combineId taken from the combineid query parameter of actionUrl.
 * A Robust patch may replace createExtras first. The local path logs the jump with the caller's
 * fromPage, then parses actionUrl. It yields null when parsing gives nothing.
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

public final class CombineController extends Route {

    /**
     * Robust hook consulted before any local work in createExtras.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    final String actionUrl;

    CombineController(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23891,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // This log call passes fromPage but not fromId, unlike calls that forward both.
        DebugLog.logEventDetailed(hostContext, logLevel, 8001, actionUrl, logTag, 0, fromPage);
        Object map = UrlUtils.parseParams(actionUrl);
        if (map != null) {
            Bundle bundle = new Bundle();
            // The lower-case query key maps to a camel-case extra, e.g. ?combineid=12 becomes
            // combineId "12".
            bundle.putString("combineId", (String) ((HashMap) map).get("combineid"));
            return bundle;
        }
        return null;
    }
}
