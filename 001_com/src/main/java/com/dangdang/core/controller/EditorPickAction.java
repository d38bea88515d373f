/*
 * Each call logs the navigation and returns the same three fixed values, whatever parameters the
 * link carries.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class EditorPickAction extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    EditorPickAction(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        // A supported hotfix patch skips both the logging and the bundle.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27975, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The event is logged with the inherited url field and without the from argument, unlike
        // the actions that log the scheme URL.
        AppLogger.logEvent(this.callerContext, pageId, 6905, this.url, action, 0, originUrl);
        Bundle bundle = new Bundle();
        // All three values are constants. typeId is the string 0, not an int, and type is editor.
        bundle.putString("typeName", "精选书单");
        bundle.putString("typeId", "0");
        bundle.putString("type", "editor");
        return bundle;
    }
}
