/*
 * Turns a route that carries a pid parameter into extras with that pid and tab 2. After the
 * PatchProxy hook declines, it parses the stored route URL. Only when pid is non-empty does it log
 * event 4201 with the source and return a bundle with PID and tab.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

// 指向PID，点击事件记录4201
/**
 * pid类型action转换器
 */
public final class PidTabAction extends Route {
    
    PidTabAction(PagerTransferAction action, final Context routeContext, final String url, final Context context,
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
                this, changeQuickRedirect, false, 23694, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            // Parses the route URL from the constructor; the url argument is only logged.
            Map<String, String> params = UrlUtils.parseParams(this.url);
            if (params != null) {
                String pid = params.get("pid");
                // A missing or empty pid returns null and records no event, unlike the routes that
                // log before parsing.
                if (!TextUtils.isEmpty(pid)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PID", pid);
                    // tab is a fixed 2 in every bundle, and the pid value is copied unchanged:
                    // pid=123 gives PID "123".
                    bundle.putInt("tab", 2);
                    DebugLog.logEventDetailed(this.context, requestCode, 4201, this.actionWebview, triggerMethod, 0, url, source);
                    return bundle;
                }
            }
            return null;
        }
    }
}
