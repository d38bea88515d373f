/*
 * Builds launch extras for a link that carries an activity id. After the hot-fix check it logs the
 * event with the context given as the fourth constructor argument. It then parses the route url's
 * parameters and copies only activityid into a new Bundle. The route always answers true to
 * requiresLogin.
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

public final class ActivityHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    /**
     * Context used only for logging; it is the fourth constructor argument, not necessarily the
     * one handed to Route.
     */
    final Context context;

    ActivityHandler(PagerTransferAction outer, Context context, String url, Context context2) {
        super(context, url);
        this.outer = outer;
        this.context = context2;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook: when a patch in patchRedirect supports this method, its result is
        // returned and the code below never runs.
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23881, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        DebugLog.logEventDetailed(this.context, i, 9021, this.url, "", 0, source);
        Bundle bundle = new Bundle();
        Map<String, String> parseParams = UrlUtils.parseParams(this.url);
        // With no parseable parameters the route is marked intent-only and gives no extras; the
        // event has already been logged by then.
        if (parseParams == null) {
            markIntentOnly();
            return null;
        }
        // Only activityid is kept; if the url lacks it, the Bundle holds the key with a null
        // value.
        bundle.putString("activityid", parseParams.get("activityid"));
        return bundle;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
