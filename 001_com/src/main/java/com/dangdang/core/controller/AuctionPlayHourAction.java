/*
 * Builds extras for the auction page of hourly sessions. After the PatchProxy hook declines, it
 * logs event 6885. It then forms an auction.php URL from the host registered under
 * auction_get_play_hour, the common parameters and action=auction_get_play_hour. The route URL is
 * not parsed, so this path always returns a full bundle: title shown, auction flag set, page_id
 * 1873 and the route URL under action_webview.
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
 * 拍卖按小时场次页
 */
public final class AuctionPlayHourAction extends Route {
    
    AuctionPlayHourAction(PagerTransferAction action, final Context routeContext, String url, final Context context,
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
                this, changeQuickRedirect, false, 23693, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            // Logging comes before the URL is built, so the event is recorded even if a later step
            // throws.
            DebugLog.logEventDetailed(this.context, requestCode, 6885, this.actionWebview, triggerMethod, 0, url);
            StringBuffer sb = new StringBuffer(288);
            // Each route picks its own host key; here it equals the action name, while the day
            // route uses "auction".
            sb = UrlBuilder.appendHostByKey(sb, "/auction.php?", this.context, "auction_get_play_hour");
            sb = UrlBuilder.appendCommonParams(sb, this.context, true);
            sb = UrlBuilder.appendParam(sb, "action=auction_get_play_hour");
            Bundle bundle = new Bundle();
            bundle.putString("url", sb.toString());
            bundle.putString("action_webview", this.url);
            bundle.putBoolean("is_show_title", true);
            bundle.putBoolean("is_auction", true);
            bundle.putInt("page_id", 1873);
            return bundle;
        }
    }
}
