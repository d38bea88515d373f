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

/**
 * 订单页，带上是否已安装阅读客户端的参数
 */
public final class ReaderInstallOrderAction extends BaseTransferAction {

    /**
     * When a Robust patch is set here, PatchProxy can take over buildBundle.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    /**
     * The host context, used both for URL building and for the installed-app check.
     */
    final Context context;
    final String urlParams;

    ReaderInstallOrderAction(PagerTransferAction action, Context context, String url, Context hostContext,
                             String urlParams) {
        super(context, url);
        this.action = action;
        this.context = hostContext;
        this.urlParams = urlParams;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27996,
                new Class[]{String.class, String.class, Integer.TYPE, String.class},
                Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Builds the order index URL from the configured order URL, or the host plus /mdd/vueorder
        // when that setting is empty. It then adds /index?, tab=1, an isinstallreader flag and the
        // common parameters, in that order.
        Bundle bundle = new Bundle();
        StringBuffer urlBuffer = new StringBuffer(288);
        String notInstalled = "0";
        String urlOrder = AppConfig.getUrlOrder();
        String indexPath = "/index?";
        String tabParam = "tab=1";
        // An empty order URL setting switches to the host-based path.
        if (StringUtils.isEmpty(urlOrder)) {
            urlBuffer = UrlBuilder.appendHost(urlBuffer, "/mdd/vueorder", this.context);
        } else {
            urlBuffer.append(AppConfig.getUrlOrder());
        }
        StringBuffer appendQueryParam = UrlBuilder.appendParam(
                urlBuffer.append(indexPath), tabParam, true);
        // The flag is 1 when the com.dangdang.reader package is found on the device and 0
        // otherwise. With it installed the query holds tab=1 followed by isinstallreader=1.
        StringBuffer appendQuery = UrlBuilder.appendParam(
                appendQueryParam, "isinstallreader=" + (StringUtils.isAppInstalled(this.context, "com.dangdang.reader") ? "1" : notInstalled));
        appendQuery = UrlBuilder.appendCommonParams(appendQuery, this.context);
        bundle.putString("url", appendQuery.toString());
        bundle.putString("action_webview", this.url);
        // The inherited url is stored under both action_webview and action.
        bundle.putString("action", this.url);
        // Logged as event 4418 with the raw urlParams after the Bundle is filled; nothing above
        // depends on the log.
        AppLogger.logEvent(this.context, requestCode, 4418, this.urlParams,
                source, 0, category, label);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
