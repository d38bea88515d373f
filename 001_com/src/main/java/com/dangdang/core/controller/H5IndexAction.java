/*
 * Logs the navigation and builds a web-view Bundle for the H5 index page of the current customer.
 * The URL is the base host plus /h5-index?, then the common parameters with the flag false, then
 * customerid set to the stored user id. It is returned with page id 1914 and two display flags.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class H5IndexAction
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    H5IndexAction(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27982, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        AppLogger.logEvent(this.callerContext, pageId, 6965, this.url, action, 0, originUrl);
        // The calls nest inside out: base host first, then the common parameters, then customerid.
        // For customer 123, the last parameter is customerid=123.
        StringBuffer costomeIndexUrl = UrlBuilder.appendParam(UrlBuilder.appendCommonParams(UrlBuilder.appendBaseHost(new StringBuffer(288), "/h5-index?", this.callerContext), this.callerContext, false), "customerid=" + DataHelper.getCostomId(this.callerContext));
        Bundle bundle = new Bundle();
        bundle.putString("url", costomeIndexUrl.toString());
        // action_webview and the logged URL are both the inherited url field.
        bundle.putString("action_webview", this.url);
        bundle.putInt("page_id", 1914);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction", true);
        return bundle;
    }
}
