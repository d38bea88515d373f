/*
 * Maps four query parameters of actionUrl onto camel-case extras for a comment page after logging
 * the jump. A Robust patch can answer createExtras through redirect. Otherwise DebugLog records
 * the event with fromPage only. Any of the four keys missing from the URL is stored as a null
 * string rather than left out.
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

public final class CommentController extends Route {

    /**
     * Robust hook; non-null with a matching patch means the patched method runs instead.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final Context hostContext;

    final String actionUrl;

    CommentController(PagerTransferAction action, Context context, String url, Context hostContext, String actionUrl) {
        super(context, url);
        this.action = action;
        this.hostContext = hostContext;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23890,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logged before parsing, so a URL without a query still produces the event.
        DebugLog.logEventDetailed(hostContext, logLevel, 8000, actionUrl, logTag, 0, fromPage);
        Object map = UrlUtils.parseParams(actionUrl);
        if (map != null) {
            Bundle bundle = new Bundle();
            // Each lookup is independent, e.g. ?commentid=1&productid=9 yields commentId "1",
            // productId "9" and null for mainProductId and productCategory.
            bundle.putString("commentId", (String) ((HashMap) map).get("commentid"));
            bundle.putString("mainProductId", (String) ((HashMap) map).get("mainproductid"));
            bundle.putString("productId", (String) ((HashMap) map).get("productid"));
            bundle.putString("productCategory", (String) ((HashMap) map).get("productcategory"));
            return bundle;
        }
        return null;
    }
}
