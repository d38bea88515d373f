/*
 * Builds extras for the user's auction page. After the PatchProxy hook declines, it logs event
 * 6885 and builds an auction.php URL from the host under "my_auction" with the common parameters.
 * It returns a bundle with the route URL under action_webview plus the title and auction flags. It
 * also overrides isHandledLocally to return true.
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
 * 我的拍卖
 */
public final class MyAuctionAction extends BaseTransferAction {
    
    MyAuctionAction(PagerTransferAction action, Context routeContext, String url, final Context context,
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
                this, changeQuickRedirect, false, 23698, new Class[] { String.class, String.class,
                        int.class, String.class }, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        } else {
            DebugLog.logEventDetailed(this.context, requestCode, 6885, this.actionWebview, triggerMethod, 0, url);
            StringBuffer sb = new StringBuffer(288);
            // No action parameter follows the common ones, so the URL is the host path plus the
            // common parameters only.
            sb = UrlBuilder.appendHostByKey(sb, "/auction.php?", this.context, "my_auction");
            sb = UrlBuilder.appendCommonParams(sb, this.context, true);
            // No page_id is set here, unlike the schedule and activity routes.
            Bundle bundle = new Bundle();
            bundle.putString("url", sb.toString());
            bundle.putString("action_webview", this.url);
            bundle.putBoolean("is_show_title", true);
            bundle.putBoolean("is_auction", true);
            return bundle;
        }
    }
    
    /**
     * Returns true for every instance, whatever the route URL or context.
     */
    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
