/*
 * Builds the extras for an auction web page route. createExtras first logs the request with the
 * stored context and trackKey. It then builds the auction page url from the host stored under
 * "auction" plus the common parameters. It returns a Bundle that holds that url, the route's own
 * url under action_webview, two display flags and a fixed page_id.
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
 * 说明:竞拍
 */
public final class AuctionWebViewAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackKey;

    /**
     * The first context goes to Route. targetContext is kept separately and is used for logging
     * and url building.
     */
    AuctionWebViewAction(PagerTransferAction transferAction, Context context, String url, Context targetContext, String trackKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
        this.trackKey = trackKey;
    }

    @Override
    public final Bundle createExtras(String readerId, String contact, int id, String trackid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readerId, contact, id, trackid}, this, patchRedirect, false, 23691, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging runs before any extras are built, so every request that is not patched is
        // recorded, with readerId as the trailing argument.
        DebugLog.logEventDetailed(this.context, id, 6885, this.trackKey, trackid, 0, readerId);
        // An initial capacity of 288 only sizes the buffer up front; it grows if the url is
        // longer.
        StringBuffer buffer = new StringBuffer(288);
        // Each UrlBuilder call returns the buffer it appended to, so the result is reassigned
        // before the next step appends the common parameters.
        buffer = UrlBuilder.appendHostByKey(buffer, "/auction.php?", this.context, "auction");
        buffer = UrlBuilder.appendCommonParams(buffer, this.context, true);
        Bundle args = new Bundle();
        //竞拍url
        args.putString("url", buffer.toString());
        // The url this route was created with is passed on unchanged alongside the auction url
        // built above.
        args.putString("action_webview", this.url);
        args.putBoolean("is_show_title", true);
        args.putBoolean("is_auction", true);
        args.putInt("page_id", 1873);
        return args;
    }
}
