/*
 * Finds the type parameter in the action URL, stores it as a "type" extra and logs the tap.
 * createExtras lets PatchProxy answer first; otherwise it scans the URL's pieces for the first one
 * starting with "type=", and uses an empty type when none matches.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TypeParamAction extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    TypeParamAction(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context, String pageUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
        this.pageUrl = pageUrl;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23923,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        String type = "";
        for (String param : this.url.split("://|[?&]")) {
            if (param.startsWith("type=")) {
                type = param.substring("type=".length());
                break;
            }
        }
        Bundle extras = new Bundle();
        extras.putString("type", type);
        DebugLog.logEventDetailed(this.context, lotResId, 4401, this.pageUrl, defaultOption, 0, category, logCode);
        return extras;
    }
}
