/*
 * Reads the text after "page_id=" in the action URL into a "PID" extra and logs the tap.
 * createExtras lets PatchProxy answer first; a URL without "page_id=" still gets a Bundle with an
 * empty PID, while one with "page_id=" but nothing after it is marked intent-only and gets null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PageIdParseAction2 extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    PageIdParseAction2(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context, String pageUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
        this.pageUrl = pageUrl;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23931,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        String pageId = "";
        if (this.url.contains("page_id=")) {
            String[] split = this.url.split("page_id=");
            if (split.length < 2) {
                markIntentOnly();
                return null;
            }
            pageId = split[1];
        }
        Bundle extras = new Bundle();
        extras.putString("PID", pageId);
        // Logging comes after the early return, so the intent-only case records no event.
        DebugLog.logEventDetailed(this.context, lotResId, 6103, this.pageUrl, defaultOption, 0, category, logCode);
        return extras;
    }
}
