/*
 * Hands navigation back to a stored link. Instead of building arguments, buildBundle opens the
 * fallback link through RouteLogger, marks the action finished and returns no Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 直接打开保存的地址并结束当前动作
 */
public final class PagerFallbackAction extends BaseTransferAction {

    /**
     * The base class receives the current context and link. The separate target pair kept in the
     * fields below is what the fallback actually uses.
     */
    PagerFallbackAction(PagerTransferAction action, Context context, String url, Context targetContext, String targetUrl) {
        super(context, url);
        this.action = action;
        this.context = targetContext;
        this.fallbackUrl = targetUrl;
    }

    @Override
    public final Bundle buildBundle(String referrerPage, String referrer,
                          int referrerAreaId, String referrerKey) {
        // A supported patch in patchRedirect supplies the result and skips the fallback.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{referrerPage, referrer,referrerAreaId,referrerKey}, this, patchRedirect, false, 27931, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        //fallback to old one
        RouteLogger.openDeepLink(context, fallbackUrl);
        // The action is marked finished only after the link has been opened, and then null is
        // returned.
        markFinished();
        return null;

    }

    final PagerTransferAction action;
    final Context context;
    final String fallbackUrl;
    public static ChangeQuickRedirect patchRedirect;
}
