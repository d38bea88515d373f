/*
 * Builds extras for the auction schedule page. After the PatchProxy hook declines, it logs event
 * 6885. It makes an auction.php URL from the host stored under the "schedule" key, the common
 * parameters and action=schedule. It returns a bundle with the title and auction flags and page_id
 * 1873. Nothing is parsed, so on this path the result is never null.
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
 * 拍卖日程
 */
public final class AuctionScheduleAction extends BaseTransferAction {
    
    /**
     * Parent gets the route URL; buildBundle reads it back as this.url rather than its url
     * argument.
     */
    AuctionScheduleAction(PagerTransferAction action, final Context routeContext, String url, final Context context,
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
        // The arguments go to PatchProxy boxed in an array with their declared types, so a patch
        // can replace this method. When one does, its Bundle is returned unchanged.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { url, source, requestCode, triggerMethod },
                this, changeQuickRedirect, false, 23696, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            // The log receives the actionWebview field and the url argument, while the bundle
            // below carries the route URL instead.
            DebugLog.logEventDetailed(this.context, requestCode, 6885, this.actionWebview, triggerMethod, 0, url);
            StringBuffer sb = new StringBuffer(288);
            sb = UrlBuilder.appendHostByKey(sb, "/auction.php?", this.context, "schedule");
            sb = UrlBuilder.appendCommonParams(sb, this.context, true);
            sb = UrlBuilder.appendParam(sb, "action=schedule");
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
