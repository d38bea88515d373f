/*
 * Converts a route URL of the form pid=..&aid=.. into extras for the auction product detail page.
 * After the PatchProxy hook declines, buildBundle logs event 6885 and splits the stored route URL
 * on "&". It takes the values of the first two segments by position and appends them as pid and
 * aid to an auction_product.php URL. Segments after the second are ignored.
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
 * 拍品详情，参数形如 pid=..&aid=..
 */
public final class AuctionProductAction extends BaseTransferAction {
    
    AuctionProductAction(PagerTransferAction action, Context routeContext, String url, final Context context,
            final String actionWebview) {
        super(routeContext, url);
        this.action = action;
        this.context = context;
        this.actionWebview = actionWebview;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    final PagerTransferAction action;
    final String actionWebview;
    
    final Context context;
    
    @Override
    public final Bundle buildBundle(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23699, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            DebugLog.logEventDetailed(this.context, requestCode, 6885, this.actionWebview, triggerMethod, 0, url);
            Bundle bundle = null;
            // An empty route URL, or one with no "&", leaves bundle null without an early return.
            if (!TextUtils.isEmpty(this.url)) {
                String[] strs = this.url.split("&");
                if (strs.length > 1) {
                    // String.split drops trailing empty strings, so a segment like "pid=" splits
                    // to a single element. In that case the method returns null instead of reading
                    // a missing index.
                    if (strs[0].split("=").length <= 1) {
                        return null;
                    }
                    // Values are taken by position, not by key: "aid=7&pid=3" would send pid=7 and
                    // aid=3.
                    String pid = strs[0].split("=")[1];
                    if (strs[1].split("=").length <= 1) {
                        return null;
                    }
                    String aid = strs[1].split("=")[1];
                    StringBuffer sb = new StringBuffer(288);
                    sb = UrlBuilder.appendHostByKey(sb, "/auction_product.php?", this.context, "auction_product");
                    sb = UrlBuilder.appendCommonParams(sb, this.context, true);
                    sb = UrlBuilder.appendParam(sb, "pid=" + pid);
                    sb = UrlBuilder.appendParam(sb, "aid=" + aid);
                    bundle = new Bundle();
                    bundle.putString("url", sb.toString());
                    // Unlike most auction routes here, action_webview gets the actionWebview field
                    // rather than the route URL.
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
