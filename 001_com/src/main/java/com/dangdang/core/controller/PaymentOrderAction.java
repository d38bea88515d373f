/*
 * Turns an order route into extras that carry the order id. After the PatchProxy hook declines, it
 * logs event 4010 including the source. It then parses the stored route URL with
 * UrlUtils.parseParams and copies order_id under "OID". It also overrides requiresLogin to return
 * true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

// 指向订单，点击事件记录4010
public final class PaymentOrderAction extends Route {
    
    PaymentOrderAction(PagerTransferAction action, final Context routeContext, String url, final Context context,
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
                this, changeQuickRedirect, false, 23704, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            // Logging happens before parsing, so the event is recorded even when no bundle
            // results.
            DebugLog.logEventDetailed(this.context, requestCode, 4010, this.actionWebview, triggerMethod, 0, url, source);
            // The route URL is parsed, not the url argument, which only reaches the log.
            Map<String, String> params = UrlUtils.parseParams(this.url);
            // Null or empty params return null. Any non-empty map yields a bundle, even without
            // order_id, in which case OID holds null.
            if (params != null && !params.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("OID", params.get("order_id"));
                return bundle;
            }
            return null;
        }
    }
    
    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
