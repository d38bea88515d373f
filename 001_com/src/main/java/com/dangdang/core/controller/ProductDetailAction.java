/*
 * Builds product extras from a separate target url. When that url contains "=" and
 * UrlUtils.parseParams returns a map, it logs the request and returns a Bundle with the map's "id"
 * and "cid" values. Otherwise it returns null without logging.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductDetailAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final String targetUrl;
    final Context context;

    /**
     * targetUrl is kept apart from the route url passed to Route, and all parsing and logging
     * below use targetUrl.
     */
    ProductDetailAction(PagerTransferAction transferAction, Context context, String url, String targetUrl, Context targetContext) {
        super(context, url);
        this.transferAction = transferAction;
        this.targetUrl = targetUrl;
        this.context = targetContext;
    }

    @Override
    public final Bundle createExtras(String readerId, String contact, int id, String trackid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readerId, contact, id, trackid}, this, patchRedirect, false, 23677, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle args = null;
        // A target url without "=" cannot carry parameters, so parsing is skipped and null is
        // returned.
        if(this.targetUrl.contains("=")){
            Map<String,String> paramsMap = UrlUtils.parseParams(this.targetUrl);
            // A null map skips both logging and the bundle, so the request is logged only when
            // extras are produced.
            if(paramsMap!=null){
                DebugLog.logEventDetailed(this.context, id, 6730,this.targetUrl, trackid, 0, readerId,contact);
                args = new Bundle();
                //商品id
                args.putString("id", paramsMap.get("id"));
                args.putString("cid", paramsMap.get("cid"));
            }
        }
        return args;
    }
}
