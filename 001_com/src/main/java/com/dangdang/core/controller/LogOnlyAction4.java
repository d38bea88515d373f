/*
 * Marks an action as needing login and, when run, only records a tracking event. createExtras lets
 * PatchProxy answer first; otherwise it logs through DebugLog with the stored context and pageUrl
 * and returns no extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LogOnlyAction4 extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String pageUrl;

    LogOnlyAction4(PagerTransferAction transferAction, Context hostContext, String actionUrl, Context context, String pageUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
        this.context = context;
        this.pageUrl = pageUrl;
    }

    /**
     * Always true, so this action is flagged as needing a logged-in user.
     */
    @Override
    public final boolean requiresLogin() {
        return true;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category, logCode, lotResId, defaultOption}, this, patchRedirect, false, 23918,
                new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, lotResId, 6115, this.pageUrl, defaultOption, 0, category, logCode);
        // No Bundle is built; the log call above is the only work done for this action.
        return null;
    }
}
