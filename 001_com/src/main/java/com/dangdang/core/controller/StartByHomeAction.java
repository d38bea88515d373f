/*
 * Logs the tap, then turns the value after the first "=" of the action URL into an "isStartByHome"
 * flag. createExtras lets PatchProxy answer first; a URL with no "=" or no value after it gets
 * null instead of a Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StartByHomeAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    StartByHomeAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context, String pageUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
        this.pageUrl = pageUrl;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        String[] split;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23932,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, lotResId, 5117, this.pageUrl, defaultOption, 0, category, logCode);
        if (!this.url.contains("=") || (split = Uri.decode(this.url).split("=")) == null || split.length <= 1) {
            return null;
        }
        Bundle extras = new Bundle();
        // Boolean.valueOf is true only for "true" in any letter case: "start=TRUE" gives true,
        // while "start=yes" or "start=1" gives false.
        extras.putBoolean("isStartByHome", Boolean.valueOf(split[1]));
        return extras;
    }
}
