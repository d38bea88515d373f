/*
 * Maps a chat route onto extras. createExtras logs an event with the route's url, parses the query
 * string given at construction, and copies its tocustid and tocustname values into a Bundle under
 * longer key names. The route reports that it requires login.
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

public final class CustomerChatAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    final String query;

    CustomerChatAction(PagerTransferAction action, Context ctx, String uriParams, Context context, String query) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
        this.query = query;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23762, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        String url = super.url;
        DebugLog.logEventDetailed(context, pageId, 6981, url, currentPage, 0, type);
        // Keys are looked up exactly as written, so tocustid and tocustname must match the query's
        // spelling; a missing key puts a null string into the Bundle.
        Map<String, String> map = UrlUtils.parseParams(query);
        Bundle bundle = new Bundle();
        bundle.putString("toCustomerId", map.get("tocustid"));
        bundle.putString("toCustomerName", map.get("tocustname"));
        return bundle;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
