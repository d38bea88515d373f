/*
 * Logs the navigation and then turns the scheme URL into a Bundle of click source, tab, content
 * and task ids. The caller's context is kept for logging and the scheme URL for parsing; both are
 * separate from the context and URL handed to BaseTransferAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ClickFromAction
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    final String schemeUrl;

    ClickFromAction(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext, String schemeUrl) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27980, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging comes first, so the event is recorded with the raw scheme URL before any
        // parameter is read.
        AppLogger.logEvent(this.callerContext, pageId, 7131, this.schemeUrl, action, 0, originUrl, from);
        // The scheme URL is parsed again on each call rather than once in the constructor.
        Map<String, String> urlMap = SchemeUrlUtils.parseParams(this.schemeUrl);
        Bundle bundle = new Bundle();
        bundle.putString("click_from", urlMap.get("click_from"));
        // sourcepageid is the caller's page id stored as an int. The URL key tabid is renamed
        // selectTab and contentid becomes contentId, while click_from and taskid keep their names.
        bundle.putInt("sourcepageid", pageId);
        bundle.putString("selectTab", urlMap.get("tabid"));
        bundle.putString("contentId", urlMap.get("contentid"));
        bundle.putString("taskid", urlMap.get("taskid"));
        return bundle;
    }
}
