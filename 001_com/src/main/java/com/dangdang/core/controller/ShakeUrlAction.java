/*
 * Logs the tap, then turns a shake action into a web page address built from the value after the
 * first "=". createExtras lets PatchProxy answer first; otherwise UrlBuilder chains host, path,
 * the page_id parameter and common parameters, and the Bundle carries that address, a title flag
 * and the original action URL.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShakeUrlAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    ShakeUrlAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context, String pageUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
        this.pageUrl = pageUrl;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23925,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Logging happens before any parsing, so every call that is not patched records an event.
        DebugLog.logEventDetailed(this.context, lotResId, 4800, this.pageUrl, defaultOption, 0, category, logCode);
        String[] split = this.url.split("=");
        // 288 is only the StringBuffer's starting capacity; the finished address grows as needed.
        StringBuffer url = UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendHost(new StringBuffer(288), "/mdd/shake.php?", this.context), "page_id=" + String.valueOf(split.length > 1 ? split[1] : ""), true), this.context, true);
        Bundle extras = new Bundle();
        extras.putString("url", url.toString());
        // Unlike the raffle route, this Bundle also sets is_show_title to true.
        extras.putBoolean("is_show_title", true);
        extras.putString("action_webview", this.url);
        return extras;
    }
}
