/*
 * Opens the reverse web page for a logged-in user. createExtras logs an event that also carries
 * from, then picks a base address from the reverse url switch or, when that is empty, a host-based
 * default. It appends /? and the common parameters, and returns the address in a Bundle with the
 * route's url and a shown-title flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VueReverseAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    VueReverseAction(PagerTransferAction action, Context ctx, String uriParams, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23773, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        String url = super.url;
        DebugLog.logEventDetailed(context, pageId, 4422, url, currentPage, 0, type, from);

        StringBuffer sb = new StringBuffer(288);
        // Both branches end the base with /?, so a switch of S gives S/? before the parameters.
        // The order detail route reads the same switch but appends a different path.
        if (CommonUtils.isEmptyString(AppSwitches.getUrlReverse())) {
            sb = UrlBuilder.appendHost(sb, "/mdd/vuereverse", context);
            sb.append("/?");
        } else {
            sb.append(AppSwitches.getUrlReverse() + "/?");
        }
        sb = UrlBuilder.appendCommonParams(sb, context);
        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        bundle.putString("action_webview", super.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
