/*
 * Builds a web-view Bundle for a process page under the reverse module. The base is the configured
 * reverse URL or the host plus /mdd/vuereverse, followed by /processPage?, the common parameters
 * and a #/processPage fragment. The bundle carries this URL, the inherited url and a show-title
 * flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProcessPageAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final Context context;

    ProcessPageAction(PagerTransferAction action, Context context, String url, Context hostContext) {
        super(context, url);
        this.action = action;
        this.context = hostContext;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 28002,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        // A patch result from PatchProxy is returned here instead.
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        StringBuffer urlBuffer = new StringBuffer(288);
        String modulePath = "/mdd/vuereverse";
        String processPath = "/processPage?";
        String processAnchor = "#/processPage";
        // getUrlReverse is read twice, once for the empty test and once for the value appended.
        if (StringUtils.isEmpty(AppConfig.getUrlReverse())) {
            urlBuffer = UrlBuilder.appendHost(urlBuffer, modulePath, this.context);
        } else {
            urlBuffer.append(AppConfig.getUrlReverse());
        }
        // Common parameters go in straight after /processPage? and the fragment is appended last.
        // Anything after # is a fragment and not part of the query, so reversing the order would
        // move the common parameters into the fragment.
        StringBuffer appendQuery = UrlBuilder.appendParam(
                UrlBuilder.appendCommonParams(urlBuffer.append(processPath), this.context), processAnchor);
        Bundle bundle = new Bundle();
        bundle.putString("url", appendQuery.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }
}
