/*
 * Handles a jump on the device without building page arguments. isHandledLocally reports true, and
 * buildBundle sets the balance flag through DataHelper, logs the event with the target link and
 * returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 本地处理的跳转：只更新标志并打点，不返回参数
 */
public final class PagerSkipAction extends BaseTransferAction {

    /**
     * As in PagerFallbackAction, the base gets the current context and link. The target context
     * and link are kept for the flag update and the log.
     */
    PagerSkipAction(PagerTransferAction action, Context context, String url,
            Context targetContext, String targetUrl) {
        super(context, url);
        this.action = action;
        this.context = targetContext;
        this.skipUrl = targetUrl;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    @Override
    public final Bundle buildBundle(String referrerPage, String referrer,
                          int referrerAreaId, String referrerKey) {
        // A supported patch in patchRedirect replaces the flag update and the logging.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{referrerPage, referrer,referrerAreaId,referrerKey}, this, patchRedirect, false, 27932, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The flag is set before logging. The method returns null without calling markFinished,
        // unlike PagerFallbackAction.
        DataHelper.setBalanceFlag(context);
        // add log
        AppLogger.logEvent(context, referrerAreaId, 4175, skipUrl, referrerKey, 0, referrerPage,referrer);
        return null;
    }

    final PagerTransferAction action;
    final Context context;
    final String skipUrl;
    public static ChangeQuickRedirect patchRedirect;
}
