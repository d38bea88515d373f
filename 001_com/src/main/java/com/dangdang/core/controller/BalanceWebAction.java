/*
 * Builds the launch Bundle for an in-app web page. It first logs event code 6980 with the
 * inherited url, then builds a URL from the mybalance scheme and the /mdd/amount.php? path through
 * UrlBuilder, adds the common parameters, and returns that URL with the url and a show-title flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BalanceWebAction extends BaseTransferAction {

    /**
     * When a Robust patch is installed here, PatchProxy can answer buildBundle in place of the
     * body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final Context context;

    BalanceWebAction(PagerTransferAction action, Context context, String url, Context hostContext) {
        super(context, url);
        this.action = action;
        // Keeps the host context, not the one given to the superclass; the logging and URL
        // building below use this one.
        this.context = hostContext;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27991,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        String scheme = "mybalance";
        String appendPath = "/mdd/amount.php?";
        AppLogger.logEvent(this.context, requestCode, 6980, this.url, source, 0, category);
        StringBuffer urlBuffer = new StringBuffer(288);
        urlBuffer = UrlBuilder.appendSearchUrl(this.context, urlBuffer, scheme + "://", appendPath);
        // The true flag goes through to UrlBuilder.appendCommonParams; UpStaticWebAction passes
        // false for the same call.
        StringBuffer finishUrl = UrlBuilder.appendCommonParams(urlBuffer, this.context, true);
        Bundle bundle = new Bundle();
        bundle.putString("url", finishUrl.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
