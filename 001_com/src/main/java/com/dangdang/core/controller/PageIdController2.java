/*
 * Resolves a page_id query parameter from the url given to Route into one of two outcomes. Ids
 * that RouteLogger lists are opened as tabs directly, with no extras. Other ids produce a Bundle
 * holding PID and the remaining parameters re-encoded as PARAMS, plus log events. A URL with no
 * parsable parameters or an empty page_id falls back to markIntentOnly.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class PageIdController2 extends Route {

    /**
     * Robust hook checked before any parsing.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    final String actionUrl;

    PageIdController2(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23893,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Parses the Route url, not actionUrl, so page_id must appear in the url handed to the
        // constructor.
        Object params = UrlUtils.parseParams(url);
        if (params != null) {
            String pageId = (String) ((Map) params).get("page_id");
            if (!TextUtils.isEmpty(pageId)) {
                // Listed ids open their tab here and return null, skipping both the Bundle and the
                // logging below.
                if (RouteLogger.isInWhiteList(pageId)) {
                    RouteLogger.openTabByName(hostContext, pageId);
                    return null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("PID", pageId);
                DebugLog.logEventDetailed(hostContext, logLevel, 4184, actionUrl, logTag, 0, fromPage, fromId);
                // An id of "303" logs a second event on top of the first.
                if (pageId.equals("303")) {
                    DebugLog.logEventDetailed(hostContext, logLevel, 4143, actionUrl, logTag, 0, fromPage, fromId);
                }
                ((Map) params).remove("page_id");
                ((Map) params).remove("action");
                params = UrlUtils.buildQueryString((Map) params);
                bundle.putString("PARAMS", (String) params);
                return bundle;
            }
        }
        // Reached when parsing fails or page_id is missing or empty; the method then returns null.
        markIntentOnly();
        return null;
    }
}
