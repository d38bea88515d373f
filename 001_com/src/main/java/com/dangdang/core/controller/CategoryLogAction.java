/*
 * Turns a category link into list extras. createExtras logs the event, then parses the query only
 * if it contains '='. In that case it copies cids into "cid" and pagesize into "page_size" and
 * sets type 1. Otherwise it returns an empty Bundle, never null.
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

public final class CategoryLogAction extends Route {

    final PagerTransferAction action;

    final Context context;

    final String query;
    public static ChangeQuickRedirect changeQuickRedirect;



    CategoryLogAction(PagerTransferAction action,Context context,String largeUrl, Context context2, String query) {
        super(context,largeUrl);
        this.action=action;
        this.context = context2;
        this.query = query;
    }

    @Override
    public final Bundle createExtras(String type, String typeId, int pageId, String destUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type,typeId, pageId, destUrl}, this, changeQuickRedirect, false, 23724, new Class[]{String.class,String.class,int.class,String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // logEvent is used instead of logEventDetailed, so typeId is not recorded.
        DebugLog.logEvent(context,pageId,6942,query,destUrl,0,type);
        Bundle bundle = new Bundle();
        // query must be non-null for contains. For example, cids=58&pagesize=20 yields cid "58",
        // page_size "20" and type 1, while a query with no '=' leaves the Bundle empty.
        if (query.contains("=")) {
            Map<String, String> map = UrlUtils.parseParams(query);
            if (null != map) {
                bundle.putString("cid", map.get("cids"));
                bundle.putString("page_size", map.get("pagesize"));
                // type is set only when parsing produced a map, so an empty Bundle has no type
                // entry.
                bundle.putInt("type", 1);
            }
        }
        return bundle;
    }
}
