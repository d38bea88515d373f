/*
 * Produces extras that open the auction top-up page. The URL is secure and built by
 * UrlBuilder.appendSecureUrl for payauction.php with the "payment" key, followed by the common
 * parameters and ref=charge. Unlike the other auction routes here, it logs no event, sets no
 * page_id and takes no actionWebview. The route URL itself goes under action_webview.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 拍卖充值中心
 */
public final class AuctionPaymentAction extends Route {
    
    /**
     * The context used to build the URL is stored separately from routeContext, which goes to the
     * parent.
     */
    AuctionPaymentAction(PagerTransferAction action, Context routeContext, String url, final Context context) {
        super(routeContext, url);
        this.action = action;
        this.context = context;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final PagerTransferAction action;
    
    final Context context;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23701, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        // When a patch handles the call, its Bundle is returned unchanged and none of the URL
        // building below runs.
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            StringBuffer sb = new StringBuffer(288);
            sb = UrlBuilder.appendSecureUrl(sb, "/payauction.php?", this.context, "payment", Boolean.valueOf(true));
            sb = UrlBuilder.appendCommonParams(sb, this.context, true);
            sb = UrlBuilder.appendParam(sb, "ref=charge");
            Bundle bundle = new Bundle();
            bundle.putString("url", sb.toString());
            bundle.putString("action_webview", this.url);
            bundle.putBoolean("is_show_title", true);
            bundle.putBoolean("is_auction", true);
            return bundle;
        }
    }
}
