/*
 * Logs a category-path click and copies the cpath parameter from the query string given to the
 * constructor into a one-entry Bundle. The inherited url is never read here.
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

public final class CpathRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String queryString;
    final PagerTransferAction transferAction;

    /**
     * queryString is a separate field from the inherited url and is what gets both logged and
     * parsed.
     */
    CpathRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String queryString) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.queryString = queryString;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23960, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        DebugLog.logEventDetailed(this.context, referPageId, 6540, this.queryString, nextShadowUrl, 0, sourceText, nextActionText);
        Map<String, String> param = UrlUtils.parseParams(this.queryString);
        Bundle intentExtra = new Bundle();
        // If cpath is missing from the map, get returns null and the key is stored with a null
        // value.
        intentExtra.putString("cpath", param.get("cpath"));
        return intentExtra;
    }
}
