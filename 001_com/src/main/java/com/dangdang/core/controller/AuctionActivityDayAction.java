/*
 * Builds extras for the auction page that lists one day's activities. After the PatchProxy hook
 * declines, it logs event 6885 and builds an auction.php URL with action auction_get_activity_day
 * under the host key "auction". It marks the page as an auction page with a title. Nothing is read
 * from the route URL, so the extras are never null on this path.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 拍卖一天内的活动页
 */
public final class AuctionActivityDayAction extends Route {
    
    AuctionActivityDayAction(PagerTransferAction action, final Context routeContext, String url, final Context context,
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
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23692, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            DebugLog.logEventDetailed(this.context, requestCode, 6885, this.actionWebview, triggerMethod, 0, url);
            // 288 is only the buffer's starting capacity; the buffer grows if the URL is longer.
            StringBuffer sb = new StringBuffer(288);
            sb = UrlBuilder.appendHostByKey(sb, "/auction.php?", this.context, "auction");
            sb = UrlBuilder.appendCommonParams(sb, this.context, true);
            sb = UrlBuilder.appendParam(sb, "action=auction_get_activity_day");
            Bundle bundle = new Bundle();
            bundle.putString("url", sb.toString());
            // The route URL itself goes under action_webview, not the actionWebview field, which
            // only reaches the log.
            bundle.putString("action_webview", this.url);
            bundle.putBoolean("is_show_title", true);
            bundle.putBoolean("is_auction", true);
            bundle.putInt("page_id", 1873);
            return bundle;
        }
    }
}
