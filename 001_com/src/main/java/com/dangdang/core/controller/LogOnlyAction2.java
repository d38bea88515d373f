/*
 * Records a click event and opens nothing. After the PatchProxy hook declines, createExtras logs
 * with the actionWebview field, the trigger method and the url argument. It then returns null, so
 * no extras are produced.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

// 纯LOG，记录6869
public final class LogOnlyAction2 extends Route {
    
    /**
     * context and actionWebview are kept only for the log call; the route context and URL go to
     * the parent.
     */
    LogOnlyAction2(PagerTransferAction action, Context routeContext, String url, final Context context,
            final String actionWebview) {
        super(routeContext, url);
        this.action = action;
        this.context = context;
        this.actionWebview = actionWebview;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final PagerTransferAction action;
    final String actionWebview;
    
    final Context context;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23705, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            // Unlike the order and pid routes, source is not passed to the log.
            DebugLog.logEventDetailed(this.context, requestCode, 6869, this.actionWebview, triggerMethod, 0, url);
            return null;
        }
    }
}
