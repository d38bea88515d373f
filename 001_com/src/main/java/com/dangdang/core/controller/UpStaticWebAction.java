/*
 * Builds a web-view Bundle for the h5-upstatic page. It logs event 6967 with the inherited url,
 * then takes the base host with /h5-upstatic? through UrlBuilder, adds the common parameters, and
 * returns the URL with the url, a show-title flag and page id 1914.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UpStaticWebAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final Context context;

    UpStaticWebAction(PagerTransferAction action, Context context, String url, Context hostContext) {
        super(context, url);
        this.action = action;
        this.context = hostContext;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27990,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            // A patch result from PatchProxy replaces the body, including the logging.
            return (Bundle) proxyResult.result;
        }
        AppLogger.logEvent(this.context, requestCode, 6967, this.url, source, 0, category);
        StringBuffer stringBuffer = new StringBuffer(288);
        // appendBaseHost is used here, where the reverse and order actions call appendHost.
        stringBuffer = UrlBuilder.appendBaseHost(stringBuffer, "/h5-upstatic?", this.context);
        // The false flag goes through to appendCommonParams; BalanceWebAction passes true.
        StringBuffer finishUrl = UrlBuilder.appendCommonParams(stringBuffer, this.context, false);
        Bundle bundle = new Bundle();
        bundle.putString("url", finishUrl.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        // A fixed page id that no other action in this package sets.
        bundle.putInt("page_id", 1914);
        return bundle;
    }
}
