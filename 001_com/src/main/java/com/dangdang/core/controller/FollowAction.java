/*
 * Logs the navigation with the scheme URL and returns a Bundle for the follow list. The customer
 * id in that Bundle comes from the stored user data, not from the link, and the is_follow flag is
 * set.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FollowAction
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    final String schemeUrl;

    FollowAction(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext, String schemeUrl) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27987, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Within this class, the schemeUrl field is used only here, for logging.
        AppLogger.logEvent(this.callerContext, pageId, 6971, this.schemeUrl, action, 0, originUrl, from);
        Bundle bundle = new Bundle();
        // The customer id is read through the caller's context, and the link's parameters are
        // never consulted.
        bundle.putString("cust_id", DataHelper.getCostomId(this.callerContext));
        bundle.putBoolean("is_follow", true);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
