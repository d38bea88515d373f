/*
 * Handles a link by opening targetUrl as a deep link instead of handing extras to a pager.
 * createExtras passes context2 and targetUrl to RouteLogger.openDeepLink, calls markIntentOnly and
 * returns null, so callers get no Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Opens the given link directly instead of building extras for a pager.
 */
public final class FallbackTransferAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final String targetUrl;
    final PagerTransferAction action;

    /**
     * The superclass receives the first context and scheme; openDeepLink uses context2 and
     * targetUrl.
     */
    FallbackTransferAction(PagerTransferAction action, Context context, String newScheme, Context context2, String targetUrl) {
        super(context, newScheme);
        this.action = action;
        this.context = context2;
        this.targetUrl = targetUrl;
    }

    @Override
    public final Bundle createExtras(String pagerId, String fromPagerId, int tabType, String urlTo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pagerId, fromPagerId, tabType, urlTo}, this, changeQuickRedirect, false, 23653, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // The link is opened before markIntentOnly and the null return; none of the four arguments
        // is read here.
        RouteLogger.openDeepLink(context, targetUrl);
        markIntentOnly();
        return null;
    }
}
