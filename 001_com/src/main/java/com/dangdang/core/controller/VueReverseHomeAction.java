/*
 * Builds a web-view Bundle for the reverse module's root page. After logging event 4422, it takes
 * the configured reverse URL, or the host plus /mdd/vuereverse when that is empty. It appends /?,
 * adds the common parameters, and returns the URL with the inherited url and a show-title flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class VueReverseHomeAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final Context context;

    VueReverseHomeAction(PagerTransferAction action, Context context, String url, Context hostContext) {
        super(context, url);
        this.action = action;
        this.context = hostContext;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27992,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            // When a patch handles the call, its result is returned and nothing is logged.
            return (Bundle) proxyResult.result;
        }
        // Unlike UpStaticWebAction and BalanceWebAction, this call also passes the label.
        AppLogger.logEvent(this.context, requestCode, 4422, this.url, source, 0, category, label);
        StringBuffer urlBuffer = new StringBuffer(288);
        String urlReverse = AppConfig.getUrlReverse();
        String pathSuffix = "/?";
        // Both branches end the base with /?, so the common parameters always follow a question
        // mark.
        if (StringUtils.isEmpty(urlReverse)) {
            urlBuffer = UrlBuilder.appendHost(urlBuffer, "/mdd/vuereverse", this.context);
            urlBuffer.append(pathSuffix);
        } else {
            // The configured URL and the suffix are joined in a StringBuilder before being
            // appended; the result is the same as appending them in turn.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppConfig.getUrlReverse());
            stringBuilder.append(pathSuffix);
            urlBuffer.append(stringBuilder.toString());
        }
        // Common parameters are appended last, after the suffix from either branch.
        urlBuffer = UrlBuilder.appendCommonParams(urlBuffer, this.context);
        Bundle bundle = new Bundle();
        bundle.putString("url", urlBuffer.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
