/*
 * Logs the navigation, then builds a web-view Bundle for an uploads page. It appends /h5-myupload?
 * to the base host and adds the common parameters. It then adds customerid and tab from the scheme
 * URL, and returns the URL with page id 1932 and display flags.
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

import java.util.Map;

public final class MyUploadAction
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    final String schemeUrl;

    MyUploadAction(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext, String schemeUrl) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27983, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        AppLogger.logEvent(this.callerContext, pageId, 6969, this.url, action, 0, originUrl);
        // The common parameters go in before the link's own ones, with the flag false, as in the
        // H5 index action.
        StringBuffer buffer = UrlBuilder.appendCommonParams(UrlBuilder.appendBaseHost(new StringBuffer(288), "/h5-myupload?", this.callerContext), this.callerContext, false);
        Map parseParams = SchemeUrlUtils.parseParams(this.schemeUrl);
        String customerId = (String) parseParams.get("customerid");
        String tab = (String) parseParams.get("tab");
        // Each missing value becomes an empty string. A link without tab therefore yields tab= and
        // customerid=42 stays customerid=42.
        StringBuffer myuploadUrl = UrlBuilder.appendParam(UrlBuilder.appendParam(buffer, "customerid=" + (customerId == null ? "" : customerId)), "tab=" + (tab == null ? "" : tab));
        Bundle bundle = new Bundle();
        bundle.putString("url", myuploadUrl.toString());
        // action_webview carries the inherited url field, while schemeUrl is used only for the two
        // parameters above.
        bundle.putString("action_webview", this.url);
        bundle.putInt("page_id", 1932);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction", true);
        return bundle;
    }
}
