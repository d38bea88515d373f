/*
 * Logs a shop-style action with the "&isold=true" flag stripped from the logged page address, then
 * builds its extras from the raw action URL. createExtras lets PatchProxy answer first; otherwise
 * it logs via DebugLog.logEventDetailed and hands everything to UrlUtils.parseShopBundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class IsOldStripAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    IsOldStripAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, String pageUrl, Context context) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.pageUrl = pageUrl;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23920,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Only the logged copy loses the flag: "p?id=1&isold=true" is logged as "p?id=1", while
        // this.url, used below, is left unchanged.
        DebugLog.logEventDetailed(this.context, lotResId, 4200, this.pageUrl.replace("&isold=true", ""), defaultOption, 0, category, logCode);
        // The returned Bundle is whatever parseShopBundle builds from the full action URL and the
        // same tracking arguments.
        return UrlUtils.parseShopBundle(this.context, this.url, category, logCode, lotResId, defaultOption);
    }
}
