/*
 * Logs a shop-style action with the "&isold=true" flag stripped from the logged page address, then
 * builds extras from the raw action URL. It matches IsOldStripAction except that it logs through
 * DebugLog.logEvent, which takes no logCode, under a different event id.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class IsOldStripLegacyAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    IsOldStripLegacyAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, String pageUrl, Context context) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.pageUrl = pageUrl;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23921,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Stripping happens only in the logged value: "p?id=1&isold=true" is logged as "p?id=1";
        // logCode is still passed on to parseShopBundle below.
        DebugLog.logEvent(this.context, lotResId, 6934, this.pageUrl.replace("&isold=true", ""), defaultOption, 0, category);
        return UrlUtils.parseShopBundle(this.context, this.url, category, logCode, lotResId, defaultOption);
    }
}
