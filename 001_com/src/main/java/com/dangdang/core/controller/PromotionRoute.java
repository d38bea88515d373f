/*
 * Logs a promotion click with the inherited url, then parses the separate query string and returns
 * its item_id and promotion_id values as extras. A null parse result yields null instead of a
 * Bundle. A missing key is stored with a null value.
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

public final class PromotionRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String queryString;
    final PagerTransferAction transferAction;

    PromotionRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String queryString) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.queryString = queryString;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23952, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return ((Bundle) proxy.result);
        }
        // The log uses the inherited url, while the parsing below uses queryString from the
        // constructor; the two are independent fields.
        DebugLog.logEvent(this.context, referPageId, 5129, this.url, nextShadowUrl, 0, sourceText);
        Map<String, String> params = UrlUtils.parseParams(this.queryString);
        // Checked before any Bundle is created, so a null parse returns null rather than an empty
        // Bundle.
        if (params == null) {
            return null;
        }
        Bundle intentExtra = new Bundle();
        intentExtra.putString("item_id", params.get("item_id"));
        intentExtra.putString("promotion_id", params.get("promotion_id"));
        return intentExtra;
    }
}
