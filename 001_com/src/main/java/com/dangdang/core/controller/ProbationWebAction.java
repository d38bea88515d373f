/*
 * Opens a probation web page for a book. createExtras logs an event and builds an address from the
 * base host, a fixed path, the common parameters and the bookid from the query. It returns that
 * address in a Bundle with the route's url, a fixed page id, a shown title and the is_auction flag
 * set.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * h5-probation
 */
public final class ProbationWebAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;
    final String query;

    ProbationWebAction(PagerTransferAction action, Context ctx, String uriParams, Context context, String query) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
        this.query = query;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23761, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        String url = super.url;
        DebugLog.logEventDetailed(context, pageId, 6968, url, currentPage, 0, type);
        StringBuffer sb = UrlBuilder.appendBaseHost(new StringBuffer(288), "/h5-probation?", context);
        // Common parameters go in before bookid, so bookid is the last parameter of the address.
        sb = UrlBuilder.appendCommonParams(sb, context, false);
        // The query is parsed again on every call, and only bookid is read from it.
        String id = UrlUtils.parseParams(query).get("bookid");
        sb = UrlBuilder.appendParam(sb, "bookid=" + id);

        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        bundle.putString("action_webview", super.url);
        // The page id is a fixed value rather than the pageId argument, which only reaches the
        // log.
        bundle.putInt("page_id", 1916);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction", true);
        return bundle;
    }
}
