/*
 * Builds launch extras from the query of actionUrl after logging the jump. createExtras first
 * gives a Robust hot patch the chance to answer through redirect. Otherwise it logs via DebugLog
 * with the caller's page and id, then copies the actid and tuanid parameters into a fresh Bundle.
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

public final class ActivityTuanController extends Route {

    /**
     * Robust hook read by PatchProxy; when a loaded patch covers createExtras, its result replaces
     * the whole local body.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    /**
     * Parsed for query parameters, kept apart from the url handed to Route's constructor.
     */
    final String actionUrl;

    ActivityTuanController(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23888,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging runs before parsing, so the event is recorded even when no Bundle is returned.
        DebugLog.logEventDetailed(hostContext, logLevel, 7359, actionUrl, logTag, 0, fromPage, fromId);
        Object map = UrlUtils.parseParams(actionUrl);
        // A null parse yields null extras; a missing key is stored as a null string, e.g. ?actid=5
        // gives activityId "5" and tuanId null.
        if (map != null) {
            Bundle bundle = new Bundle();
            bundle.putString("activityId", (String) ((Map) map).get("actid"));
            bundle.putString("tuanId", (String) ((Map) map).get("tuanid"));
            return bundle;
        }
        return null;
    }
}
