/*
 * Builds a web-view Bundle for an order detail page. The base is the configured reverse URL, or
 * the host plus /mdd/vuereverse when that setting is empty. Then come /detail/, the order id and
 * ?, an optional item_id parameter, and the common parameters. The bundle carries this URL, the
 * inherited url and a show-title flag.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class OrderDetailAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    /**
     * A raw query string; unlike CancelOrderAction, it is parsed without URL-decoding first.
     */
    final String orderParams;
    final Context context;

    OrderDetailAction(PagerTransferAction action, Context context, String url, String orderParams,
                      Context hostContext) {
        super(context, url);
        this.action = action;
        this.orderParams = orderParams;
        this.context = hostContext;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27993,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            // When a patch handles the call, PatchProxy's result is returned unchanged.
            return (Bundle) proxyResult.result;
        }
        StringBuffer urlBuffer = new StringBuffer(288);
        Map parseParams = SchemeUrlUtils.parseParams(this.orderParams);
        String urlReverse = AppConfig.getUrlReverse();
        String detailPath = "/detail/";
        String itemIdPrefix = "item_id=";
        // An empty reverse URL setting falls back to the host-based path.
        if (StringUtils.isEmpty(urlReverse)) {
            urlBuffer = UrlBuilder.appendHost(urlBuffer, "/mdd/vuereverse", this.context);
        } else {
            urlBuffer.append(AppConfig.getUrlReverse());
        }
        // For orderid=123&item_id=9 this gives the base, then /detail/123?, then item_id=9.
        // Without an item_id an empty string is passed instead, and without an orderid the path
        // segment is the text null.
        StringBuffer appendQueryParam = UrlBuilder.appendParam(
                urlBuffer.append(detailPath + ((String) parseParams.get("orderid")) + "?"),
                StringUtils.isEmpty((String) parseParams.get("item_id")) ? "" : itemIdPrefix + ((String) parseParams.get("item_id")), true);
        // Common parameters are appended last, after the order id and item id.
        appendQueryParam = UrlBuilder.appendCommonParams(appendQueryParam, this.context);
        Bundle bundle = new Bundle();
        bundle.putString("url", appendQueryParam.toString());
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }
}
