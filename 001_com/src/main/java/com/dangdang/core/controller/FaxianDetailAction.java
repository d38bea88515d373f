/*
 * Logs the navigation, then builds a web-view Bundle for a detail page. The URL is assembled from
 * a host looked up by the key auction, the /faxian_detail.php? path, the common parameters and the
 * id read from the scheme URL. It is returned together with fixed display flags and a page id. The
 * caller's context drives both the logging and the URL building.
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

public final class FaxianDetailAction
        extends BaseTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction pagerTransferAction;

    final Context callerContext;

    final String schemeUrl;

    FaxianDetailAction(PagerTransferAction pagerTransferAction, Context context, String url, Context callerContext, String schemeUrl) {
        super(context, url);
        this.pagerTransferAction = pagerTransferAction;
        this.callerContext = callerContext;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public final Bundle buildBundle(String originUrl, String from, int pageId, String action) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{originUrl, from, pageId, action}, this, changeQuickRedirect, false, 27981, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        AppLogger.logEvent(this.callerContext, pageId, 6956, this.url, action, 0, originUrl);
        // The StringBuffer starts with room for 288 characters. The host is chosen by the key
        // auction, and the common parameters are added with the flag true.
        StringBuffer faxianDetailUrl = UrlBuilder.appendCommonParams(UrlBuilder.appendHostByKey(new StringBuffer(288), "/faxian_detail.php?", this.callerContext, "auction"), this.callerContext, true);
        Map parseParams = SchemeUrlUtils.parseParams(this.schemeUrl);
        // String concatenation means that a scheme URL without an id produces the text id=null.
        StringBuffer detailUrlWithId = UrlBuilder.appendParam(faxianDetailUrl, "id=" + ((String) parseParams.get("id")));
        Bundle bundle = new Bundle();
        bundle.putString("url", detailUrlWithId.toString());
        // action_webview holds the inherited url field, the same value that was logged.
        bundle.putString("action_webview", this.url);
        bundle.putBoolean("is_show_title", true);
        bundle.putBoolean("is_auction", true);
        // page_id is the fixed int 1913. current_id repeats the id as faxiandetailid=<id>, read
        // from the same parsed map as the URL.
        bundle.putInt("page_id", 1913);
        bundle.putString("current_id", "faxiandetailid=" + ((String) parseParams.get("id")));
        return bundle;
    }
}
