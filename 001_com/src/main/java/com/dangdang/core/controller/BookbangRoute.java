/*
 * Logs a bookbang click under a fixed scheme string and turns the inherited url into filter extras
 * through UrlUtils.fillFilterBundle, passing null as the Bundle argument.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BookbangRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    /**
     * The first Context is handed to the base class; context2 is the one kept for logging.
     */
    BookbangRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23956, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Logs the literal scheme string with an empty string where other routes pass
        // nextShadowUrl, and nextActionText is not recorded.
        DebugLog.logEvent(this.context, referPageId, 6520, "bookbang://", "", 0, sourceText);
        return UrlUtils.fillFilterBundle(this.url, (Bundle) null);
    }
}
