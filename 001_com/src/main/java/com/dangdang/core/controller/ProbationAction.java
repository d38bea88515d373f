/*
 * Logs the navigation, then builds a web-view Bundle for a probation page. The URL is formed from
 * the base host, /h5-probation?, the common parameters with the flag false, and the bookid read
 * from the scheme URL. It is returned with page id 1916 and two display flags.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProbationAction
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    final String schemeUrl;

    ProbationAction(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext, String schemeUrl) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        // A supported hotfix patch returns early, before anything is logged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27984, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        AppLogger.logEvent(this.callerContext, pageId, 6968, this.url, action, 0, originUrl);
        // The scheme URL is parsed inline just for bookid. Without that parameter, the
        // concatenation yields bookid=null.
        StringBuffer buffer = UrlBuilder.appendParam(UrlBuilder.appendCommonParams(UrlBuilder.appendBaseHost(new StringBuffer(288), "/h5-probation?", this.callerContext), this.callerContext, false), "bookid=" + SchemeUrlUtils.parseParams(this.schemeUrl).get("bookid"));
        Bundle bundle = new Bundle();
        bundle.putString("url", buffer.toString());
        // action_webview and the logged URL both use the inherited url field, while schemeUrl
        // serves only to supply the bookid.
        bundle.putString("action_webview", this.url);
        bundle.putInt("page_id", 1916);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction", true);
        return bundle;
    }
}
