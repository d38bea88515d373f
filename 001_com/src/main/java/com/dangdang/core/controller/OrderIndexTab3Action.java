/*
 * Builds the web-view Bundle that opens the order index with tab=3. The base is the configured
 * order URL when one is set, or else the host plus /mdd/vueorder. /index? is then added with
 * tab=3, an isinstallreader flag and the common parameters. The navigation is logged last, after
 * the bundle is filled.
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

public final class OrderIndexTab3Action
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    final String schemeUrl;

    OrderIndexTab3Action(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext, String schemeUrl) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        // A supported hotfix patch returns early, and in that case nothing is logged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27985, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        StringBuffer vuePage = new StringBuffer(288);
        // An empty or missing configured URL selects the built-in path. Otherwise the configured
        // value is used verbatim as the base.
        if (StringUtils.isEmpty(AppConfig.getUrlOrder())) {
            vuePage = UrlBuilder.appendHost(vuePage, "/mdd/vueorder", this.callerContext);
        } else {
            vuePage.append(AppConfig.getUrlOrder());
        }
        // isinstallreader is 1 when the package checked by isAppInstalled is present on the
        // device, and 0 otherwise. The final order is /index?, tab=3, isinstallreader, then the
        // common parameters.
        String buffer = UrlBuilder.appendCommonParams(UrlBuilder.appendParam(UrlBuilder.appendParam(vuePage.append("/index?"), "tab=3", true), new StringBuilder("isinstallreader=").append(StringUtils.isAppInstalled(this.callerContext, "com.dangdang.reader") ? "1" : "0").toString()), this.callerContext).toString();
        bundle.putString("url", buffer);
        // Both action_webview and action hold the inherited url field.
        bundle.putString("action_webview", url);
        bundle.putString("action", url);
        // The event is logged with the scheme URL and the from argument.
        AppLogger.logEvent(this.callerContext, pageId, 4419, this.schemeUrl, action, 0, originUrl, from);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
