/*
 * Turns a route whose URL holds an activity id after its first "=" into extras for an auction web
 * page that lists that activity's products. createExtras first hands the call to the PatchProxy
 * hook. If no patch takes it, it logs event 6885 and builds the page URL from the configured host,
 * the common parameters and the activity id. The result is null when the stored route URL is empty
 * or has no "=".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 活动下拍品的列表
 */
public final class ActivityProductsListAction extends Route {
    
    ActivityProductsListAction(PagerTransferAction action, final Context routeContext, String url, final Context context,
            final String actionWebview) {
        super(routeContext, url);
        this.action = action;
        this.context = context;
        this.actionWebview = actionWebview;
    }
    
    /**
     * PatchProxy.proxy reads this entry. While no patch is installed, the proxy reports the call
     * as unsupported and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final PagerTransferAction action;
    final String actionWebview;
    
    final Context context;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23697, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            DebugLog.logEventDetailed(this.context, requestCode, 6885, this.actionWebview, triggerMethod, 0, url);
            Bundle bundle = null;
            // Reads the route URL kept by the constructor, not the url argument, which is only
            // passed to the log.
            if (!TextUtils.isEmpty(this.url)) {
                String[] strs = this.url.split("=");
                if (strs.length > 1) {
                    // Takes the text between the first and second "=": "activity_id=42" gives
                    // "42", and "a=42=x" also gives "42".
                    String activity_id = strs[1];
                    StringBuffer sb = new StringBuffer(288);
                    sb = UrlBuilder.appendHostByKey(sb, "/auction.php?", this.context, "activity_products_list");
                    sb = UrlBuilder.appendCommonParams(sb, this.context, true);
                    sb = UrlBuilder.appendParam(sb, "action=activity_products_list");
                    sb = UrlBuilder.appendParam(sb, "activity_id=" + activity_id);
                    bundle = new Bundle();
                    bundle.putString("url", sb.toString());
                    bundle.putString("action_webview", this.actionWebview);
                    bundle.putBoolean("is_show_title", true);
                    bundle.putBoolean("is_auction", true);
                    bundle.putInt("page_id", 1873);
                }
            }
            return bundle;
        }
    }
}
